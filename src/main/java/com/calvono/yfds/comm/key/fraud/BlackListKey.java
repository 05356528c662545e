/*
 * Defines the block-list entries, each made of a control-type code and, for most, a sub-type code.
 * The constructors join the two parts into one lookup code with "_", and getValue returns that
 * code. Both getEnum methods scan every constant in declaration order and return the first whose
 * code matches, ignoring case. They throw IllegalArgumentException when nothing matches.
 */
package com.calvono.yfds.comm.key.fraud;

public enum BlackListKey {

	BLACKLIST("2"),
	BLACKLIST_USER_ID("2","01"),
	BLACKLIST_ACCT_NAME("2", "09"),
	BLACKLIST_WEB_IP("2", "10"),
	BLACKLIST_NAT_IP("2", "02"),
	BLACKLIST_HDD("2", "04"),
	BLACKLIST_MF_DEVICE_ID("2", "05"),
	BLACKLIST_MAC("2", "03"),
	BLACKLIST_ACCT("2", "08"),
	BLACKLIST_NAT_IP_C("2", "06"),
	BLACKLIST_NAT_IP_C_RANGE("2", "07"),	
	
	PROBLEM("3"),
	PROBLEM_USER_ID("3","01"),
	PROBLEM_ACCT_NAME("3", "09"),
	PROBLEM_WEB_IP("3", "10"),	
	PROBLEM_NAT_IP("3", "02"),
	PROBLEM_HDD("3", "04"),
	PROBLEM_MF_DEVICE_ID("3", "05"),
	PROBLEM_MAC("3", "03"),
	PROBLEM_ACCT("3", "08"),
	PROBLEM_NAT_IP_C("3", "06"),
	PROBLEM_NAT_IP_C_RANGE("3", "07"),
	
	SUSPICION("4"),
	SUSPICION_USER_ID("4","01"),
	SUSPICION_ACCT_NAME("4", "09"),
	SUSPICION_WEB_IP("4", "10"),
	SUSPICION_NAT_IP("4", "02"),
	SUSPICION_HDD("4", "04"),
	SUSPICION_MF_DEVICE_ID("4", "05"),
	SUSPICION_MAC("4", "03"),
	SUSPICION_ACCT("4", "08"),
	SUSPICION_NAT_IP_C("4", "06"),
	SUSPICION_NAT_IP_C_RANGE("4", "07"),
	
	DOUBT_IP_C("5"),
	DOUBT_MAC("6"),
	RCV_NAME("7"),
	DOUPT_VOICE_FISHING("8"),
	;
	
	private String controlType = null;
	private String blackListType = null;
	
	private String enumCode = null;
	
	/**
	 * Joins the parts into the code, so BLACKLIST_MAC("2","03") gets "2_03".
	 */
	BlackListKey( String controlType, String blackListType ) {
		this.controlType = controlType;
		this.blackListType = blackListType;
		this.enumCode = controlType +"_"+ blackListType;
	}
	
	/**
	 * blackListType stays null and the code is the control type alone, so DOUBT_MAC gets "6".
	 */
	BlackListKey( String controlType ) {
		this.controlType = controlType;
		this.enumCode = controlType;
	}
	
	public String getValue() {
		return enumCode;
	}
	
	/**
	 * getEnum("3","08") builds "3_08" and returns PROBLEM_ACCT; a null sub-type builds "3_null",
	 * which matches nothing and throws.
	 */
	public static BlackListKey getEnum(String controlType, String blackListType) {
		String value = controlType +"_"+ blackListType;
		for(BlackListKey e : BlackListKey.values()) {
			if (e.getValue().equalsIgnoreCase(value) ){
				return e;
			}
		}
		throw new IllegalArgumentException();
	}
	
	/**
	 * Compares against the whole code, so "5" returns DOUBT_IP_C, and an already joined "2_01"
	 * also returns BLACKLIST_USER_ID.
	 */
	public static BlackListKey getEnum(String controlType) {
		String value = controlType;
		for(BlackListKey e : BlackListKey.values()) {
			if (e.getValue().equalsIgnoreCase(value) ){
				return e;
			}
		}
		throw new IllegalArgumentException();
	}

}
