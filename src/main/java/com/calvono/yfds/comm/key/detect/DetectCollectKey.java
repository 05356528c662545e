/*
 * Declares BLACK_LIST as a DetectKey with no configuration. Every method returns null, 0 or false,
 * so callers reading its data format, handler, key type or full name get null and must check for
 * it.
 */
package com.calvono.yfds.comm.key.detect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;
import com.calvono.yfds.comm.key.operation.Operator;
import com.calvono.yfds.comm.key.type.DetectDataCondition;
import com.calvono.yfds.comm.key.type.DetectKeyType;
import com.calvono.yfds.comm.key.type.OverlapSortInfo;
import com.calvono.yfds.comm.key.type.ResultType;

public enum DetectCollectKey implements DetectKey {

	BLACK_LIST
	;
	
@Override
	public CollectKey[] getDataFormat() {
		return null;
	}

	@Override
	public ResultType getResultType() {
		return null;
	}
	
	public String getKorName()  {
		return null;
	}

	@Override
	public DetectDataCondition getDataConditionInfo() {
		return null;
	}

	/**
	 * Both index lookups return 0, a valid-looking index, rather than the 9999 or 999 not-found
	 * values the other detect key enums use.
	 */
	@Override
	public int getLogKeyIdx(String logKey) {
		return 0;
	}

	@Override
	public int getLogKeyIdx(CollectKey logKey) {
		return 0;
	}

	@Override
	public OverlapSortInfo getOverlapInfo() {
		return null;
	}

	@Override
	public int getSaveLimitTime() {
		return 0;
	}

	@Override
	public DataHandler getDataHandler() {
		return null;
	}

	@Override
	public boolean isList() {
		return false;
	}
	
	@Override
	public DetectKeyType getKeyType() {
		return null;
	}

	@Override
	public String getFullName() {
		return null;
	}

	@Override
	public Operator[] getOpers() {
		return null;
	}

	@Override
	public int[] groupKeyIdxArr() {
		return null;
	}

	@Override
	public int[] operKeyIdxArr() {
		return null;
	}
}
