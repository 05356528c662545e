/*
 * A code-typed collect key whose getKeyOfChannel picks the log key that carries the country code
 * for a given channel: one key for the WTS channel and another for the MTS channel. lists returns
 * the constant alone, and the other properties are null or false.
 */
package com.calvono.yfds.comm.key.transform;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.ChannelCode;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.collect.MobileLogKey;
import com.calvono.yfds.comm.key.collect.PCLogKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

/**
 * 수집로그의 매체코드에 따라서 상이한 Key를 처리합니다.
 */
public enum COUNTRY_CODE implements CollectKey {

	CNTRY_CD;
	
	@Override
	public ResultType getType() {
		return ResultType.CODE;
	}
	
	public CollectKey getKeyOfChannel(String channel) {
		// A switch on a String throws NullPointerException when channel is null; any channel other
		// than the two handled returns null, so callers must check the result.
		switch (channel) {
		case ChannelCode.WTS:
			return PCLogKey.CNTRY_CD; //PC 국가코드
		case ChannelCode.MTS:
			return MobileLogKey.MF_NET_COUNTRY_CODE; //모바일 국가코드
		default:
			return null;
		}
	}

	@Override
	public String getFormat() {
		return null;
	}
	
	@Override
	public boolean isCustom() {
		return false;
	}

	@Override
	public DataHandler getDataHandler() {
		return null;
	}

	@Override
	public CollectKey[] lists() {
		return new CollectKey[] {this};
	}

	@Override
	public String getKorName() {
		return null;
	}
	
	@Override
	public CollectKeyType getKeyType() {
		return null;
	}

	@Override
	public String getFullName() {
		return getKeyType() + "." + this.toString();
	}
}
