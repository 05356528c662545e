/*
 * Keeps group-by keys in insertion order, with their toString forms in a parallel list that
 * addGroupKey fills.
 */
package com.calvono.yfds.comm.key.type;

import com.calvono.yfds.comm.key.CollectKey;

import java.util.ArrayList;
import java.util.List;

public class GroupKeyInfo {
	
	final static String regex		= ",";
	
	private List<CollectKey> keyList = new ArrayList<CollectKey>();
	private List<String> keyStrList = new ArrayList<String>();
	
	public void addGroupKey(CollectKey key) {
		keyList.add(key);
		keyStrList.add(key.toString());
	}
	
	public List<CollectKey> getKeys() {
		return keyList;
	}
	
	public List<String> getStrKeys() {
		// Returns null, not an empty list, when no key has been added, whereas getKeys returns the
		// empty list.
		if (keyStrList.size() == 0) {
			return null;
		}
		return keyStrList;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
        try {
        	// Joins the keys with the comma held in regex, so keys A and B give "A,B".
        	for(String keyStr : keyStrList) {
        		if (sb.length() > 0) {
        			sb.append(regex);
    			}
        		sb.append(keyStr);
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
