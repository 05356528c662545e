/*
 * A collect key with one constant, COUNTRY, for common transforms; lists wraps the constant itself
 * in a one-element array, and every other property is null or false.
 */
package com.calvono.yfds.comm.key.transform;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

/**
 * 국가와 같은 공통 변환 항목입니다.
 */
public enum COMM implements CollectKey {
	
	COUNTRY;

	@Override
	public String getFormat() {
		return null;
	}

	@Override
	public ResultType getType() {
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
		// getKeyType returns null here, so the string concatenation yields "null.COUNTRY".
		return getKeyType() + "." + this.toString();
	}
}
