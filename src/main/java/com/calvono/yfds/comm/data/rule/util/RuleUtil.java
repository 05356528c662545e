/*
 * Holds, in a class marked deprecated, string constants for a rule token format: separators,
 * prefixes ending in "^", the METHOD: and UNIT_RULE: markers, brackets and the --{{ }}-- script
 * delimiters. Its main prints a sample written in that format and times repeated reflective calls
 * to testMethod on StatUtil.
 */
package com.calvono.yfds.comm.data.rule.util;

import com.calvono.yfds.util.FdsUtil;

import java.lang.reflect.Method;

@Deprecated
public class RuleUtil {

	public static final String REGEX_1 = ",";
	public static final String REGEX_2 = ";";
	public static final String PROFILE = "P^";
	public static final String STATUS = "S^";
	public static final String PATTERN_VAL = "V^";
	public static final String BLACKLIST = "BL^";
	public static final String WHITELIST = "WH^";
	public static final String PROBLEM = "PB^";
	public static final String SUSPICION = "SU^";
	public static final String DOUBT_IP_C = "DIC^";
	public static final String DOUBT_IP = "DI^";
	public static final String DOUBT_MAC = "DM^";
	public static final String RCV_NAME = "RN^";
	public static final String TIME_UNIT = "T^";
	public static final String STRING_VALUE = "STRING^";
	public static final String INT_VALUE = "INT^";
	public static final String BOOLEAN_VALUE = "BOOLEAN^";
	public static final String LONG_VALUE = "LONG^";
	public static final String CUSTOM_VALUE = "C^";
	public static final String METHOD = "METHOD:";
	public static final String UNIT_RULE = "UNIT_RULE:";
	public static final String COLON = ":";
	public static final String OPEN_BRACKET = "(";
	public static final String CLOSE_BRACKET = ")";
	/**
	 * Opening and closing delimiters around one token, as used in the sample in main.
	 */
	public static final String SCRIPT_OPEN_REGEX = "--{{";
	public static final String SCRIPT_CLOSE_REGEX = "}}--";
	
	public static void main(String[] args){
		// Each --{{ }}-- pair wraps one prefixed value such as S^, V^, C^ or T^ inside a METHOD:
		// call.
		String script_1 = "\t--{{\n\t\tMETHOD:getMatchedCount\n\t\t(\n\t\t\t--{{S^NEW_ACCESS_DEVICE_ALL_LIST}}--, \n\t\t\t--{{V^DEVICE_ID}}--,\n\t\t\t--{{V^LOG_DATETIME}}--,\n\t\t\t--{{C^1}}--,\n\t\t\t--{{C^true}}--,\n\t\t\t--{{T^HOURS}}--\n\t\t(\n\t}}--\n";
		//정규식 체크용 String
		System.out.println(script_1);
		
		String afterScript = "\tStatUtil.getMatchedCount\n\t(\n\t\tStatusKey.NEW_ACCESS_DEVICE_ALL_LIST,\n\t\tDeviceCommonKey.DEVICE_ID,\n\t\tCommonKey.LOG_DATETIME,\n\t\t1,\n\t\ttrue,\n\t\tTimeUnit.HOURS\n\t) == 0 \n&&\"test\" == \"test\"";
		//변환 후 결과 String
		String clsPath = "com.calvono.yfds.util.StatUtil";
		
		try {
			// Each timed loop runs this many times.
			int testCnt = 100000;
			String startTime = FdsUtil.getNow("yyyyMMddHHmmssSSS");
			for(int i = 0; i < testCnt; i++){
				// Class.forName and getMethod are inside the loop, so the timing covers lookup as
				// well as invoke.
				Class<?> cls = Class.forName(clsPath);
				Method method = cls.getMethod("testMethod", String.class);
				// The Method object itself is passed as the invoke target, with "1" as the single
				// String argument.
				method.invoke(method, "1");
			}
			String endTime = FdsUtil.getNow("yyyyMMddHHmmssSSS");
			
			// Timing restarts here, so the "cls load test" figure covers only this second,
			// identical loop.
			startTime = FdsUtil.getNow("yyyyMMddHHmmssSSS");
			for(int i = 0; i < testCnt; i++){
				Class<?> cls = Class.forName(clsPath);
				Method method = cls.getMethod("testMethod", String.class);
				method.invoke(method, "1");
			}
			endTime = FdsUtil.getNow("yyyyMMddHHmmssSSS");
			System.out.println("cls load test : " + FdsUtil.getIntervalMillis(startTime, endTime, true));
			
			// An empty loop of the same count, timed the same way, is reported as "static test".
			startTime = FdsUtil.getNow("yyyyMMddHHmmssSSS");
			for(int i = 0; i < testCnt; i++){
			}
			endTime = FdsUtil.getNow("yyyyMMddHHmmssSSS");
			System.out.println("static test : " + FdsUtil.getIntervalMillis(startTime, endTime, true));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
