/*
 * Holds string codes for control handling in two nested classes. ControlType has type codes,
 * matching uppercase names and a toString that gives Korean labels. ControlValue lists detection
 * action codes and has no lookup.
 */
package com.calvono.yfds.comm.type;

public class ControlCode {

	public static class ControlType
	{
		public final static String WHITELIST 		= "1";
		public final static String BLACKLIST 		= "2";
		public final static String PROBLEM 			= "3";
		public final static String SUSPICION 		= "4";
		public final static String DOUBT_IP_C 		= "5";
		public final static String DOUBT_MAC 		= "6";
		public final static String RCV_NAME		 	= "7";
		public final static String DOUPT_VOICE_FISHING 	= "8";
		
		public final static String WHITELIST_STR 	= "WHITELIST";
		public final static String BLACKLIST_STR 	= "BLACKLIST";
		public final static String PROBLEM_STR 		= "PROBLEM";
		public final static String SUSPICION_STR 	= "SUSPICION";
		public final static String DOUBT_IP_C_STR 	= "DOUBT_IP_C";
		public final static String DOUBT_MAC_STR 	= "DOUBT_MAC";
		public final static String RCV_NAME_STR 	= "RCV_NAME";
		public final static String DOUPT_VOICE_FISHING_STR 	= "DOUPT_VOICE_FISHING";
		/**
		 * RULE ("999") has no _STR name, yet toString still gives it a label.
		 */
		public final static String RULE		 	    = "999";
		
		public static String toString(String ctrlType) 
		{
			// Unlike BlackListTypeCode, nothing catches here, so a null ctrlType throws
			// NullPointerException. Unknown codes, including the _STR names, get the "미확인" label.
			switch(ctrlType)
			{
				case WHITELIST 	: return "화이트 리스트";
				case BLACKLIST 	: return "블랙 리스트";
				case PROBLEM 	: return "요주의리스트"; 
				case SUSPICION 	: return "혐의 리스트"; 
				case DOUBT_IP_C : return "의심 IP 대역"; 
				case DOUBT_MAC 	: return "의심 MAC"; 
				case RCV_NAME 	: return "수취 계좌 명"; 
				case DOUPT_VOICE_FISHING 	: return "보이스 피싱 의심 ID"; 		
				case RULE 		: return "룰 탐지";

				default 	: return "미확인"; 
			}
		}
	}
	
	
	public static class ControlValue
	{
		/**
		 * These action codes reuse the digits "1" to "8" that ControlType also uses, so the same
		 * string means different things in the two classes.
		 */
		public final static String DETECT_BLOCK 	= "1";
		public final static String DETECT_CH2_AUTH 	= "2";
		public final static String DETECT_BLACKLIST = "3";
		public final static String DETECT_REJECT 	= "4";
		public final static String DETECT_WHITELIST = "5";
		public final static String DETECT_SEND_SMS 	= "6";
		public final static String DETECT_SEND_EMAIL = "7";
		public final static String DETECT_MONITOR 	= "8";
	}
	
}
