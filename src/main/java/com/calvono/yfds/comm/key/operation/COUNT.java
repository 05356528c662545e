package com.calvono.yfds.comm.key.operation;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

/**
 * Wraps another collect key as a numeric count key whose name is "COUNT(" plus the wrapped key's
 * text plus ")". It has no handler or key type, and lists holds only this instance.
 */
public class COUNT implements CollectKey{

	private String name = null;
	
	public COUNT( CollectKey key ) {
		// A key whose toString is "X" gives "COUNT(X)".
		this.name = getClass().getSimpleName() +"("+ key.toString() +")";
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
		// Key type is null, so the example gives "null.COUNT(X)".
		return getKeyType() + "." + this.toString();
	}

	@Override
	public CollectKey[] lists() {
		return new CollectKey[] {  this };
	}
	
}
