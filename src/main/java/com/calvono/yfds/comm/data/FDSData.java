/*
 * Wraps a json-simple JSONObject as a key-value record, with overloads that accept CollectKey,
 * DetectKey or plain String keys and store each under its string form. Writes of a string through
 * a CollectKey are normalized by getValidVal against the key's ResultType. Reads return strings
 * through FdsUtil.nvl, or parse ints, longs and booleans, falling back to 0 or false. The same map
 * is handed out directly by getData and getJSONObject.
 */
package com.calvono.yfds.comm.data;

import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONObject;

public abstract  class FDSData {

	private volatile JSONObject json;
	
	/**
	 * Copies the top-level entries of jsonData into a fresh map, so later puts here add no keys to
	 * the caller's object.
	 */
	public FDSData(JSONObject jsonData) {
		json = new JSONObject();
		if(!FdsUtil.isNullOrEmpty(jsonData)) {
			json.putAll(jsonData);
		}
	}
	
	public FDSData() {
		json = new JSONObject();
	}
	
	public void put(CollectKey key, String value) {
		// Only the CollectKey string overload normalizes values; the DetectKey, String and list
		// overloads store what they are given.
		value = getValidVal(key, value);
		json.put(key.toString(), value);
	}

	public void put(DetectKey key, String value) {
		json.put(key.toString(), value);
	}

	public void put(String key, Object value) {
		json.put(key.toString(), value);
	}
	
	public void put(CollectKey key, List<String> value) {
		json.put(key.toString(), value);
	}
	
	public String get(CollectKey key) {
		return FdsUtil.nvl(json.get(key.toString()));
	}
	
	public String get(String key) {
		return FdsUtil.nvl(json.get(key));
	}

	public String get(DetectKey key) {
		return FdsUtil.nvl(json.get(key.toString()));
	}
	
	public List<String> getList(CollectKey key) {
		return (List<String>) json.get(key.toString());
	}
	
	public List<String> getList(String key) {
		return (List<String>) json.get(key.toString());
	}
	
	public int getInt(String key) {
		// A value that FdsUtil.isNumeric rejects leaves the result at 0; for example, "42" gives
		// 42.
		String valStr = FdsUtil.nvl(json.get(key.toString()), "0");
		int val = 0;
		if(FdsUtil.isNumeric(valStr)) {
			val = Integer.parseInt(valStr);
		}
		return val;
	}
	
	public long getLong(String key) {
		String valStr = FdsUtil.nvl(json.get(key.toString()), "0");
		long val = 0;
		if(FdsUtil.isNumeric(valStr)) {
			val = Long.parseLong(valStr);
		}
		return val;
	}

	public boolean getBoolean(String key) {
		// Only strings that FdsUtil.isBoolean accepts are parsed; anything else yields false.
		String valStr = FdsUtil.nvl(json.get(key.toString()));
		boolean val = false;
		if(FdsUtil.isBoolean(valStr)) {
			val = Boolean.parseBoolean(valStr);
		}
		return val;
	}
	
	@Override
	public String toString() {
		return json.toJSONString();
	}
	
	public JSONObject getData() {
		return json;
	}
	
	public boolean isNullOrEmpty() {
		// Also checks the map's own isEmpty, so a map with no entries counts as empty.
		boolean isNull = FdsUtil.isNullOrEmpty(json);
		if(!isNull) {
			isNull = json.isEmpty();
		}
		return isNull;
	}
	
	
	@SuppressWarnings("incomplete-switch")
	public String getValidVal(CollectKey key, String val){
		// A key with no ResultType, or a type with no case below, keeps val unchanged.
		ResultType type = key.getType();
		if(type == null) {
			return val;
		}
		switch(type) {
			case NUMERIC  :
				if(!FdsUtil.isNumeric(val)) {
					// Input that is not numeric is stored as "0" rather than rejected.
					val = "0";
				}
				break;
			case BOOLEAN  :
				val = FdsUtil.toBooleanStr(val, false);
				break;
			// Only the length is checked. With an 8-character format, any 8-character value is
			// kept, and a null value or a value of any other length becomes the current time in
			// that format.
			case DATE :
					String dateFormat = key.getFormat();
					if (val == null || val.length() != dateFormat.length()){
						val = FdsUtil.getNow(dateFormat);
					}
				break;
		}
		
		return val;
	}
	
	/**
	 * Reverse lookup that returns each key whose stored string equals one of values, skipping
	 * empty stored values and empty candidates. For example, {a:"Y", b:"N", c:"Y"} with "Y" gives
	 * a and c, in the map's iteration order. Returns null, not an empty list, when
	 * FdsUtil.isNullOrEmpty reports the map empty.
	 */
	public List<String> getKeys(String ... values){
		List<String> keyList = null;
		
		if(FdsUtil.isNullOrEmpty(json)) {
			return keyList;
		}
		
		keyList = new ArrayList<String>();
		Iterator<String> iter = json.keySet().iterator();
		String key, val;
		
		while(iter.hasNext()) {
			key = iter.next();
			val = FdsUtil.nvl(json.get(key));
			if(FdsUtil.isNullOrEmpty(val)){
				continue;
			}
			for(String candidate :values) {
				if(FdsUtil.isNullOrEmpty(candidate)) {
					continue;
				}
				if(candidate.equals(val)) {
					keyList.add(key);
					// Stopping at the first match adds a key once even if values repeats that
					// string.
					break;
				}
			}
		}
		
		
		return keyList;
	}
	
	public JSONObject getJSONObject() {
		return json;
	}
	
	public boolean containsKey(String key) {
		return json.containsKey(key);
	}
	
	public boolean containsKey(CollectKey key) {
		return json.containsKey(key.toString());
	}
	
	public boolean containsKey(DetectKey key) {
		return json.containsKey(key.toString());
	}
	
}
