/*
 * Defines a detect key that keeps a history of detected rule codes as "datetime;ruleCode" rows
 * joined by commas, with a save limit of 365 * 3 * 24 = 26280. Its handler merges the rules
 * detected for the current log into the stored history. The constructor derives the list flag and
 * passes the options to the handler when the enum is initialised. The lookup methods map names to
 * dataFormat positions, with 9999 or 999 meaning not found.
 */
package com.calvono.yfds.comm.key.detect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DetectRuleKey;
import com.calvono.yfds.comm.key.operation.Operator;
import com.calvono.yfds.comm.key.type.DetectDataCondition;
import com.calvono.yfds.comm.key.type.DetectKeyType;
import com.calvono.yfds.comm.key.type.OverlapSortInfo;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;
import com.calvono.yfds.util.StringUtil;

import java.util.List;

public enum DetectStatusKey implements DetectKey {
	
	DETECT_RULE_HIST(
			new CollectKey[] {CommonKey.LOG_DATETIME, DetectRuleKey.DETECT_RULE_CD }
			, null
			, null
			, "탐지 룰 리스트(최근 1건씩만 저장)"
			, ResultType.ARRAY_STRING
			, 365 * 3 * 24
			, new DataHandler() {
				// Refreshes the timestamp of rules already in the history and appends newly detected ones
				@Override
				public void process() throws Exception {
					// Reads the stored history for this key and the rule codes detected in the
					// current collected data; when no rules are detected, the stored value is left
					// untouched.
					String detectRuleHistStr = detectStatusGet(DETECT_RULE_HIST);
					List<String> detectRuleList = collectGetList(DetectRuleKey.DETECT_RULE_LIST);
					if (detectRuleList == null || detectRuleList.size() <= 0) {
						return;
					}
					
					// Each comma-separated row is expected as "datetime;ruleCode", so columns[1]
					// below is the rule code.
					String[] rowArr = StringUtil.streamToArray(detectRuleHistStr, ",");
					String[] resultArr = null;
					// With no prior history, every detected rule becomes a new row stamped with
					// the current LOG_DATETIME, passed through nvl.
					if (rowArr == null || rowArr.length <= 0) {
						resultArr = new String[detectRuleList.size()];
						for (int i = 0; i < resultArr.length; i++) {
							resultArr[i] = FdsUtil.nvl(collectGet(CommonKey.LOG_DATETIME)) + ";" + detectRuleList.get(i);
						}
					} else {
						for (int i = 0; i < rowArr.length; i++) {
							String[] columns = StringUtil.streamToArray(rowArr[i], ";");
							// A rule already in the history gets the current datetime and is
							// removed from the detected list so it is not appended again. Example:
							// history "t1;R1,t2;R2" and detected [R2, R3] at time t3 give
							// "t1;R1,t3;R2,t3;R3".
							if (detectRuleList.contains(columns[1])) {
								rowArr[i] = FdsUtil.nvl(collectGet(CommonKey.LOG_DATETIME)) + ";" + columns[1];
								detectRuleList.remove(columns[1]);
							}
						}
						
						// Existing rows keep their order, and rules left in the list are appended
						// after them in detection order.
						resultArr = new String[rowArr.length + detectRuleList.size()];
						for (int i = 0; i < resultArr.length; i++) {
							if (i < rowArr.length) {
								resultArr[i] = rowArr[i];
							} else {
								resultArr[i] = FdsUtil.nvl(collectGet(CommonKey.LOG_DATETIME)) + ";" + detectRuleList.get(i - rowArr.length);
							}
						}
					}
					
					StringBuilder resultSb = new StringBuilder();
					for (String rowStr : resultArr) {
						if (resultSb.length() > 0) resultSb.append(",");
						resultSb.append(rowStr);
					}
					
					System.out.println("[PROCESS] resultSb : " + resultSb.toString());
					// Stores the joined rows, replacing the previous history.
					detectStatusPut(resultSb.toString());
				}
			});
	
	
	/**
	 * The order of dataFormat gives LOG_DATETIME index 0 and DETECT_RULE_CD index 1.
	 */
	private CollectKey[] dataFormat = null;
	private DetectDataCondition condition = null; 
	private OverlapSortInfo overlapSortInfo = null;
	private String useNameKor = null;
	private int saveLimitTime = 24;
	private ResultType resultType = null;
	private DataHandler handler = null;
	private boolean isList = false;
	 
