/*
 * Static helpers for the rest of the program: parsing, shifting, formatting and comparing
 * date-time strings; null and blank checks with defaults; console logging filtered by LogLevel;
 * AES round-tripping; great-circle distance; and small string tools. Every member is static, and
 * the only shared values are the key seed, the timestamp pattern and the two boolean word arrays.
 * Date text goes through SimpleDateFormat or java.time into Calendar arithmetic and back to
 * strings, and the interval helpers all end in a getIntervalMillis overload. Failures are mostly
 * reported as Long.MIN_VALUE, -1, an empty string or null rather than thrown. The loggers call
 * getNow for their timestamp and write to standard output, or to standard error through
 * printStackTrace for ERROR.
 */
package com.calvono.yfds.util;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class FdsUtil {
	
	/**
	 * Hashed with SHA-256 on every aesEncode and aesDecode call to form the key, so both sides
	 * must run with the same value for decoding to recover the data.
	 */
	private static String sCryptKeySeed = "CHANGE_ME_CRYPT_KEY_SEED";
	/**
	 * Upper-case words compared after toUpperCase in isBoolean and toBoolean, so matching ignores
	 * case: "yes" and "Yes" both hit YES.
	 */
	public static final String[] booleanTRUE = {"Y", "T", "TRUE", "YES"};
	public static final String[] booleanFALSE = {"N", "F", "FALSE", "NO"};
	/**
	 * 17-character stamp pattern (date, time, milliseconds) used by the loggers, makeIdx and
	 * intervalMillis.
	 */
	public static final String yyyyMMddHHmmssSSS = "yyyyMMddHHmmssSSS";
	
	
	/**
	 * Prints a few sample results to the console; apart from validationDate they depend on the
	 * current clock, so the output differs between runs.
	 */
	public static void main(String[] args) {
		String date = "20200521";
		
		System.out.println(FdsUtil.validationDate(date, "yyyyMMdd"));
		
		
		System.out.println(FdsUtil.isToday(date, "yyyyMMdd"));
		
		System.out.println(FdsUtil.getDate("yyyy-MM-dd HH:mm:ss.SSS", Calendar.DATE, -300));
		
		// Checks whether the fixed timestamp lies within one minute either side of now, using the
		// full millisecond pattern.
		System.out.println(FdsUtil.isToday("2020-03-18 18:35:59.000", "yyyy-MM-dd HH:mm:ss.SSS", Calendar.MINUTE, -1, 1, false ));
		
		
		
		
	}
	/**
	 * Returns the distance truncated to a whole number in the chosen unit: "K" kilometres, "N"
	 * nautical miles, "m" metres, and miles for any other value including null; any blank
	 * coordinate short-circuits to 0.
	 */
	public static long gpsDist(String lati1, String lngi1, String lati2, String lngi2, String unit) {
		
		if (FdsUtil.isNullOrEmpty(lati1) || FdsUtil.isNullOrEmpty(lati2) || FdsUtil.isNullOrEmpty(lngi1) || FdsUtil.isNullOrEmpty(lngi2)) {
			return 0;
		}
		double dist = 0;
		long rtn = 0;
		
		try {
			
			// Coordinates are decimal degrees; a non-numeric string throws here, and the catch
			// logs it and leaves the result at 0.
			double lat1 = Double.parseDouble(lati1);
			double lat2 = Double.parseDouble(lati2);
			double lng1 = Double.parseDouble(lngi1);
			double lng2 = Double.parseDouble(lngi2);
			
			double theta = lng1 - lng2;
			
			// Spherical law of cosines: this is the cosine of the central angle, and acos below
			// turns it into the angle itself.
			dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
			dist = Math.acos(dist);
			dist = rad2deg(dist);
			
			// One degree of arc is 60 nautical miles, and 1.1515 converts nautical to statute
			// miles, so two points one degree of latitude apart give about 69.09.
			dist = dist * 60 * 1.1515;
			
			// Starting from 69.09 miles, "K" gives about 111.19 and returns 111, "m" returns about
			// 111189, and "N" gives 59.998, which returns 59.
			if("K".equals(unit)) {
				dist = dist * 1.609344;
			} else if("N".equals(unit)) {
				dist = dist * 0.8684;
			} else if("m".equals(unit)) {
				dist = dist * 1.609344;
				dist = dist * 1000;
			}
			
			// longValue drops the fraction rather than rounding it.
			BigDecimal bd = new BigDecimal(dist);
			rtn = bd.longValue();
		} catch (Exception e) {
			FdsUtil.println(e);
		}
		
		
		
		return rtn;
	}
	
	public static double deg2rad(double deg) {
		return (deg * Math.PI / 180.0);
	}
	
	public static double rad2deg(double rad) {
		return (rad * 180 / Math.PI);
	}
	
	

	
	/**
	 * Encrypts with AES-128 in CBC mode and returns the ciphertext as Base64 bytes, not raw bytes.
	 * PKCS5 padding always adds at least one byte up to a full 16-byte block, so 20 input bytes
	 * become 32 cipher bytes and 44 Base64 characters, and 16 input bytes also become 32.
	 */
	public static byte[] aesEncode(byte[] data) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
	InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		// The key is rebuilt from the seed on each call rather than cached, so a change to
		// sCryptKeySeed takes effect on the next call.
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		byte[] hash = digest.digest(sCryptKeySeed.getBytes()); // 32바이트 (256비트) 해시 값
		hash = Arrays.copyOfRange(hash, 0, 16); // 처음 16바이트 (128비트) 만 사용

		Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
		SecretKeySpec aesKeySpec = new SecretKeySpec(hash, "AES");
		aes.init(Cipher.ENCRYPT_MODE, aesKeySpec, new IvParameterSpec(new byte[16])); // iv 는 16바이트 0으로 채움

		data = aes.doFinal(data);
		return Base64.getEncoder().encode(data);
	}

	/**
	 * Inverse of aesEncode: it Base64-decodes the input, then decrypts it with the same derived
	 * key and IV. Input not produced by aesEncode with the same seed typically fails with
	 * BadPaddingException, or with IllegalArgumentException from the Base64 decoder.
	 */
	public static byte[] aesDecode(byte[] data) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
	InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		byte[] hash = digest.digest(sCryptKeySeed.getBytes()); // 32바이트 (256비트) 해시 값
		hash = Arrays.copyOfRange(hash, 0, 16); // 처음 16바이트 (128비트) 만 사용

		Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
		SecretKeySpec aesKeySpec = new SecretKeySpec(hash, "AES");
		aes.init(Cipher.DECRYPT_MODE, aesKeySpec, new IvParameterSpec(new byte[16])); // iv 는 16바이트 0으로 채움
		// The Base64 layer must be removed before doFinal, because the cipher works on the raw
		// bytes that aesEncode produced.
		data = Base64.getDecoder().decode(data);
		byte[] result = aes.doFinal(data);
		return result;
	}
	
	
	
	/**
	 * 날짜 문자열이 주어진 패턴에 엄격하게 맞는지 검사한다.
	 * 
	 * @param date 검사할 날짜 문자열
	 * @param pattern [ex)yyyyMMdd] [ex)yyyyMMddHHmmss]
	 * 
	 *            <pre>
	 *            pattern 허용 코드 설명 Letter Date or Time Component Presentation Examples
	 *            Codes G Era designator Text AD y Year Year 1996; 96 M Month in year Month
	 *            July; Jul; 07 w Week in year Number 27 W Week in month Number 2 D Day in
	 *            year Number 189 d Day in month Number 10 F Day of week in month Number 2 E
	 *            Day in week Text Tuesday; Tue a Am/pm marker Text PM H Hour in day (0-23)
	 *            Number 0 k Hour in day (1-24) Number 24 K Hour in am/pm (0-11) Number 0 h
	 *            Hour in am/pm (1-12) Number 12 m Minute in hour Number 30 s Second in minute
	 *            Number 55 S Millisecond Number 978 z Time zone General time zone Pacific
	 *            Standard Time; PST; GMT-08:00 Z Time zone RFC 822 time zone -0800
	 *            </pre>
	 * @return 파싱에 성공하면 true
	 */
	public static boolean validationDate(String date, String pattern) {
		// Non-lenient parsing rejects out-of-range fields such as a 13th month or February 30,
		// which a lenient parser would roll forward. Any exception, including one from an invalid
		// pattern or null input, is logged and yields false.
		boolean result = false;
		try
		{
			SimpleDateFormat dateFormat =  new SimpleDateFormat(pattern);
			dateFormat.setLenient(false);
			dateFormat.parse(date);
			result = true;
		}catch(Exception e) {
			println(e);
		}
		
		return result;
	}

	/**
	 * 
	 * @param date
	 * @param format
	 * @param calendarNum
	 * <pre>
	 *      MILLISECOND(14)           : getIntervalMillis  밀리세컨 단위 비교
	 *      SECOND(13)                : getIntervalSeconds 초 단위  비교
	 *      MINUTE(12)                : getIntervalMinutes 분 단위  비교
	 *      HOUR(10), HOUR_OF_DAY(11) : getIntervalHours   시 단위  비교
	 *      DATE(5)                   : getIntervalDays    일 단위  비교
	 *      YEAR(1)                   : getIntervalDays 년 단위  비교  (365일 기준)
	 * </pre>
	 * @param before 현재 시각 기준 시작 범위 (calendarNum 단위)
	 * @param after 현재 시각 기준 종료 범위 (calendarNum 단위)
	 * @param validation true 이면 날짜 형식을 먼저 검사
	 * @return date 가 범위 안에 있으면 true
	 */
	public static boolean isToday(String date, String format, int calendarNum, int before, int after, boolean validation) {
		// Both bounds are computed fresh from the clock with getDate and formatted in the caller's
		// format, so precision follows that format: with yyyyMMdd the window edges fall on whole
		// days.
		boolean result = false;
		try
		{
			if(validation) {
				result = validationDate(date, format);
				
				if(!result) {
					return result;
				}
			}
			
			// Lower bound: the interval from begin to date must not be negative in calendarNum
			// units. Long.MIN_VALUE, which comes back for unsupported units such as MONTH or for
			// parse failures, also fails this check.
			long rslt = -1;
			String begin = getDate(format, calendarNum, before);
			// Division truncates toward zero, so a date slightly before begin can still pass: with
			// MINUTE and ss precision, 30 seconds early gives -30000 / 60000 = 0, which is
			// accepted.
			rslt = FdsUtil.getIntervalTime(begin, date, format, calendarNum);
			
			if(rslt < 0) {
				return result;
			}
			
			// Upper bound mirrors the lower one with the arguments swapped, measuring from date to
			// end.
			String end = getDate(format, calendarNum, after);
			rslt = FdsUtil.getIntervalTime(date, end, format, calendarNum);
			
			if(rslt < 0) {
				return result;
			}
			
			result = true;
		}
		catch(Exception e) {
			println(e);
		}
		
		return result;
	}
	
	/**
	 * Day-level check that date falls from yesterday through tomorrow; Calendar.DATE equals
	 * Calendar.DAY_OF_MONTH, so getIntervalTime takes its day branch.
	 */
	public static boolean isToday(String date, String format) {
		return isToday(date, format, Calendar.DATE, -1, 1, false);
	}
	
	/**
	 * Logs only when the configured LogLevel value is at or below ERROR's value. The summary line
	 * shows the cause's message, or the text "Error in " when there is no cause, and the full
	 * stack trace follows on standard error.
	 */
	public static void println(Exception e) {
        LogLevel level = LogLevel.ERROR;
		if (LogLevel.getLevel().getVal() <= level.getVal()) {
			StringBuilder buf  = new StringBuilder();
			Throwable throwable = e.getCause();
			
			buf.append("[").append(FdsUtil.getNow(FdsUtil.yyyyMMddHHmmssSSS)).append("] [").append(level.toString()).append("] ");
			if(throwable != null) {
				buf.append(throwable.getMessage());
			}
			else {
				buf.append("Error in ");
			}
			
			System.out.println(buf.toString());
			
			e.printStackTrace();
		}
	}
	
	/**
	 * Same level gate. ERROR text is wrapped in a new Exception and printed with its stack trace
	 * to standard error, so the calling location appears; other levels go to standard output.
	 */
	public static void println(Object obj, LogLevel level) {
		if (LogLevel.getLevel().getVal() <= level.getVal()) {
			StringBuilder buf  = new StringBuilder();
			buf.append("[").append(FdsUtil.getNow(FdsUtil.yyyyMMddHHmmssSSS)).append("] [").append(level.toString()).append("] ").append(obj);
			
			if(level == LogLevel.ERROR) {
				new Exception(buf.toString()).printStackTrace();
			}
			else {
				System.out.println(buf.toString());
			}
		}
	}
	
	/**
	 * Log를 Json을 이용하여 통합 출력합니다.
	 * @param req_id
	 * @param json
	 * @param level
	 */
	@SuppressWarnings("unchecked")
	public static void println(String req_id, JSONObject json, LogLevel level) {
		
		
		// Emits one line per JSON key, each with its own timestamp and req_id, and prints them in
		// one call so the lines of one record stay together; key order is whatever the
		// JSONObject's key set yields.
		if (LogLevel.getLevel().getVal() <= level.getVal()) {
			
			StringBuilder buf = new StringBuilder();
			
			if(!FdsUtil.isNullOrEmpty(json)) {
				@SuppressWarnings("rawtypes")
				Iterator iter = json.keySet().iterator();
			
				while (iter.hasNext()) {
					String key = iter.next().toString();
	
					buf.append("[").append(FdsUtil.getNow(FdsUtil.yyyyMMddHHmmssSSS)).append("] [").append(level.toString()).append("] [").append(req_id).append("]\t").append(key).append(" : ").append(FdsUtil.nvl(json.get(key))).append("\n");
					
				}
				
				// As in println(Object, LogLevel), ERROR output goes through printStackTrace to
				// standard error with the call stack appended.
				if(level == LogLevel.ERROR) {
					new Exception(buf.toString()).printStackTrace();
				}
				else {
					System.out.println(buf.toString());
				}
			}
			else {
				// A null or empty JSONObject prints the "LOG is NULL" marker to standard output,
				// even at ERROR level.
				buf.append("[" ).append(FdsUtil.getNow(FdsUtil.yyyyMMddHHmmssSSS)).append("] [").append(level.toString()).append("] ").append(" >>>>> ").append("LOG is NULL");
				System.out.println(buf.toString());
			}
		}
	}
	
	/**
	 * Prints a header line with req_id, then each key and its value. Values containing commas are
	 * printed one piece per line, with continuation lines indented under the first piece.
	 */
	@SuppressWarnings("unchecked")
	public static void printProfile(String req_id, JSONObject json, LogLevel level) {
		
		final String space = " ";
		
		if (LogLevel.getLevel().getVal() <= level.getVal()) {
			
			StringBuilder buf = new StringBuilder();
			
			if(!FdsUtil.isNullOrEmpty(json)) {
				buf.append("[").append(FdsUtil.getNow(FdsUtil.yyyyMMddHHmmssSSS)).append("] [").append(level.toString()).append("] ").append(req_id).append("\n");
				@SuppressWarnings("rawtypes")
				Iterator iter = json.keySet().iterator();
				
				int idx = 0;
				while (iter.hasNext()) {
					// A newline goes before every entry after the first, and each value already
					// ends with one, so entries are separated by a blank line.
					if(idx > 0) {
						buf.append("\n");
					}
					idx++;
					String key = iter.next().toString();
					buf.append(key).append(" : ");
					String valList = nvl(json.get(key));
					
					
					// A value without commas prints on the same line as its key; nvl first turns a
					// missing value into an empty string.
					if (valList.indexOf(",") > -1){
						String[] valArr = valList.split(",");
						
						int tab = 0;
						for (String val : valArr){
							if(tab > 0) {
								
								// Indent width is the key length plus the three characters of " :
								// ". For key "ab" and value "x,y" the output is "ab : x", then
								// five spaces and "y".
								for (int i = 0; i < key.length()+3; i++) {
									buf.append(space);
								}
							}
							buf.append(val).append("\n");
							tab++;
						}
					}
					else{
						buf.append(valList).append("\n");
					}
				}
				if(level == LogLevel.ERROR) {
					new Exception(buf.toString()).printStackTrace();
				}
				else {
					System.out.println(buf.toString());
				}
			  }else{
					buf.append("[" ).append(FdsUtil.getNow(FdsUtil.yyyyMMddHHmmssSSS)).append("] [").append(level.toString()).append("] ").append(" >>>>> ").append("LOG is NULL");
					System.out.println(buf.toString());
			  }
		}
	}
	
	/**
	 * Extracts the text after the first "}}--" that follows the first occurrence of pattern, up to
	 * the next "&&" or the end of script. Returns "" for blank arguments or when no such marker
	 * follows.
	 */
	public static String getPatternVal(String pattern, String script)
	{
		String result = "";

		try
		{
			if(isNullOrEmpty(pattern) || isNullOrEmpty(script))
				return result;

			if(script.contains(pattern) && script.indexOf("}}--", script.indexOf(pattern)) > -1)
			{
				int rtnIdx = script.indexOf(pattern);
				// The +4 skips the four characters of "}}--" itself.
				int startIdx = script.indexOf("}}--", rtnIdx) + 4;
				int lastIdx = 0;
				if(script.indexOf("&&", startIdx) > -1)
				{
					lastIdx = script.indexOf("&&", startIdx);
				}
				else
				{
					lastIdx = script.length();
				}
				String tempStr = script.substring(startIdx, lastIdx);
				
				for(int i=0; i < tempStr.length(); ++i)
				{
					char inputChar = tempStr.charAt(i);
					
					// The character class is negated and the match is negated again, so a
					// character is kept only if it is a Hangul syllable, an ASCII letter or digit,
					// whitespace or a backtick. Extracted text "12-3,4" becomes "1234".
					if( !Pattern.matches("[^\uac00-\ud7a3xfe0-9a-zA-Z\\s\\`]", String.valueOf(inputChar)) )
					{
						result += inputChar;
					}
				}//for
				
				// Trimming after the filter removes the whitespace that was kept next to the
				// markers.
				result = result.trim();
				
			}//if
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Whole days from begin to end in yyyyMMdd: the millisecond gap is divided by 86,400,000 and
	 * truncated. An end before begin gives a negative count, and a parse failure is printed and
	 * returns 0.
	 */
	public static long diffOfDate(String begin, String end) {
		long diffDays = 0;
		
		try 
		{
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			Date beginDate = formatter.parse(begin); 
			Date endDate = formatter.parse(end); 

			// 시간차이를 시간,분,초를 곱한 값으로 나누면 하루 단위가 나옴
			long diff = endDate.getTime() - beginDate.getTime();
			diffDays = diff / (24 * 60 * 60 * 1000);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return diffDays;
	}
	
	/**
	 * Double형으로 형변환이 가능한지 체크한다
	 * @param str
	 * @return
	 */
	public static boolean isDouble(String str){
		// Accepts whatever Double.parseDouble accepts, including exponent forms such as "1e3",
		// surrounding whitespace, and the words "NaN" and "Infinity".
		try {
			Double.parseDouble(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}
	
	
	public static String getYesterDay(String pattern)
	{
		// set replaces only year, month and day, so the current time of day is kept. The lenient
		// Calendar normalises day minus one, so on March 1 the result rolls back to the last day
		// of February.
		Calendar cal = Calendar.getInstance();
		cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE) - 1);
		
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		
		return formatter.format(cal.getTime()); 
	}
	
	/**
	 * 오늘 기준으로 betweenNum 일 만큼 더하거나 뺀 날짜를 pattern 형식으로 반환한다.
	 * @param pattern
	 * @param betweenNum
	 * @return
	 */
	public static String getBetweenDay(String pattern, int betweenNum)
	{
		// betweenNum may be negative or larger than the month length; Calendar normalises the day,
		// so 40 days ahead crosses into the following month or months.
		Calendar cal = Calendar.getInstance();
		cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE) + betweenNum);
		
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		
		return formatter.format(cal.getTime()); 
	}
	
	
	/**
	 * 
	 * @param pattern
	 * @param calendarNum
	 * <pre>
	 *      SECOND(13)                : 초 단위  더하거나 빼기
	 *      MINUTE(12)                : 분 단위  더하거나 빼기
	 *      HOUR(10), HOUR_OF_DAY(11) : 시 단위  더하거나 빼기
	 *      DATE(5)                   : 일 단위  더하거나 빼기
	 *      MONTH(2)                  : 월 단위  더하거나 빼기
	 *      YEAR(1)                   : 년 단위  더하거나 빼기
	 * </pre>
	 * @param betweenNum
	 * @return
	 */
	public static String getDate(String pattern, int calendarNum, int betweenNum)
	{
		// Rebuilds the current moment with one field shifted by betweenNum and lets the lenient
		// Calendar normalise any overflow: MINUTE with +90 moves the clock 1 h 30 min ahead.
		Calendar cal = Calendar.getInstance();
		
		// set leaves the milliseconds at their current value, and a calendarNum outside the listed
		// cases, such as MILLISECOND, leaves the time unshifted.
		switch (calendarNum) {
				
			case Calendar.SECOND:
				cal.set( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 
						 cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND) + betweenNum);
				break;
				
			case Calendar.MINUTE:
				cal.set( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 
						 cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE) + betweenNum, cal.get(Calendar.SECOND));
				break;
			
			case Calendar.HOUR:
			case Calendar.HOUR_OF_DAY:
				cal.set( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 
						 cal.get(Calendar.HOUR_OF_DAY) + betweenNum, cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
				break;
				
			case Calendar.DATE:
				cal.set( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE) + betweenNum, 
						 cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
				break;
			
			// Month shifts keep the day number and let overflow roll forward: January 31 plus one
			// month becomes February 31, which normalises into early March.
			case Calendar.MONTH:
				cal.set( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + betweenNum, cal.get(Calendar.DATE), 
						 cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
				break;
				
			case Calendar.YEAR:
				cal.set( cal.get(Calendar.YEAR) + betweenNum, cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 
						 cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
				break;
		}
		
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		
		return formatter.format(cal.getTime()); 
	}
	
	
	/**
	 * 
	 * @param calendarNum
	 * <pre>
	 *      SECOND(13)                : 초 단위  더하거나 빼기
	 *      MINUTE(12)                : 분 단위  더하거나 빼기
	 *      HOUR(10), HOUR_OF_DAY(11) : 시 단위  더하거나 빼기
	 *      DATE(5)                   : 일 단위  더하거나 빼기
	 *      MONTH(2)                  : 월 단위  더하거나 빼기
	 *      YEAR(1)                   : 년 단위  더하거나 빼기
	 * </pre>	 
	 * @param betweenNum
	 * @return
	 */
	public static long getTimestamp(int calendarNum, int betweenNum)
	{
		// Same field arithmetic as getDate(String, int, int), but returns epoch milliseconds
		// instead of formatted text.
		Calendar cal = Calendar.getInstance();
		
		switch (calendarNum) {
		
			case Calendar.SECOND:
				cal.set( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 
						 cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND) + betweenNum);
				break;
			case Calendar.MINUTE:
				cal.set( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 
						 cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE) + betweenNum, cal.get(Calendar.SECOND));
				break;
			case Calendar.HOUR:
			case Calendar.HOUR_OF_DAY:
				cal.set( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 
						 cal.get(Calendar.HOUR_OF_DAY) + betweenNum, cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
				break;
			case Calendar.DATE:
				cal.set( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE) + betweenNum, 
						 cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
				break;
			case Calendar.MONTH:
				cal.set( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + betweenNum, cal.get(Calendar.DATE), 
						 cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
				break;
			case Calendar.YEAR:
				cal.set( cal.get(Calendar.YEAR) + betweenNum, cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 
						 cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
				break;
		}
		
		
		return cal.getTime().getTime(); 
	}
	
	
	public static String dateToStr(Date date)
	{
		// The default layout is yyyyMMdd, so the time part of date is dropped.
		return dateToStr("yyyyMMdd", date);
	}
	
	public static String dateToStr(String fmt, Date date)
	{
		DateFormat sdFormat = new SimpleDateFormat(fmt);
		
		return sdFormat.format(date);
	}
	
	public static String getToday(String fmt)
	{
		return dateToStr(fmt, new Date());
	}
	
	/**
	 * Picks the getArrVal-th (1-based) ';'-separated part. With special set, val is first split on
	 * ',' and each piece gets its own pick, so "a;b,c,d;e" with getArrVal 2 gives ["b","c","e"].
	 */
	public static String[] getArrayValue(String val, boolean special, int getArrVal)
	{
		int arrCnt = 0;
		List<String[]> tempArr = new ArrayList<String[]>();
		if(special)
		{
			if(val.contains(","))
			{
				String[] temp = val.split(",");
				String[] temp2 = new String[temp.length];
				
				for(int i=0; i < temp.length; ++i)
				{
					if(temp[i].contains(";"))
					{
						temp2 = temp[i].split(";");
						tempArr.add(temp2);
						arrCnt = (i == 0) ? temp2.length : arrCnt;
					}
					else
					{
						// A piece without ';' is kept whole, whatever getArrVal is.
						tempArr.add(new String[] { temp[i] });
					}
				}//for
			}
			else
			{
				String[] temp = new String[1];
				if(val.contains(";"))
				{
					temp = val.split(";");
					tempArr.add(temp);
				}
				else
				{
					temp[0] = val;
					tempArr.add(temp);
				}
			}
			
			String[] result = new String[tempArr.size()];
			
			for(int i=0; i < tempArr.size(); ++i)
			{
				// getArrVal must not exceed the part count of any multi-part piece, or the lookup
				// throws ArrayIndexOutOfBoundsException, which this method does not catch.
				String[] temp = tempArr.get(i);
				// ';' 가 없는 항목은 항목 전체
				result[i] = temp.length == 1 ? temp[0] : temp[getArrVal - 1];
			}
			
			return result;
		}
		else
		{
			// Without special, commas are ordinary characters and the result has one element:
			// "a;b;c" with getArrVal 2 gives ["b"], and text without ';' is returned whole.
			if(val.contains(";"))
			{
				String[] temp = val.split(";");
				arrCnt = temp.length;
				
				String[] result = new String[1];
				
				for(int i=0; i < arrCnt; ++i )
				{
					result[0] = temp[getArrVal - 1];
				}
				
				return result;
			}
			else
			{
				String[] result = new String[1];
				result[0] = val;
				
				return result;
			}
		}
	}
	
	public static long makeIdx()
	{
		Random rand = new Random();
		// Builds a 19-digit number from the 17-digit millisecond timestamp followed by a two-digit
		// random suffix from 00 to 98, with 7 padded to "07". A 19-digit value starting with 2
		// fits below Long.MAX_VALUE, about 9.22e18.
		return Long.parseLong(String.format("%s%02d", dateToStr(FdsUtil.yyyyMMddHHmmssSSS, new Date()), rand.nextInt(99))) ;
	}
	
	/**
	 * add rolls into larger fields, so adding 3 days to the 30th of a 31-day month lands on the
	 * 2nd of the next month.
	 */
	public static Date addDays(Date date, int days)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DATE, days);
		
		return cal.getTime();
	}
	
	public static Date addHours(Date date, int hours)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// With add, Calendar.HOUR shifts by whole hours, the same as HOUR_OF_DAY.
		cal.add(Calendar.HOUR, hours);
		
		return cal.getTime();
	}
	
	public static Date addMinutes(Date date, int mins)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MINUTE, mins);
		
		return cal.getTime();
	}
	
	/**
	 * Returns null when date does not parse, so callers must check the result before using it.
	 */
	public static Date strToDate(String fmt, String date)
	{
		SimpleDateFormat transFormat = new SimpleDateFormat(fmt);
		Date to = null;
		try
		{
			to = transFormat.parse(date);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		
		return to;
	}
	
	/**
	 * Whitespace-only text such as " " is returned as is, since only null and "" map to "0".
	 */
	public static String null2zero(String strData)
	{
		if(strData == null || "".equals(strData))
		{
			return "0";
		}
		else
		{
			return strData;
		}
	}
	
	public static String null2Empty(String strData)
	{
		if(strData == null)
		{
			return "";
		}
		else
		{
			return strData;
		}
	}
	
	/**
	 * Returns "" for null, or for text that trims to empty, "null" or "NULL". Otherwise it returns
	 * the text with leading and trailing whitespace and Unicode separator characters (\p{Z}, such
	 * as no-break space) removed.
	 */
	public static String nvl(Object obj) {
		if (obj == null) return "";
		String temp = obj.toString();
		obj = temp.trim().replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");
		if ("null".equals(temp) || FdsUtil.isNullOrEmpty(temp)) {
			return "";
		} else if("NULL".equals(temp) || FdsUtil.isNullOrEmpty(temp)) {
			return "";
		} else {
			return obj.toString();
		}
	}

	/**
	 * With isRemoveSpace, every \p{Z} character is deleted, including inner spaces, but tabs and
	 * line breaks are outside that category and stay. Without it only trim runs, and the words
	 * "null" and "NULL" are not treated as empty here.
	 */
	public static String nvl(Object obj, boolean isRemoveSpace) {
		if (obj == null) return "";
		String result = obj.toString();
		
		if(isRemoveSpace)
		{
			if(Pattern.compile("\\p{Z}").matcher(result).find())
			{
				result = result.replaceAll("\\p{Z}", "");
			}
		}
		else
		{
			result = result.trim();
		}
		
		return result;
	}

	/**
	 * Returns the JSON text of obj, so an empty object becomes "{}" rather than "".
	 */
	public static String nvl(JSONObject obj) {
		if (obj == null) return "";
		return obj.toString().trim();
	}

	public static String nvl(int obj) {
		return Integer.toString(obj);
	}
	public static String nvl(double obj) {
		return Double.toString(obj);
	}
	public static String nvl(long obj) {
		return Long.toString(obj);
	}
	public static String nvl(float obj) {
		return Float.toString(obj);
	}
	
	/**
	 * Same JSON text as nvl(JSONObject), optionally with every \p{Z} character removed, which also
	 * removes spaces inside string values.
	 */
	public static String nvl(JSONObject obj, boolean isRemoveSpace) {
		if (obj == null) return "";
		String result = obj.toString().trim();
		
		if(isRemoveSpace) {
			if(Pattern.compile("\\p{Z}").matcher(result).find()) {
				result = result.replaceAll("\\p{Z}", "");
			}
		}
		
		return result;
	}

	/**
	 * Substitutes newStr for null, or for text that trims to empty, "null" or "NULL"; any other
	 * value comes back untrimmed, so " a " stays " a ".
	 */
	public static String nvl(Object obj, String newStr) {
		if (obj == null) return newStr;
		String temp = obj.toString();
		temp = temp.trim();
		if ("null".equals(temp)) {
			return newStr;
		} else if("NULL".equals(temp)) {
			return newStr;
		} else if(FdsUtil.isNullOrEmpty(temp)) {
			return newStr;
		} else {
			return obj.toString();
		}
	}
	
	public static long getIntervalMillis(String startTime, String endTime)
	{
		return getIntervalMillis(startTime, endTime, false);
	}

	/**
	 * With option false, both times are compared to the second using their first 14 characters;
	 * with option true, both are parsed as 17-character yyyyMMddHHmmssSSS. A parse failure is
	 * printed and returns Long.MIN_VALUE.
	 */
	public static long getIntervalMillis(String startTime, String endTime, boolean option)
	{
		Date sDateTime = null;
		Date eDateTime = null;
	
		SimpleDateFormat sdf = new SimpleDateFormat();

		if(!option) {
			if(startTime.length() >= 14) 
			{
				startTime = startTime.substring(0, 14);
			}
			
			// An endTime shorter than 14 characters is replaced by the current time, so an empty
			// end measures from startTime to now.
			if(endTime.length() >= 14)
			{
				endTime = endTime.substring(0, 14);

			}
			else
			{
				endTime = FdsUtil.dateToStr("yyyyMMddHHmmss", new Date(System.currentTimeMillis()));
			}
			sdf.applyPattern("yyyyMMddHHmmss");
		}
		else {
			sdf.applyPattern("yyyyMMddHHmmssSSS");
		}

		
		try{
			sDateTime 	= sdf.parse(startTime);
			eDateTime 	=  sdf.parse(endTime);
			
		} catch (Exception e){
			e.printStackTrace();
			return Long.MIN_VALUE;
		}

		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		
		c1.setTime(sDateTime);
		c2.setTime(eDateTime);

		return c2.getTimeInMillis() - c1.getTimeInMillis() ;

	}

	/**
	 * Maps a TimeUnit to the matching interval helper; units with no branch, such as MICROSECONDS,
	 * return Long.MIN_VALUE.
	 */
	public static long getIntervalTime(String startTime, String endTime, String dateFormat, TimeUnit timeUnit) throws Exception
	{
		switch(timeUnit)
		{
			case MILLISECONDS: 	return getIntervalMillis(startTime, endTime, dateFormat);
			case SECONDS: 		return getIntervalSeconds(startTime, endTime, dateFormat);
			case MINUTES: 		return getIntervalMinutes(startTime, endTime, dateFormat);
			case HOURS: 		return getIntervalHours(startTime, endTime, dateFormat);
			case DAYS: 			return getIntervalDays(startTime, endTime, dateFormat);
			default: 			return Long.MIN_VALUE;
		}
	}
	
	/**
	 * 
	 * @param startTime
	 * @param endTime
	 * @param dateFormat
	 * @param calendarNum
	 * <pre>
	 *      MILLISECOND(14)           : getIntervalMillis  밀리세컨 단위 비교
	 *      SECOND(13)                : getIntervalSeconds 초 단위  비교
	 *      MINUTE(12)                : getIntervalMinutes 분 단위  비교
	 *      HOUR(10), HOUR_OF_DAY(11) : getIntervalHours   시 단위  비교
	 *      DATE(5)                   : getIntervalDays    일 단위  비교
	 *      YEAR(1)                   : getIntervalDays 년 단위  비교 (365일 기준)
	 *      그 외                      : Long.MIN_VALUE
	 * </pre>
	 * @return
	 * @throws Exception
	 */
	public static long getIntervalTime(String startTime, String endTime, String dateFormat, int calendarNum) throws Exception 
	{
		// YEAR is approximated as whole days divided by 365, so 730 days gives 2 and 729 gives 1;
		// MONTH, WEEK_OF_YEAR and other fields fall to the default.
		switch(calendarNum)
		{

			case Calendar.MILLISECOND: 	return getIntervalMillis(startTime, endTime, dateFormat);
			case Calendar.SECOND: 		return getIntervalSeconds(startTime, endTime, dateFormat);
			case Calendar.MINUTE: 		return getIntervalMinutes(startTime, endTime, dateFormat);
			case Calendar.HOUR:
			case Calendar.HOUR_OF_DAY: 	return getIntervalHours(startTime, endTime, dateFormat);
			case Calendar.DAY_OF_MONTH: return getIntervalDays(startTime, endTime, dateFormat);
			case Calendar.YEAR: 		return getIntervalDays(startTime, endTime, dateFormat) / 365 ;
			default: 					return Long.MIN_VALUE;
		}
	}
	
	/**
	 * Age in completed years: the year difference, less one while today's MMdd is still before the
	 * birthday's, so a birthday with MMdd 0615 checked on 0614 gives one less. format must match
	 * birthDay's length, or getDateFormat returns birthDay unchanged.
	 */
	public static long getAge(String birthDay,String format) throws Exception {
		
		long age = 0;
		
		String birthYear = getDateFormat(birthDay, format, "yyyy");
		String birthMonthDay = getDateFormat(birthDay, format, "MMdd");
		String nowYear = getNow("yyyy");
		String nowMonthDay = getNow("MMdd");
		
		age = Long.parseLong(nowYear) - Long.parseLong(birthYear);
		
		if(Long.parseLong(nowMonthDay) < Long.parseLong(birthMonthDay)){
			age--;
		}
		
	    return age;
	}

	/**
	 * Whole days, truncated toward zero: 36 hours gives 1 and -36 hours gives -1. Long.MIN_VALUE
	 * is passed on undivided, so callers can still recognise the failure.
	 */
	public static long getIntervalDays(String startTime, String endTime, String dateFormat) throws Exception 
	{
		long millis = getIntervalMillis(startTime, endTime, dateFormat);
		if(Long.MIN_VALUE == millis) return millis;

		if(millis == 0) return 0;

		return (millis / (24*60*60*1000));
	}

	/**
	 * Same pattern in hours: 90 minutes gives 1, and -90 minutes gives -1.
	 */
	public static long getIntervalHours(String startTime, String endTime, String dateFormat) throws Exception
	{
		long millis = getIntervalMillis(startTime, endTime, dateFormat);
		if(Long.MIN_VALUE == millis) return millis;

		if(millis == 0) return 0;

		return (millis / (60*60*1000));
	} 

	/**
	 * Same pattern in minutes: 119 seconds gives 1.
	 */
	public static long getIntervalMinutes(String startTime, String endTime, String dateFormat) throws Exception
	{
		long millis = getIntervalMillis(startTime, endTime, dateFormat);
		if(Long.MIN_VALUE == millis) return millis;

		if(millis == 0) return 0;

		return (millis / (60*1000));
	} 

	/**
	 * Same pattern in seconds; the sub-second part is dropped.
	 */
	public static long getIntervalSeconds(String startTime, String endTime, String dateFormat) throws Exception
	{
		long millis = getIntervalMillis(startTime, endTime, dateFormat);
		if(Long.MIN_VALUE == millis) return millis;

		if(millis == 0) return 0;

		return millis/1000;
	} 

	/**
	 * Parses both strings with dateFormat and returns end minus start in milliseconds. Inputs
	 * shorter than the pattern are right-padded with '0', so a yyyyMMdd value against
	 * yyyyMMddHHmmss gains six zeros and means midnight of that day.
	 */
	public static long getIntervalMillis(String startTime, String endTime, String dateFormat) throws Exception
	{
		Date sDateTime = null;
		Date eDateTime = null;
		SimpleDateFormat sdf = null;
		Calendar c1 = null;
		Calendar c2 = null;
				
		// A missing format or start is logged at ERROR and returns Long.MIN_VALUE; a missing end
		// returns the same value without a log line.
		if(FdsUtil.isNullOrEmpty(dateFormat)) {
			println("Date Format undefined", LogLevel.ERROR); 
			return Long.MIN_VALUE;
		}
		
		if(FdsUtil.isNullOrEmpty(startTime)) {
			println("startTime is Null or Empty", LogLevel.ERROR); 
			return Long.MIN_VALUE;
		}
		
		int timeLen = startTime.length();
		int formatLen = dateFormat.length();
		
		// 포맷 길이보다 짧으면 뒤를 0으로 채움
		if(timeLen < formatLen) {
			// One '0' is added per missing character, which lines up with field widths for
			// digit-only patterns without separators.
			int addCnt = formatLen - timeLen;
			for(int i = 0; i < addCnt; i++){
				startTime += "0";
			}
		}
		
		if(FdsUtil.isNullOrEmpty(endTime)) {
			return Long.MIN_VALUE;
		}
		
		int timeLen2 = endTime.length();
		int formatLen2 = dateFormat.length();
		
		if(timeLen2 < formatLen2) {
			int addCnt = formatLen2 - timeLen2;
			for(int i = 0; i < addCnt; i++){
				endTime += "0";
			}
		}
		

		try{
			sdf = new SimpleDateFormat(dateFormat);

			// The default lenient parser rolls out-of-range fields over instead of rejecting them.
			sDateTime 	= sdf.parse(startTime);
			eDateTime 	= sdf.parse(endTime);
			c1 = Calendar.getInstance();
			c2 = Calendar.getInstance();
			
			c1.setTime(sDateTime);
			c2.setTime(eDateTime);

			return c2.getTimeInMillis() - c1.getTimeInMillis() ;
		} catch (Exception e){
			e.printStackTrace();
			return Long.MIN_VALUE;
		} finally{
			sDateTime = null;
			eDateTime = null;
			c1 = null;
			c2 = null;
			sdf = null;			
		}
	}

	/**
	 * Hours from start to end at yyyyMMddHHmmss precision. Non-numeric input returns -1, while a
	 * parse failure comes back as Long.MIN_VALUE divided by the unit, a large negative number.
	 */
	public static long getIntervalHour(String startTime, String endTime)
	{
		if(isNumeric(startTime) && isNumeric(endTime)){
			return (getIntervalMillis(startTime, endTime) / (60*60*1000));
		}else{
			return -1;
		}
	}

	/**
	 * Seconds variant, with the same -1 result for non-digit input.
	 */
	public static long getIntervalSecond(String startTime, String endTime)
	{
		if(isNumeric(startTime) && isNumeric(endTime)){
			return (getIntervalMillis(startTime, endTime) / 1000);
		}else{
			return -1;
		}
	}

	/**
	 * Minutes variant; this two-argument overload uses the 14-character handling of
	 * getIntervalMillis(String, String), unlike the three-argument one that takes a pattern.
	 */
	public static long getIntervalMinutes(String startTime, String endTime)
	{
		if(isNumeric(startTime) && isNumeric(endTime)){
			return (getIntervalMillis(startTime, endTime) / (60*1000));
		}else{
			return -1;
		}
	}

	/**
	 * Parses nTimeStr with the pattern type, logs timeCnt at DEBUG, adds timeCnt hours and formats
	 * back with the same pattern, so the output layout equals the input's. A ParseException
	 * propagates to the caller.
	 */
	public static String FindSpecificTime(String type, String nTimeStr, int timeCnt) throws Exception {
		String specificTime = "0";

		SimpleDateFormat timeFormat = new SimpleDateFormat(type);
		Date nTime = null;
		nTime = timeFormat.parse(nTimeStr);

		Calendar cal = Calendar.getInstance();
		cal.setTime(nTime);
		println(timeCnt, LogLevel.DEBUG);
		cal.add(Calendar.HOUR, timeCnt);
		specificTime = timeFormat.format(cal.getTime());

		return specificTime;
	}

	/**
	 * Treats text that trims to "", "null" or "NULL" as empty, so the literal word null from
	 * serialised data counts as missing; other spellings such as "Null" do not.
	 */
	public static boolean isNullOrEmpty(String strStr) {
		if (strStr == null || strStr.length() == 0)
			return true;
		
		String temp = strStr.trim();
		if ("".equals(temp)) {
			return true;
		} else if ("null".equals(temp)) {
			return true;
		} else if ("NULL".equals(temp)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * True for a null array, an empty array, or one whose every element is null or an empty
	 * JSONObject; the first non-empty element ends the scan with false.
	 */
	public static boolean isNullOrEmpty(final JSONObject[] json) {
		boolean isNull = true;
		
		if (json == null) {
			return isNull;
		}
		
		for(JSONObject obj : json) {
			if (!FdsUtil.isNullOrEmpty(obj)) {
				return false;
			}
		}
		
		return isNull;
	}
	
	/**
	 * Overloads are chosen by static type at compile time. A JSONObject held in an Object variable
	 * therefore comes here, where "{}" counts as non-empty, while isNullOrEmpty(JSONObject) would
	 * return true.
	 */
	public static boolean isNullOrEmpty(Object obj) {
		String temp;
		
		if (obj == null) return true;
		
		temp = obj.toString().trim();
		if ("".equals(temp)) {
			return true;
		} else if ("null".equals(temp)) {
			return true;
		} else if ("NULL".equals(temp)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Besides null and no elements, only the exact text "[{}]" counts as empty: one empty object
	 * is empty, but "[{},{}]" is not.
	 */
	public static boolean isNullOrEmpty(JSONArray jsonArr)
	{
		String temp;

		if (jsonArr == null || jsonArr.isEmpty()) return true;

		temp = jsonArr.toString().trim();

		if ("[]".equals(temp)) {
			return true;
		} else if ("[{}]".equals(temp)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Only the size is checked, so a collection holding nulls or blank strings is not empty.
	 */
	public static boolean isNullOrEmpty(final Collection<?> collection) {
		if(collection == null) {
			return true;
		}

		if(collection.size() == 0) {
			return true;
		}

		return false;
	}
	
	public static boolean isNullOrEmpty(JSONObject obj) {
		if (obj == null || obj.isEmpty()) return true;

		return false;
	}

	@SuppressWarnings("rawtypes")
	public static boolean CanCast(Object obj, Class cls) {
		return (obj.getClass().equals(cls));
	}

	public static void ExceptionLoger(Exception e){
	}

	/**
	 * Seconds from now to the next local midnight. One day is added, its yyyyMMdd is joined with
	 * "000000" and parsed, then the day is taken off again before subtracting. At 23:59:30.400
	 * this gives 29.6 s, truncated to 29.
	 */
	public static int betweenNowAndMidNight(){

		int result = 0;
		
		try {
			SimpleDateFormat fullDateFormat = new SimpleDateFormat ( "yyyyMMddHHmmss");
			SimpleDateFormat tempDateFormat = new SimpleDateFormat ( "yyyyMMdd");
			Date nowDate = new Date();
			Calendar nowCal = Calendar.getInstance();
			nowCal.setTime(nowDate);
			
			nowCal.add(Calendar.DAY_OF_MONTH, 1);
			
			Date midNight = fullDateFormat.parse(String.format("%s%s", tempDateFormat.format(nowCal.getTime()), "000000"));
			Calendar midNightCal = Calendar.getInstance();
			midNightCal.setTime(midNight);
			
			// The earlier add must be undone here; otherwise the gap would be measured from this
			// time tomorrow and come out negative.
			nowCal.add(Calendar.DAY_OF_MONTH, -1);

			result = (int) ((midNightCal.getTimeInMillis() - nowCal.getTimeInMillis()) / 1000 );
		} catch (ParseException e) {
			e.printStackTrace();
		}
	
		return result;
	}
	
	/**
	 * Current time shifted by nextMinute minutes (a negative value goes back), as 14-character
	 * yyyyMMddHHmmss.
	 */
	public static String getBetweenMinuteTime(int nextMinute){

		String result = "";
		try{

			Date nowDate = new Date();

			Calendar nextCal = Calendar.getInstance();
			nextCal.setTime(nowDate);
			
			nextCal.add(Calendar.MINUTE, nextMinute);
			
			DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

			result = format.format(nextCal.getTime());

		} catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * nowDateTime must be 17-character yyyyMMddHHmmssSSS, and the result keeps that layout; a
	 * parse failure is printed and returns "".
	 */
	public static String getBetweenMinuteTime(String nowDateTime, int nextMinute){

		String result = "";
		try{
			DateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

			Date nowDate = format.parse(nowDateTime);

			Calendar nextCal = Calendar.getInstance();
			nextCal.setTime(nowDate);
			
			nextCal.add(Calendar.MINUTE, nextMinute);

			result = format.format(nextCal.getTime());

		} catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same contract as getBetweenMinuteTime(String, int), but shifts by seconds.
	 */
	public static String getBetweenSeconds(String nowDateTime, int nextSeconds){

		String result = "";
		try{
			DateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

			Date nowDate = format.parse(nowDateTime);

			Calendar nextCal = Calendar.getInstance();
			nextCal.setTime(nowDate);
			
			nextCal.add(Calendar.SECOND, nextSeconds);	

			result = format.format(nextCal.getTime());

		} catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Accepts 8-, 14- or 17-character input (yyyyMMdd, yyyyMMddHHmmss, yyyyMMddHHmmssSSS) and
	 * returns the yyyyMM that lies beforeMonth months earlier; any other length returns "". A
	 * March value with beforeMonth 3 gives December of the previous year.
	 */
	public static String getBeforeMonth(String nowDateTime, int beforeMonth){
		String result = "";
		try{
			DateFormat format = null;
			DateFormat resultFormat = new SimpleDateFormat("yyyyMM");
			
			int dateLen = nowDateTime.length();
			if(dateLen == 8) { format = new SimpleDateFormat("yyyyMMdd"); }
			else if(dateLen == 17) { format = new SimpleDateFormat("yyyyMMddHHmmssSSS"); } 
			else if(dateLen == 14) { format = new SimpleDateFormat("yyyyMMddHHmmss"); }
			
			if(format == null){
				return result;
			}
			
			Date nowDate = format.parse(nowDateTime);

			Calendar nextCal = Calendar.getInstance();
			nextCal.setTime(nowDate);
			// add clamps the day to the target month's length, so March 31 minus one month stays
			// in February and no month is skipped.
			nextCal.add(Calendar.MONTH, 0 - beforeMonth);
			
			result = resultFormat.format(nextCal.getTime());
		} catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * True when checkDateTime's month is no earlier than standardMonth months before nowDateTime's
	 * month; only this lower bound is checked, so later months pass too. Both strings are parsed
	 * with the format picked from nowDateTime's length, so they must share it.
	 */
	public static boolean isInMonth(String nowDateTime, String checkDateTime, int standardMonth)
	{
		boolean result = false;
		try{
			DateFormat format = null;
			DateFormat resultFormat = new SimpleDateFormat("yyyyMM");
			
			int dateLen = nowDateTime.length();
			if(dateLen == 8) { format = new SimpleDateFormat("yyyyMMdd"); }
			else if(dateLen == 17) { format = new SimpleDateFormat("yyyyMMddHHmmssSSS"); } 
			else if(dateLen == 14) { format = new SimpleDateFormat("yyyyMMddHHmmss"); } 
			else if(dateLen == 6) { format = new SimpleDateFormat("yyyyMM"); }
			
			if(format == null){
				return result;
			}
			
			Date nowDate = format.parse(nowDateTime);
			Date checkDate = format.parse(checkDateTime);

			Calendar nowCal = Calendar.getInstance();
			nowCal.setTime(nowDate);
			
			Calendar checkCal = Calendar.getInstance();
			checkCal.setTime(checkDate);

			nowCal.add(Calendar.MONTH, 0 - standardMonth);

			String limitStr = resultFormat.format(nowCal.getTime());
			String checkStr = resultFormat.format(checkCal.getTime());
			
			System.out.println("limit > " + limitStr);
			System.out.println("check > " + checkStr);
			
			// Comparing yyyyMM as integers orders months correctly because the year comes first
			// and the month is zero-padded. With now in month 05 and standardMonth 3, the limit is
			// month 02 of the same year: month 02 passes and month 01 fails.
			if(FdsUtil.isNumeric(limitStr) && FdsUtil.isNumeric(checkStr)){
				if(Integer.parseInt(limitStr ) <= Integer.parseInt(checkStr)){
					result = true;
				}
			}

		} catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Whole seconds from startTime to now at yyyyMMddHHmmss precision. getNow() returns 14
	 * characters, so only a longer startTime is actually shortened; a parse failure returns
	 * Long.MIN_VALUE.
	 */
	public static long intervalTime(String startTime){

		String endTime = getNow();

		if(startTime.length() > 14 || endTime.length() > 14){
			startTime = startTime.substring(0, 14);
			endTime = endTime.substring(0, 14);
		}

		Date sDateTime 	= null;
		Date eDateTime 	= null;

		SimpleDateFormat sdf = new SimpleDateFormat();
		sdf.applyPattern("yyyyMMddHHmmss");
		try{
			sDateTime 	= sdf.parse(startTime);
			eDateTime 	=  sdf.parse(endTime);
			
		} catch (Exception e){
			e.printStackTrace();
			return Long.MIN_VALUE;
		}

		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		
		c1.setTime(sDateTime);
		c2.setTime(eDateTime);

		long intervalMillis = c2.getTimeInMillis() - c1.getTimeInMillis() ;
		return intervalMillis / 1000 ;
	}

	/**
	 * @title intervalMillis
	 * @param startTime
	 * @return long 현재 시각까지의 경과 밀리초
	 */
	public static long intervalMillis(String startTime){
		
		// Millisecond counterpart of intervalTime: inputs are cut to 17 characters and parsed as
		// yyyyMMddHHmmssSSS.
		String endTime = getNow(FdsUtil.yyyyMMddHHmmssSSS);
		
		if(startTime.length() > 17 || endTime.length() > 17){
			
			startTime = startTime.substring(0, 17);
			endTime = endTime.substring(0, 17);
		
		}

		Date sDateTime 	= null;
		Date eDateTime 	= null;

		SimpleDateFormat sdf = new SimpleDateFormat();
		sdf.applyPattern(FdsUtil.yyyyMMddHHmmssSSS);
		
		try{
			sDateTime 	=  sdf.parse(startTime);
			eDateTime 	=  sdf.parse(endTime);
			
		} catch (Exception e){
			e.printStackTrace();
			return Long.MIN_VALUE;
		}

		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		
		c1.setTime(sDateTime);
		c2.setTime(eDateTime);

        long intervalMillis = c2.getTimeInMillis() - c1.getTimeInMillis();
        return intervalMillis;
	}
	
	/**
	 * Seconds, with a nanosecond fraction, from startTime to now. startTime must use the same
	 * 28-character layout as endTime: yyyyMMddHHmmss followed by nano-of-day padded to 14 digits.
	 */
	public static double intervalSeconds(String startTime) {

		// In DateTimeFormatter, N is nano-of-day, whose maximum 86,399,999,999,999 has 14 digits,
		// so fourteen letters give a fixed-width field; the value is also echoed to standard
		// output.
		String endTime = getNow("yyyyMMddHHmmssNNNNNNNNNNNNNN");
		System.out.println("===== endTime : " + endTime);
		LocalDateTime sDateTime 	= null;
		LocalDateTime eDateTime 	= null;

		// 같은 형식이지만 파싱은 각 필드를 고정 폭으로 지정해야 함(14자리 nano-of-day)
		DateTimeFormatter formatter = new DateTimeFormatterBuilder().appendValue(ChronoField.YEAR_OF_ERA, 4).appendPattern("MMddHHmmss").appendValue(ChronoField.NANO_OF_DAY, 14).toFormatter();
		try{
			sDateTime 	= LocalDateTime.parse(startTime, formatter);
			eDateTime 	= LocalDateTime.parse(endTime, formatter);
			
		} catch (Exception e){
			e.printStackTrace();
			// Long.MIN_VALUE, widened to double, is the failure marker here.
			return Long.MIN_VALUE;
		}

		Duration duration = Duration.between(sDateTime, eDateTime);
		
		// getSeconds is floored and getNano is non-negative, so -0.25 s is stored as -1 + 0.75 and
		// still sums to -0.25; 1.5 s is 1 + 0.5.
		double seconds = (double) duration.getSeconds() + ((double) duration.getNano() / 1000000000.0);

		return seconds;
	}
	
	/**
	 * Accepts only ASCII digits: signs, decimal points and surrounding spaces fail, as do blank,
	 * "null" and "NULL" via isNullOrEmpty.
	 */
	public static boolean isNumeric(String str) {
		boolean result = false;

		if(isNullOrEmpty(str)) return false;

		result = str.matches("^[0-9]*$");

		return result;
	}
	
	/**
	 * Only the shape is checked (eight digits), not calendar validity, so an impossible month
	 * still passes; anything else is replaced by today's yyyyMMdd.
	 */
	public static String checkLogDate(String logDate) {
		
		boolean isNotDateFormat = false;
		if(isNullOrEmpty(logDate)) { 
			isNotDateFormat = true;
		}
		else {
			if(!isNumeric(logDate)) {
				isNotDateFormat = true;
			}
			else {
				if(logDate.length() != 8) {
					isNotDateFormat = true;
				}
			}
		}
		
		if(isNotDateFormat) {
			logDate = FdsUtil.dateToStr("yyyyMMdd", new Date());
		}
		
		return logDate;
	}
	
	/**
	 * Same rule for a nine-digit HHmmssSSS time, which is replaced by the current time when the
	 * shape is wrong.
	 */
	public static String checkLogTime(String logTime) {
		
		boolean isNotTimeFormat = false;
		if(isNullOrEmpty(logTime)) {
			isNotTimeFormat = true;
		}
		else {
			if(!isNumeric(logTime)) {
				isNotTimeFormat = true;
			}
			else {
				if(logTime.length() != 9) {
					isNotTimeFormat = true;
				}
			}
		}
		
		if(isNotTimeFormat) {
			logTime = FdsUtil.dateToStr("HHmmssSSS", new Date());
		}
		
		return logTime;
	}

	
	/**
	 * Uses SimpleDateFormat, while getNow(String) uses DateTimeFormatter; their pattern letters
	 * differ, for example N exists only in the latter.
	 */
	public static String getNow() {
		
		return FdsUtil.dateToStr("yyyyMMddHHmmss", new Date());
	}
	
	public static String getNow(String format) {
		
		LocalDateTime current = LocalDateTime.now();
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
		
		return current.format(formatter);
	}
	
	/**
	 * Re-emits datetime after a lenient parse with the same pattern, so out-of-range fields are
	 * normalised: month 13 rolls into January of the next year. Non-digit input, a length that
	 * differs from the pattern, or a failed parse returns datetime unchanged.
	 */
	public static String getDateFormat(String datetime, String format) {
		
		if(!FdsUtil.isNumeric(datetime) || datetime.length() != format.length()) {
			return datetime;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		Date date = dateFormat.parse(datetime, new ParsePosition(0));
		
		return date == null ? datetime : dateFormat.format(date);
	}
	
	/**
	 * Converts between patterns when the input length equals inputFmt's length. A mismatch is
	 * logged at ERROR and returns the input unchanged, and a ParseException from same-length but
	 * malformed input propagates.
	 */
	public static String getDateFormat(String datetimeStr, String inputFmt, String outputFmt) throws Exception {
		
		String datetime = null;
		
		if(datetimeStr.length() == inputFmt.length()) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(inputFmt);
			
			datetime = dateToStr(outputFmt, dateFormat.parse(datetimeStr));
		}
		else {
			println("date Format ChangeFail [" + datetimeStr + "(" + inputFmt + " > " + outputFmt + ")]", LogLevel.ERROR);
			datetime = datetimeStr;
		}
		
		return datetime;
	}
	
	/**
	 * True when val, ignoring case, is one of the recognised true or false words; "1", "0" and
	 * other text are not.
	 */
	public static boolean isBoolean(String val) {
		
		if(isNullOrEmpty(val)) {
			return false;
		}
		
		String uppr = val.toUpperCase();
		
		for(String bStr : booleanTRUE) {
			if(bStr.equals(uppr)) {
				return true;
			}
		}
		
		for(String bStr : booleanFALSE) {
			if(bStr.equals(uppr)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Normalises to "true" or "false": "no" gives "false", and unrecognised text such as "maybe"
	 * gives defaultVal.
	 */
	public static String toBooleanStr(String val, boolean defaultVal) {
		if(isBoolean(val)) {
			return Boolean.toString(toBoolean(val));
		}
		
		return Boolean.toString(defaultVal);
	}
	
	/**
	 * Words in booleanTRUE return true. A word from booleanFALSE reaches Boolean.parseBoolean,
	 * which returns false for each of them, and unrecognised or blank input is also false.
	 */
	public static boolean toBoolean(final String str) {
		boolean val = false;
		if(isNullOrEmpty(str)) {
			return val;
		}
		
		if(isBoolean(str)) {
			String tmpStr = str.toUpperCase();
			for(String booleanStr : booleanTRUE) {
				if(tmpStr.equals(booleanStr)) {
					return true;
				}
			}
			
			val = Boolean.parseBoolean(tmpStr);
		}
		else {
			return val;
		}
		
		
		return val;
	}
	
	/**
	 * Calendar numbering runs from SUNDAY (1) to SATURDAY (7).
	 */
	public static int getDayOfWeek() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		
		return cal.get(Calendar.DAY_OF_WEEK);
	}
	
	/**
	 * Parses with getDate(String, String), so a blank or length-mismatched string yields today's
	 * weekday after an ERROR log.
	 */
	public static int getDayOfWeek(String dateStr, String dateFormat) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(FdsUtil.getDate(dateStr, dateFormat));
		
		return cal.get(Calendar.DAY_OF_WEEK);
	}
	
	/**
	 * Only Saturday and Sunday count; every other day returns false.
	 */
	public static boolean isHoliday() {
		boolean isHoliday = false;
		
		int dayOfWeek = getDayOfWeek();
		switch(dayOfWeek) {
			case Calendar.SUNDAY:
			case Calendar.SATURDAY:	isHoliday = true;	break;
		}
		
		return isHoliday;
	}
	
	public static boolean isHoliday(final String dateStr, final String dateFormat) {
		boolean isHoliday = false;
		
		int dayOfWeek = getDayOfWeek(dateStr, dateFormat);
		switch(dayOfWeek) {
			case Calendar.SUNDAY:
			case Calendar.SATURDAY:	isHoliday = true;	break;
		}
		
		return isHoliday;
	}
	
	/**
	 * Falls back to the current time, with an ERROR log, when either argument is blank or their
	 * lengths differ; a parse failure is logged and returns null.
	 */
	public static Date getDate(String dateStr, String dateFormat) {
		Date date = null;
		
		try {
			if(FdsUtil.isNullOrEmpty(dateStr)) {
				FdsUtil.println("[ChangeNow] datetime is Empty", LogLevel.ERROR);
				date = new Date(); 
			}
			else if(FdsUtil.isNullOrEmpty(dateFormat)) {
				FdsUtil.println("[ChangeNow] dateFomat is Empty", LogLevel.ERROR);
				date = new Date(); 
			}
			else if(dateStr.length() != dateFormat.length()) {
				FdsUtil.println("[ChangeNow] datetime / format not matched > date : " + dateStr + ", format : " + dateFormat, LogLevel.ERROR);
				date = new Date(); 
			}
			else {
				SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
				date = sdf.parse(dateStr);
			}
		}
		catch(Exception e) {
			FdsUtil.println(e);
		}
		
		return date;
	}
	
	/**
	 * Returns the single-character Korean weekday name for a Calendar day constant; values outside
	 * 1 to 7 return null.
	 */
	public static String getDayOfWeekStr(int dayOfWeek) {
		String str = null;
		
		switch(dayOfWeek) {
			case Calendar.SUNDAY:		str = "일"; break;
			case Calendar.MONDAY:		str = "월"; break;
			case Calendar.TUESDAY:		str = "화"; break;
			case Calendar.WEDNESDAY:	str = "수"; break;
			case Calendar.THURSDAY:		str = "목"; break;
			case Calendar.FRIDAY:		str = "금"; break;
			case Calendar.SATURDAY:		str = "토"; break;
		}
		
		return str;
	}
	
	/**
	 * Shortens str to at most len bytes of UTF-8 without splitting a character. For "가나다", at 3
	 * bytes each, len 7 keeps "가나" (6 bytes), since adding the third would reach 9.
	 */
	public static String cutBytesLen(String str, int len, String cutRegex) {
		int currLen = 0;
		StringBuilder sb = new StringBuilder();
		
		try {
			// Null, blank, and strings already within len bytes are returned unchanged.
			if(FdsUtil.isNullOrEmpty(str)) {
				return str;
			}
			
			if(str.getBytes("UTF-8").length <= len) {
				return str;
			}
			
			// 문자 단위로 분리
			String[] spltStr = str.split("|");
			
			// Adds one piece at a time and stops before the piece that would push the byte count
			// over len.
			int idx = 0;
			while(currLen < len) {
				String tmpStr = spltStr[idx++];
				
				int lenb = tmpStr.getBytes("UTF-8").length;
				currLen += lenb;
				
				if(currLen > len) {
					break;
				}
				
				sb.append(tmpStr);
			}
			
			// When the piece at the stopping point is not cutRegex itself, the kept text is cut
			// back to before its last cutRegex. "ab cd ef" with len 4 and " " keeps "ab c", sees
			// 'd' next and returns "ab"; with len 5 the next piece is " ", so "ab cd" is returned.
			if(!FdsUtil.isNullOrEmpty(cutRegex)) {
				if(spltStr.length <= idx) {
					idx--;
				}
				
				if(!(cutRegex.equals(spltStr[idx]))) {
					// If the kept text has no cutRegex, lastIndexOf gives -1 and substring throws;
					// the error is logged and the kept text is returned uncut.
					return sb.substring(0, sb.lastIndexOf(cutRegex));
				}
			}
			
		}
		catch(Exception e) {
			FdsUtil.println(e);
		}
		
		return sb.toString();
	}

}
