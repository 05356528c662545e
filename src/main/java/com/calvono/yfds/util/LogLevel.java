/*
 * Defines ordered log severities, each with a numeric rank parsed from its string code and a
 * display label, plus one process-wide current level read and set through static methods.
 */
package com.calvono.yfds.util;

public enum LogLevel {
	DEBUG("1","DEBUG"),INFO("2","INFO"),RULE_MODE("3","RULE"),WARNING("4","WARNING"),ERROR("5","ERROR"),IMPORTANT("6", "*********** IMPORTANT ERROR ***********"),SYSTEM("7","SYSTEM"),;
	private String value;
	private int valInteger;
	private String str;
	/**
	 * Shared by all callers; starts at DEBUG, the lowest rank, until setLevel replaces it.
	 */
	private static LogLevel currentLevel = DEBUG;
	
	private LogLevel(String value,String str){
		setValue(value);
		setValInteger(Integer.parseInt(value));
		setStr(str);
	}
	public String toString(){
		return str;
	}
	
	public int getVal(){
		return valInteger;
	}
	
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setValInteger(int valInteger) {
		this.valInteger = valInteger;
	}

	public void setStr(String str) {
		this.str = str;
	}

	public boolean equal(LogLevel lv){
		boolean result = false;
		// True when this rank is at most lv's, e.g. DEBUG.equal(ERROR) compares 1 <= 5 and returns
		// true.
		result = this.getVal() <= lv.getVal();
		return result;
	}
	
	public static void setLevel(LogLevel level){
		LogLevel.currentLevel = level;
	}
	
	public static LogLevel getLevel() {
		return currentLevel;
	}
}
