/*
 * Lists the card log keys: an authorization number, an authorization/cancel flag, a reissue code
 * and an issue code. All four are CODE-typed and pass a null handler, so isCustom stays false and
 * getDataHandler returns null for each. Two keys carry a code identifier as their format and two
 * carry an empty string. The accessors return the stored fields, except lists(), which returns
 * null.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

public enum CARDKey implements CollectKey {

	LOG_AUTH_NO("체크카드 승인/취소 번호", ResultType.CODE, "", null),
	LOG_AUTH_CD("승인/취소 구분", ResultType.CODE, "", null),
	LOG_REISS_CD("재발급 구분 코드", ResultType.CODE, "CARD_REISS_CD", null),
	LOG_ISS_CD("신청/발급 구분 코드", ResultType.CODE, "CARD_ISS_CD", null),
	;
	
	private ResultType resultType = null;
	private String format = null;
	private boolean isCustom = false;
	private DataHandler handler = null;
	private String korName = null;
	
	CARDKey(String korName, ResultType resultType, String format, DataHandler handler) {
		this.resultType = resultType;
		this.format = format;
		// Only this four-argument constructor exists, so every constant must supply a format and a
		// handler argument, even if empty or null.
		this.korName = korName;
		if ( handler != null ) {
			this.isCustom = true;
			this.handler = handler;
			try {
				this.handler.setCollectKeyOptions(toString(), resultType, format);
			}
			catch (Exception e) {}
		}
	}
	
	public ResultType getType() {
		return this.resultType;
	}

	public String getFormat() {
		return this.format;
	}

	public boolean isCustom() {
		return this.isCustom;
	}

	public DataHandler getDataHandler() {
		return this.handler;
	}

	public CollectKey[] lists() {
		return null;
	}

	public String getKorName() {
		return this.korName;
	}

	public CollectKeyType getKeyType() {
		return CollectKeyType.CARDKey;
	}

	public String getFullName() {
		// toString() is not overridden, so for example LOG_AUTH_NO yields the key type's string
		// form, a dot and LOG_AUTH_NO.
		return getKeyType() + "." + toString();
	}
	
	
}
