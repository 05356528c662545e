/*
 * Declares a collect-key enum for another key category, with the same fields and constructors as
 * its sibling key enums. No constants are listed, so values() and therefore lists() return an
 * empty array. A non-null handler makes the key custom and receives the key's label, type and
 * format at construction.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

public enum ATMKey implements CollectKey {

	;
	private ResultType resultType = null;
	private String format = null;
	private String korName = null;
	private DataHandler handler = null;
	/**
	 * Set only in the constructors that take a handler, and only when that handler is non-null.
	 */
	private boolean isCustom = false;
	
	ATMKey(String korName, ResultType resultType, String format, DataHandler handler) {
		this.korName = korName;
		this.resultType = resultType;
		this.format = format;
		
		if ( handler != null ) {
			this.isCustom = true;
			this.handler = handler;
			try {
				// korName is assigned first because toString() returns it here. Exceptions from
				// the handler are dropped so class initialization is not aborted.
				this.handler.setCollectKeyOptions(toString(), resultType, format);
			}
			catch (Exception e) {}
		}
	}
	
	ATMKey(String korName, ResultType resultType, String format) {
		this.korName = korName;
		this.resultType = resultType;
		this.format = format;
	}
	
	ATMKey(String korName, ResultType resultType, DataHandler handler) {
		this.korName = korName;
		this.resultType = resultType;
		
		if ( handler != null ) {
			this.isCustom = true;
			this.handler = handler;
			try {
				// format keeps its null default in this constructor, so null is what the handler
				// gets.
				this.handler.setCollectKeyOptions(toString(), resultType, format);
			}
			catch (Exception e) {}
		}
	}
	
	ATMKey(String korName, ResultType resultType) {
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
	 * Overrides the enum name with the label, so every use of toString(), including getFullName,
	 * sees the label.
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
		return CollectKeyType.ATMKey;
	}

	@Override
	public String getFullName() {
		// Combines the key type's string form, a dot and the label.
		return getKeyType() + "." + toString();
	}
	
	
	
}
