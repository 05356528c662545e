/*
 * Declares the keys that describe a control outcome: a boolean result, a type code and the HPIN it
 * applies to. Neither constructor takes a handler, so isCustom stays false and getDataHandler
 * returns null for each constant. The accessors return the stored fields, and lists() returns all
 * three constants.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

public enum ControlResultKey implements CollectKey {
	RESULT("제어 결과", ResultType.BOOLEAN),
	/**
	 * Only AUTH_TYPE carries a format string; the other two keep format null.
	 */
	AUTH_TYPE("제어 유형", ResultType.CODE, "AUTH_TYPE"),
	H_PIN("제어 대상 HPIN", ResultType.STRING),
	;
	
	private String korName = null;
	private ResultType resultType = null;
	private String format = null;	
	private boolean isCustom = false;
	private DataHandler handler = null;
	
	ControlResultKey(String korName, ResultType resultType) {
		this.korName = korName;
		this.resultType = resultType;
	}
	
	ControlResultKey(String korName, ResultType resultType, String format) {
		this.korName = korName;
		this.resultType = resultType;
		this.format = format;
	}
	
	@Override
	public ResultType getType() {
		return this.resultType;
	}

	@Override
	public String getFormat() {
		return this.format;		
	}

	@Override
	public boolean isCustom() {
		return this.isCustom;
	}

	@Override
	public DataHandler getDataHandler() {
		return this.handler;
	}

	@Override
	public CollectKey[] lists() {
		return values();
	}

	@Override
	public String getKorName() {
		return this.korName;
	}

	@Override
	public CollectKeyType getKeyType() {
		return CollectKeyType.ControlResultKey;
	}

	@Override
	public String getFullName() {
		// Uses the constant name because toString() is not overridden, for example H_PIN.
		return getKeyType() + "." + toString();
	}

}
