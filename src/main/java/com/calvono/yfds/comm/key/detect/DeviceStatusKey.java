/*
 * Defines three detection keys that build per-user access lists from device logs, one each for the
 * device ID, HDD and IP fields. Each constant bundles its collected fields, a filter condition,
 * grouping and sort settings, a Korean label, a result type, a save limit and a handler. The
 * constructor derives the list flag and passes these options to the handler. Static lookups
 * resolve a constant by name and find a field's index in its data format. getInfo renders every
 * key into one cached pipe-delimited text.
 */
package com.calvono.yfds.comm.key.detect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DeviceCommonKey;
import com.calvono.yfds.comm.key.collect.MobileLogKey;
import com.calvono.yfds.comm.key.collect.PCLogKey;
import com.calvono.yfds.comm.key.operation.Operator;
import com.calvono.yfds.comm.key.type.DetectDataCondition;
import com.calvono.yfds.comm.key.type.DetectKeyType;
import com.calvono.yfds.comm.key.type.GroupKeyInfo;
import com.calvono.yfds.comm.key.type.OverlapSortInfo;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.comm.key.type.Sort;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;

public enum DeviceStatusKey implements DetectKey{

		//==== 디바이스 접속 관련 ----------------------------------------------------------------------------------------------------------
		DEVICE_STAT_ACCESS_DEVICE_LIST(
				new CollectKey[]{CommonKey.LOG_DATETIME, CommonKey.LOG_USER_ID}
				, new DetectDataCondition().addConditionInfo(CommonKey.CHANNEL, "1"
																			,"2"
																			,"3"
						).addDefConditionInfo(DeviceCommonKey.DEVICE_ID, "")//값있음  
				, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 1).addGroupKey(CommonKey.LOG_USER_ID)
				, "고유 단말 접속 유저 목록"
				, ResultType.ARRAY_STRING
				, 2	, new DataHandler() {
					@Override
					public void process(){
						// 별도 처리 없음
					}
	        })
		,
		/**
		 * Same settings as the device ID list, but the condition is on the HDD field.
		 */
		DEVICE_STAT_ACCESS_HDD_LIST(
				new CollectKey[]{CommonKey.LOG_DATETIME, CommonKey.LOG_USER_ID}
				, new DetectDataCondition().addConditionInfo(CommonKey.CHANNEL, "1"
																			,"2"
																			,"3"
						).addDefConditionInfo(DeviceCommonKey.HDD, "")//값있음  
				, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 1).addGroupKey(CommonKey.LOG_USER_ID)
				, "HDD 접속 유저 목록"
				, ResultType.ARRAY_STRING
				, 2	, new DataHandler() {
					@Override
					public void process(){
						// 별도 처리 없음
					}
	        })
		,
		/**
		 * Same settings again, but the condition is on the NIP field.
		 */
		DEVICE_STAT_ACCESS_IP_LIST(
				new CollectKey[]{CommonKey.LOG_DATETIME, CommonKey.LOG_USER_ID}
				, new DetectDataCondition().addConditionInfo(CommonKey.CHANNEL, "1"
						,"2"
						,"3"
						).addDefConditionInfo(DeviceCommonKey.NIP, "")//값있음  
				, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 1).addGroupKey(CommonKey.LOG_USER_ID)
				, "IP 접속 유저 목록"
				, ResultType.ARRAY_STRING
				, 2	, new DataHandler() {
					@Override
					public void process(){
						// 별도 처리 없음
					}
	        })
		;

	/** key 의 데이터 형식(수집 키 목록)*/
	private CollectKey[] dataFormat = null;
	/** key 에 대해 주기적으로 집계가 들어가야 하는 데이터 정보*/
	private DetectDataCondition condition = null;
	/** key 의 데이터 중첩 처리의 정보*/
	private OverlapSortInfo overlapSortInfo = null;
	/** key 에 대한 한글명*/
	private String useNameKor = null;
	/** key 에 대한 데이터 수신 시점 기준 저장 시간*/
	private int saveLimitTime = 24;
	/** key 데이터 결과의 레디스 저장 형식*/
	private ResultType resultType = null;
	/** 처리 핸들*/
	private DataHandler handler = null;
	/** List 형식의 타입 여부*/
	private boolean isList = false;
	/** DetectKeyType 에 해당하는 레디스의 KEY */
	private String redisKey = null;
	
	/**
	 * Fields are assigned before the handler call, so the handler receives the final values,
	 * including the saveLimitTime argument in place of the default of 24.
	 */
	DeviceStatusKey(CollectKey[] dataFormat, DetectDataCondition condition, OverlapSortInfo overlapSortInfo
			, String useNameKor, ResultType resultType, int saveLimitTime, DataHandler handler){
		
		this.dataFormat = dataFormat;
		this.condition = condition;
		this.overlapSortInfo = overlapSortInfo;
		this.useNameKor = useNameKor;
		this.resultType = resultType;
		this.saveLimitTime = saveLimitTime;
		this.handler = handler;
		
		// 데이터 결과 형식 중 LIST 형식의 여부
		if(resultType != null){
			switch(resultType){
				// Only these five ARRAY_ types set isList, and all three constants use
				// ARRAY_STRING.
				case ARRAY_BOOLEAN:case ARRAY_CODE:case ARRAY_DATE:case ARRAY_NUMERIC:case ARRAY_STRING :
					isList = true;
				break;
			}
		}
		
		// 처리 핸들러에 key 옵션 설정
		try{
			// this.toString() is the constant name, such as DEVICE_STAT_ACCESS_HDD_LIST. Any
			// exception is printed and swallowed, so enum initialization still completes.
			handler.setDetectKeyOptions(this.toString(), dataFormat, condition, overlapSortInfo, resultType, saveLimitTime);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Does a linear match on the constant name and is case-sensitive. On a miss it logs the name
	 * and returns null, so callers must handle null.
	 */
	public static DetectKey getDetectKey(String typeName){
		
		for(DeviceStatusKey dKey : values()){
			if(dKey.toString().equals(typeName))
				return dKey;
		}
		
		try{
			FdsUtil.println("[ERROR] invalid Status Key ==> " + typeName, LogLevel.ERROR);
		}catch(Exception e){
			// 무시
		}
		
		return null;
	}
	
	public String getRedisKey(){
		return this.redisKey;
	}

	@Override
	public int getLogKeyIdx(String logKey) {
		int keyIdx = 9999;
		// collect 에 정의된 인덱스를 구해옴
		CollectKey[] collKeyArr = getDataFormat();
		for(int i=0; collKeyArr.length > i ; i++){
			if(collKeyArr[i].toString().equals(logKey)){
				keyIdx = i;
			}
		}
		// idx 가 구해지지 않을 경우 동일 처리가 가능한 키를 발췌하여 구해보자.
		if(keyIdx == 9999){
			if(PCLogKey.MAC_ETH0.toString().equals(logKey) 
					|| MobileLogKey.MF_DEVICE_ID.toString().equals(logKey)){
				logKey = DeviceCommonKey.DEVICE_ID.toString();
				
				keyIdx = getLogKeyIdx(logKey);
			}
		}
		if(keyIdx == 9999){
			try{
				FdsUtil.println("not found key : " + logKey, LogLevel.ERROR);
			}catch(Exception e){
				// 무시
			}
		}
		return keyIdx;
	}
	
	/**
	 * Works like the instance method but first resolves typeName. An unknown name logs twice, once
	 * in getDetectKey and once here, and returns 9999.
	 */
	public static int getLogKeyIdx(String typeName, String logKey) {
		int keyIdx = 9999;
		DetectKey keyType = getDetectKey(typeName);
		
		if(keyType == null)
		{
			try{
				FdsUtil.println("[ERROR] invalid Status Key ==> " + typeName, LogLevel.ERROR);
			}catch(Exception e){
				// 무시
			}
			
			return keyIdx;
		}
		
		// collect 에 정의된 인덱스를 구해옴
		CollectKey[] collKeyArr = keyType.getDataFormat();
		for(int i=0; collKeyArr.length > i ; i++){
			if(collKeyArr[i].toString().equals(logKey)){
				keyIdx = i;
			}
		}
		// idx 가 구해지지 않을 경우 동일 처리가 가능한 키를 발췌하여 구해보자.
		if(keyIdx == 9999){
			if(PCLogKey.MAC_ETH0.toString().equals(logKey) 
					|| MobileLogKey.MF_DEVICE_ID.toString().equals(logKey)){
				logKey = DeviceCommonKey.DEVICE_ID.toString();
				
				// The retry passes the same typeName, so the alias is searched in the same key's
				// format.
				keyIdx = getLogKeyIdx(typeName, logKey);
			}
		}
		if(keyIdx == 9999){
			try{
				FdsUtil.println("not found key : " + logKey, LogLevel.ERROR);
			}catch(Exception e){
				// 무시
			}
		}
		
		return keyIdx;
	}
	
	@Override
	public OverlapSortInfo getOverlapInfo() {
		return overlapSortInfo;
	}
	
	@Override
	public DetectDataCondition getDataConditionInfo() {
		return condition;
	}
	
	@Override
	public CollectKey[] getDataFormat() {
		return dataFormat;
	}
	
	@Override
	public String getKorName(){
		return useNameKor;
	}

	@Override
	public ResultType getResultType() {
		return resultType;
	}

	@Override
	public int getSaveLimitTime() {
		return saveLimitTime;
	}
	
	/**
	 * Acts as a cache shared by all constants. It is filled on the first getInfo call and never
	 * cleared.
	 */
	static private StringBuilder sb = new StringBuilder();
	
	/**
	 * The method is synchronized so only one caller builds the cache. Each constant adds one line
	 * of the Korean name, the name, the fields joined with ";", then the condition, group info,
	 * limit length, sort key, sort direction and save limit, all separated by "|".
	 */
	public static synchronized String getInfo(){
		// Despite the name, this string is only used as a plain separator.
		String regex = "|";
		if(sb.length() == 0){
			
			for(DeviceStatusKey stat : values()){
				sb.append(stat.getKorName()).append(regex);
				sb.append(stat.toString()).append(regex);
				StringBuilder child = new StringBuilder();
				for(CollectKey collectKey : stat.getDataFormat()){
					
					if(child.length() != 0) child.append(";");
					
					child.append(collectKey.toString());
				}
				// The "..." marks a list result after the field names, and it matches the isList
				// rule in the constructor.
				if( stat.resultType == ResultType.ARRAY_BOOLEAN
				 || stat.resultType == ResultType.ARRAY_CODE
				 || stat.resultType == ResultType.ARRAY_DATE
				 || stat.resultType == ResultType.ARRAY_NUMERIC
				 || stat.resultType == ResultType.ARRAY_STRING
				 ) child.append("...");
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
		
		// 결과 형식 출력
		return sb.toString();
	}

	@Override
	public DataHandler getDataHandler() {
		return handler;
	}

	@Override
	public int getLogKeyIdx(CollectKey logKey) {
		int idx = 999;
		for(int i=0; i < dataFormat.length; i++){
			if(logKey == dataFormat[i]){
				return i;
			}
		}
		return idx;
	}
	
	@Override
	public boolean isList() {
		return isList;
	}

	@Override
	public Operator[] getOpers() {
		return null;
	}

	@Override
	public int[] operKeyIdxArr() {
		return null;
	}

	@Override
	public int[] groupKeyIdxArr() {
		return null;
	}

	@Override
	public DetectKeyType getKeyType() {
		return DetectKeyType.DeviceStatusKey;
	}

	/**
	 * Gives the key type's string, a dot, then the constant name.
	 */
	@Override
	public String getFullName() {
		return getKeyType() + "." + toString();
	}
	
}
