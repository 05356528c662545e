package com.calvono.yfds.comm.key.operation;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps another collect key as an operator key, typed OPERATOR and named "MIN(key)", but only when
 * the wrapped key is NUMERIC. getDataHandler returns a handler whose process does nothing.
 */
public class MIN implements CollectKey{

	private String name = null;
	private DataHandler handler = null;
	private List<String> collectData = null;
	
	public MIN( CollectKey key ) {
		// Any other key type leaves name null, so toString returns null and getFullName gives
		// "null.null".
		if( key.getType() == ResultType.NUMERIC ) {
			this.name = getClass().getSimpleName() +"("+ key.toString() +")";
		}
		collectData = new ArrayList<String>();
		handler = new DataHandler() {
			public void process() {
			}
		};
	}
	
	@Override  
	public String toString() {
		return this.name;
	}
	
	@Override  
	public ResultType getType() {
		return ResultType.OPERATOR;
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
		return handler;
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
		// For a NUMERIC key "X" this gives "null.MIN(X)".
		return getKeyType() + "." + this.toString();
	}

	@Override
	public CollectKey[] lists() {
		return new CollectKey[] {  this };
	}
}
