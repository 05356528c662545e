package com.calvono.yfds.comm.key.operation;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

/**
 * Wraps a NUMERIC collect key as a numeric sum key named "SUM(key)". It has no handler or key
 * type, and lists holds only this instance.
 */
public class SUM implements CollectKey{

	private String name = null;
	
	public SUM( CollectKey key ) {
		// Other key types leave name null, so toString returns null and getFullName gives
		// "null.null"; a NUMERIC key "X" gives "SUM(X)".
		if( key.getType() == ResultType.NUMERIC ) {
			this.name = getClass().getSimpleName() +"("+ key.toString() +")";
		}
	}
	
	@Override  
	public String toString() {
		return this.name;
	}
	
	@Override  
	public ResultType getType() {
		return ResultType.NUMERIC;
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
	public String getKorName() {
		return null;
	}

	@Override
	public CollectKeyType getKeyType() {
		return null;
	}	
	
	@Override
	public String getFullName() {
		// Key type is null, so the example gives "null.SUM(X)".
		return getKeyType() + "." + this.toString();
	}

	@Override
	public CollectKey[] lists() {
		return new CollectKey[] {  this };
	}
	
}
