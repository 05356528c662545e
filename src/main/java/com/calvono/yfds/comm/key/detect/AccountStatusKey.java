/*
 * Defines detect keys for transfer and deposit activity. Each constant bundles the collected
 * fields it stores, the filter that selects qualifying logs, a grouping by LOG_USER_ID ordered by
 * LOG_DATETIME descending, a display name, a result type and a save limit. The constructor derives
 * the list flag from the result type and hands these options to the constant's DataHandler once,
 * when the enum class is initialised. The lookups turn a constant name or a collected key into a
 * position in dataFormat, with 9999 (or 999 for the CollectKey overload) meaning not found.
 * getInfo renders every constant as one pipe-separated line.
 */
package com.calvono.yfds.comm.key.detect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;
import com.calvono.yfds.comm.key.ServiceCode;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DeviceCommonKey;
import com.calvono.yfds.comm.key.collect.MobileLogKey;
import com.calvono.yfds.comm.key.collect.PCLogKey;
import com.calvono.yfds.comm.key.collect.TransCommonKey;
import com.calvono.yfds.comm.key.operation.Operator;
import com.calvono.yfds.comm.key.type.DetectDataCondition;
import com.calvono.yfds.comm.key.type.DetectKeyType;
import com.calvono.yfds.comm.key.type.GroupKeyInfo;
import com.calvono.yfds.comm.key.type.OverlapSortInfo;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.comm.key.type.Sort;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;

