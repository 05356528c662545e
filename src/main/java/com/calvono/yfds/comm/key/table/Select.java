/*
 * A single placeholder constant, NONE, that satisfies TableKey for Select settings; isCustom
 * returns false and every other method returns null, so it carries no type, handler or key list.
 */
package com.calvono.yfds.comm.key.table;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.TableKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

/**
 * Select 설정에서 사용하는 공백 EnumType입니다.
 */
public enum Select implements TableKey {
	
	NONE;
	
	@Override
	public ResultType getType() {
		return null;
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

	/**
	 * Unlike the transform keys, lists returns null rather than an array holding the constant
	 * itself.
	 */
	@Override
	public CollectKey[] lists() {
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
		return null;
	}
}
