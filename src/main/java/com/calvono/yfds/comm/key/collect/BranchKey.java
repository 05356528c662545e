/*
 * Declares the branch collect-key enum with no constants. Its single constructor stores all four
 * values and registers a non-null handler. Most accessors return fixed values (null or false)
 * rather than the stored fields; only getKeyType and getFullName produce data.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

public enum BranchKey implements CollectKey {

	;
	
	
	/**
	 * Fields are package-private here, unlike the private fields of the sibling key enums.
	 */
	String korName = null;
	ResultType resultType = null;
	String format = null;
	DataHandler handler = null;
	boolean isCustom = false;
	
	BranchKey(String korName, ResultType resultType, String format, DataHandler handler) {
		this.korName = korName;
		this.resultType = resultType;
		this.format = format;
		
		if ( handler != null ) {
			this.isCustom = true;
			this.handler = handler;
			try {
				// toString() is not overridden, so the handler is registered under the constant
				// name. Any exception is ignored.
				this.handler.setCollectKeyOptions(toString(), resultType, format);
			}
			catch (Exception e) {}
		}		
	}
	
	public ResultType getType() {
		return null;
	}

	public String getFormat() {
		return null;
	}

	public boolean isCustom() {
		return false;
	}

	public DataHandler getDataHandler() {
		return null;
	}

	public CollectKey[] lists() {
		return null;
	}

	public String getKorName() {
		return null;
	}

	public CollectKeyType getKeyType() {
		return CollectKeyType.BranchKey;
	}

	public String getFullName() {
		// Uses the constant name, since toString() keeps Enum's default.
		return getKeyType() + "." + toString();
	}
	
}
