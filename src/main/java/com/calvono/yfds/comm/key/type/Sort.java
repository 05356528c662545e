/*
 * Sort direction with an int code from getInt (ASC 0, DESC 1) and a Korean label returned by
 * toString.
 */
package com.calvono.yfds.comm.key.type;

public enum Sort {

	ASC(0, "오름차순") {},
	
	DESC(1, "내림차순") {};
	
	final int val;
	String korName = null;
	
	private Sort(int sort, String korName) {
		val = sort;
		this.korName = korName;
	}
	
	public int getInt() {
		return val;
	}
	
	@Override
	public String toString() {
		return korName;
	}
	
}