	private DetectStatusKey(CollectKey[] dataFormat
								, DetectDataCondition condition
								, OverlapSortInfo overlapSortInfo
								, String useNameKor
								, ResultType resultType
								, int saveLimitTime	
								, DataHandler handler )  {
		this.dataFormat = dataFormat;
		this.condition = condition;
		this.overlapSortInfo = overlapSortInfo;
		this.useNameKor = useNameKor;
		this.resultType = resultType;
		this.saveLimitTime = saveLimitTime;
		this.handler = handler;
		// Here LIST_STRING also marks the key as a list, in addition to the ARRAY_* types.
		if (resultType != null)  {
			switch (resultType) {
				case ARRAY_STRING:
				case ARRAY_NUMERIC:
				case ARRAY_BOOLEAN:
				case ARRAY_CODE:
				case ARRAY_DATE:
				case LIST_STRING:
					this.isList = true;
					break;
				default:
					break;			
			}
		}
		
		// DETECT_RULE_HIST passes a null condition and overlap info; an exception is printed and
		// swallowed so enum initialisation continues.
		try {
			this.handler.setDetectKeyOptions(this.toString(), dataFormat, condition, overlapSortInfo, resultType, saveLimitTime);
		} catch (Exception ex) {
			
			ex.printStackTrace();
		}
		
	}

	public CollectKey[] getDataFormat()  { return this.dataFormat; }
	public ResultType getResultType()  { return this.resultType; }
	public String getKorName()  { return this.useNameKor; }
	public DetectDataCondition getDataConditionInfo()  { return this.condition; }
	
	/**
	 * The last matching position wins, and 9999 means absent; unlike AccountStatusKey, there is no
	 * device-id fallback.
	 */
	public int getLogKeyIdx(String logKey) {
		int keyIdx = 9999;
		CollectKey[] collKeyArr = getDataFormat();
		for (int i=0; i<collKeyArr.length;++i) {
			if (collKeyArr[i].toString().equals(logKey)) {
				keyIdx = i;
			}
		}
		if (keyIdx == 9999) {
			try {
				FdsUtil.println("not found key : " + logKey , LogLevel.ERROR);
			} catch (Exception e) {
			}
		}
		return keyIdx;
	}
	
	/**
	 * Identity match returning the first position, or 999 when absent.
	 */
	public int getLogKeyIdx(CollectKey logKey) {
		int idx = 999;
		for (int i=0; i<this.dataFormat.length; i++) {
			if (logKey == this.dataFormat[i]) return i;
		}
		return idx;
	}
	
	public OverlapSortInfo getOverlapInfo()  { return this.overlapSortInfo; }
	public int getSaveLimitTime() { return this.saveLimitTime; }
	public DataHandler getDataHandler() { return this.handler;}
	public boolean isList() { return this.isList; }
	
	/**
	 * An unknown typeName is logged both by getDetectKey and here, then 9999 is returned without
	 * searching.
	 */
	public static int getLogKeyIdx(String typeName, String logKey) {
		int keyIdx = 9999;
		DetectKey keyType  = DetectStatusKey.getDetectKey(typeName);
		
		if (keyType == null)  {
			try {
				FdsUtil.println("[ERROR] invalid DetectStatusKey Key ==> " + typeName, LogLevel.ERROR);
			} catch (Exception e) {
			}
			return keyIdx;
		}
		
		CollectKey[] collKeyArr = keyType.getDataFormat();
		for (int i=0; i<collKeyArr.length;++i) {
			if (collKeyArr[i].toString().equals(logKey)) {
				keyIdx = i;
			}
		}
		if (keyIdx == 9999) {
			try {
				FdsUtil.println("not found DetectStatusKey : " + logKey , LogLevel.ERROR);
			} catch (Exception e) {
			}
		}
		return keyIdx;
	}

	/**
	 * Linear scan by constant name; an unknown name is logged and null is returned.
	 */
	public static DetectKey getDetectKey(String typeName) {
		for (DetectStatusKey key : values()) {
			if (key.toString().equals(typeName)) { return key; }
		}
		try {
			FdsUtil.println("[ERROR] invalid Status Key ==> " + typeName, LogLevel.ERROR);
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public DetectKeyType getKeyType() {
		return DetectKeyType.DetectStatusKey;
	}

	@Override
	public String getFullName() {
		return this.getKeyType() + "." + this.toString();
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
