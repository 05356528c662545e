/*
 * Defines a collect-key enum whose constants each carry a label, a result type, an optional format
 * and an optional data handler. It declares no constants, so lists() returns an empty array. Every
 * constructor stores its arguments. The two that take a handler mark the key custom only when the
 * handler is non-null, and then pass it the key's label, type and format.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

public enum ARSKey implements CollectKey {

	;
	
	private ResultType resultType = null;
	private String format = null;
	private String korName = null;
	private DataHandler handler = null;
	/**
	 * True only when a constructor received a non-null handler.
	 */
	private boolean isCustom = false;
	
	ARSKey(String korName, ResultType resultType, String format, DataHandler handler) {
		this.korName = korName;
		this.resultType = resultType;
		this.format = format;
		
		if ( handler != null ) {
			this.isCustom = true;
			this.handler = handler;
			try {
				// toString() returns korName, so korName must be assigned before this call, and
				// the handler is registered under that label. Any exception is discarded, so enum
				// initialization still completes.
				this.handler.setCollectKeyOptions(toString(), resultType, format);
			}
			catch (Exception e) {}
		}
	}
	
	ARSKey(String korName, ResultType resultType, String format) {
		this.korName = korName;
		this.resultType = resultType;
		this.format = format;
	}
	
	ARSKey(String korName, ResultType resultType, DataHandler handler) {
		this.korName = korName;
		this.resultType = resultType;
		
		if ( handler != null ) {
			this.isCustom = true;
			this.handler = handler;
			try {
				// This constructor never assigns format, so the handler receives null as the
				// format.
				this.handler.setCollectKeyOptions(toString(), resultType, format);
			}
			catch (Exception e) {}
		}
	}
	
	ARSKey(String korName, ResultType resultType) {
		this.korName = korName;
		this.resultType = resultType;		
	}
	
	public ResultType getType() {
		return this.resultType;
	}

	public String getFormat() {
		return this.format;
	}

	/**
	 * Returns the label rather than the constant name, which is also what getFullName and the
	 * handler registration use.
	 */
	public String toString() {
		return this.korName;
	}

	@Override
	public boolean isCustom() {
		return this.isCustom;
	}

	@Override
	public DataHandler getDataHandler() {
		return null;
	}

	@Override
	public CollectKey[] lists() {
		return values();
	}

	@Override
	public String getKorName() {
		return null;
	}

	@Override
	public CollectKeyType getKeyType() {
		return CollectKeyType.ARSKey;
	}

	@Override
	public String getFullName() {
		// Joins the key type's string form, a dot and the label from toString().
		return getKeyType() + "." + toString();
	}
	
}
