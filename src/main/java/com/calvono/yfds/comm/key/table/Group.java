/*
 * Defines the group functions applied to query results: each constant pairs a ResultType with a
 * GroupHandler whose proc folds a new value (val2) into the running value (val1), both as strings.
 * The handler is exposed through getDataHandler, and the remaining TableKey methods return null or
 * false. COUNT and SUM parse with Long.parseLong, so a non-numeric operand throws
 * NumberFormatException.
 */
package com.calvono.yfds.comm.key.table;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.TableKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.comm.table.handler.GroupHandler;
import com.calvono.yfds.util.FdsUtil;

/**
 * 그룹 함수(COUNT, SUM, MAX, MIN)를 결과에 처리합니다.
 */
public enum Group implements TableKey {

	COUNT(ResultType.NUMERIC, new GroupHandler() {
		
		@Override
		public String proc(String val1, String val2) {
			// Ignores val2 and adds one to the running count: a null or empty val1 gives "1", and
			// "4" gives "5".
			if (FdsUtil.isNullOrEmpty(val1)) {
		        return "1";
		    }
		    return Long.toString(Long.parseLong(val1) + 1);
		}
		
	}),
	
	SUM(ResultType.NUMERIC, new GroupHandler() {
		
		@Override
		public String proc(String val1, String val2) {
			// Empty operands count as zero, so ("3", "") gives "3" and ("3", "4") gives "7".
			if (FdsUtil.isNullOrEmpty(val1)) {
				val1 = "0";
			}
			if (FdsUtil.isNullOrEmpty(val2)) {
				val2 = "0";
			}
			return Long.toString(Long.parseLong(val1) + Long.parseLong(val2));
		}
	}),
	
	MAX(ResultType.STRING, new GroupHandler() {
		
		@Override
		public String proc(String val1, String val2) {
			if (FdsUtil.isNullOrEmpty(val1)) {
				val1 = "0";
			}
			if (FdsUtil.isNullOrEmpty(val2)) {
				val2 = val1;
			}
			// Compares as strings, not numbers: MAX("9", "10") returns "9" because '9' sorts after
			// '1'. An empty val1 starts as "0".
			return (val1.compareTo(val2) >= 0 ? val1 : val2);
		}
	}),
	
	MIN(ResultType.STRING, new GroupHandler() {
		
		@Override
		public String proc(String val1, String val2) {
			// An empty value is skipped, so an empty running value takes the other one.
			if (FdsUtil.isNullOrEmpty(val1)) {
				return FdsUtil.isNullOrEmpty(val2) ? "" : val2;
			}
			if (FdsUtil.isNullOrEmpty(val2)) {
				val2 = val1;
			}
			// This is also a string comparison, so MIN("10", "9") returns "10".
			return (val1.compareTo(val2) <= 0 ? val1 : val2);
		}
	});
	
	/**
	 * Both fields are set once by the constructor and never reassigned.
	 */
	private ResultType resultType = null;
	private GroupHandler handler = null;
	
	private Group(ResultType resultType, GroupHandler handler) {
		this.resultType = resultType;
		this.handler = handler;
	}

	@Override
	public ResultType getType() {
		return this.resultType;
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
		return this.handler;
	}
	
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
