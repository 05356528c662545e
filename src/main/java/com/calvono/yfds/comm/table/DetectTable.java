/*
 * Describes a table as a DetectKey built from a name and an array of column keys, and offers
 * static helpers that resolve a ProfileKey by its text and find a column position in it. Column
 * positions are found by comparing each key's text or, in one overload, the key instance itself.
 * Many interface methods return null or fixed values: a string-array result type, list form, no
 * handler, operators, grouping or save limit, and the name serves as both getKorName() and
 * toString().
 */
package com.calvono.yfds.comm.table;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;
import com.calvono.yfds.comm.key.collect.DeviceCommonKey;
import com.calvono.yfds.comm.key.collect.MobileLogKey;
import com.calvono.yfds.comm.key.collect.PCLogKey;
import com.calvono.yfds.comm.key.detect.ProfileKey;
import com.calvono.yfds.comm.key.operation.Operator;
import com.calvono.yfds.comm.key.type.DetectDataCondition;
import com.calvono.yfds.comm.key.type.DetectKeyType;
import com.calvono.yfds.comm.key.type.OverlapSortInfo;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;

public class DetectTable implements DetectKey {	
	
	public DetectTable(String name, CollectKey[] dataFormat) {
		this.name = name;
		this.dataFormat = dataFormat;
	}
	
	private String name = null;
	private CollectKey[] dataFormat = null;
	
	/**
	 * ProfileKey를 Return해주는 Method
	 */
	public static DetectKey getDetectKey(String typeName) {
		// Matches the requested text against each ProfileKey's toString(); if none matches, an
		// error is logged and null is returned, and a failure of the logging itself only prints
		// its stack trace.
		for(ProfileKey key : ProfileKey.values()){
			if(key.toString().equals(typeName)){
				return key;
			}
		}
		try {
			FdsUtil.println("invalid Profile Key ==> "+typeName,LogLevel.ERROR);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns 9999 when the profile key is unknown or the column is missing. The loop does not
	 * stop at a match, so a name that appears twice yields its last position.
	 */
	public static int getLogKeyIdx(String typeName,String logKey) {
		int keyIdx = 9999;
		DetectKey keyType = getDetectKey(typeName);
		if(keyType == null) {
			try {
				FdsUtil.println("invalid Table Key ==> "+typeName,LogLevel.ERROR);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return keyIdx;
		}
		
		CollectKey[] collKeyArr = keyType.getDataFormat(); 
		if(collKeyArr != null){
			for(int i =0 ; i < collKeyArr.length; i ++){
				if(collKeyArr[i].toString().equals(logKey)){
					keyIdx = i;
				}
			}
		}
		// A MAC_ETH0 or MF_DEVICE_ID name that is not a column is retried as the DEVICE_ID column,
		// so a format that holds only DEVICE_ID still answers either device lookup; if DEVICE_ID
		// is missing too the result stays 9999.
		if(keyIdx == 9999 && (PCLogKey.MAC_ETH0.toString().equals(logKey) ||  MobileLogKey.MF_DEVICE_ID.toString().equals(logKey))){
			logKey =  DeviceCommonKey.DEVICE_ID.toString();
			keyIdx = getLogKeyIdx(typeName, logKey);
		}	
		return keyIdx;
	}	
	@Override
	public int getLogKeyIdx(String logKey) {
		int keyIdx = 9999;
		CollectKey[] collKeyArr = this.getDataFormat(); 
		if(collKeyArr != null){
			for(int i =0 ; i < collKeyArr.length; i ++){
				if(collKeyArr[i].toString().equals(logKey)){
					keyIdx = i;
				}
			}
		}
		if(keyIdx == 9999 && (PCLogKey.MAC_ETH0.toString().equals(logKey) ||  MobileLogKey.MF_DEVICE_ID.toString().equals(logKey))){
			logKey =  DeviceCommonKey.DEVICE_ID.toString();
			keyIdx = this.getLogKeyIdx(logKey);
		}
		return keyIdx;	
	}
	public String getFormat() {
		return null;
	}
	@Override
	public OverlapSortInfo getOverlapInfo() {
		return null;
	}
	@Override
	public DetectDataCondition getDataConditionInfo() {
		return null;
	}	
	@Override
	public CollectKey[] getDataFormat() {
		return dataFormat;
	}
	@Override
	public String getKorName() {
		return name;
	}
	@Override
	public ResultType getResultType() {
		return ResultType.ARRAY_STRING;
	}
	@Override
	public int getSaveLimitTime() {
		return 0;
	}
	/**
	 * Holds the text built by getInfo; it is filled only while empty, so the first call builds it
	 * and later calls return the same text.
	 */
	private static StringBuilder sb = new StringBuilder();	   
	public static String getInfo(){
	    if(sb.length() == 0) {
            for(ProfileKey stat : ProfileKey.values()){
                // Each profile adds a header line with its getKorName() and its text, then a
                // format_status line listing its column keys separated by ';'.
                sb.append("[[[ ").append(stat.getKorName()).append(" (").append(stat.toString()).append(")").append(" ]]]").append("\n");
                sb.append("format_status : ");
                StringBuilder child = new StringBuilder();
                for(CollectKey collectKey : stat.getDataFormat()){
                    if(child.length() != 0){
                        child.append(";");
                    }
                    child.append(collectKey.toString());
                }
                sb.append(child).append("\n");
            }
		}
	    return 	sb.toString();
	}
	@Override
	public DataHandler getDataHandler() {
		return null;
	}
	@Override
	public int getLogKeyIdx(CollectKey logKey) {
		int idx=999;
		for(int i = 0, length = dataFormat.length; i < length; i++){
			if(logKey==dataFormat[i]){
				return i;
			}
		}
		return idx;
	}
	@Override
	public boolean isList() {
		return true;
	}
	@Override
	public DetectKeyType getKeyType() {
		return DetectKeyType.ProfileKey;
	}
	@Override
	public String getFullName(){
		return getKeyType()+"."+this.toString();
	}
	
	@Override
	public String toString(){
		return name;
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