public enum AccountStatusKey implements DetectKey {
    /**
     * Matches logs whose service code is one of the three transfer codes and whose LOG_REAL_YN is
     * "Y", groups them by LOG_USER_ID and orders them newest first by LOG_DATETIME; the process
     * override does nothing.
     */
    ACC_STAT_TRANS_LIST(new CollectKey[] {CommonKey.LOG_DATETIME, CommonKey.LOG_USER_ID},
    		new DetectDataCondition()
	    		.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.REAL_TRANS, ServiceCode.TRANS, ServiceCode.NEW_TRANS)
	    		.addConditionInfo(TransCommonKey.LOG_REAL_YN, "Y" )
        	, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 1).addGroupKey(CommonKey.LOG_USER_ID)
            , "특정 계좌로의 이체한 HPIN 목록"
            , ResultType.ARRAY_STRING
            , 2
            , new DataHandler() { @Override public void process() throws Exception { } }),

    /**
     * Same layout as the transfer key, but the filter keeps only the DEPOS service code and has no
     * LOG_REAL_YN check.
     */
    ACC_STAT_DEPOS_LIST(new CollectKey[] {CommonKey.LOG_DATETIME, CommonKey.LOG_USER_ID},
    		new DetectDataCondition()
	    		.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.DEPOS)
	    	, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 1).addGroupKey(CommonKey.LOG_USER_ID)
            , "특정 계좌로부터의 입금 받은 HPIN 목록"
            , ResultType.ARRAY_STRING
            , 2
            , new DataHandler() { @Override public void process() throws Exception { } }),
            ;

	/**
	 * The order of dataFormat defines the indexes returned by the getLogKeyIdx methods: for both
	 * constants LOG_DATETIME is 0 and LOG_USER_ID is 1.
	 */
	private CollectKey[] dataFormat = null;
	private DetectDataCondition condition = null; 
	private OverlapSortInfo overlapSortInfo = null;
	private String useNameKor = null;
	/**
	 * The default of 24 is always replaced by the constructor argument, which is 2 for both
	 * constants.
	 */
	private int saveLimitTime = 24;
	private ResultType resultType = null;
	private DataHandler handler = null;
	private boolean isList = false;
	 
	private AccountStatusKey(CollectKey[] dataFormat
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
		// Only the five ARRAY_* types mark a key as a list here; LIST_STRING does not, unlike in
		// DetectStatusKey.
		if (resultType != null)  {
			switch (resultType) {
				case ARRAY_STRING:
				case ARRAY_NUMERIC:
				case ARRAY_BOOLEAN:
				case ARRAY_CODE:
				case ARRAY_DATE:
					this.isList = true;
					break;
				default:
					break;			
			}
		}
		// The constant's name is already set when the enum constructor body runs, so toString
		// yields e.g. "ACC_STAT_DEPOS_LIST". An exception is printed and swallowed so it cannot
		// abort initialisation of the whole enum.
		try {
			this.handler.setDetectKeyOptions(this.toString(), dataFormat, condition, overlapSortInfo, resultType, saveLimitTime);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Linear scan by constant name; an unknown or null name logs an error and returns null, and a
	 * failure of the logger itself is ignored.
	 */
	public static DetectKey getDetectKey(String typeName) {
		for (AccountStatusKey key : values()) {
			if (key.toString().equals(typeName)) { return key; }
		}
		try {
			FdsUtil.println("[ERROR] invalid Status Key ==> " + typeName, LogLevel.ERROR);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Compares each dataFormat entry's string form with logKey; there is no break, so the last
	 * match wins. When nothing matches and logKey is the MAC_ETH0 or MF_DEVICE_ID name, the lookup
	 * repeats under the DEVICE_ID name, so both device identifiers resolve to one slot.
	 */
	@Override
	public int getLogKeyIdx(String logKey) {
		int keyIdx = 9999;
		CollectKey[] collKeyArr = getDataFormat();
		for (int i=0; i<collKeyArr.length;++i) {
			if (collKeyArr[i].toString().equals(logKey)) {
				keyIdx = i;
			}
		}
		if (keyIdx == 9999)  {
			if (PCLogKey.MAC_ETH0.toString().equals(logKey) || MobileLogKey.MF_DEVICE_ID.toString().equals(logKey))  {
				logKey = DeviceCommonKey.DEVICE_ID.toString();
				keyIdx = this.getLogKeyIdx(logKey);
			}
		}
		
		// Logs the name last tried, which after the fallback is the DEVICE_ID name rather than the
		// caller's.
		if (keyIdx == 9999) {
			try {
				FdsUtil.println("not found key : " + logKey , LogLevel.ERROR);
			} catch (Exception e) {
			}
		}
		return keyIdx;
	}
	
	/**
	 * Static variant that first resolves typeName to a constant, returning 9999 without searching
	 * when it is unknown; the device-id fallback recurses through this method with the same
	 * typeName.
	 */
	public static int getLogKeyIdx(String typeName, String logKey) {
		int keyIdx = 9999;
		DetectKey keyType  = AccountStatusKey.getDetectKey(typeName);
		
		if (keyType == null)  {
			try {
				FdsUtil.println("[ERROR] invalid Status Key ==> " + typeName, LogLevel.ERROR);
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
		
		if (keyIdx == 9999)  {
			if (PCLogKey.MAC_ETH0.toString().equals(logKey) || MobileLogKey.MF_DEVICE_ID.toString().equals(logKey))  {
				logKey = DeviceCommonKey.DEVICE_ID.toString();
				keyIdx = AccountStatusKey.getLogKeyIdx(typeName, logKey);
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
	
	public OverlapSortInfo getOverlapInfo()  { return this.overlapSortInfo; }
	public DetectDataCondition getDataConditionInfo()  { return this.condition; }
	public CollectKey[] getDataFormat() { return this.dataFormat; }
	public String getKorName()  { return this.useNameKor; }
	public ResultType getResultType()  { return this.resultType; }
	public int getSaveLimitTime() { return this.saveLimitTime; }
	
	/**
	 * Shared cache: getInfo fills it on the first call and returns the same text afterwards, and
	 * synchronization keeps two first callers from appending twice.
	 */
	private static StringBuilder sb = new StringBuilder();
	public static synchronized String getInfo() {
		String regex = "|";
		if (sb.length() == 0) {
			// One line per constant: display name|constant name|keys joined by ";"|condition|group
			// info|limit length|sort key|sort|save limit. Both constants are ARRAY_STRING, so
			// their key part ends in "...". condition and overlapSortInfo are dereferenced and
			// must be non-null.
			for (AccountStatusKey stat : values()) {
				sb.append(stat.getKorName()).append(regex)
						.append(stat.toString()).append(regex);
				
				StringBuilder child = new StringBuilder();
				for (CollectKey collectKey : stat.getDataFormat()) {
					if (child.length() != 0) {
						child.append(";");
					}
					child.append(collectKey.toString());
				}
				if (stat.resultType == ResultType.ARRAY_BOOLEAN 
					|| stat.resultType == ResultType.ARRAY_CODE
					|| stat.resultType == ResultType.ARRAY_DATE 
					|| stat.resultType == ResultType.ARRAY_NUMERIC
					|| stat.resultType == ResultType.ARRAY_STRING) {

					child.append("...");
				}
				sb.append(child);
				sb.append(regex).append(stat.condition.toString());
				sb.append(regex).append(stat.overlapSortInfo.getGroupInfo().toString());
				sb.append(regex).append(stat.overlapSortInfo.getLimitLength());
				sb.append(regex).append(stat.overlapSortInfo.getSortKey().toString());
				sb.append(regex).append(stat.overlapSortInfo.getSort().toString());
				sb.append(regex).append(stat.saveLimitTime);
				sb.append("\n");

			}
		}
		
		return sb.toString();
		
	}

	public DataHandler getDataHandler() { return this.handler;}

	/**
	 * Matches by identity and returns the first position; the not-found value here is 999, not the
	 * 9999 of the string lookups.
	 */
	public int getLogKeyIdx(CollectKey logKey) {
		int idx = 999;
		for (int i=0; i<this.dataFormat.length; i++) {
			if (logKey == this.dataFormat[i]) return i;
		}
		return idx;
	}

	public boolean isList() { return this.isList; }

	@Override
	public DetectKeyType getKeyType() {
		return DetectKeyType.AccountStatusKey;
	}

	/**
	 * Joins the key type's string form and the constant name with a dot.
	 */
	@Override
	public String getFullName() {
		return this.getKeyType() + "." + this.toString();
	}

	/**
	 * These keys define no operators and no group or operator index arrays, so this and the two
	 * methods below return null.
	 */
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
