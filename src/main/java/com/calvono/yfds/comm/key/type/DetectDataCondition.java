/*
 * Builds the condition set for a detection algorithm. addConditionInfo records keys with allowed
 * values, and addDefConditionInfo records keys with excluded values; each kind is kept in a map
 * plus a list that preserves insertion order. equalVal and defVal test a value against these sets,
 * and toString renders them as one &&-joined expression.
 */
package com.calvono.yfds.comm.key.type;

import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.util.FdsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 탐지 algorithm의 조건을 설정 하도록 구현한 객체입니다.
 */
public class DetectDataCondition {
	
	private HashMap<CollectKey, String[]> info = new HashMap<CollectKey, String[]>();
	private HashMap<CollectKey, String[]> defInfo = new HashMap<CollectKey, String[]>();
	private List<CollectKey> keyList = new ArrayList<CollectKey>();
	private List<CollectKey> defKeyList = new ArrayList<CollectKey>();
	
	public DetectDataCondition addConditionInfo(CollectKey CollectKey, String ... value) {
		// Adding the same key twice overwrites its values in the map but appends the key again to
		// the list, so toString prints it twice with the later values.
		info.put(CollectKey, value);
		keyList.add(CollectKey);
		return this;
	}
	
	public DetectDataCondition addDefConditionInfo(CollectKey CollectKey, String ... value) {
		defInfo.put(CollectKey, value);
		defKeyList.add(CollectKey);
		return this;
	}
	
	public String[] getValue(CollectKey CollectKey) {
		return info.get(CollectKey);
	}
	
	public String[] getDefValue(CollectKey CollectKey) {
		return defInfo.get(CollectKey);
	}
	
	/**
	 * Returns true when any stored value for the key equals equalVal; a key with no entry gives
	 * false.
	 */
	public boolean equalVal(CollectKey CollectKey, String equalVal) {
		boolean result = false;
		if (info.containsKey(CollectKey)) {
			for (String value : info.get(CollectKey)) {
				if (equalVal.equals(value)) {
					result = true;
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns true only when the key has excluded values and defVal is none of them: with
	 * {"KR","US"}, "JP" gives true and "KR" gives false. For a null or empty defVal, the key
	 * passes only if no excluded value is itself null or empty. A key with no entry always gives
	 * false.
	 */
	public boolean defVal(CollectKey CollectKey, String defVal) {
		boolean result = false;
		if (!FdsUtil.isNullOrEmpty(defVal)) {
			if (defInfo.containsKey(CollectKey)) {
				for (String value : defInfo.get(CollectKey)) {
					if (defVal.equals(value)) {
						return false;
					}
				}
				result = true;
			}
		} else {
			if (defInfo.containsKey(CollectKey)) {
				for (String value : defInfo.get(CollectKey)) {
					if (FdsUtil.isNullOrEmpty(value)) {
						return false;
					}
				}
				result = true;
			}
		}
		return result;
	}
	
	public List<CollectKey> getKeys() {
		return keyList;
	}
	
	public List<CollectKey> getDefKeys() {
		return defKeyList;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
        try {
        	for(CollectKey condKey : keyList) {
        		if (sb.length() > 0) {
    				sb.append("&&");
    			}
        		
        		String[] valArr = null;
    			
    			sb.append("(").append(condKey.toString());
    			
				valArr = info.get(condKey);
    			
				// A single value prints as "(K==A)". Any other count, including zero, takes the
				// list form, so {A,B} appends "in (A,B)" after the key.
				if (valArr.length != 1) {
    				sb.append("in (");
    				for (int i = 0; i < valArr.length; i++) {
    					if (i > 0) {
    						sb.append(",");
    					}
    					sb.append(valArr[i]);
    				}
    				sb.append(")");
    			} else {
    				sb.append("==").append(valArr[0]);
    			}
    			sb.append(")");
    		}
        	
        	for(CollectKey defCondKey : defKeyList) {
        		if (sb.length() > 0) {
    				sb.append("&&");
    			}
        		
        		// Excluded values are printed through Arrays.toString, so {A,B} gives "(K!=[A,
        		// B])".
        		sb.append("(").append(defCondKey.toString())
				  .append("!=").append(Arrays.toString(defInfo.get(defCondKey)))
				  .append(")");
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
