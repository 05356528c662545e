package com.calvono.yfds.util;

import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.detect.AccountStatusKey;
import com.calvono.yfds.comm.key.detect.DeviceStatusKey;
import com.calvono.yfds.comm.key.detect.ProfileKey;
import com.calvono.yfds.comm.key.detect.StatusKey;
import com.calvono.yfds.comm.key.type.ResultType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

public class StringUtil {

	public static void main(String[] args) {
		// Rows are separated by ',' and fields by ';'. Field 0 holds a 17-digit yyyyMMddHHmmssSSS
		// time, and field 5 is numeric and used as sumIdx.
		String arrayStr = "20190101100000000;1;TEST_1;Y;true;1;100000000;A,20190101101000000;2;TEST_2;Y;true;10;100000000;B,20190101102000000;3;TEST_3;Y;false;100;100000000;A,20190101103000000;1;TEST_1;Y;false;1000;100000000;B,20190101104000000;2;TEST_2;N;true;10000;100000000;C,20190101105000000;3;TEST_3;N;false;100000;100000000;C,20190101110000000;1;TEST_1;N;true;1000000;100000000;A,20190101111000000;2;TEST_2;N;false;10000000;100000000;A";
		
		String now = "20190101111101000";
		String dateFormat = "yyyyMMddHHmmssSSS";
		int timeIdx = 0;
		int sumIdx = 5;
		int[] searchIdxArr = new int[]{7,2};
		String[] searchWordArr = new String[]{"A","TEST_1"};
		int standardTime = 2;
		TimeUnit timeUnit = TimeUnit.HOURS;
		boolean isInTime = true; 
		
		try {
			String result = "";
			// Exceptions from the Count and Data helpers reach the catch below, because those
			// methods declare throws and several have no catch of their own.
			result = "result : " + StringUtil.Count.getAndSearchCountOnTime(arrayStr, searchIdxArr, searchWordArr,now,standardTime,dateFormat,timeIdx,timeUnit,isInTime);
			System.out.println(result);
			result = "result : " + StringUtil.Count.getAndSearchSumOnTime(arrayStr, searchIdxArr, searchWordArr,sumIdx, now, standardTime, dateFormat, timeIdx, timeUnit, isInTime);
			System.out.println(result);
			result = "result : " + StringUtil.Count.getOrSearchCountOnTime(arrayStr, searchIdxArr, searchWordArr, now, standardTime, dateFormat, timeIdx, timeUnit, isInTime);
			System.out.println(result);
			result = "result : " + StringUtil.Count.getOrSearchSumOnTime(arrayStr, searchIdxArr, searchWordArr, sumIdx, now, standardTime, dateFormat, timeIdx, timeUnit, isInTime);
			System.out.println(result);
			
			result = "result : " + StringUtil.Data.getSearchOneData(now, arrayStr, sumIdx, 0, ResultType.DATE, dateFormat, false,0,1,dateFormat,TimeUnit.HOURS, true);
			System.out.println(result);
			result = "result : " + StringUtil.Data.getSearchOneData(now, arrayStr, sumIdx, 1,"1",0, ResultType.DATE, dateFormat, false,0,1,dateFormat,TimeUnit.HOURS, true);
			System.out.println(result);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * @Desc 문자열 like 구문 연산시 사용할 regex
	 */
	public static final String LIKE_REGEX = "%";
	
	/**
	 * @Desc 문자열 like 연산의 연산 방식
	 */
	public static final int IS_NONE 		= 9;				// =
	/**
	 * These values only select a case in searchStrLike, and nothing else in this class reads them.
	 */
	public static final int IS_ALL 		= 0;				// %like%;
	public static final int IS_START 		= 1;				// like%;
	public static final int IS_END 		= 2;				// %like;
	
	/**
	 * @Desc 검색 데이터 구분자
	 */
	public static final String SEARCH_SPLT_STR 	= "||";

	/**
	 * These are the row and field separators for every nested string in this class. Both are one
	 * character long, which the tokenizing loops rely on.
	 */
	public static final String REGEX_1 = ",";
	public static final String REGEX_2 = ";";

	
	/**
	 * @Desc 시간 정보가 포함된 Nested 형태의 String 데이터를 GroupBy 하여 그룹별 MAX/MIN 연산
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param groupIdx	 	: 그룹바이 할 필드 인덱스
	 * @param maxMinIdx	 	: MAX/MIN 연산 항목 인덱스(999 : 연산 미 수행)
	 * @param isSortAsc	 	: true 시 그룹의 최초 로그 유지, false 시 마지막 로그로 교체
	 * @param now		 	: 현재 시간
	 * @param standardTime: 시간 격차 기준
	 * @param dateFormat 	: 시간 형식
	 * @param timeIdx	 	: 로그의 시간 필드 인덱스
	 * @param timeUnit	 	: 시간 단위
	 * @param isInTime	 	: true 시 기준 시간 이내, false 시 기준 시간 이외의 로그만 연산
	 * @return 그룹별 로그(끝에서 두번째 : MAX, 마지막 : MIN)
	 * @throws Exception
	 */
	public static String[][] groupByOnTime_MAX_MIN(String arrayStr, int groupIdx, int maxMinIdx, boolean isSortAsc, String now, long standardTime, String dateFormat, int timeIdx,TimeUnit timeUnit,boolean isInTime) throws Exception {
		String[][] distArr 		= null;				// 그룹화가 적용된 결과 배열
		String[]  tempArr1 		= null;				// 배열화 된 로그
		String[]  tempArr2 		= null;				// 배열화 된 로그
		HashMap<String, Integer> groupKeyMap 	= new HashMap<String, Integer>();	// 그룹바이 기준값분석
		HashMap<Integer,Long> maxMap = null;
		HashMap<Integer,Long> minMap = null;
		
		try {
			tempArr1 = streamToArray(arrayStr, REGEX_1);	// , 구분자 기준 배열화
			if(tempArr1 == null) return null;
			distArr = new String[tempArr1.length][];
			if(maxMinIdx != 999) {
				maxMap = new HashMap<Integer,Long>();
				minMap = new HashMap<Integer,Long>();
			}
			for (int i = 0; i < tempArr1.length; i++){
				tempArr2 = streamToGroupingArray(tempArr1[i], REGEX_2);	// 단위 로그 배열화
				
				/** 시간 격차 분석 **/
				String analTime = tempArr2[timeIdx];
				
				long interval = FdsUtil.getIntervalTime(analTime, now, dateFormat, timeUnit);
				
				// The window is the same as in groupByOnTime_COUNT_SUM: inside is 0 <= interval <
				// standardTime, outside is interval >= standardTime.
				if( isInTime ? (interval >= 0 && interval < standardTime) : standardTime <= interval) {
					if (tempArr2.length - 2 <= groupIdx) throw new Exception("[ERROR] Out Of Array Index Error(groupKey Index) >> ["+groupIdx+"/"+(tempArr2.length - 2) + "]\n" + tempArr1[i]);
					
					/** 그룹바이 기준값 분석 **/
					String groupKey = tempArr2[groupIdx];
					if(groupKeyMap.containsKey(groupKey)) {
						int insertedIdx = groupKeyMap.get(groupKey);
						if( !isSortAsc) distArr[insertedIdx] = tempArr2;	// 오름차순이 아닐 경우 마지막 로그로 교체
						if(maxMinIdx != 999) {
							long max = maxMap.get(insertedIdx);
							long min = minMap.get(insertedIdx);
							if (tempArr2.length - 2 <= maxMinIdx) throw new Exception("[ERROR] Out Of Array Index Error(sum Index) >> ["+maxMinIdx+"/"+(tempArr2.length - 2) + "]\n" + tempArr1[i]);
							String newData = tempArr2[maxMinIdx].trim();	// 공백 제거
							if (!FdsUtil.isDouble(newData)) throw new Exception("Number Format Exception >> " + newData);
							long newNumber = Long.parseLong(newData);
							if(newNumber > max) {
								maxMap.put(insertedIdx, newNumber);
							}
							if(min > newNumber) {
								minMap.put(insertedIdx, newNumber);
							}
						}
					} else {
						distArr[i] = tempArr2;
						groupKeyMap.put(groupKey, i);	// 그룹화 데이터 정보 삽입
						// MAX/MIN 값의 초기 삽입 처리 
						if(maxMinIdx != 999) {
							if (tempArr2.length - 2 <= maxMinIdx) throw new Exception("[ERROR] Out Of Array Index Error(sum Index) >> ["+maxMinIdx+"/"+(tempArr2.length - 2) + "]\n" + tempArr1[i]);
							String sumData = tempArr2[maxMinIdx].trim();	// 공백 제거
							if (!FdsUtil.isDouble(sumData)) throw new Exception("Number Format Exception >> " + sumData);
							long newNumber = Long.parseLong(sumData);
							// The first row of a group seeds both max and min, so a one-row group
							// reports max equal to min.
							maxMap.put(i,newNumber);
							minMap.put(i,newNumber);
						}
					}
				}
			}
			// MAX/MIN 값 기록
			for (int i = 0; i < distArr.length; i++) {
				if(distArr[i] != null) {
					if(maxMinIdx != 999) {
						// MAX goes into length-2 and MIN into length-1. With maxMinIdx 999 both
						// slots stay null. Example: values 7, 3 and 9 in one group give "9" and
						// "3".
						distArr[i][distArr[i].length - 2] = Long.toString(maxMap.get(i));
						distArr[i][distArr[i].length - 1] = Long.toString(minMap.get(i));
					}
				}
			}
			return distArr;
		} catch (Exception e) {
			// A bad row ends processing here, and distArr comes back without the MAX/MIN columns
			// written.
			e.printStackTrace();
		}
		return distArr;
	}
	
	/**
	 * This sums field sumIdx over the rows that pass streamToArrayOnTime. Rows too short for
	 * sumIdx and non-numeric values are skipped rather than rejected, and empty input gives 0.
	 */
	public static long getSumOnTime(String arrayStr, int sumIdx, String now, int standardTime, String dateFormat, int timeIdx,TimeUnit timeUnit,boolean isInTime) throws Exception {
		long sum = 0;
		try {
			if(FdsUtil.isNullOrEmpty(arrayStr)) return sum;
			String[] streamArr1 = StringUtil.streamToArray(arrayStr, StringUtil.REGEX_1);
			for (String stream2 : streamArr1) {
				String[] streamArr2 = StringUtil.streamToArrayOnTime(stream2, StringUtil.REGEX_2, now, dateFormat, timeIdx, standardTime, timeUnit, isInTime);
				if (streamArr2 != null) {
					if(streamArr2.length > sumIdx) {
						String sumDataStr = streamArr2[sumIdx];
						if(FdsUtil.isNumeric(sumDataStr)) {
							sum = sum + Long.parseLong(sumDataStr);
						}
					}
				}
			}
			return sum;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sum;
	}
	
	
	/**
	 * @Desc 시간 정보가 포함된 Nested 형태의 String 데이터를 GroupBy 연산
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param groupIdx	 	: 그룹바이 할 필드 인덱스
	 * @param sumIdx	 	: 합계항목 인덱스(999 : 합계 연산 미 수행)
	 * @param isGetCount	: 각 그룹별 카운트값을 리턴 값에 포함할지 여부
	 * @param isSortAsc	 	: true 시 그룹의 최초 로그 유지, false 시 마지막 로그로 교체
	 * @param now		 	: 현재 시간
	 * @param standardTime	: 시간 격차 기준
	 * @param dateFormat 	: 시간 형식
	 * @param timeIdx	 	: 로그의 시간 필드 인덱스
	 * @param timeUnit	 	: 시간 단위
	 * @param isInTime	 	: true 시 기준 시간 이내, false 시 기준 시간 이외의 로그만 연산
	 * @return 분석 로그 
	 * @throws Exception
	 */
	public static String[][] groupByOnTime_COUNT_SUM(String arrayStr, int groupIdx, int sumIdx, boolean isGetCount, boolean isSortAsc, String now, long standardTime, String dateFormat, int timeIdx,TimeUnit timeUnit,boolean isInTime) throws Exception {
		String[][] distArr 		= null;				// 그룹화가 적용된 결과 배열
		String[]  tempArr1 		= null;				// 배열화 된 로그
		String[]  tempArr2 		= null;				// 배열화 된 로그
		HashMap<String, Integer> groupKeyMap 	= new HashMap<String, Integer>();	// 그룹바이 기준값분석
		HashMap<Integer, Integer> groupKeyCount = null;		// 연결된 로그 카운트
		HashMap<Integer, Long> sumIdxSum = null;		// 그룹별 합계 정보
		
		try {
			tempArr1 = streamToArray(arrayStr, REGEX_1);	// , 구분자 기준 배열화
			if(tempArr1 == null) return null;
			distArr = new String[tempArr1.length][];
			if(isGetCount) {
				groupKeyCount = new HashMap<Integer, Integer>();
			}
			if(sumIdx != 999) {
				sumIdxSum = new HashMap<Integer,Long>();
			}
			for (int i = 0; i < tempArr1.length; i++){
				tempArr2 = streamToGroupingArray(tempArr1[i], REGEX_2);	// 단위 로그 배열화
				
				/** 시간 격차 분석 **/
				String analTime = tempArr2[timeIdx];
				
				long interval = FdsUtil.getIntervalTime(analTime, now, dateFormat, timeUnit);
				
				// Inside the window means 0 <= interval < standardTime, and outside means interval
				// >= standardTime. A negative interval is accepted by neither. Example with
				// standardTime 2: intervals 0 and 1 are inside, 2 and above are outside.
				if( isInTime ? (interval >= 0 && interval < standardTime) : standardTime <= interval) {
					if (tempArr2.length - 2 <= groupIdx) throw new Exception("[ERROR] Out Of Array Index Error(groupKey Index) >> ["+groupIdx+"/"+(tempArr2.length - 2) + "]\n" + tempArr1[i]);
					
					/** 그룹바이 기준값 연산 **/
					String groupKey = tempArr2[groupIdx];
					if(groupKeyMap.containsKey(groupKey)) {
						int insertedIdx = groupKeyMap.get(groupKey);
						// As in groupBy, when isSortAsc is false the stored row is replaced, but
						// the totals stay keyed by the first row's slot index.
						if( !isSortAsc) distArr[insertedIdx] = tempArr2;	// 오름차순이 아닐 경우 마지막 로그로 교체
						if(isGetCount) {
							int count = groupKeyCount.get(insertedIdx);
							groupKeyCount.put(insertedIdx, ++count);
						}
						if(sumIdx != 999) {
							long sum = sumIdxSum.get(insertedIdx);
							if (tempArr2.length - 2 <= sumIdx) throw new Exception("[ERROR] Out Of Array Index Error(sum Index) >> ["+sumIdx+"/"+(tempArr2.length - 2) + "]\n" + tempArr1[i]);
							String sumData = tempArr2[sumIdx].trim();	// 공백 제거
							if (!FdsUtil.isDouble(sumData)) throw new Exception("Number Format Exception >> " + sumData);
							sum += Long.parseLong(sumData);
							sumIdxSum.put(insertedIdx, sum);
						}
					} else {
						distArr[i] = tempArr2;
						groupKeyMap.put(groupKey, i);	// 그룹화 데이터 정보 삽입
						// 그룹카운트의 초기 삽입(해당 그룹으로 최초 삽입되므로 1부터 초기화) & 합계값의 초기 삽입 처리 
						if(isGetCount) {
							groupKeyCount.put(i, 1);
						}
						if(sumIdx != 999) {
							if (tempArr2.length - 2 <= sumIdx) throw new Exception("[ERROR] Out Of Array Index Error(sum Index) >> ["+sumIdx+"/"+(tempArr2.length - 2) + "]\n" + tempArr1[i]);
							String sumData = tempArr2[sumIdx].trim();	// 공백 제거
							if (!FdsUtil.isDouble(sumData)) throw new Exception("Number Format Exception >> " + sumData);
							sumIdxSum.put(i,Long.parseLong(sumData));
						}
					}
				}
			}
			// 카운팅 처리 및 합계 연산
			for (int i = 0; i < distArr.length; i++) {
				if(distArr[i] != null) {
					if(isGetCount) {
						distArr[i][distArr[i].length - 2] = Integer.toString(groupKeyCount.get(i));
					}
					if(sumIdx != 999) {
						distArr[i][distArr[i].length - 1] = Long.toString(sumIdxSum.get(i));
					}
				}
			}
			return distArr;
		} catch (Exception e) {
			// Exceptions are printed and the partial distArr is returned without its count and sum
			// columns, so Group callers may read null from those slots.
			e.printStackTrace();
		}
		return distArr;
	}
	
	/**
	 * @Desc 현재 일자와 같은 일자의 로그에 대한 합계 연산
	 * @param arrayStr 	: nested 형태의 문자열
	 * @param timeIdx	 	: 로그의 시간 필드 인덱스
	 * @param sumIdx	 	: 합계항목 인덱스
	 * @param now		 	: 현재 시간
	 * @param dateFormat 	: 현재 시간의 형식
	 * @return
	 * @throws Exception	
	 */
	public static long groupByOnDateSUM(String arrayStr,int timeIdx, int sumIdx,String now,String dateFormat) throws Exception {
		long dist = 0;
		String[]  tempArr1 = null;
		String[]  tempArr2 = null;
		
		try {
			if(FdsUtil.isNullOrEmpty(arrayStr)) return dist;
			tempArr1 = streamToArray(arrayStr, ","); // 1 depth
			if(tempArr1 == null) return 0;
			long sum = 0;
			// now is reformatted to yyyyMMdd, and a null result returns 0.
			String nowDate = FdsUtil.getDateFormat(now,dateFormat,"yyyyMMdd");
			if(nowDate == null) return sum;
			
			for (int i = 0; i < tempArr1.length; i++){
				tempArr2 = streamToGroupingArray(tempArr1[i], REGEX_2);	// 2 depth
				String analTime = tempArr2[timeIdx];
				String analDate = null;
				// Only the day part is compared. A time of 14 or more characters contributes its
				// first 8, an 8-character value is used as is, and any other length, such as 12,
				// is skipped. Example: "20190101103000000" is compared as "20190101".
				if(analTime.length()>=14) {
					analDate = analTime.substring(0, 8);
				} else if(analTime.length()==8) {
					analDate = analTime;
				}
				if(analDate != null) {
					if(nowDate.equals(analDate)) {
						// sumIdx is not range-checked. A short row throws, is printed, and the
						// method returns 0 rather than the partial sum.
						String sumStr = tempArr2[sumIdx];
						if (FdsUtil.isNumeric(sumStr)) {
							sum = sum + Long.parseLong(sumStr);
						}
					}
				}
			}
			return sum;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dist;
	}
	
	/**
	 * @Desc 시간 정보만 포함한 Nested 형태의 String 데이터를 월 구분 필터링 후 평균연산
	 * @param arrayStr 	: nested 형태의 문자열
	 * @param timeIdx	 	: 로그의 시간 필드 인덱스
	 * @param sumIdx	 	: 합계항목 인덱스
	 * @param standardTime	: 기준 월 격차
	 * @param now		 	: 현재 시간
	 * @return
	 * @throws Exception	
	 */
	public static long groupByInMonthAVG(String arrayStr,int timeIdx, int sumIdx, int standardTime,String now) throws Exception {
		long dist = 0;
		String[]  tempArr1 = null;
		String[]  tempArr2 = null;
		HashMap<Integer, Long> sumIdxSum = null;
		
		try {
			if(FdsUtil.isNullOrEmpty(arrayStr)) return dist;
			tempArr1 = streamToArray(arrayStr, ","); // 1 depth
			if(tempArr1 == null) return dist;
			
			if(sumIdx != 999) {
				sumIdxSum = new HashMap<Integer,Long>();
			}
			
			long sum = 0;	// 모든 필드의 합계
			int count = 0;
			long avg = 0;
			
			String nowYearMonth = null; 
			// The year-month is the first 6 characters of a value with 14 or more characters or
			// exactly 8, or a 6-character value itself. Any other length of now leaves it null,
			// and the result is 0.
			if(now.length() >=14 || now.length() == 8 ) {
				nowYearMonth = now.substring(0, 6);
			} else if(now.length() == 6) {
				nowYearMonth = now;
			}
			
			if(nowYearMonth != null) {
				for (int i = 0; i < tempArr1.length; i++){
					tempArr2 = streamToGroupingArray(tempArr1[i], REGEX_2);	// 2 depth
					String analTime = tempArr2[timeIdx];
					String analYearMonth = null; 
					// Row times follow the same length rule, and rows with any other length are
					// skipped.
					if(analTime.length() >=14 || analTime.length() == 8 ) {
						analYearMonth = analTime.substring(0, 6);
					} else if(analTime.length()==6) {
						analYearMonth = analTime;
					}
					if(analYearMonth != null) {
						if(FdsUtil.isInMonth(nowYearMonth, analYearMonth, standardTime)) {	// 기준 월 격차 내 항목에 대해서만 계산
							String sumStr = tempArr2[sumIdx];
							if (FdsUtil.isNumeric(sumStr)) {
								sum = sum + Long.parseLong(sumStr);
								count++;
							}
						}
					}
				}
				// The integer division truncates: a sum of 10 over 3 rows gives 3. A total of zero
				// or less returns 0 even when rows were counted.
				if(sum > 0 && count > 0) {
					avg = sum / count;
				}
			}
			
			dist = avg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dist;
	}
	
	/**
	 * @Desc 시간 정보만 포함한 Nested 형태의 String 데이터를 월 구분 필터링 후 SD 연산
	 * @param arrayStr 	: nested 형태의 문자열
	 * @param timeIdx	 	: 로그의 시간 필드 인덱스
	 * @param sumIdx	 	: 합계항목 인덱스
	 * @param standardTime	: 기준 월 격차
	 * @param now		 	: 현재 시간
	 * @return
	 * @throws Exception	
	 */
	public static long groupByInMonthSDMax(String arrayStr,int timeIdx, int sumIdx, int standardTime,String now) throws Exception {
		long dist = 0;
		String[]  tempArr1 = null;
		String[]  tempArr2 = null;
		HashMap<Integer, Long> sumIdxSum = null;
		
		try {
			if(FdsUtil.isNullOrEmpty(arrayStr)) return dist;
			tempArr1 = streamToArray(arrayStr, ","); // 1 depth
			if(tempArr1 == null) return dist;
			
			if(sumIdx != 999) {
				sumIdxSum = new HashMap<Integer,Long>();
			}
			
			long dataMax = 100000;
			long standardSd = 10000;
			SD sd = new SD(dataMax,standardSd);
			
			String nowYearMonth = null; 
			if(now.length() >=14 || now.length() == 8 ) {
				nowYearMonth = now.substring(0, 6);
			} else if(now.length() == 6) {
				nowYearMonth = now;
			}
			
			if(nowYearMonth != null) {
				for (int i = 0; i < tempArr1.length; i++){
					// Unlike groupByInMonthAVG, fields are split with streamToArray here, so they
					// are not trimmed before the numeric check.
					tempArr2 = streamToArray(tempArr1[i], REGEX_2);	// 2 depth
					String analTime = tempArr2[timeIdx];
					String analYearMonth = null; 
					if(analTime.length() >=14 || analTime.length() == 8 ) {
						analYearMonth = analTime.substring(0, 6);
					} else if(analTime.length()==6) {
						analYearMonth = analTime;
					}
					if(analYearMonth != null) {
						if(FdsUtil.isInMonth(nowYearMonth, analYearMonth, standardTime)) {	// 기준 월 격차 내 항목에 대해서만 계산
							String sumStr = tempArr2[sumIdx];
							if (FdsUtil.isNumeric(sumStr)) {
								sd.addValue(Long.parseLong(sumStr));
							}
						}
					}
				}
			}
			dist = sd.getSDMax();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dist;
	}
	
	/**
	 * @Desc stream 형태의 String 데이터를 GroupBy 연산
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex1		: , 구분자 regex
	 * @param regex2		: ; 구분자 regex
	 * @param groupIdx	 	: 그룹바이 할 필드 인덱스
	 * @param sumIdx	 	: 합계항목 인덱스(999 : 합계 연산 미 수행)
	 * @param isGetCount	: 각 그룹별 카운트값을 리턴 값에 포함할지 여부
	 * @param isSortAsc	 	: true 시 그룹의 최초 로그 유지, false 시 마지막 로그로 교체
	 * @return 분석 로그 
	 * @throws Exception
	 */
	public static String[][] groupBy(String arrayStr, String regex1, String regex2, int groupIdx, int sumIdx, boolean isGetCount, boolean isSortAsc) throws Exception {
		String[][] distArr 		= null;				// 그룹화가 적용된 결과 배열
		String[]  tempArr1 		= null;				// 배열화 된 로그
		String[]  tempArr2 		= null;				// 배열화 된 로그
		HashMap<String, Integer> groupKeyMap 	= new HashMap<String, Integer>();	// 그룹바이 기준값분석
		HashMap<Integer, Integer> groupKeyCount = null;		// 연결된 로그 카운트
		HashMap<Integer, Long> sumIdxSum = null;		// 그룹별 합계 정보
		
		try {
			tempArr1 = streamToArray(arrayStr, regex1);	// , 구분자 기준 배열화
			if(tempArr1 == null) return null;
			// There is one slot per input row, indexed by row position. A group's result lives in
			// the slot of its first row, and later rows of the same group leave their own slots
			// null, so callers must skip null entries. Example: keys A, B, A give [A-row, B-row,
			// null].
			distArr = new String[tempArr1.length][];
			if(isGetCount) {
				groupKeyCount = new HashMap<Integer, Integer>();
			}
			if(sumIdx != 999) {
				sumIdxSum = new HashMap<Integer,Long>();
			}
			for (int i = 0; i < tempArr1.length; i++){
				tempArr2 = streamToGroupingArray(tempArr1[i], regex2);	// 단위 로그 배열화
				// The last two slots come from streamToGroupingArray and are reserved for count
				// and sum, so groupIdx must point at a real field. With three fields the array
				// length is 5 and groupIdx must be below 3.
				if (tempArr2.length - 2 <= groupIdx) throw new Exception("[ERROR] Out Of Array Index Error(groupKey Index) >> ["+groupIdx+"/"+(tempArr2.length - 2) + "]\n" + tempArr1[i]);
				/** 그룹바이 기준값 연산 **/
				String groupKey = tempArr2[groupIdx];
				if(groupKeyMap.containsKey(groupKey)) {
					int insertedIdx = groupKeyMap.get(groupKey);
					// Counts and sums are keyed by the group's slot index, not by the stored
					// array, so replacing the stored row with a later one keeps the running
					// totals.
					if( !isSortAsc) distArr[insertedIdx] = tempArr2;	// 오름차순이 아닐 경우 마지막 로그로 교체
					if(isGetCount) {
						int count = groupKeyCount.get(insertedIdx);
						groupKeyCount.put(insertedIdx, ++count);
					}
					// 999 means no sum. Any other value must point at a numeric field in every row
					// of a group; otherwise the exception thrown below stops the loop.
					if(sumIdx != 999) {
						long sum = sumIdxSum.get(insertedIdx);
						if (tempArr2.length - 2 <= sumIdx) throw new Exception("[ERROR] Out Of Array Index Error(sum Index) >> ["+sumIdx+"/"+(tempArr2.length - 2) + "]\n" + tempArr1[i]);
						String sumData = tempArr2[sumIdx].trim();	// 공백 제거
						if (!FdsUtil.isDouble(sumData)) throw new Exception("Number Format Exception >> " + sumData);
						sum += Long.parseLong(sumData);
						sumIdxSum.put(insertedIdx, sum);
					}
				} else {
					distArr[i] = tempArr2;
					groupKeyMap.put(groupKey, i);	// 그룹화 데이터 정보 삽입
					// 그룹카운트의 초기 삽입(해당 그룹으로 최초 삽입되므로 1부터 초기화) & 합계값의 초기 삽입 처리 
					if(isGetCount) {
						groupKeyCount.put(i, 1);
					}
					if(sumIdx != 999) {
						if (tempArr2.length - 2 <= sumIdx) throw new Exception("[ERROR] Out Of Array Index Error(sum Index) >> ["+sumIdx+"/"+(tempArr2.length - 2) + "]\n" + tempArr1[i]);
						String sumData = tempArr2[sumIdx].trim();	// 공백 제거
						if (!FdsUtil.isDouble(sumData)) throw new Exception("Number Format Exception >> " + sumData);
						sumIdxSum.put(i,Long.parseLong(sumData));
					}
				}
			}
			// 카운팅 처리 및 합계 연산
			for (int i = 0; i < distArr.length; i++) {
				// Totals are written only after the loop because the stored row may have been
				// replaced when isSortAsc is false. The count goes into length-2 and the sum into
				// length-1, and a slot stays null when its option is off. Example: rows A;5, B;2,
				// A;3 with groupIdx 0 and sumIdx 1 leave A's slot ending in "2","8" and B's ending
				// in "1","2".
				if(distArr[i] != null) {
					if(isGetCount) {
						distArr[i][distArr[i].length - 2] = Integer.toString(groupKeyCount.get(i));
					}
					if(sumIdx != 999) {
						distArr[i][distArr[i].length - 1] = Long.toString(sumIdxSum.get(i));
					}
				}
			}
			return distArr;
		} catch (Exception e) {
			// Every exception in the try, including the index and number checks thrown above, is
			// printed here, so the declared throws never reaches the caller from this method.
			// distArr is returned as built so far, with its count and sum columns still unfilled.
			e.printStackTrace();
		}
		return distArr;
	}
	/**
	 * @Desc stream 형태의 StringBuilder 데이터를 GroupBy 연산
	 * @param arraySb	 	: nested string(table 형태의 구조)
	 * @param regex1		: , 구분자 regex
	 * @param regex2		: ; 구분자 regex
	 * @param groupIdx	 	: 그룹바이 할 필드 인덱스
	 * @param sumIdx	 	: 합계항목 인덱스
	 * @param isGetCount	: 각 그룹별 카운트값을 리턴 값에 포함할지 여부
	 * @param isSortAsc	 	: true 시 그룹의 최초 로그 유지, false 시 마지막 로그로 교체
	 * @return 분석 로그 
	 * @throws Exception
	 */
	public static String[][] groupBy(StringBuilder arraySb, String regex1, String regex2, int groupIdx, int sumIdx, boolean isGetCount, boolean isSortAsc) throws Exception {
		return groupBy(arraySb.toString(), regex1, regex2, groupIdx, sumIdx, isGetCount, isSortAsc);
	}



	/**
	 * @Desc stream 형태의 StringBuilder 데이터를 Array화 연산
	 */
	public static String[] streamToArray(StringBuilder arraySb, String regex) {
		String[] strArr = null;
		// Unlike the String overload, there is no zero-count branch, and a null builder throws at
		// toString().
		if (FdsUtil.isNullOrEmpty(arraySb.toString())) return strArr;

		try {
			int tokenIdx = 0, tmpIdx, elementCount = getElementCount(arraySb, regex);
			strArr = new String[elementCount];
			String word;
			for (int i = 0; i < elementCount; i++) {
				word = "";
				tmpIdx = arraySb.indexOf(regex, tokenIdx);
				// 마지막 토큰이 아닐 경우
				if (tmpIdx > -1) {
					word = arraySb.substring(tokenIdx, tmpIdx);
					tokenIdx = tmpIdx + 1;
				} else {
					word = arraySb.substring(tokenIdx);
				}
				strArr[i] = word;
			}
			return strArr;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return strArr;
	}
	
	/**
	 * @Desc stream 형태의 String 데이터를 Array화 연산
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex			: 구분자 regex
	 * @return 분석 로그 
	 */
	public static String[] streamToArray(String arrayStr, String regex) {
		String[] strArr = null;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return strArr;
		try {
			StringBuilder sb = new StringBuilder(arrayStr);
			// 분리될 원소 개수를 미리 계산하여 배열 생성
			int tokenIdx = 0, tmpIdx, elementCount = getElementCount(arrayStr, regex);
			if(elementCount == 0) {
				strArr = new String[1];
				strArr[0] = arrayStr;
				return strArr;
			} else {
				strArr = new String[elementCount];
			}
			String word;
			for (int i = 0; i < elementCount; i++) {
				word = "";
				// regex is searched as literal text with indexOf, not as a regular expression.
				tmpIdx = sb.indexOf(regex, tokenIdx);
				// 마지막 토큰이 아닐 경우
				if (tmpIdx > -1) {
					word = sb.substring(tokenIdx, tmpIdx);
					// Skipping one character past the match treats the separator as one character
					// long, as REGEX_1 and REGEX_2 are. With a longer separator, its remaining
					// characters would start the next element.
					tokenIdx = tmpIdx + 1;
				} else {
					// Once no separator is left, the rest is the last element. After a trailing
					// separator it is the empty string, so "a;b;" gives ["a","b",""].
					word = sb.substring(tokenIdx);
				}
				strArr[i] = word;
			}
			return strArr;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return strArr;
	}
	
	/**
	 * @Desc stream 형태의 String 데이터를 Array화 연산(시간 조건 불일치 시 null 리턴)
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex			: 구분자 regex
	 * @param now			: 현재 시간
	 * @param dateFormat	: 시간 형식
	 * @param timeIdx	 	: 로그의 시간 필드 인덱스
	 * @param standardTime: 시간 격차 기준
	 * @param timeUnit		: TimeUnit.HOURS or TimeUnit.MINUTES
	 * @param isInTime		: true일 경우 기준 시간 '이내'인 로그만 추출, false 시 기준 시간 '이외'의 로그만 추출
	 * @return 분석 로그
	 */
	public static String[] streamToArrayOnTime(String arrayStr, String regex, String now, String dateFormat, int timeIdx, int standardTime,TimeUnit timeUnit,boolean isInTime) {
		String[] strArr = null;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return strArr;
		
		try {
			StringBuilder sb = new StringBuilder(arrayStr);
			// 분리될 원소 개수를 미리 계산하여 배열 생성
			int tokenIdx = 0, tmpIdx, elementCount = getElementCount(arrayStr, regex);
			if(elementCount == 0) {
				strArr = new String[1];
				strArr[0] = arrayStr;
				return strArr;
			} else {
				strArr = new String[elementCount];
			}
			
			String word;
			boolean isOnTime = true;
			for (int i = 0; i < elementCount; i++) {
				word = "";
				tmpIdx = sb.indexOf(regex, tokenIdx);
				// 마지막 토큰이 아닐 경우
				if (tmpIdx > -1) {
					word = sb.substring(tokenIdx, tmpIdx);
					tokenIdx = tmpIdx + 1;
				} else {
					word = sb.substring(tokenIdx);
				}
				
				// The time check happens when the scan reaches timeIdx. If the row has fewer
				// fields than timeIdx + 1, no time check is made and the row is returned whole.
				if(i == timeIdx) {
					long interval = FdsUtil.getIntervalTime(word, now, dateFormat, timeUnit);
					// Inside keeps 0 <= interval < standardTime. Outside keeps interval >=
					// standardTime, as groupByOnTime_COUNT_SUM does. Example with limit 2: 1 is
					// inside, 2 and 3 are outside.
					if(isInTime) {
						if(interval<0 || interval >= standardTime) {
							isOnTime = false;
							return null;
						}
					} else {
						if(interval < standardTime) {
							isOnTime = false;
							return null;
						}
					}
				}
				
				strArr[i] = word;
			}
			return strArr;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return strArr;
	}
	
	/**
	 * @Desc stream 형태의 String 데이터를 Array화 연산(시간 조회 + 검색 데이터 불일치 매칭)
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex			: 구분자 regex
	 * @param searchIdxArr 	: 검색할 필드 인덱스(searchWord가 존재하는 idx)
	 * @param searchWordArr : 검색 단어 배열
	 * @param now			: 현재 시간
	 * @param dateFormat	: 시간 형식
	 * @param timeIdx		: 로그의 시간 필드 인덱스
	 * @param standardTime: 시간 격차 기준
	 * @param timeUnit		: 시간 단위
	 * @param isInTime		: true일 경우 기준 시간 '이내'인 로그만 추출, false 시 기준 시간 '이외'의 로그만 추출
	 * @return
	 */
	public static String[] streamToArrayAndSearchFailOnTime(String arrayStr, String regex, int[] searchIdxArr, String[] searchWordArr, String now, String dateFormat, int timeIdx, int standardTime,TimeUnit timeUnit,boolean isInTime) {
		String[] strArr = null;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return strArr;
		
		try {
			if(searchIdxArr.length != searchWordArr.length) throw new Exception("검색 단어와 검색 인덱스의 갯수가 일치하지 않음 >> 검색 단어 갯수 : "+searchWordArr.length+", 검색 단어 인덱스 갯수 : " + searchIdxArr.length);
			
			StringBuilder sb = new StringBuilder(arrayStr);
			// 분리될 원소 개수를 미리 계산하여 배열 생성
			int tokenIdx = 0, tmpIdx, elementCount = getElementCount(arrayStr, regex);
			if(elementCount == 0) {
				strArr = new String[1];
				strArr[0] = arrayStr;
				return strArr;
			} else {
				strArr = new String[elementCount];
			}
			
			String word;
			boolean isMatched = false;
			int matchCnt = 0; // 검색어 일치 건수
			for (int i = 0; i < elementCount; i++) {
				word = "";
				tmpIdx = sb.indexOf(regex, tokenIdx);
				// 마지막 토큰이 아닐 경우
				if (tmpIdx > -1) {
					word = sb.substring(tokenIdx, tmpIdx);
					tokenIdx = tmpIdx + 1;
				} else {
					word = sb.substring(tokenIdx);
				}
				
				for (int j = 0; j < searchIdxArr.length; j++) {
					int searchIdx = searchIdxArr[j];
					if(i == searchIdx) {
						String searchWord = searchWordArr[j];
						if(FdsUtil.isNullOrEmpty(searchWord)) {
							isMatched = false;
							break;
						} else  {
							if (searchWord.equals(word)) {
								matchCnt++;
							} else {
								isMatched = true; 
								break;
							}
						}
					}
				}
				
				/*********** 시간 조건 ***********/
				if(i == timeIdx) {
					long interval = FdsUtil.getIntervalTime(word, now, dateFormat, timeUnit);
					// Inside keeps 0 <= interval < standardTime, as in streamToArrayOnTime.
					if (isInTime) {
						if (interval < 0 || interval >= standardTime) return null;
						matchCnt ++;
					} else {
						if (interval < standardTime) return null;
						matchCnt ++;
					}
				}
					
				strArr[i] = word;
			}
			if(!isMatched) return null;
			return strArr;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return strArr;
	}
	
	/**
	 * @Desc stream 형태의 String 데이터를 Array화 연산(시간 조회 + 검색 데이터 보유 및 매칭)
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex			: 구분자 regex
	 * @param searchIdxArr 	: 검색할 필드 인덱스(searchWord가 존재하는 idx)
	 * @param searchWordArr : 검색 단어 배열
	 * @param now			: 현재 시간
	 * @param dateFormat	: 시간 형식
	 * @param timeIdx		: 로그의 시간 필드 인덱스
	 * @param standardTime: 시간 격차 기준
	 * @param timeUnit		: 시간 단위
	 * @param isInTime		: true일 경우 기준 시간 '이내'인 로그만 추출, false 시 기준 시간 '이외'의 로그만 추출
	 * @return 모든 검색 단어가 일치하지 않으면 null
	 */
	public static String[] streamToArrayAndSearchOnTime(String arrayStr, String regex, int[] searchIdxArr, String[] searchWordArr, String now, String dateFormat, int timeIdx, int standardTime,TimeUnit timeUnit,boolean isInTime) {
		String[] strArr = null;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return strArr;
		
		try {
			if(searchIdxArr.length != searchWordArr.length) throw new Exception("검색 단어와 검색 인덱스의 갯수가 일치하지 않음 >> 검색 단어 갯수 : "+searchWordArr.length+", 검색 단어 인덱스 갯수 : " + searchIdxArr.length);
			
			StringBuilder sb = new StringBuilder(arrayStr);
			// 분리될 원소 개수를 미리 계산하여 배열 생성
			int tokenIdx = 0, tmpIdx, elementCount = getElementCount(arrayStr, regex);
			if(elementCount == 0) {
				strArr = new String[1];
				strArr[0] = arrayStr;
				return strArr;
			} else {
				strArr = new String[elementCount];
			}
			
			String word;
			boolean isMatched = true;
			int matchCnt = 0; // 검색어 일치 건수
			for (int i = 0; i < elementCount; i++) {
				word = "";
				tmpIdx = sb.indexOf(regex, tokenIdx);
				// 마지막 토큰이 아닐 경우
				if (tmpIdx > -1) {
					word = sb.substring(tokenIdx, tmpIdx);
					tokenIdx = tmpIdx + 1;
				} else {
					word = sb.substring(tokenIdx);
				}
				
				// This is an AND match. Every search index the scan reaches must equal its word
				// exactly. An empty or null word, or any mismatch, ends the scan and the row comes
				// back as null. Search indices past the row's last field are never reached and do
				// not affect the result.
				for (int j = 0; j < searchIdxArr.length; j++) {
					int searchIdx = searchIdxArr[j];
					if(i == searchIdx) {
						String searchWord = searchWordArr[j];
						if(FdsUtil.isNullOrEmpty(searchWord)) {
							isMatched = false;
							break;
						} else  {
							if (searchWord.equals(word)) {
								matchCnt++;
							} else {
								isMatched = false; break;
							}
						}
					}
				}
				if(!isMatched) break;
				
				/*********** 시간 조건 ***********/
				if(i == timeIdx) {
					long interval = FdsUtil.getIntervalTime(word, now, dateFormat, timeUnit);
					// Inside keeps 0 <= interval < standardTime, as in streamToArrayOnTime.
					if (isInTime) {
						if (interval < 0 || interval >= standardTime) return null;
						matchCnt ++;
					} else {
						if (interval < standardTime) return null;
						matchCnt ++;
					}
				}
					
				strArr[i] = word;
			}
			if(!isMatched) return null;
			return strArr;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return strArr;
	}
	
	/**
	 * @Desc stream 형태의 String 데이터를 Array화 연산(시간 조회 + 검색Or 데이터 보유 및 매칭)
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex			: 구분자 regex
	 * @param searchIdxArr 	: 검색할 필드 인덱스(searchWord가 존재하는 idx)
	 * @param searchWordArr : 검색 단어 배열
	 * @param now			: 현재 시간
	 * @param dateFormat	: 시간 형식
	 * @param timeIdx		: 로그의 시간 필드 인덱스
	 * @param standardTime	: 시간 격차 기준
	 * @param timeUnit		: 시간 단위
	 * @param isInTime		: true일 경우 기준 시간 '이내'인 로그만 추출, false 시 기준 시간 '이외'의 로그만 추출
	 * @return
	 */
	public static String[] streamToArrayOrSearchOnTime(String arrayStr, String regex, int[] searchIdxArr, String[] searchWordArr, String now, String dateFormat, int timeIdx, int standardTime,TimeUnit timeUnit,boolean isInTime) {
		String[] strArr = null;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return strArr;
		
		try {
			if(searchIdxArr.length != searchWordArr.length) {
				if(searchIdxArr.length != searchWordArr.length) throw new Exception("검색 단어와 검색 인덱스의 갯수가 일치하지 않음 >> 검색 단어 갯수 : "+searchWordArr.length+", 검색 단어 인덱스 갯수 : " + searchIdxArr.length);
			}
			StringBuilder sb = new StringBuilder(arrayStr);
			// 분리될 원소 개수를 미리 계산하여 배열 생성
			int tokenIdx = 0, tmpIdx, elementCount = getElementCount(arrayStr, regex);
			if(elementCount == 0) {
				strArr = new String[1];
				strArr[0] = arrayStr;
				return strArr;
			} else {
				strArr = new String[elementCount];
			}
			
			String word;
			for (int i = 0; i < elementCount; i++) {
				word = "";
				tmpIdx = sb.indexOf(regex, tokenIdx);
				// 마지막 토큰이 아닐 경우
				if (tmpIdx > -1) {
					word = sb.substring(tokenIdx, tmpIdx);
					tokenIdx = tmpIdx + 1;
				} else {
					word = sb.substring(tokenIdx);
				}
				
				for (int j = 0; j < searchIdxArr.length; j++) {
					int searchIdx = searchIdxArr[j];
					if(i == searchIdx) {
						String searchWord = searchWordArr[j];
						// An empty or null search word at a reached index rejects the row
						// outright.
						if(FdsUtil.isNullOrEmpty(searchWord)) {
							return null;
						} else  {
							if (!searchWord.equals(word)) {
								break;
							}
						}
					}
				}
				/*********** 시간 조건 ***********/
				if(i == timeIdx) {
					long interval = FdsUtil.getIntervalTime(word, now, dateFormat, timeUnit);
					if (isInTime) {
						if (interval < 0 || interval >= standardTime) return null;
					} else {
						if (interval < standardTime) return null;
					}
				}
				
				strArr[i] = word;
			}
			return strArr;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return strArr;
	}
	
	/**
	 * @Desc stream 형태의 String 데이터를 Array화 검색을 통한 필터링
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex			: 구분자 regex
	 * @param searchIdxArr 	: 검색할 필드 인덱스(searchWord가 존재하는 idx)
	 * @param searchWordArr : 검색 단어 배열
	 * @param now			: 현재 시간
	 * @param dateFormat	: 시간 형식
	 * @param timeIdx		: 로그의 시간 필드 인덱스
	 * @param standardTime	: 시간 격차 기준
	 * @param timeUnit		: 시간 단위
	 * @param isInTime		: true일 경우 기준 시간 '이내'인 로그만 추출, false 시 기준 시간 '이외'의 로그만 추출
	 * @return
	 */
	public static String[] searchData(String arrayStr, String regex, int[] searchIdxArr, String[] searchWordArr, String now, String dateFormat, int timeIdx, int standardTime,TimeUnit timeUnit,boolean isInTime) {
		String[] strArr = null;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return strArr;
		
		try {
			if(searchIdxArr.length != searchWordArr.length) {
				if(searchIdxArr.length != searchWordArr.length) throw new Exception("검색 단어와 검색 인덱스의 갯수가 일치하지 않음 >> 검색 단어 갯수 : "+searchWordArr.length+", 검색 단어 인덱스 갯수 : " + searchIdxArr.length);
			}
			StringBuilder sb = new StringBuilder(arrayStr);
			// 분리될 원소 개수를 미리 계산하여 배열 생성
			int tokenIdx = 0, tmpIdx, elementCount = getElementCount(arrayStr, regex);
			if(elementCount == 0) {
				strArr = new String[1];
				strArr[0] = arrayStr;
				return strArr;
			} else {
				strArr = new String[elementCount];
			}
			
			String word;
			for (int i = 0; i < elementCount; i++) {
				word = "";
				tmpIdx = sb.indexOf(regex, tokenIdx);
				// 마지막 토큰이 아닐 경우
				if (tmpIdx > -1) {
					word = sb.substring(tokenIdx, tmpIdx);
					tokenIdx = tmpIdx + 1;
				} else {
					word = sb.substring(tokenIdx);
				}
				
				/*********** 조건 필터 ***********/
				for (int j = 0; j < searchIdxArr.length; j++) {
					int searchIdx = searchIdxArr[j];
					if(i == searchIdx) {
						String searchWord = searchWordArr[j];
						// As in streamToArrayOrSearchOnTime, an empty or null search word at a
						// reached index returns null for the row.
						if(FdsUtil.isNullOrEmpty(searchWord)) {
							return null;
						} else  {
							if (!searchWord.equals(word)) {
								break;
							}
						}
					}
				}
				if(i == timeIdx) {
					long interval = FdsUtil.getIntervalTime(word, now, dateFormat, timeUnit);
					if (isInTime) {
						if (interval < 0 || interval >= standardTime) return null;
					} else {
						if (interval < standardTime) return null;
					}
				}
				
				strArr[i] = word;
			}
			return strArr;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return strArr;
	}
	
	
	/**
	 * @Desc stream 형태의 String 데이터를 Array화 연산시 원본과 연산결과를 함께 보유하기 위한 배열리턴 메서드
	 * 제일 마지막의 카운팅값이나 합계연산 결과값을 보유하기 위해 배열의 크기가 2 추가됨
	 * @param arrayStr 
	 * @param regex 
	 * @return
	 */
	public static String[] streamToGroupingArray(String arrayStr, String regex) {
		// Example: "a; b ;c" gives ["a","b","c",null,null]. The two trailing slots stay null until
		// a groupBy writes count and sum, or max and min, into them. Fields are trimmed here,
		// unlike in streamToArray.
		String[] strArr = null;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return strArr;

		try {
			StringBuilder sb = new StringBuilder(arrayStr);
			// 분리될 원소 개수를 미리 계산하여 배열 생성
			int tokenIdx = 0, tmpIdx, elementCount = getElementCount(arrayStr, regex);
			strArr = new String[elementCount+2]; // 연산 시 원본 및 카운트 & 합계 정보를 보유할 수 있도록 +2

			String word;
			for (int i = 0; i < elementCount; i++) {
				word = "";
				tmpIdx = sb.indexOf(regex, tokenIdx);
				// 마지막 토큰이 아닐 경우
				if (tmpIdx > -1) {
					word = sb.substring(tokenIdx, tmpIdx);
					tokenIdx = tmpIdx + 1;
				} else {
					word = sb.substring(tokenIdx);
				}
				strArr[i] = word.trim(); //  연산시 공백은 제거해서 보유
			}
			return strArr;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return strArr;
	}
		
	/**
	 * @Desc stream 형태의 String 데이터를 Array화 연산시 상수 값에 대한 범위 매칭
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex			: 구분자 regex
	 * @param dataIdx 		: 매칭 대상 데이터 인덱스
	 * @param startRange 	: 적용 시작 상수 값
	 * @param endRange		: 적용 종료 상수 값
	 * @return 범위를 벗어나면 null
	 */
	public static String[] matchedRangeDataStreamToArray(String arrayStr, String regex, int dataIdx, long startRange, long endRange) {
		String[] strArr = null;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return strArr;
		if(FdsUtil.isNullOrEmpty(startRange)) endRange = Long.MIN_VALUE;
		// An endRange of 0 is read as no upper bound.
		if(FdsUtil.isNullOrEmpty(endRange) || endRange == 0) endRange = Long.MAX_VALUE;
		try {
			StringBuilder sb = new StringBuilder(arrayStr);
			
			// 분리될 원소 개수를 미리 계산하여 배열 생성
			int tokenIdx = 0, tmpIdx, elementCount = getElementCount(arrayStr, regex);
			strArr = new String[elementCount];
			
			String word;
			for (int i = 0; i < elementCount; i++) {
				word = "";
				tmpIdx = sb.indexOf(regex, tokenIdx);
				// 마지막 토큰이 아닐 경우
				if (tmpIdx > -1) {
					word = sb.substring(tokenIdx, tmpIdx);
					tokenIdx = tmpIdx + 1;
				} else {
					word = sb.substring(tokenIdx);
				}
	
				strArr[i] = word;
				 
				// If dataIdx lies outside the row, no range check is made and the row passes.
				if(i == dataIdx) {
					if(!FdsUtil.isNumeric(word)) {
						FdsUtil.println("Data is Not Numeric >> " + word,LogLevel.ERROR);
						return null;
					}
					long numericData = Long.parseLong((word));
					// The accepted range is startRange <= value < endRange. Example with 10 and
					// 20: values 10 to 19 pass and 20 fails.
					if(startRange > numericData || endRange <= numericData) {
						FdsUtil.println(startRange+" ~ "+endRange+" : " + numericData,LogLevel.ERROR);
						return null;
					}
				}
			}
	
			return strArr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strArr;
	}
	

	/**
	 * @Desc stream 형태의 String 데이터를 Array화 연산시 시간 정보와 상수 값의 범위에 대한 매칭
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex			: 구분자 regex
	 * @param dateTimeIdx	: 해당 로그의 시간 필드 인덱스
	 * @param dataIdx 		: 매칭 대상 데이터 인덱스
	 * @param datetime      : 기준 현재 시간
	 * @param standardTime	: 시간 차이 기준값(분단위)
	 * @param startRange 	: 적용 시작 상수 값
	 * @param endRange		: 적용 종료 상수 값(0 시 Long Max)
	 * @return 조건을 벗어나면 null
	 */
	public static String[] matchedRangeDataStreamToArrayInTime(String arrayStr, String regex, int dateTimeIdx, int dataIdx, String datetime, long standardTime, long startRange, long endRange) {
		String[] strArr = null;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return strArr;
		if(FdsUtil.isNullOrEmpty(startRange)) endRange = Long.MIN_VALUE;
		if(FdsUtil.isNullOrEmpty(endRange) || endRange == 0) endRange = Long.MAX_VALUE;
		try {
			StringBuilder sb = new StringBuilder(arrayStr);
			
			// 분리될 원소 개수를 미리 계산하여 배열 생성
			int tokenIdx = 0, tmpIdx, elementCount = getElementCount(arrayStr, regex);
			strArr = new String[elementCount];
			
			String word;
			for (int i = 0; i < elementCount; i++) {
				word = "";
				tmpIdx = sb.indexOf(regex, tokenIdx);
				// 마지막 토큰이 아닐 경우
				if (tmpIdx > -1) {
					word = sb.substring(tokenIdx, tmpIdx);
					tokenIdx = tmpIdx + 1;
				} else {
					word = sb.substring(tokenIdx);
				}
				strArr[i] = word;
				 
				/*********** 시간 조건 ***********/
				if(i == dateTimeIdx) {
					// The time field must consist of digits only. It is passed to
					// getIntervalMinutes without a format argument.
					if(!FdsUtil.isNumeric(word)) {
						FdsUtil.println("DateTime Idx Data is Not Numeric >> " + word,LogLevel.ERROR);
						return null;
					}
					long interval = FdsUtil.getIntervalMinutes(word, datetime);
					// The time window is 0 <= interval < standardTime. The value range below is
					// the same half-open [startRange, endRange) as in
					// matchedRangeDataStreamToArray.
					if(interval<0 || interval >= standardTime) {
						FdsUtil.println("interval : " + interval,LogLevel.DEBUG);
						return null;
					}
				} else if(i == dataIdx) {
					// This check is reached only when dataIdx differs from dateTimeIdx. If the two
					// are equal, only the time check applies.
					if(!FdsUtil.isNumeric(word)) {
						FdsUtil.println("Data is Not Numeric >> " + word,LogLevel.ERROR);
						return null;
					}
					long numericData = Long.parseLong((word));
					if(startRange > numericData || endRange <= numericData) {
						FdsUtil.println(startRange+" ~ "+endRange+" : " + numericData,LogLevel.DEBUG);
						return null;
					}
				}
			}
	
			return strArr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strArr;
	}
	
	/**
	 * @Desc stream 형태의 String 데이터를 Boolean화 연산시 시간 정보와 상수 값의 범위에 대한 매칭
	 * @param datetime      : 기준 현재 시간
	 * @param arrayStr	 	: 단위 로그 문자열(; 구분)
	 * @param dateTimeIdx	: 연산할 대상의 시간 필드 인덱스
	 * @param dataIdx 		: 매칭 대상 데이터 인덱스
	 * @param standardTime	: 시간 차이 기준값
	 * @param startRange 	: 적용 시작 상수 값
	 * @param endRange		: 적용 종료 상수 값(0 시 Long Max)
	 * @param dateFormat	: 시간 형식
	 * @param unit			: 시간 단위
	 * @param isInTime		: true일 경우 기준 시간 '이내'인 로그만 추출, false 시 기준 시간 '이외'의 로그만 추출
	 * @return 조건과 일치하거나 구분자(;)가 없을 경우 true
	 */
	public static boolean isMatchedRangeData(String datetime, String arrayStr, int dateTimeIdx, int dataIdx, long standardTime, long startRange, long endRange,String dateFormat,TimeUnit unit,boolean isInTime) {
		boolean matched = false;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return matched;
		if(FdsUtil.isNullOrEmpty(startRange)) endRange = Long.MIN_VALUE;
		if(FdsUtil.isNullOrEmpty(endRange) || endRange == 0) endRange = Long.MAX_VALUE;
		try {
			
			// Text without ';' skips every check and counts as matched, as the javadoc states.
			if(arrayStr.indexOf(";") > -1) {
			
				// String.split drops trailing empty fields, so "t;5;" has two fields. An index
				// past them throws, is printed, and gives false.
				String[] arr = arrayStr.split(";");
				
				String word = arr[dateTimeIdx];
				if(!FdsUtil.isNumeric(word)) {
					FdsUtil.println("DateTime Idx Data is Not Numeric >> " + word,LogLevel.ERROR);
					return matched;
				}
				long interval = FdsUtil.getIntervalTime(word, datetime,dateFormat,unit);
				
				// Inside is 0 <= interval < standardTime, and outside is interval >= standardTime.
				if(isInTime) {
					if(interval<0 || interval >= standardTime) {
						return matched;
					} 
				} else {
					if(interval<standardTime) {
						return matched;
					}
				}
				
				word = arr[dataIdx];
				if(!FdsUtil.isNumeric(word)) {
					FdsUtil.println("Data is Not Numeric >> " + word,LogLevel.ERROR);
					return matched;
				}
				long numericData = Long.parseLong((word));
				// The accepted range is startRange <= value < endRange, as in
				// matchedRangeDataStreamToArray. Example with 10 and 20: 10 to 19 pass, 20 fails.
				if(startRange > numericData || endRange <= numericData) {
					FdsUtil.println(startRange+" ~ "+endRange+" : " + numericData,LogLevel.DEBUG);
					return matched;
				}
			}
	
			matched = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return matched;
	}

	
	/**
	 * @Desc stream 형태의 String 데이터를 Array화 연산시 검색어 매칭
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex			: 구분자 regex
	 * @param dataIdx 		: 적용할 필드 인덱스
	 * @param logData 		: 연산 대상 데이터
	 * @return 불일치 시 null
	 */
	public static String[] matchedDataStreamToArray(String arrayStr, String regex, int dataIdx, String logData) {
		String[] strArr = null;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return strArr;
		
		try {
			StringBuilder sb = new StringBuilder(arrayStr);
			
			// 분리될 원소 개수를 미리 계산하여 배열 생성
			int tokenIdx = 0, tmpIdx, elementCount = getElementCount(arrayStr, regex);
			strArr = new String[elementCount];
			
			String word;
			for (int i = 0; i < elementCount; i++) {
				word = "";
				tmpIdx = sb.indexOf(regex, tokenIdx);
				// 마지막 토큰이 아닐 경우
				if (tmpIdx > -1) {
					word = sb.substring(tokenIdx, tmpIdx);
					tokenIdx = tmpIdx + 1;
				} else {
					word = sb.substring(tokenIdx);
				}
	
				strArr[i] = word;
	
				if(i == dataIdx) {
					// The comparison is exact and case-sensitive, and a null logData never
					// matches.
					if(!word.equals(logData)) {
						return null;
					}
				}
			}
	
			return strArr;
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strArr;
	}
	
	/**
	 * @Desc stream 형태의 String 데이터 중 검색어와 불일치하는 경우 원본을 해당 인덱스에 그대로 보유
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex			: 구분자 regex
	 * @param dataIdx 		: 적용할 필드 인덱스
	 * @param logData 		: 연산 대상 데이터
	 * @return
	 */
	public static String[] unmatchedDataStreamToArray(String arrayStr, String regex, int dataIdx, String logData) {
		String[] strArr = null;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return strArr;

		try {
			StringBuilder sb = new StringBuilder(arrayStr);
			
			// 분리될 원소 개수를 미리 계산하여 배열 생성
			int tokenIdx = 0, tmpIdx, elementCount = getElementCount(arrayStr, regex);
			strArr = new String[elementCount];

			String word;
			for (int i = 0; i < elementCount; i++) {
				word = "";
				tmpIdx = sb.indexOf(regex, tokenIdx);
				// 마지막 토큰이 아닐 경우
				if (tmpIdx > -1) {
					word = sb.substring(tokenIdx, tmpIdx);
					tokenIdx = tmpIdx + 1;
				} else {
					word = sb.substring(tokenIdx);
				}

				// Only slot dataIdx is ever filled, with the whole row text when the field differs
				// from logData. A matching row comes back as an all-null array, not as null.
				if(i == dataIdx) {
					if(!word.equals(logData)) {
						strArr[i] = arrayStr;
					}
				}
			}

			return strArr;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return strArr;
	}
	
	/**
	 * @Desc Stream String의 원소 개수 카운팅 메서드
	 * @param arrayStr 	: 대상 문자열
	 * @param regex 		: 문자열 카운팅시 대상이 되는 regex
	 * @return
	 */
	public static int getElementCount(String arrayStr, String regex) {
		int elementCount = 0;
		if (FdsUtil.isNullOrEmpty(arrayStr)) return elementCount;
		elementCount++; // 첫 원소는 구분자로 카운팅되지 않으므로 우선 +1
		StringBuilder sb = new StringBuilder(arrayStr);
		
		// Each hit moves i to the separator's start, and the loop increment steps one past it. The
		// result is one more than the number of separator occurrences: "a;b;c" gives 3, "a;" gives
		// 2, and text without the separator gives 1. Null or empty text gives 0.
		for (int i = 0; i < sb.length(); i++) {
			if (sb.indexOf(regex, i) > -1) {
				i = sb.indexOf(regex, i);
				elementCount++;
			}
		}
		return elementCount;
	}
	/**
	 * @Desc Stream StringBuilder의 원소 개수 카운팅 메서드
	 * @param arraySb 	: 대상 문자열
	 * @param regex 		: 문자열 카운팅시 대상이 되는 regex
	 * @return
	 */
	public static int getElementCount(StringBuilder arraySb, String regex) {
		int elementCount = 0;
		if (FdsUtil.isNullOrEmpty(arraySb.toString())) return elementCount;
		elementCount++; // 첫 원소는 구분자로 카운팅되지 않으므로 우선 +1

		// The counting rule is the same as in the String overload: one more than the number of
		// separator occurrences.
		for (int i = 0; i < arraySb.length(); i++) {
			if (arraySb.indexOf(regex, i) > -1) {
				i = arraySb.indexOf(regex, i);
				elementCount++;
			}
		}
		return elementCount;
	}



	/**
	 * @Desc table 형태의 2차원 배열리스트 리턴
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex1		: 1차원 분리 regex
	 * @param regex2		: 2차원 분리 regex
	 * @return
	 */
	public static String[][] getTableArray(String arrayStr, String regex1, String regex2) {
		String[][] arrayMapArr = null;
		try {
			if (FdsUtil.isNullOrEmpty(arrayStr)) return arrayMapArr;

			String[] tempArr1 = null;
			// Fields are split with streamToArray and keep their surrounding spaces, and rows may
			// differ in length.
			tempArr1 = streamToArray(arrayStr, regex1);
			arrayMapArr = new String[tempArr1.length][];
			
			for (int i = 0; i < tempArr1.length; i++) {
				arrayMapArr[i] = streamToArray(tempArr1[i], regex2);
			}
			return arrayMapArr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayMapArr;
	}
	
	/**
	 * @Desc table 형태의 2차원 배열리스트 리턴(결과 배열에 빈 로우 추가)
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex1		: 1차원 분리 regex
	 * @param regex2		: 2차원 분리 regex
	 * @param appendRows	: 추가할 빈 로우 수
	 * @return
	 */
	public static String[][] getTableArrayAppendEmpty(String arrayStr, String regex1, String regex2, int appendRows) {
		String[][] arrayMapArr = null;
		try {
			if (FdsUtil.isNullOrEmpty(arrayStr)) return arrayMapArr;

			String[] tempArr1 = null;
			tempArr1 = streamToArray(arrayStr, regex1);
			// The extra appendRows slots are null. The filteringData overloads that take
			// appendSerial fill the last one with the new row.
			arrayMapArr = new String[tempArr1.length+appendRows][];
			
			for (int i = 0; i < tempArr1.length; i++) {
				arrayMapArr[i] = streamToArray(tempArr1[i], regex2);
			}
			return arrayMapArr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayMapArr;
	}
	
	/**
	 * @Desc table 형태의 2차원 배열리스트 리턴(Sorting 처리)
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex1		: 1차원 분리 regex
	 * @param regex2		: 2차원 분리 regex
	 * @param sortIdx		: 분류 기준 필드 인덱스
	 * @param sortOption	: "DESC" 시 내림차순, 그 외 오름차순
	 * @return
	 */
	public static String[][] getTableArraySort(String arrayStr, String regex1, String regex2, final int sortIdx, final String sortOption) {
		String[][] arrayMapArr = null;
		try {
			if (FdsUtil.isNullOrEmpty(arrayStr)) return arrayMapArr;

			String[] tempArr1 = null;
			tempArr1 = streamToArray(arrayStr, regex1);
			arrayMapArr = new String[tempArr1.length][];
			
			for (int i = 0; i < tempArr1.length; i++) {
				arrayMapArr[i] = streamToArray(tempArr1[i], regex2);
			}
			
			// 문자열 비교 기준 교환 정렬
			int n = arrayMapArr.length;
			String[] temp;
			// Comparison uses String.compareTo, so values of different lengths order by character.
			// In ascending order "9" sorts after "10". Fixed-width values such as 17-digit times
			// compare correctly. Each pair i < j is swapped when out of order, so n rows cost
			// n(n-1)/2 comparisons.
			for(int i=0;i<n-1;i++){
				for(int j=i+1;j<n;j++){
					if("DESC".equals(sortOption)) {
						if(arrayMapArr[j][sortIdx].compareTo(arrayMapArr[i][sortIdx])>0){ 
							temp = arrayMapArr[i];
				            arrayMapArr[i] = arrayMapArr[j];
				            arrayMapArr[j] = temp;
						}
					} else {
						if(arrayMapArr[i][sortIdx].compareTo(arrayMapArr[j][sortIdx])>0){ 
							temp = arrayMapArr[i];
				            arrayMapArr[i] = arrayMapArr[j];
				            arrayMapArr[j] = temp;
						}
					}
				}
			}
			
			return arrayMapArr;
		} catch (Exception e) {
			// A row shorter than sortIdx + 1 throws inside the loop. The exception is printed and
			// the rows come back in the order they had reached.
			e.printStackTrace();
		}
		return arrayMapArr;
	}
	
	/**
	 * @Desc table 형태의 2차원 배열리스트 리턴(Sorting 처리-Number Comparison)
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex1		: 1차원 분리 regex
	 * @param regex2		: 2차원 분리 regex
	 * @param sortIdx		: 분류 기준 필드 인덱스
	 * @param sortOption	: "DESC" 시 내림차순, 그 외 오름차순
	 * @return
	 */
	public static String[][] getTableArraySortNumber(String arrayStr, String regex1, String regex2, final int sortIdx, final String sortOption) {
		String[][] arrayMapArr = null;
		try {
			if (FdsUtil.isNullOrEmpty(arrayStr)) return arrayMapArr;

			String[] tempArr1 = null;
			tempArr1 = streamToArray(arrayStr, regex1);
			arrayMapArr = new String[tempArr1.length][];
			
			for (int i = 0; i < tempArr1.length; i++) {
				arrayMapArr[i] = streamToArray(tempArr1[i], regex2);
			}
			
			// 숫자 비교 기준 정렬
			Arrays.parallelSort(arrayMapArr, new Comparator<String[]>(){ 
				@Override 
				public int compare(String[] o1, String[] o2) { 
					String time1 = o1[sortIdx]; 
					String time2 = o2[sortIdx]; 
					if("DESC".equals(sortOption)) {
						// Each comparison calls Long.parseLong. A non-numeric or empty field
						// throws NumberFormatException, which is printed at the catch below, and
						// the array is returned as the sort left it.
						return Long.compare(Long.parseLong(time2), Long.parseLong(time1)); 
					} else {
						return Long.compare(Long.parseLong(time1), Long.parseLong(time2)); 
					}
				} 
			});
			
			return arrayMapArr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayMapArr;
	}
	
	
	
	/**
	 * @Desc table 형태의 2차원 배열리스트 리턴(최근 x건 만 사용)
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex1		: 1차원 분리 regex
	 * @param regex2		: 2차원 분리 regex
	 * @param maxRows		: 최근 지정할 row 값
	 * @return
	 */
	public static String[][] getTableArrayLately(String arrayStr, String regex1, String regex2, int maxRows) {
		String[][] arrayMapArr = null;
		try {
			if (FdsUtil.isNullOrEmpty(arrayStr)) return arrayMapArr;

			String[] tempArr1 = null;
			if (arrayStr.contains(regex1) || arrayStr.contains(regex2)) {
				tempArr1 = streamToArray(arrayStr, regex1);
			} else {
				throw new Exception("[METHOD ERROR] StringUtil.getTableArray : 추출하려는 대상이 리스트형식을 의미하는 구분자[,/;]가 누락된 데이터");
			}
			// 마지막 maxRows 건(로우 수보다 많으면 전체)을 원래 순서대로
			int startIdx = Math.max(tempArr1.length - maxRows, 0);
			arrayMapArr = new String[tempArr1.length - startIdx][];
			
			
			for (int i = tempArr1.length - 1; i >= startIdx; i--) {
				arrayMapArr[i - startIdx] = streamToArray(tempArr1[i], regex2);
			}
			return arrayMapArr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayMapArr;
	}
	
	/**
	 * @Desc table 형태의 2차원 배열리스트 리턴, 시간 정보와 상수값의 범위를 매칭 처리
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex1		: 1차원 분리 regex
	 * @param regex2		: 2차원 분리 regex
	 * @param dateTimeIdx	: 해당 로그의 시간 필드 인덱스
	 * @param dataIdx 		: 해당 로그의 데이터 필드 인덱스
	 * @param dateTime      : 기준 현재 시간
	 * @param standardTime	: 시간 기준 값(분)
	 * @param rangeStart 	: 적용 시작 상수 값
	 * @param rangeEnd		: 적용 종료 상수 값(0 시 Long Max)
	 * @return
	 */
	public static String[][] getRangeDataMatchedTableArrayInTime(String arrayStr, String regex1, String regex2, int dateTimeIdx, int dataIdx, String dateTime, long standardTime, long rangeStart, long rangeEnd) {
		String[][] arrayMapArr = null;
		try {
			if (FdsUtil.isNullOrEmpty(arrayStr)) return arrayMapArr;

			String[] tempArr1 = null;
			if (arrayStr.contains(regex1) || arrayStr.contains(regex2)) {
				tempArr1 = streamToArray(arrayStr, regex1);
			} else {
				throw new Exception("[METHOD ERROR] StringUtil.getTableArray : 추출하려는 대상이 리스트형식을 의미하는 구분자[,/;]가 누락된 데이터");
			}
			
			// Rejected rows stay in place as null entries, so the array length always equals the
			// number of input rows.
			arrayMapArr = new String[tempArr1.length][]; 

			for (int i = 0; i < tempArr1.length; i++) {
				arrayMapArr[i] = matchedRangeDataStreamToArrayInTime(tempArr1[i], regex2, dateTimeIdx, dataIdx, dateTime,standardTime, rangeStart, rangeEnd);
			}

			return arrayMapArr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayMapArr;
	}


	/**
	 * @Desc table 형태의 2차원 배열리스트 리턴, 상수값의 범위를 매칭 처리
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param regex1		: 1차원 분리 regex
	 * @param regex2		: 2차원 분리 regex
	 * @param dataIdx 		: 해당 로그의 데이터 필드 인덱스
	 * @param rangeStart 	: 적용 시작 상수 값
	 * @param rangeEnd		: 적용 종료 상수 값(0 시 Long Max)
	 * @return
	 */
	public static String[][] getRangeDataMatchedTableArray(String arrayStr, String regex1, String regex2, int dataIdx, long rangeStart, long rangeEnd) {
		String[][] arrayMapArr = null;
		try {
			if (FdsUtil.isNullOrEmpty(arrayStr)) return arrayMapArr;
			String[] tempArr1 = null;
			if (arrayStr.contains(regex1) || arrayStr.contains(regex2)) {
				tempArr1 = streamToArray(arrayStr, regex1);
			} else {
				throw new Exception("[METHOD ERROR] StringUtil.getTableArray : 추출하려는 대상이 리스트형식을 의미하는 구분자[,/;]가 누락된 데이터");
			}
			arrayMapArr = new String[tempArr1.length][]; 

			for (int i = 0; i < tempArr1.length; i++) {
				arrayMapArr[i] = matchedRangeDataStreamToArray(tempArr1[i], regex2, dataIdx, rangeStart, rangeEnd);
			}

			return arrayMapArr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayMapArr;
	}

	
	/**
	 * @Desc 모든 로우의 특정 필드 데이터 일치 여부 판별 후 일치하는 로우만 보유(불일치 로우는 null)
	 * @param arrayStr
	 * @param regex1
	 * @param regex2
	 * @param dataIdx
	 * @param logData
	 * @return
	 */
	private static String[][] getDataMatchedTableArray(String arrayStr, String regex1, String regex2, int dataIdx, String logData) {
		String[][] arrayMapArr = null;
		try {
			if (FdsUtil.isNullOrEmpty(arrayStr)) return arrayMapArr;
			String[] tempArr1 = null;
			if (arrayStr.contains(regex1) || arrayStr.contains(regex2)) {
				tempArr1 = streamToArray(arrayStr, regex1);
			} else {
				throw new Exception("[METHOD ERROR] StringUtil.getTableArray : 추출하려는 대상이 리스트형식을 의미하는 구분자[,/;]가 누락된 데이터");
			}
			arrayMapArr = new String[tempArr1.length][]; 

			for (int i = 0; i < tempArr1.length; i++) {
				arrayMapArr[i] = matchedDataStreamToArray(tempArr1[i], regex2, dataIdx,logData);
			}

			return arrayMapArr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayMapArr;
	}
	
	/**
	 * @Desc 모든 로우의 특정 필드 데이터 일치 여부 판별 후 일치하는 로우만 보유(불일치 로우는 null)
	 * @param arrayStr
	 * @param dataIdx
	 * @param logData
	 * @return
	 */
	public static String[][] getDataMatchedTableArray(String arrayStr,  int dataIdx, String logData) {
		String[][] arrayMapArr = null;
		try {
			if (FdsUtil.isNullOrEmpty(arrayStr)) return arrayMapArr;
			String[] tempArr1 = null;
			// The text must contain ',' or ';'. Otherwise the thrown exception is caught here and
			// null is returned.
			if (arrayStr.contains(REGEX_1) || arrayStr.contains(REGEX_2)) {
				tempArr1 = streamToArray(arrayStr, REGEX_1);
			} else {
				throw new Exception("[METHOD ERROR] StringUtil.getTableArray : 추출하려는 대상이 리스트형식을 의미하는 구분자[,/;]가 누락된 데이터");
			}
			arrayMapArr = new String[tempArr1.length][]; 

			for (int i = 0; i < tempArr1.length; i++) {
				arrayMapArr[i] = matchedDataStreamToArray(tempArr1[i], REGEX_2, dataIdx,logData);
			}

			return arrayMapArr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayMapArr;
	}
	
	
	/**
	 * @Desc 모든 로우의 특정 필드 데이터 불일치 여부 판별(불일치 시 원본 문자열 보유)
	 * @param arrayStr
	 * @param regex1
	 * @param regex2
	 * @param dataIdx
	 * @param logData
	 * @return
	 */
	public static String[][] getDataUnMatchedTableArray(String arrayStr, String regex1, String regex2, int dataIdx, String logData) {
		String[][] arrayMapArr = null;
		try {
			if (FdsUtil.isNullOrEmpty(arrayStr)) return arrayMapArr;
			String[] tempArr1 = null;
			if (arrayStr.contains(regex1) || arrayStr.contains(regex2)) {
				tempArr1 = streamToArray(arrayStr, regex1);
			} else {
				throw new Exception("[METHOD ERROR] StringUtil.getTableArray : 추출하려는 대상이 리스트형식을 의미하는 구분자[,/;]가 누락된 데이터");
			}
			arrayMapArr = new String[tempArr1.length][]; 

			for (int i = 0; i < tempArr1.length; i++) {
				arrayMapArr[i] = unmatchedDataStreamToArray(tempArr1[i], regex2, dataIdx,logData);
			}

			return arrayMapArr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayMapArr;
	}

	/**
	 * @Desc 시간 매칭, 값 범위 매칭 처리 후 테이블의 로우 개수 리턴
	 * @param now	 		: 기준 현재 시간
	 * @param arrayStr	 	: nested string(table 형태의 구조)
	 * @param timeIdx	 	: 연산할 대상의 시간 필드 인덱스
	 * @param dataIdx 		: 매칭 대상 데이터 인덱스
	 * @param startRange 	: 적용 시작 상수 값
	 * @param endRange		: 적용 종료 상수 값(0 시 Long Max)
	 * @param minutes		: 시간 차이 기준값(분단위)
	 * @param regex1		: 1차원 분리 regex
	 * @param regex2		: 2차원 분리 regex
	 * @return 로우 개수
	 */
	public static int getRangeDataCountInTime(String now, String arrayStr, int timeIdx, int dataIdx, long startRange, long endRange,int minutes,String regex1,String regex2) {
		int count = 0;
		try {
			String[][] table = getRangeDataMatchedTableArrayInTime(arrayStr, regex1, regex2, timeIdx, dataIdx, now, minutes, startRange, endRange);
			if(table == null) return count;
			// 조건에 맞지 않은 로우는 null로 남으므로 제외
			for (int i = 0; i < table.length; i++) {
				if(table[i] != null) count++;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}
	

	/**
	 * 분석 로그의 유효시간이 만료된 과거 로그를 제외 처리한 로그리턴
	 * < 동작순서 >
	 * 1. 시간순으로 정렬
	 * 2. 시간 조건과 일치하는 로그만 필터링
	 * 3. 기준 필드 값별로 기준 갯수 이내의 로그만 필터링
	 * 4. 분석 결과 리턴
	 * 
	 * @param statKey		: 로그필드 유틸
	 * @param statusSerial	: 기존 대상 로그 리스트
	 * @param dateTimeKey	: 시간 기준 필드 정보
	 * @param dateTime		: 기준 시간
	 * @param standardKey	: 기준 키값 정보
	 * @param saveTime		: 시간 격차 기준 (시간 단위)
	 * @param maxRows		: 같은 기준키 필드 값별로 분석할 최대 로그 수
	 * @param sortType		: 0 : 오름차순, 그 외 : 내림차순
	 * @return
	 */
	public static String filteringData(StatusKey statKey, StringBuilder statusSerial, CollectKey dateTimeKey, String dateTime, String standardKey,int saveTime,int maxRows,final int sortType) {
		return filteringData(statKey,statusSerial.toString(),dateTimeKey,dateTime,standardKey,saveTime,maxRows,sortType);
	}
	
	public static String filteringData(StatusKey statKey, StringBuilder statusSerial, CollectKey dateTimeKey, String dateTime, String standardKey,int saveTime,int maxRows) {
		return filteringData(statKey,statusSerial.toString(),dateTimeKey,dateTime,standardKey,saveTime,maxRows,0);
	}
	
	/*
	 * < 동작순서 >
	 * 1. 시간순으로 정렬
	 * 2. 시간 조건과 일치하는 로그만 필터링
	 * 3. 기준 필드 값별로 기준 갯수 이내의 로그만 필터링
	 * 4. 분석 결과 리턴
	 * 하나의 필드 기준에 대한 연산 메서드
	 */
	public static String filteringData(StatusKey statKey, String statusSerial, CollectKey dateTimeKey, String dateTime, String standardKey,int saveTime,int maxRows,final int sortType) {
		StringBuilder result = new StringBuilder();
		HashMap<String,Integer> stanKeyCountMap = new HashMap<>();
		try {
			String[][] table = getTableArray(statusSerial, REGEX_1, REGEX_2);

			// dateIdx is final so the comparator can use it. The sort parses every time field with
			// Long.parseLong, so one non-numeric time aborts the call before any row is kept, and
			// the catch below returns "".
			final int dateIdx  = statKey.getLogKeyIdx(dateTimeKey);
			int standardIdx = StatusKey.getLogKeyIdx(statKey.toString(),standardKey);

			// 시간순 정렬(sortType 0 : 오름차순, 그 외 : 내림차순)
			Arrays.parallelSort(table, new Comparator<String[]>(){ 
				@Override 
				public int compare(String[] o1, String[] o2) { 
					String time1 = o1[dateIdx]; 
					String time2 = o2[dateIdx]; 
					if(sortType == 0) {
						return Long.compare(Long.parseLong(time1), Long.parseLong(time2)); 
					} else {
						return Long.compare(Long.parseLong(time2), Long.parseLong(time1)); 
					}
				} 
			});

			// 시간 조건 & 키 필드별 필터링
			StringBuilder tmpSb;
			String stanData;
			int stanDataCount;
			for (int i = 0; i < table.length; i++) {
				long interval = FdsUtil.getIntervalMinutes(table[i][dateIdx], dateTime);
				// saveTime is in hours and the interval is in minutes. saveTime 2 keeps intervals
				// below 120, so 119 stays and 120 is dropped. Negative intervals also pass this
				// test.
				if(saveTime * 60 > interval) {
					stanData = table[i][standardIdx];
					stanDataCount = 0;
					if(stanKeyCountMap.containsKey(stanData)) { 			// 기준 키별 누적 건수
						stanDataCount = stanKeyCountMap.get(stanData);
					}
					// maxRows caps how many rows each standard key value may contribute. In this
					// overload maxRows 0 keeps no rows at all.
					if(stanDataCount < maxRows) {
						tmpSb = new StringBuilder();
						for (int j = 0; j < table[i].length; j++) {
							tmpSb.append(table[i][j]);
							if(j<table[i].length-1) tmpSb.append(";");
						}
						// With sortType 0 the rows are sorted oldest first and appended. Otherwise
						// they are sorted newest first and each kept row is put at the front, so
						// the result still reads oldest first, but the per-key cap keeps the
						// newest maxRows rows. Example for one key with times 1, 2 and 3 and
						// maxRows 2: sortType 0 gives rows 1,2, and sortType 1 gives rows 2,3.
						if(sortType==0) {
							if(result.length() > 0) result.append(",");
							result.append(tmpSb);
						} else {
							// The separator goes after the new row because the row is placed in
							// front of the text already built.
							if(result.length() > 0) tmpSb.append(",");
							result.insert(0, tmpSb); // 앞에 삽입	
						}
						
						stanDataCount++;
						stanKeyCountMap.put(stanData, stanDataCount);
					}
				}
			}
		} catch (Exception e) {
			// On any failure the text built so far is returned after statKey and the input are
			// logged, so a caller cannot tell a partial result from a complete one.
			try {
				FdsUtil.println("Error in > " + statKey + " : " + statusSerial,LogLevel.ERROR);
			} catch (Exception e1) {}
			return result.toString();
		}

		return result.toString();
	}
	
	/**
	 * < 동작순서 >
	 * 1. 시간순으로 정렬
	 * 2. 시간 조건과 일치하는 로그만 필터링
	 * 3. 기준 필드 값별로 기준 갯수 이내의 로그만 필터링
	 * 4. 분석 결과 리턴
	 * @param statKey
	 * @param statusSerial
	 * @param dateTimeKey
	 * @param dateTime
	 * @param standardKeyArr
	 * @param saveTime
	 * @param maxRows
	 * @param sortType
	 * @return
	 */
	public static String filteringData(StatusKey statKey, StringBuilder statusSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows,final int sortType) {
		return filteringData(statKey,statusSerial.toString(),dateTimeKey,dateTime,standardKeyArr,saveTime,maxRows,sortType);
	}
	
	public static String filteringData(StatusKey statKey, StringBuilder statusSerial,StringBuilder appendSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows,final int sortType) throws Exception {
		return filteringData(statKey,statusSerial.toString(),appendSerial.toString(),dateTimeKey,dateTime,standardKeyArr,saveTime,maxRows,sortType);
	}
	
	public static String filteringData(ProfileKey profKey, StringBuilder statusSerial,StringBuilder appendSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows,final int sortType) throws Exception {
		return filteringData(profKey,statusSerial.toString(),appendSerial.toString(),dateTimeKey,dateTime,standardKeyArr,saveTime,maxRows,sortType);
	}
	
	public static String filteringData(StatusKey statKey, StringBuilder statusSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows) {
		return filteringData(statKey,statusSerial.toString(),dateTimeKey,dateTime,standardKeyArr,saveTime,maxRows,0);
	}
	
	public static String filteringData(StatusKey statKey, StringBuilder statusSerial, String appendSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows) throws Exception {
		return filteringData(statKey,statusSerial.toString(),appendSerial,dateTimeKey,dateTime,standardKeyArr,saveTime,maxRows,0);
	}
	
	public static String filteringData(StatusKey statKey, StringBuilder statusSerial, StringBuilder appendSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows) throws Exception {
		return filteringData(statKey,statusSerial.toString(),appendSerial.toString(),dateTimeKey,dateTime,standardKeyArr,saveTime,maxRows,0);
	}
	
	/*
	 * < 동작순서 >
	 * 1. 시간순으로 정렬
	 * 2. 시간 조건과 일치하는 로그만 필터링
	 * 3. 기준 필드 값별로 기준 갯수 이내의 로그만 필터링
	 * 4. 분석 결과 리턴
	 * 다수의 필드 기준에 대한 연산 메서드
	 */
	public static String filteringData(StatusKey statKey, String statusSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows,final int sortType) {
		StringBuilder result = new StringBuilder();
		HashMap<String,Integer> stanKeyCountMap = new HashMap<>();
		try {
			String[][] table = getTableArray(statusSerial, REGEX_1, REGEX_2);

			final int dateIdx  = statKey.getLogKeyIdx(dateTimeKey);
			int[] standardIdxArr = null;
			if(standardKeyArr != null) {
				standardIdxArr = new int[standardKeyArr.size()];
				for (int i = 0; i < standardKeyArr.size(); i++) {
					standardIdxArr[i] = StatusKey.getLogKeyIdx(statKey.toString(),standardKeyArr.get(i));
				}
			}

			// 시간순 정렬(sortType 0 : 오름차순, 그 외 : 내림차순), 빈 로우는 맨 뒤
			Arrays.parallelSort(table, Comparator.nullsLast(new Comparator<String[]>(){ 
				@Override 
				public int compare(String[] o1, String[] o2) { 
					String time1 = o1[dateIdx]; 
					String time2 = o2[dateIdx]; 
					if(sortType == 0) {
						return Long.compare(Long.parseLong(time1), Long.parseLong(time2)); 
					} else {
						return Long.compare(Long.parseLong(time2), Long.parseLong(time1)); 
					}
				} 
			}));

			// 시간 조건 & 키 필드별 필터링
			StringBuilder tmpSb;
			String stanData;
			int stanDataCount;
			for (int i = 0; i < table.length; i++) {
				// Empty rows and rows with an empty time field are skipped rather than treated as
				// errors.
				if(FdsUtil.isNullOrEmpty(table[i]) || FdsUtil.isNullOrEmpty(table[i][dateIdx])) continue;
				long interval = FdsUtil.getIntervalMinutes(table[i][dateIdx], dateTime);
				if(saveTime * 60 > interval) {
					stanData = "";
					stanDataCount = 0;
					// With standardKeyArr null, no key is built, nothing is capped, and every row
					// inside the time window is kept.
					if(standardIdxArr != null) {
						// The values of all standard keys are joined in list order without a
						// separator to form the count key. Index 9999 marks a key with no field
						// and is left out.
						for (int standardIdx:standardIdxArr) {
							if(standardIdx != 9999) {	// 기준 인덱스 미설정 시 제외
								stanData += table[i][standardIdx];
							}
						}
						if(stanKeyCountMap.containsKey(stanData)) { 			// 기준 키별 누적 건수
							stanDataCount = stanKeyCountMap.get(stanData);
						}
						// A maxRows of 0 or less means no cap here, unlike in the single-key
						// overload.
						if(maxRows > 0) {	// 기준 최대 로그수를 설정한 경우에 적용된다. 
							if(stanDataCount >= maxRows) continue;
						}
					}
					tmpSb = new StringBuilder();
					for (int j = 0; j < table[i].length; j++) {
						tmpSb.append(table[i][j]);
						if(j<table[i].length-1) tmpSb.append(";");
					}
					if(sortType==0) {
						if(result.length() > 0) result.append(",");
						result.append(tmpSb);
					} else {
						if(result.length() > 0) tmpSb.append(",");
						result.insert(0, tmpSb); // 앞에 삽입	
					}
					if(standardIdxArr != null) {
						stanDataCount++;
						stanKeyCountMap.put(stanData, stanDataCount);
					}
				}
			}
		} catch (Exception e) {
			try {
				FdsUtil.println("Error in > " + statKey + " : " + statusSerial,LogLevel.ERROR);
			} catch (Exception e1) {}
			return result.toString();
		}

		return result.toString();
	}
	
	public static String filteringData(StatusKey statKey, String statusSerial, String appendSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows,final int sortType) throws Exception {
		StringBuilder result = new StringBuilder();
		HashMap<String,Integer> stanKeyCountMap = new HashMap<>();
		String[][] table = getTableArrayAppendEmpty(statusSerial, REGEX_1, REGEX_2,1); // 빈 로우 한개 생성 
		// appendSerial must be non-empty, because streamToArray returns null for empty text and
		// appendRow.length then throws. This overload has no catch, so its exceptions reach the
		// caller.
		String[] appendRow = streamToArray(appendSerial, ";");
		// The existing rows get one empty slot at the end, which receives the new row. If the
		// first existing row has a different field count from the new row, or no usable table
		// exists, the table is replaced by the new row alone and the old rows are dropped.
		if(table != null && table.length > 0 && table[0] != null && table[0].length > 0) {
			if(table[0].length != appendRow.length) {
				table = new String[1][appendRow.length];
				table[0] = appendRow;
			} else {
				table[table.length-1] = appendRow; // 빈 로우에 신규 데이터 연결
			}
		} else {
			table = new String[1][appendRow.length];
			table[0] = appendRow;
		}
		final int dateIdx  = statKey.getLogKeyIdx(dateTimeKey);
		int[] standardIdxArr = null;
		if(standardKeyArr != null) {
			standardIdxArr = new int[standardKeyArr.size()];
			for (int i = 0; i < standardKeyArr.size(); i++) {
				standardIdxArr[i] = StatusKey.getLogKeyIdx(statKey.toString(),standardKeyArr.get(i));
			}
		}

		// 시간순 정렬(sortType 0 : 오름차순, 그 외 : 내림차순), 빈 로우는 맨 뒤
		Arrays.parallelSort(table, Comparator.nullsLast(new Comparator<String[]>(){ 
			@Override 
			public int compare(String[] o1, String[] o2) { 
				String time1 = o1[dateIdx]; 
				String time2 = o2[dateIdx]; 
				if(FdsUtil.isNumeric(time1) && FdsUtil.isNumeric(time2)){
					if(sortType == 0) {
						return Long.compare(Long.parseLong(time1), Long.parseLong(time2)); 
					} else {
						return Long.compare(Long.parseLong(time2), Long.parseLong(time1)); 
					}
				}
				return 1;
			} 
		}));

		// 시간 조건 & 키 필드별 필터링
		StringBuilder tmpSb;
		String stanData;
		int stanDataCount;
		for (int i = 0; i < table.length; i++) {
			// Rows whose field count differs from statKey.getDataFormat() are skipped, and this
			// includes the appended row.
			if(FdsUtil.isNullOrEmpty(table[i]) || FdsUtil.isNullOrEmpty(table[i][dateIdx]) || statKey.getDataFormat().length != table[i].length) continue;
			// This call passes dateTimeKey's format. A Long.MIN_VALUE result is treated as a parse
			// failure and aborts the whole call.
			long interval = FdsUtil.getIntervalMinutes(table[i][dateIdx], dateTime, dateTimeKey.getFormat());
			if(Long.MIN_VALUE == interval) throw new Exception("Error in FdsUtil.getIntervalMinutes() > startTime : " + table[i][dateIdx] + ", endTime : " + dateTime + ", format : " + dateTimeKey.getFormat());
			if(saveTime * 60 > interval) {
				stanData = "";
				stanDataCount = 0;
				if(standardIdxArr != null) {
					for (int standardIdx:standardIdxArr) {
						if(standardIdx != 9999) {	// 기준 인덱스 미설정 시 제외
							stanData += table[i][standardIdx];
						}
					}
					if(stanKeyCountMap.containsKey(stanData)) { 			// 기준 키별 누적 건수
						stanDataCount = stanKeyCountMap.get(stanData);
					}
					if(maxRows > 0) {	// 기준 최대 로그수를 설정한 경우에 적용된다. 
						if(stanDataCount >= maxRows) continue;
					}
				}
				tmpSb = new StringBuilder();
				for (int j = 0; j < table[i].length; j++) {
					tmpSb.append(table[i][j]);
					if(j<table[i].length-1) tmpSb.append(";");
				}
				// Rows are always appended in sorted order here, with no front insertion, so
				// sortType 1 yields the rows newest first.
				if(result.length() > 0) result.append(",");
				result.append(tmpSb);
				if(standardIdxArr != null) {
					stanDataCount++;
					stanKeyCountMap.put(stanData, stanDataCount);
				}
			}
		}

		return result.toString();
	}
	
	/**
	 * PROFILE 로그의 필터링 메서드로 CNT 필드에 기준 키별 건수를 기록한다.
	 * @param profKey
	 * @param profileSerial
	 * @param appendSerial
	 * @param dateTimeKey
	 * @param dateTime
	 * @param standardKeyArr
	 * @param saveTime		: 시간 격차 기준 (시간 단위, 0 시 시간 조건 미적용)
	 * @param maxRows
	 * @param sortType
	 * @return
	 * @throws Exception
	 */
	public static String filteringData(ProfileKey profKey, String profileSerial, String appendSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows,final int sortType) throws Exception {
		StringBuilder result = new StringBuilder();
		HashMap<String,Integer> stanKeyCountMap = new HashMap<>();
		String[][] table = getTableArrayAppendEmpty(profileSerial, REGEX_1, REGEX_2,1); // 빈 로우 한개 생성 
		String[] appendRow = streamToArray(appendSerial, ";");
		if(table != null && table.length > 0 && table[0] != null && table[0].length > 0) {
			if(table[0].length != appendRow.length) {
				table = new String[1][appendRow.length];
				table[0] = appendRow;
			} else {
				table[table.length-1] = appendRow; // 빈 로우에 신규 데이터 연결
			}
		} else {
			table = new String[1][appendRow.length];
			table[0] = appendRow;
		}
		final int dateIdx  = profKey.getLogKeyIdx(dateTimeKey);
		int[] standardIdxArr = null;
		if(standardKeyArr != null) {
			standardIdxArr = new int[standardKeyArr.size()];
			for (int i = 0; i < standardKeyArr.size(); i++) {
				standardIdxArr[i] = ProfileKey.getLogKeyIdx(profKey.toString(),standardKeyArr.get(i));
			}
		}

		// 시간순 정렬(sortType 0 : 오름차순, 그 외 : 내림차순), 빈 로우는 맨 뒤
		Arrays.parallelSort(table, Comparator.nullsLast(new Comparator<String[]>(){ 
			@Override 
			public int compare(String[] o1, String[] o2) { 
				String time1 = o1[dateIdx]; 
				String time2 = o2[dateIdx]; 
				if(FdsUtil.isNumeric(time1) && FdsUtil.isNumeric(time2)){
					if(sortType == 0) {
						return Long.compare(Long.parseLong(time1), Long.parseLong(time2)); 
					} else {
						return Long.compare(Long.parseLong(time2), Long.parseLong(time1)); 
					}
				}
				return 1;
			} 
		}));

		// 시간 조건 & 키 필드별 필터링
		StringBuilder tmpSb;
		String stanData;
		int stanDataCount;
		
		int cntIdx = profKey.getLogKeyIdx(CommonKey.LOG_CNT);
		for (int i = 0; i < table.length; i++) {
			if(FdsUtil.isNullOrEmpty(table[i]) || FdsUtil.isNullOrEmpty(table[i][dateIdx]) || profKey.getDataFormat().length != table[i].length) continue;
			long interval = FdsUtil.getIntervalMinutes(table[i][dateIdx], dateTime, dateTimeKey.getFormat());
			if(Long.MIN_VALUE == interval) throw new Exception("Error in FdsUtil.getIntervalMinutes() > startTime : " + table[i][dateIdx] + ", endTime : " + dateTime + ", format : " + dateTimeKey.getFormat());
			// A saveTime of 0 turns the time condition off. Otherwise the same hours-to-minutes
			// test applies; for example, 24 keeps intervals below 1440.
			if(saveTime == 0 || saveTime * 60 > interval) {
				stanData = "";
				stanDataCount = 0;
				if(standardIdxArr != null) {
					for (int standardIdx:standardIdxArr) {
						if(standardIdx != 9999) {	// 기준 인덱스 미설정 시 제외
							stanData += table[i][standardIdx];
						}
					}
					if(stanKeyCountMap.containsKey(stanData)) { 			// 기준 키별 누적 건수
						stanDataCount = stanKeyCountMap.get(stanData);
					}
					stanDataCount ++;
					stanKeyCountMap.put(stanData, stanDataCount);
					if(maxRows > 0) {	// 기준 최대 로그수를 설정한 경우에 적용된다. 
						if(stanDataCount > maxRows) continue;
					}
				}
				tmpSb = new StringBuilder();
				for (int j = 0; j < table[i].length; j++) {
					// With standard keys, the CNT column is written with the row's count within
					// its key; without them the stored value is kept. Every other column is copied.
					if(j == cntIdx && standardIdxArr != null) {
						tmpSb.append(stanDataCount);
					} else {
						tmpSb.append(table[i][j]);
					}
					
					if(j<table[i].length-1) tmpSb.append(";");
				}
				if(result.length() > 0) result.append(",");
				result.append(tmpSb);
			}
		}

		return result.toString();
	}
	public static String filteringData(DeviceStatusKey statKey, StringBuilder statusSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows,final int sortType) {
		return filteringData(statKey,statusSerial.toString(),dateTimeKey,dateTime,standardKeyArr,saveTime,maxRows,sortType);
	}
	
	public static String filteringData(DeviceStatusKey statKey, StringBuilder statusSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows) {
		return filteringData(statKey,statusSerial.toString(),dateTimeKey,dateTime,standardKeyArr,saveTime,maxRows,0);
	}
	
	/*
	 * < 동작순서 >
	 * 1. 시간순으로 정렬
	 * 2. 시간 조건과 일치하는 로그만 필터링
	 * 3. 기준 필드 값별로 기준 갯수 이내의 로그만 필터링
	 * 4. 분석 결과 리턴
	 * 다수의 필드 기준에 대한 연산 메서드
	 */
	public static String filteringData(DeviceStatusKey statKey, String statusSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows,final int sortType) {
		// The flow matches the multi-key StatusKey overload, but DeviceStatusKey resolves the
		// field indices and rows always come out in sorted order.
		StringBuilder result = new StringBuilder();
		HashMap<String,Integer> stanKeyCountMap = new HashMap<>();
		try {
			String[][] table = getTableArray(statusSerial, REGEX_1, REGEX_2);

			final int dateIdx  = statKey.getLogKeyIdx(dateTimeKey);
			int[] standardIdxArr = null;
			if(standardKeyArr != null) {
				standardIdxArr = new int[standardKeyArr.size()];
				for (int i = 0; i < standardKeyArr.size(); i++) {
					standardIdxArr[i] = DeviceStatusKey.getLogKeyIdx(statKey.toString(),standardKeyArr.get(i));
				}
			}

			// 시간순 정렬(sortType 0 : 오름차순, 그 외 : 내림차순), 빈 로우는 맨 뒤
			Arrays.parallelSort(table, Comparator.nullsLast(new Comparator<String[]>(){ 
				@Override 
				public int compare(String[] o1, String[] o2) { 
					String time1 = o1[dateIdx]; 
					String time2 = o2[dateIdx]; 
					if(FdsUtil.isNumeric(time1) && FdsUtil.isNumeric(time2)){
						if(sortType == 0) {
							return Long.compare(Long.parseLong(time1), Long.parseLong(time2)); 
						} else {
							return Long.compare(Long.parseLong(time2), Long.parseLong(time1)); 
						}
					}
					return 1;
				} 
			}));

			// 시간 조건 & 키 필드별 필터링
			StringBuilder tmpSb;
			String stanData;
			int stanDataCount;
			for (int i = 0; i < table.length; i++) {
				if(FdsUtil.isNullOrEmpty(table[i]) || FdsUtil.isNullOrEmpty(table[i][dateIdx])) continue;
				long interval = FdsUtil.getIntervalMinutes(table[i][dateIdx], dateTime);
				if(saveTime * 60 > interval) {
					stanData = "";
					stanDataCount = 0;
					if(standardIdxArr != null) {
						for (int standardIdx:standardIdxArr) {
							if(standardIdx != 9999) {	// 기준 인덱스 미설정 시 제외
								stanData += table[i][standardIdx];
							}
						}
						if(stanKeyCountMap.containsKey(stanData)) { 			// 기준 키별 누적 건수
							stanDataCount = stanKeyCountMap.get(stanData);
						}
						if(maxRows > 0) {	// 기준 최대 로그수를 설정한 경우에 적용된다. 
							if(stanDataCount >= maxRows) continue;
						}
					}
					tmpSb = new StringBuilder();
					for (int j = 0; j < table[i].length; j++) {
						tmpSb.append(table[i][j]);
						if(j<table[i].length-1) tmpSb.append(";");
					}
					if(result.length() > 0) result.append(",");
					result.append(tmpSb);
					if(standardIdxArr != null) {
						stanDataCount++;
						stanKeyCountMap.put(stanData, stanDataCount);
					}
				}
			}
		} catch (Exception e) {
			try {
				FdsUtil.println("Error in > " + statKey + " : " + statusSerial,LogLevel.ERROR);
			} catch (Exception e1) {}
			return result.toString();
		}

		return result.toString();
	}
	/*
	 * < 동작순서 >
	 * 1. 시간순으로 정렬
	 * 2. 시간 조건과 일치하는 로그만 필터링
	 * 3. 기준 필드 값별로 기준 갯수 이내의 로그만 필터링
	 * 4. 분석 결과 리턴
	 */
	public static String filteringData(AccountStatusKey statKey, StringBuilder statusSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows,final int sortType) {
		return filteringData(statKey,statusSerial.toString(),dateTimeKey,dateTime,standardKeyArr,saveTime,maxRows,sortType);
	}
	public static String filteringData(AccountStatusKey statKey, StringBuilder statusSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows) {
		return filteringData(statKey,statusSerial.toString(),dateTimeKey,dateTime,standardKeyArr,saveTime,maxRows,0);
	}
	public static String filteringData(AccountStatusKey statKey, String statusSerial, CollectKey dateTimeKey, String dateTime, List<String> standardKeyArr,int saveTime,int maxRows,final int sortType) {
		// The flow matches the multi-key StatusKey overload, but AccountStatusKey resolves the
		// field indices and rows always come out in sorted order.
		StringBuilder result = new StringBuilder();
		HashMap<String,Integer> stanKeyCountMap = new HashMap<>();
		try {
			String[][] table = getTableArray(statusSerial, REGEX_1, REGEX_2);

			final int dateIdx  = statKey.getLogKeyIdx(dateTimeKey);
			int[] standardIdxArr = null;
			if(standardKeyArr != null) {
				standardIdxArr = new int[standardKeyArr.size()];
				for (int i = 0; i < standardKeyArr.size(); i++) {
					standardIdxArr[i] = AccountStatusKey.getLogKeyIdx(statKey.toString(),standardKeyArr.get(i));
				}
			}

			// 시간순 정렬(sortType 0 : 오름차순, 그 외 : 내림차순), 빈 로우는 맨 뒤
			Arrays.parallelSort(table, Comparator.nullsLast(new Comparator<String[]>(){ 
				@Override 
				public int compare(String[] o1, String[] o2) { 
					String time1 = o1[dateIdx]; 
					String time2 = o2[dateIdx]; 
					if(FdsUtil.isNumeric(time1) && FdsUtil.isNumeric(time2)){
						if(sortType == 0) {
							return Long.compare(Long.parseLong(time1), Long.parseLong(time2)); 
						} else {
							return Long.compare(Long.parseLong(time2), Long.parseLong(time1)); 
						}
					}
					return 1;
				} 
			}));

			// 시간 조건 & 키 필드별 필터링
			StringBuilder tmpSb;
			String stanData;
			int stanDataCount;
			for (int i = 0; i < table.length; i++) {
				if(FdsUtil.isNullOrEmpty(table[i]) || FdsUtil.isNullOrEmpty(table[i][dateIdx])) continue;
				long interval = FdsUtil.getIntervalMinutes(table[i][dateIdx], dateTime);
				if(saveTime * 60 > interval) {
					stanData = "";
					stanDataCount = 0;
					if(standardIdxArr != null) {
						for (int standardIdx:standardIdxArr) {
							if(standardIdx != 9999) {	// 기준 인덱스 미설정 시 제외
								stanData += table[i][standardIdx];
							}
						}
						if(stanKeyCountMap.containsKey(stanData)) { 			// 기준 키별 누적 건수
							stanDataCount = stanKeyCountMap.get(stanData);
						}
						if(maxRows > 0) {	// 기준 최대 로그수를 설정한 경우에 적용된다. 
							if(stanDataCount >= maxRows) continue;
						}
					}
					tmpSb = new StringBuilder();
					for (int j = 0; j < table[i].length; j++) {
						tmpSb.append(table[i][j]);
						if(j<table[i].length-1) tmpSb.append(";");
					}
					if(result.length() > 0) result.append(",");
					result.append(tmpSb);
					if(standardIdxArr != null) {
						stanDataCount++;
						stanKeyCountMap.put(stanData, stanDataCount);
					}
				}
			}
		} catch (Exception e) {
			try {
				FdsUtil.println("Error in > " + statKey + " : " + statusSerial,LogLevel.ERROR);
			} catch (Exception e1) {}
			return result.toString();
		}

		return result.toString();
	}
	
	/**
	 * 대상 문자열 처리를 위한 Like Regex("%") 존재 유무 분석, 존재시 Like연산 처리
	 * 
	 * @param streamStr
	 * @param searchStr
	 * @return
	 */
	public static boolean searchStrLike(String streamStr, String searchStr) {
		return searchStrLike(streamStr,searchStr,LIKE_REGEX);
	}
	public static boolean searchStrLike(String streamStr, List<String> searchList) {
		return searchStrLike(streamStr,searchList,LIKE_REGEX);
	}
	
	public static boolean searchStrLike(String streamStr, List<String> searchList, String likeRegex) {
		boolean isIn = false;
		// A null list or null entry throws inside the try, is printed, and gives false.
		try {
			if(FdsUtil.isNullOrEmpty(streamStr)) return isIn;
			for (String searchStr:searchList) {
				boolean isStart = searchStr.startsWith(likeRegex);
				boolean isEnd   = searchStr.endsWith(likeRegex);
				// replaceAll takes a regular expression, in which "%" is literal, so every % is
				// removed, including one in the middle: "a%b" becomes "ab".
				searchStr = searchStr.replaceAll("%","");
				
				// A leading % means the text must end with the pattern and a trailing % means it
				// must start with it. That is why a leading % selects IS_END and a trailing one
				// IS_START. Examples: "%abc" matches "xxabc", "abc%" matches "abcxx", and "%abc%"
				// matches "xabcx".
				int searchStat = IS_NONE; 
				if(isStart && isEnd) {
					searchStat = IS_ALL;
				} else if (isStart) {
					searchStat = IS_END;
				} else if (isEnd) {
					searchStat = IS_START;
				}
				switch (searchStat) {
					case IS_ALL:
						isIn = streamStr.indexOf(searchStr) > -1;
						break ;
					case IS_START :
						isIn = streamStr.startsWith(searchStr);
						break;
					case IS_END:
						isIn = streamStr.endsWith(searchStr);
						break;
					case IS_NONE:
						// Without a wildcard, the list form requires exact equality, while the
						// single-pattern overload tests containment.
						isIn = streamStr.equals(searchStr);
						break;
					default:
						break;
				}
				
				// The first matching pattern decides, and an empty list gives false.
				if(isIn) return isIn;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isIn;
	}

	public static boolean searchStrLike(String streamStr, String searchStr, String likeRegex) {
		boolean isIn = false;
		try {
			if(FdsUtil.isNullOrEmpty(streamStr)) return isIn;
			// An empty or null pattern gives false before any matching.
			if(FdsUtil.isNullOrEmpty(searchStr)) return isIn;
			boolean isStart = searchStr.startsWith(likeRegex);
			boolean isEnd   = searchStr.endsWith(likeRegex);
			searchStr = searchStr.replaceAll("%","");
			
			// The same mapping as in the list form applies: a leading % selects IS_END and a
			// trailing % selects IS_START.
			int searchStat = IS_NONE; 
			if(isStart && isEnd) {
				searchStat = IS_ALL;
			} else if (isStart) {
				searchStat = IS_END;
			} else if (isEnd) {
				searchStat = IS_START;
			}
			switch (searchStat) {
				case IS_ALL:
					isIn = streamStr.indexOf(searchStr) > -1;
					break ;
				case IS_START :
					isIn = streamStr.startsWith(searchStr);
					break;
				case IS_END:
					isIn = streamStr.endsWith(searchStr);
					break;
				case IS_NONE:
					isIn = streamStr.indexOf(searchStr) > -1;  // 와일드카드가 없어도 포함 여부로 판단
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isIn;
	}
	
	/**
	 * 함수문자열의 ':' 이후 부분을 분석하여 파라미터 정보를 String[]으로 리턴
	 * @param methodScript
	 * @return ':' 이 없으면 null
	 */
	public static String[] getMethodParams(String methodScript) {
		String[] rtn = null;
		// Only the text after the first ':' is split on ','. String.split drops trailing empty
		// parts, so "f:a,b," gives ["a","b"]. A null methodScript throws to the caller, and text
		// without ':' returns null.
		if(methodScript.contains(":")) {
			methodScript = methodScript.substring(methodScript.indexOf(":")+1);
			rtn = methodScript.split(StringUtil.REGEX_1);	// 파라미터 구분자
		}
		
		return rtn;
	}


	/*
	 * Desc	<Regex로 나눠지는 문자열을 분리>
	 * 	: 구분자의 처음과 마지막 위치를 기준으로 문자열을 3개로 분리
	 * */
	public static String[] splitBlackListData(String str, String regex) throws Exception {
		String[] resultArr = new String[3];
		// Null or empty input returns null, not the empty three-slot array.
		if(FdsUtil.isNullOrEmpty(str)) return null;
		
		int firstIndex = str.indexOf(regex);
		if(firstIndex < 0) {
			FdsUtil.println("not in  Regex["+regex+"] in str > "+str,LogLevel.ERROR);
			return null;
		} else {
			// The +1 offsets treat regex as one character. At least two occurrences are needed.
			// "a|b|c" with "|" gives ["a","b","c"], and "a|x|y|c" gives ["a","x|y","c"]. With a
			// single occurrence the middle substring would begin after it ends and throws
			// StringIndexOutOfBoundsException.
			int lastIndex = str.lastIndexOf(regex);
			resultArr[0] = str.substring(0,firstIndex);
			resultArr[1] = str.substring(firstIndex+1,lastIndex);
			resultArr[2] = str.substring(lastIndex+1);
		}

		return resultArr;
	}
	
	/**
	 * 바이트 길이 기준 문자열 자르기
	 * @param str
	 * @param cutLen : 바이트
	 * @return
	 */
	public static String subStrByte(String str, int cutLen) {
		String result = "";
		try {
			if(FdsUtil.isNullOrEmpty(str)) return result;
			// Leading and trailing spaces are removed before counting and never appear in the
			// result.
			str = str.trim();
			// Bytes are counted with the platform default charset, one character at a time. The
			// cut stops before the character that would pass cutLen, so a multi-byte character is
			// never split. Under UTF-8, "가나다" is 9 bytes, and cutLen 5 gives "가", because adding
			// "나" would make 6.
			if(str.getBytes().length > cutLen) {
				StringBuffer sb = new StringBuffer(cutLen);
				int nCnt = 0;
				for (char ch : str.toCharArray()) {
					nCnt += String.valueOf(ch).getBytes().length;
					if (nCnt > cutLen) break;
					sb.append(ch);
				}
				result = sb.toString();
			} else result = str;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result; 
	}
	
	
	/**
	 * 검색 데이터를 구분자(||) 기준 토큰 분리
	 * @param searchData
	 * @return
	 */
	public static List<String> tokenizerSearchData(String searchData) {
		List<String> searchDataList = new ArrayList<>();
		try {
			if(!FdsUtil.isNullOrEmpty(searchData)) {
				// StringTokenizer treats each character of "||" as a delimiter. A single '|' also
				// splits, and runs of delimiters yield no empty tokens, so "a||b|c" gives [a, b,
				// c].
				StringTokenizer st = new StringTokenizer(searchData,StringUtil.SEARCH_SPLT_STR);
				while(st.hasMoreTokens()){
					String tmp = st.nextToken();
					if(!FdsUtil.isNullOrEmpty(tmp)) {
						searchDataList.add(tmp);
					}
		    	}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return searchDataList;
	}
	
	/**
	 * 배열을 구분자로 연결한 문자열로 변환
	 * arrayStr 	: array form String
	 * regex		: 문자열 구분자
	 * @return
	 */
	public static String arrayToStream(String[] arrayStr, String regex) {
		StringBuilder sb = new StringBuilder();
		if(arrayStr != null) {
			for (String str:arrayStr) {
				if(sb.length()>0) sb.append(regex);
				// A null element is appended as the text "null", and a null or empty array gives
				// "".
				sb.append(str);
			}
		}
		
		return sb.toString();
	}
	
	public static class Array {
		
	}
	
	public static class Data {
		
		/**
		 * 시간 조건에 맞는 로그 중 기준 필드 값이 최대(또는 최소)인 로그의 지정 필드 값 리턴
		 * @param now			: 현재 시간
		 * @param arrayStr		: nested string(table 형태의 구조)
		 * @param getIdx		: 리턴할 필드 인덱스
		 * @param standardIdx	: 비교 기준 필드 인덱스
		 * @param standardType	: 비교 기준 필드 타입(NUMERIC / DATE)
		 * @param standardFormat: 비교 기준 필드의 시간 형식
		 * @param isMaxOrMin	: true 시 최대, false 시 최소
		 * @param timeIdx		: 로그의 시간 필드 인덱스
		 * @param standardTime	: 시간 격차 기준
		 * @param dateFormat	: 시간 형식
		 * @param timeUnit		: 시간 단위
		 * @param isInTime		: true일 경우 기준 시간 '이내'인 로그만 추출, false 시 기준 시간 '이외'의 로그만 추출
		 * @return 해당 로그가 없으면 ""
		 * @throws Exception
		 */
		public static String getSearchOneData(String now, String arrayStr, int getIdx, int standardIdx, ResultType standardType, String standardFormat, boolean isMaxOrMin, int timeIdx, int standardTime, String dateFormat, TimeUnit timeUnit, boolean isInTime) throws Exception {
			String[] rows = streamToArray(arrayStr, REGEX_1);
			if(rows == null || rows.length == 0 || rows[0] == null || rows[0].length() == 0) return "";
			
			String[] selectedRow = new String[rows[0].length()];
			int matchRow = 0;
			// The search starts at Long.MIN_VALUE when looking for the maximum and at
			// Long.MAX_VALUE for the minimum. Ties use <= and >=, so the later row wins.
			long standardData = Long.MIN_VALUE;
			if(!isMaxOrMin) standardData = Long.MAX_VALUE;
			int rowIdx = 0;
			for (String row : rows) {
				// fields is null when the time filter rejects the row. A getIdx past the row's
				// length throws ArrayIndexOutOfBoundsException to the caller, since this method
				// has no catch.
				String[] fields = streamToArrayOnTime(row, REGEX_2, now, dateFormat, timeIdx, standardTime, timeUnit, isInTime);
				if(fields == null) {
					rowIdx++;
					continue;
				}
				// Rows whose wanted field is null, empty or "0" are never candidates.
				if(fields[getIdx] == null || "".equals(fields[getIdx]) || "0".equals(fields[getIdx])) {
					rowIdx++;
					continue;
				}
				long interval = 0L;
				if(!isMaxOrMin) interval = Long.MAX_VALUE;
				if(standardType == ResultType.NUMERIC) {
					// In NUMERIC mode a non-numeric value throws NumberFormatException to the
					// caller.
					interval = Long.parseLong(FdsUtil.nvl(fields[standardIdx], "0"));
					if(isMaxOrMin) {
						if(standardData <= interval) {
							standardData = interval;
							matchRow = rowIdx;
							selectedRow = fields;
						}
					} else if(standardData >= interval) {
						standardData = interval;
						matchRow = rowIdx;
						selectedRow = fields;
					}
				} else if(standardType == ResultType.DATE) {
					// DATE mode compares the interval from the field to now in timeUnit, not the
					// time value itself.
					interval = FdsUtil.getIntervalTime(fields[standardIdx], now, standardFormat, timeUnit);
					if(isMaxOrMin) {
						if(standardData <= interval) {
							standardData = interval;
							matchRow = rowIdx;
							selectedRow = fields;
						}
					} else if(standardData >= interval) {
						standardData = interval;
						matchRow = rowIdx;
						selectedRow = fields;
					}
				}
				rowIdx++;
			}
			// When no row is selected, standardData keeps its start value and "" is returned. A
			// best value exactly equal to Long.MIN_VALUE or Long.MAX_VALUE is also reported as "".
			if(selectedRow != null && standardData != Long.MIN_VALUE && standardData != Long.MAX_VALUE) {
				return selectedRow[getIdx];
			}
			return "";
		}
		
		/**
		 * 시간 조건과 검색 값에 맞는 로그 중 기준 필드 값이 최대(또는 최소)인 로그의 지정 필드 값 리턴
		 * @param now			: 현재 시간
		 * @param arrayStr		: nested string(table 형태의 구조)
		 * @param getIdx		: 리턴할 필드 인덱스
		 * @param searchIdx		: 검색 필드 인덱스
		 * @param searchValue	: 검색 값
		 * @param standardIdx	: 비교 기준 필드 인덱스
		 * @param standardType	: 비교 기준 필드 타입(NUMERIC / DATE)
		 * @param standardFormat: 비교 기준 필드의 시간 형식
		 * @param isMaxOrMin	: true 시 최대, false 시 최소
		 * @param timeIdx		: 로그의 시간 필드 인덱스
		 * @param standardTime	: 시간 격차 기준
		 * @param dateFormat	: 시간 형식
		 * @param timeUnit		: 시간 단위
		 * @param isInTime		: true일 경우 기준 시간 '이내'인 로그만 추출, false 시 기준 시간 '이외'의 로그만 추출
		 * @return 해당 로그가 없으면 ""
		 * @throws Exception
		 */
		public static String getSearchOneData(String now, String arrayStr, int getIdx, int searchIdx, String searchValue, int standardIdx, ResultType standardType, String standardFormat, boolean isMaxOrMin, int timeIdx, int standardTime, String dateFormat, TimeUnit timeUnit, boolean isInTime) throws Exception {
			String[] rows = streamToArray(arrayStr, REGEX_1);
			if(rows == null || rows.length == 0 || rows[0] == null || rows[0].length() == 0) return "";
			
			String[] selectedRow = new String[rows[0].length()];
			int matchRow = 0;
			long standardData = Long.MIN_VALUE;
			int rowIdx = 0;
			if(!isMaxOrMin) standardData = Long.MAX_VALUE;
			for (String row : rows) {
				String[] fields = streamToArrayOnTime(row, REGEX_2, now, dateFormat, timeIdx, standardTime, timeUnit, isInTime);
				// Rows too short for searchIdx or standardIdx are skipped rather than failing.
				if(fields == null || fields.length <= searchIdx || fields.length <= standardIdx || fields[searchIdx] == null || fields[standardIdx] == null) {
					rowIdx++;
					continue;
				}
				// An empty searchValue matches no row, so the result is "".
				if(FdsUtil.isNullOrEmpty(searchValue) || FdsUtil.isNullOrEmpty(fields[searchIdx])) {
					rowIdx++;
					continue;
				}
				if(!searchValue.equals(fields[searchIdx])) {
					rowIdx++;
					continue;
				}
				long interval = 0L;
				if(standardType == ResultType.NUMERIC) {
					interval = Long.parseLong(FdsUtil.nvl(fields[standardIdx], "0"));
					if(isMaxOrMin) {
						if(standardData <= interval) {
							standardData = interval;
							matchRow = rowIdx;
							selectedRow = fields;
						}
					} else if(standardData >= interval) {
						standardData = interval;
						matchRow = rowIdx;
						selectedRow = fields;
					}
				} else if(standardType == ResultType.DATE) {
					interval = FdsUtil.getIntervalTime(fields[standardIdx], now, standardFormat, timeUnit);
					if(isMaxOrMin) {
						if(standardData <= interval) {
							standardData = interval;
							matchRow = rowIdx;
							selectedRow = fields;
						}
					} else if(standardData >= interval) {
						standardData = interval;
						matchRow = rowIdx;
						selectedRow = fields;
					}
				}
				rowIdx++;
			}
			if(selectedRow != null && standardData != Long.MIN_VALUE && standardData != Long.MAX_VALUE) {
				return selectedRow[getIdx];
			}
			return "";
		}
		
		/**
		 * 검색 값과 일치하는 로그 중 기준 필드의 숫자 값이 최소인 로그의 지정 필드 값 리턴
		 * @param arrayStr		: nested string(table 형태의 구조)
		 * @param getIdx		: 리턴할 필드 인덱스
		 * @param searchIdx		: 검색 필드 인덱스
		 * @param searchValue	: 검색 값
		 * @param standardIdx	: 비교 기준 필드 인덱스
		 * @return 해당 로그가 없으면 ""
		 * @throws Exception
		 */
		public static String getMinDataOnSearch(String arrayStr, int getIdx, int searchIdx, String searchValue, int standardIdx) throws Exception {
			String[] rows = streamToArray(arrayStr, REGEX_1);
			String result = "";
			if(rows == null || rows.length == 0) return "";
			
			long minValue = Long.MAX_VALUE;
			int minIdx = -1;
			for (int i = 0; i < rows.length; i++) {
				String[] fields = streamToArray(rows[i], REGEX_2);
				// A row that yields no fields ends the search with "", even if earlier rows
				// matched.
				if(fields == null || fields.length == 0) return "";
				if(!FdsUtil.isNullOrEmpty(fields[searchIdx]) && fields[searchIdx].equals(searchValue)
						&& !FdsUtil.isNullOrEmpty(fields[standardIdx]) && FdsUtil.isNumeric(fields[standardIdx])) {
					long value = Long.parseLong(fields[standardIdx]);
					// The >= comparison lets the last row holding the minimum win.
					if(minValue >= value) {
						minValue = value;
						minIdx = i;
					}
				}
			}
			if(minValue != Long.MAX_VALUE && minIdx > -1) {
				// The chosen row is split again to read getIdx. An index past its length throws to
				// the caller.
				result = streamToArray(rows[minIdx], REGEX_2)[getIdx];
			}
			return result;
		}
	}
	
	/**
	 * dataIdx 필드가 searchData와 일치하는 로우들을 필드 단위로 분리하여 리턴(일치 로우 없으면 빈 배열)
	 */
	public static String[][] getDataSearch(String arrayStr, int dataIdx, String searchData) {
		List<String[]> arrays = new ArrayList<>();
		String[][] table = getDataMatchedTableArray(arrayStr, dataIdx, searchData);
		if(table == null) return new String[0][];
		for (String[] row : table) {
			if(row != null) arrays.add(row);	// 불일치 로우는 null
		}
		return arrays.toArray(new String[0][]);
	}
	
	public static class Count {
		/**
		 * 시간 조건과 특정 인덱스의 데이터(값)가 범위 안에 포함되는 조건을 수행하여 일치하는 라인의 카운트를 리턴
		 * @param dateTime 		: 데이터 기준 시간
		 * @param arrayStr		: 검색 대상 데이터(nested string(table 형태의 구조))
		 * @param dateTimeIdx	: 연산할 대상의 시간 필드 인덱스
		 * @param dataIdx 		: 매칭 대상 데이터 인덱스
		 * @param rangeStart 	: 적용 시작 상수 값
		 * @param rangeEnd		: 적용 종료 상수 값(0 시 Long Max)
		 * @param standardTime	: 시간 차이 기준값
		 * @param dateFormat	: 시간 형식
		 * @param timeUnit		: 시간 단위
		 * @param isInTime		: true일 경우 기준 시간 '이내', false 시 기준 시간 '이외'
		 * @return 일치하는 라인 수
		 */
		public static int getRangeDataMatchedCount(String dateTime, String arrayStr, int dateTimeIdx, int dataIdx, long rangeStart, long rangeEnd, long standardTime, String dateFormat, TimeUnit timeUnit, boolean isInTime) {
			int count = 0;
			try {
				if(FdsUtil.isNullOrEmpty(arrayStr)) return count;
				
				String[]  temp1 = null;
				// Text with neither ',' nor ';' throws here, and the catch below turns that into
				// 0.
				if(!arrayStr.contains(",") && !arrayStr.contains(";")) {
					throw new Exception("[METHOD ERROR] StringUtil.getRangeDataMatchedInTimeCount : 추출하려는 대상이 리스트형식을 의미하는 구분자[,/;]가 누락된 데이터");
				}
				temp1 = streamToArray(arrayStr, ",");
				if(temp1 == null) return count;
				
				for (String arraysData:temp1) {
					if(!FdsUtil.isNullOrEmpty(arraysData)) {
						// Each row is judged by isMatchedRangeData, so the range is start <= value
						// < end and a row without ';' counts.
						if(StringUtil.isMatchedRangeData(dateTime, arraysData, dateTimeIdx, dataIdx, standardTime, rangeStart, rangeEnd, dateFormat,timeUnit,isInTime)) {
							count++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}

		/**
		 * < 처리대상 데이터의 특정 인덱스 값에 대한 동일 데이터의 카운트 계산 > 
		 * @param now
		 * @param arrayStr
		 * @param timeIdx
		 * @param dataIdx
		 * @param logData
		 * @param standardTime
		 * @param dateFormat
		 * @param timeUnit
		 * @param isInTime
		 * @return
		 */
		public static int getDataCount(String now, String arrayStr, int timeIdx, int dataIdx, String logData,int standardTime,String dateFormat,TimeUnit timeUnit,boolean isInTime) {
			int count = 0;
			try {
				
				String[][] table = getTableArray(arrayStr, REGEX_1, REGEX_2);
				if(table == null) return count;
				for (int i = 0; i < table.length; i++) {
					if(table[i] == null) continue;
					
					long interval = FdsUtil.getIntervalTime(table[i][timeIdx], now, dateFormat, timeUnit);
					if(isInTime) {
						if(interval>=0 && interval < standardTime) {
							// Inside the window, two numeric values compare as numbers, so "007"
							// equals "7". Otherwise the text must match exactly.
							if(FdsUtil.isNumeric(table[i][dataIdx]) && FdsUtil.isNumeric(logData)) {
								if(Long.parseLong(table[i][dataIdx])==Long.parseLong(logData)) count++;
							} else {
								if(table[i][dataIdx].equals(logData)) count++;
							}
						}
					} else {
						// Outside means interval >= standardTime, and values compare as text only.
						if(interval >= standardTime) {
							if(table[i][dataIdx].equals(logData)) count++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}
		/**
		 * < 처리대상 데이터의 특정 인덱스 값에 다른 데이터의 카운트 계산 > 
		 * @param now				: 기준 시간
		 * @param dataIdx 		    : 조건 필드 인덱스
		 * @param arrayStr			: nested string(table 형태의 구조)
		 * @param timeIdx			: 시간 필드 인덱스
		 * @param standardTime	    : 시간 조건 값
		 * @param dateFormat		: 시간 형식
		 * @param inputText	 		: 조건값
		 * @param timeUnit			: 시간 단위
		 * @param isInTime			: true일 경우 기준 시간 '이내', false 시 기준 시간 '이외'
		 * @return 연산 건수
		 */
		public static int getDataUnMatchedCount(String now, int dataIdx, String arrayStr, int timeIdx, int standardTime, String dateFormat, String inputText, TimeUnit timeUnit,boolean isInTime) {
			int count = 0;
			try {
				
				String[][] table = getTableArray(arrayStr, REGEX_1, REGEX_2);
				if(table == null) return count;
				for (int i = 0; i < table.length; i++) {
					if(table[i] == null) continue;
					
					long interval = FdsUtil.getIntervalTime(table[i][timeIdx], now, dateFormat, timeUnit);
					if(isInTime) {
						// An empty inputText counts nothing. Numeric values compare as numbers, so
						// "7" and "007" are not counted as different.
						if(interval>=0 && interval < standardTime && !FdsUtil.isNullOrEmpty(inputText)) {
							if(FdsUtil.isNumeric(inputText) && FdsUtil.isNumeric(table[i][dataIdx])) {
								if(Long.parseLong(inputText)!=Long.parseLong(table[i][dataIdx])) count++;
							} else {
								if(!table[i][dataIdx].equals(inputText)) count++;
							}
						}
					} else {
						if(interval >= standardTime && !FdsUtil.isNullOrEmpty(inputText) && !FdsUtil.isNullOrEmpty(table[i][dataIdx])) {
							if(!table[i][dataIdx].equals(inputText)) count++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}
		
		/**
		 * < 시간을 통해 데이터 처리대상을 구분하는 카운트 연산 >
		 * @param now			: 기준 시간
		 * @param arrayStr 		: nested string(table 형태의 구조)
		 * @param timeIdx		: 시간 필드 인덱스
		 * @param minutes		: 시간 기준 값
		 * @param dateFormat	: 시간 형식
		 * @param timeUnit		: 시간 단위
		 * @param isInTime		: true일 경우 기준 시간 '이내', false 시 기준 시간 '이외'
		 */
		public static int getDataCount(String now, String arrayStr, int timeIdx, int minutes, String dateFormat,TimeUnit timeUnit,boolean isInTime) {
			int count = 0;
			try {
				
				String[][] table = getTableArray(arrayStr, REGEX_1, REGEX_2);
				if(table == null) return count;
				for (int i = 0; i < table.length; i++) {
					if(table[i] == null) continue;
					
					long interval = FdsUtil.getIntervalTime(table[i][timeIdx], now, dateFormat, timeUnit);
					if(isInTime) {
						// Inside is 0 <= interval < minutes, and outside is interval >= minutes.
						if(interval >= 0 && interval < minutes) {
							count++;
						}
					} else {
						if(interval >= minutes) {
							count++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}

		/**
		 * <로그 분석에 따른 합계 정보 출력>
		 * @param now	 	    : 현재 시간
		 * @param arrayStr	    : nested string(table 형태의 구조)
		 * @param logKeyIdx 	: 합계정보 출력할 로그 필드 인덱스
		 * @param timeIdx	 	: 로그의 시간 필드 인덱스
		 * @param standardTime  : 시간 기준 값
		 * @param dateFormat 	: 시간 형식
		 * @param timeUnit		: 시간 단위
		 * @param isInTime		: true일 경우 기준 시간 '이내', false 시 기준 시간 '이외'
		 */
		public static long getDataSum(String now, String arrayStr,int logKeyIdx, int timeIdx, int standardTime, String dateFormat, TimeUnit timeUnit,boolean isInTime) {
			long sum = 0l;
			try {
		    	
		    	String statData;
		    	String[][] table = getTableArray(arrayStr, REGEX_1, REGEX_2);
				if(table ==null) return sum;
				for (int i = 0; i < table.length; i++) {
					if(table[i] == null) continue;
					
					long interval = FdsUtil.getIntervalTime(table[i][timeIdx], now, dateFormat, timeUnit);	// 격차 분석
					if(isInTime) {
						// The windows are the same as in getDataCount. Non-numeric values add
						// nothing.
						if(interval >= 0 && interval < standardTime) {
							statData = table[i][logKeyIdx];
							if(FdsUtil.isNumeric(statData)) sum += Long.parseLong(statData);
						}
					} else {
						if(interval >= standardTime) {
							statData = table[i][logKeyIdx];
							if(FdsUtil.isNumeric(statData)) sum += Long.parseLong(statData);
						}
					}
		    	}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return sum;
		}
		
		/**
		 * 검색대상 문자열의 라인별 다수의 검색조건(AND) 배열을 설정한후 
		 * 조건에 모두 일치하는 데이터의 인덱스 값 합계를 리턴
		 * 
		 * @param arrayStr : 검색 대상 데이터(nested string(table 형태의 구조))
		 * @param searchIdxArr : 검색단어 존재 인덱스 배열
		 * @param searchWordArr : 검색단어 배열
		 * @param sumIdx : 합계항목 인덱스(sum)
		 * @return
		 * @throws Exception
		 */
		public static long getAndSearchSum(String arrayStr, int[] searchIdxArr, String[] searchWordArr, int sumIdx) throws Exception {
			long sum = 0L;
			
			if(FdsUtil.isNullOrEmpty(arrayStr)) return sum;
			if(searchIdxArr.length != searchWordArr.length) throw new Exception("검색 단어와 검색 인덱스의 갯수가 일치하지 않음 >> 검색 단어 갯수 : "+searchWordArr.length+", 검색 단어 인덱스 갯수 : " + searchIdxArr.length);
			
			String[] streamArr1 = streamToArray(arrayStr, ",");
			for (String stream2: streamArr1) {
				String[] streamArr2 = streamToArray(stream2, ";");
				if(streamArr2 != null) {
					boolean isMatched = true;
					for (int i = 0; i < searchIdxArr.length; i++) {
						
						// A search index past a row's field count throws to the caller and aborts
						// the whole sum rather than skipping the row.
						if(streamArr2.length <= searchIdxArr[i]) throw new Exception("검색 할 단어의 인덱스가 검색 데이터의 인덱스를 초과 함 >> 검색 데이터 인덱스 : "+streamArr2.length+", 검색 단어 인덱스 : " + i + ", 검색 단어 : " + searchWordArr[i]);
						
						// An empty or null word fails the AND match for every row.
						if(FdsUtil.isNullOrEmpty(searchWordArr[i])) {
							isMatched = false;
							break;
						} else {
							if (!searchWordArr[i].equals(streamArr2[searchIdxArr[i]])) {
								isMatched = false; 
								break;
							}
						}
					}
					// A sumIdx past the row is skipped silently, and non-numeric values add
					// nothing.
					if(isMatched && streamArr2.length > sumIdx) {
						String sumDataStr = streamArr2[sumIdx];
						if(FdsUtil.isNumeric(sumDataStr)) sum = sum + Long.parseLong(sumDataStr);
					}
				}
			}
			return sum;
		}
		
		/**
		 * 검색대상 문자열의 라인별 다수의 검색조건(OR) 배열을 설정한후 
		 * 조건 중 하나라도 일치하는 데이터의 인덱스 값 합계를 리턴
		 * 
		 * @param arrayStr : 검색 대상 데이터(nested string(table 형태의 구조))
		 * @param searchIdxArr : 검색단어 존재 인덱스 배열
		 * @param searchWordArr : 검색단어 배열
		 * @param sumIdx : 합계항목 인덱스(sum)
		 * @return
		 * @throws Exception
		 */
		public static long getOrSearchSum(String arrayStr, int[] searchIdxArr, String[] searchWordArr, int sumIdx) throws Exception {
			long sum = 0L;
			
			if(FdsUtil.isNullOrEmpty(arrayStr)) return sum;
			if(searchIdxArr.length != searchWordArr.length) throw new Exception("검색 단어와 검색 인덱스의 갯수가 일치하지 않음 >> 검색 단어 갯수 : "+searchWordArr.length+", 검색 단어 인덱스 갯수 : " + searchIdxArr.length);
			
			String[] streamArr1 = streamToArray(arrayStr, ",");
			for (String stream2: streamArr1) {
				String[] streamArr2 = streamToArray(stream2, ";");
				if(streamArr2 != null) {
					boolean isMatched = false;
					for (int i = 0; i < searchIdxArr.length; i++) {
						
						if(streamArr2.length <= searchIdxArr[i]) throw new Exception("검색 할 단어의 인덱스가 검색 데이터의 인덱스를 초과 함 >> 검색 데이터 인덱스 : "+streamArr2.length+", 검색 단어 인덱스 : " + i + ", 검색 단어 : " + searchWordArr[i]);
						
						// An empty word ends the check for that row, so words after it are never
						// tried. With ["", "A"], no row matches.
						if(FdsUtil.isNullOrEmpty(searchWordArr[i])) {
							break;
						} else {
							if (searchWordArr[i].equals(streamArr2[searchIdxArr[i]])) {
								isMatched = true;
								break;
							}
						}
					}
					if(isMatched && streamArr2.length > sumIdx) {
						String sumDataStr = streamArr2[sumIdx];
						if(FdsUtil.isNumeric(sumDataStr)) sum = sum + Long.parseLong(sumDataStr);
					}
				}
			}
			return sum;
		}

		/**
		 * 검색대상 문자열의 라인별 다수의 검색조건(AND)에 모두 일치하는 라인의 카운트를 리턴
		 * @param arrayStr		: 검색 대상 데이터(nested string(table 형태의 구조))
		 * @param searchIdxArr 	: 검색단어 존재 인덱스 배열
		 * @param searchWordArr : 검색단어 배열
		 * @throws Exception
		 */
		public static long getAndSearchCount(String arrayStr, int[] searchIdxArr, String[] searchWordArr) throws Exception {
			long count = 0L;
			
			if(FdsUtil.isNullOrEmpty(arrayStr)) return count;
			if(searchIdxArr.length != searchWordArr.length) throw new Exception("검색 단어와 검색 인덱스의 갯수가 일치하지 않음 >> 검색 단어 갯수 : "+searchWordArr.length+", 검색 단어 인덱스 갯수 : " + searchIdxArr.length);

			String[] streamArr1 = streamToArray(arrayStr, ",");
			for (String stream2: streamArr1) {
				String[] streamArr2 = streamToArray(stream2, ";");
				if(streamArr2 != null) {
					boolean isMatched = true;
					for (int i = 0; i < searchIdxArr.length; i++) {
						
						if(streamArr2.length <= searchIdxArr[i]) throw new Exception("검색 할 단어의 인덱스가 검색 데이터의 인덱스를 초과 함 >> 검색 데이터 인덱스 : "+streamArr2.length+", 검색 단어 인덱스 : " + i + ", 검색 단어 : " + searchWordArr[i]);
						
						if(FdsUtil.isNullOrEmpty(searchWordArr[i])) { // 검색 단어가 없으면 불일치 처리
							isMatched = false;
							break;
						} else {
							if (!searchWordArr[i].equals(streamArr2[searchIdxArr[i]])) {
								isMatched = false; 
								break;
							}
						}
					}
					if(isMatched) {
						count++;
					}
				}
			}
			return count;
		}
		/**
		 * 검색대상 문자열의 라인별 다수의 검색조건(OR) 중 하나라도 일치하는 라인의 카운트를 리턴
		 * 
		 * @param arrayStr : 검색 대상 데이터(nested string(table 형태의 구조))
		 * @param searchIdxArr : 검색단어 존재 인덱스 배열
		 * @param searchWordArr : 검색단어 배열
		 * @return
		 * @throws Exception
		 */
		public static long getOrSearchCount(String arrayStr, int[] searchIdxArr, String[] searchWordArr) throws Exception {
			long count = 0L;
			
			if(FdsUtil.isNullOrEmpty(arrayStr)) return count;
			if(searchIdxArr.length != searchWordArr.length) throw new Exception("검색 단어와 검색 인덱스의 갯수가 일치하지 않음 >> 검색 단어 갯수 : "+searchWordArr.length+", 검색 단어 인덱스 갯수 : " + searchIdxArr.length);

			String[] streamArr1 = streamToArray(arrayStr, ",");
			for (String stream2: streamArr1) {
				String[] streamArr2 = streamToArray(stream2, ";");
				if(streamArr2 != null) {
					boolean isMatched = false;
					for (int i = 0; i < searchIdxArr.length; i++) {
						
						if(streamArr2.length <= searchIdxArr[i]) throw new Exception("검색 할 단어의 인덱스가 검색 데이터의 인덱스를 초과 함 >> 검색 데이터 인덱스 : "+streamArr2.length+", 검색 단어 인덱스 : " + i + ", 검색 단어 : " + searchWordArr[i]);
						
						// As in getOrSearchSum, an empty word stops the OR check, and the words
						// after it are ignored.
						if(FdsUtil.isNullOrEmpty(searchWordArr[i])) {
							break;
						} else {
							if (searchWordArr[i].equals(streamArr2[searchIdxArr[i]])) {
								isMatched = true;
								break;
							}
						}
					}
					if(isMatched) {
						count++;
					}
				}
			}
			return count;
		}
		
		public static long getAndSearchSumOnTime(String arrayStr, int[] searchIdxArr, String[] searchWordArr, int sumIdx, String now, int standardTime, String dateFormat, int timeIdx,TimeUnit timeUnit,boolean isInTime) throws Exception {
			long sum = 0L;
			
			if(FdsUtil.isNullOrEmpty(arrayStr)) return sum;
			if(searchIdxArr.length != searchWordArr.length) throw new Exception("검색 단어와 검색 인덱스의 갯수가 일치하지 않음 >> 검색 단어 갯수 : "+searchWordArr.length+", 검색 단어 인덱스 갯수 : " + searchIdxArr.length);
			
			String[] streamArr1 = streamToArray(arrayStr, ",");
			for (String stream2: streamArr1) {
				String[] streamArr2 = streamToArrayOnTime(stream2, ";", now, dateFormat, timeIdx, standardTime,timeUnit,isInTime);
				if(streamArr2 != null) {
					boolean isMatched = true;
					for (int i = 0; i < searchIdxArr.length; i++) {
						
						if(streamArr2.length <= searchIdxArr[i]) throw new Exception("검색 할 단어의 인덱스가 검색 데이터의 인덱스를 초과 함 >> 검색 데이터 인덱스 : "+streamArr2.length+", 검색 단어 인덱스 : " + i + ", 검색 단어 : " + searchWordArr[i]);
						
						if(FdsUtil.isNullOrEmpty(searchWordArr[i])) {
							isMatched = false;
							break;
						} else {
							if (!searchWordArr[i].equals(streamArr2[searchIdxArr[i]])) {
								isMatched = false; 
								break;
							}
						}
					}
					if(isMatched && streamArr2.length > sumIdx) {
						String sumDataStr = streamArr2[sumIdx];
						if(FdsUtil.isNumeric(sumDataStr)) sum = sum + Long.parseLong(sumDataStr);
					}
				}
			}
			return sum;
		}
		
		public static long getOrSearchSumOnTime(String arrayStr, int[] searchIdxArr, String[] searchWordArr, int sumIdx, String now, int standardTime, String dateFormat, int timeIdx,TimeUnit timeUnit,boolean isInTime) throws Exception {
			long sum = 0L;
			
			if(FdsUtil.isNullOrEmpty(arrayStr)) return sum;
			if(searchIdxArr.length != searchWordArr.length) throw new Exception("검색 단어와 검색 인덱스의 갯수가 일치하지 않음 >> 검색 단어 갯수 : "+searchWordArr.length+", 검색 단어 인덱스 갯수 : " + searchIdxArr.length);
			
			String[] streamArr1 = streamToArray(arrayStr, ",");
			for (String stream2: streamArr1) {
				String[] streamArr2 = streamToArrayOnTime(stream2, ";", now, dateFormat, timeIdx, standardTime,timeUnit,isInTime);
				if(streamArr2 != null) {
					boolean isMatched = false;
					for (int i = 0; i < searchIdxArr.length; i++) {
						
						if(streamArr2.length <= searchIdxArr[i]) throw new Exception("검색 할 단어의 인덱스가 검색 데이터의 인덱스를 초과 함 >> 검색 데이터 인덱스 : "+streamArr2.length+", 검색 단어 인덱스 : " + i + ", 검색 단어 : " + searchWordArr[i]);
						
						if(FdsUtil.isNullOrEmpty(searchWordArr[i])) {
							break;
						} else {
							if (searchWordArr[i].equals(streamArr2[searchIdxArr[i]])) {
								isMatched = true;
								break;
							}
						}
					}
					if(isMatched && streamArr2.length > sumIdx) {
						String sumDataStr = streamArr2[sumIdx];
						if(FdsUtil.isNumeric(sumDataStr)) sum = sum + Long.parseLong(sumDataStr);
					}
				}
			}
			return sum;
		}
		
		public static long getAndSearchCountOnTime(String arrayStr, int[] searchIdxArr, String[] searchWordArr, String now, int standardTime, String dateFormat, int timeIdx,TimeUnit timeUnit,boolean isInTime) throws Exception {
			long count = 0L;
			
			if(FdsUtil.isNullOrEmpty(arrayStr)) return count;
			if(searchIdxArr.length != searchWordArr.length) throw new Exception("검색 단어와 검색 인덱스의 갯수가 일치하지 않음 >> 검색 단어 갯수 : "+searchWordArr.length+", 검색 단어 인덱스 갯수 : " + searchIdxArr.length);
			
			String[] streamArr1 = streamToArray(arrayStr, ",");
			for (String stream2: streamArr1) {
				// Both the AND match and the time filter are done by streamToArrayAndSearchOnTime.
				// A non-null array means the row counts.
				String[] streamArr2 = streamToArrayAndSearchOnTime(stream2, ";", searchIdxArr, searchWordArr ,now, dateFormat, timeIdx, standardTime,timeUnit,isInTime);
				if(streamArr2 != null) {
					count++;
				}
			}
			return count;
		}
		
		public static long getOrSearchCountOnTime(String arrayStr, int[] searchIdxArr, String[] searchWordArr, String now, int standardTime, String dateFormat, int timeIdx,TimeUnit timeUnit,boolean isInTime) throws Exception {
			long count = 0L;
			
			if(FdsUtil.isNullOrEmpty(arrayStr)) return count;
			if(searchIdxArr.length != searchWordArr.length) throw new Exception("검색 단어와 검색 인덱스의 갯수가 일치하지 않음 >> 검색 단어 갯수 : "+searchWordArr.length+", 검색 단어 인덱스 갯수 : " + searchIdxArr.length);
			
			String[] streamArr1 = streamToArray(arrayStr, ",");
			for (String stream2: streamArr1) {
				String[] streamArr2 = streamToArrayOrSearchOnTime(stream2, ";", searchIdxArr, searchWordArr ,now, dateFormat, timeIdx, standardTime,timeUnit,isInTime);
				if(streamArr2 != null) {
					// The OR decision is made here, on the array returned.
					// streamToArrayOrSearchOnTime only decides which rows come back.
					boolean isMatched = false;
					for (int i = 0; i < searchIdxArr.length; i++) {
						
						if(streamArr2.length <= searchIdxArr[i]) throw new Exception("검색 할 단어의 인덱스가 검색 데이터의 인덱스를 초과 함 >> 검색 데이터 인덱스 : "+streamArr2.length+", 검색 단어 인덱스 : " + i + ", 검색 단어 : " + searchWordArr[i]);
						
						if(FdsUtil.isNullOrEmpty(searchWordArr[i])) {
							break;
						} else {
							if (searchWordArr[i].equals(streamArr2[searchIdxArr[i]])) {
								isMatched = true;
								break;
							}
						}
					}
					if(isMatched) count++;
				}
			}
			return count;
		}
		
		public static long getCountOnTime(String arrayStr, String now, int standardTime, String dateFormat, int timeIdx,TimeUnit timeUnit,boolean isInTime) throws Exception {
			long count = 0;
			try {
				if(FdsUtil.isNullOrEmpty(arrayStr)) return count;
				
				String[] streamArr1 = streamToArray(arrayStr, ",");
				for (String stream2: streamArr1) {
					// A row counts when streamToArrayOnTime returns it, so the strict outside test
					// of that method applies.
					String[] streamArr2 = streamToArrayOnTime(stream2, ";", now, dateFormat, timeIdx, standardTime,timeUnit,isInTime);
					if(streamArr2 != null) {
						count++;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}
	}
	
	public static class Group {
		
		/**
		 * 시간 조건 내 로그를 키 기준으로 그룹핑하여 그룹(고유 키) 수 리턴
		 * @param dateTime		: 처리 시간 기준
		 * @param arrayStr		: 검색 대상 데이터
		 * @param dateTimeIdx	: 시간 필드 인덱스
		 * @param groupIdx	 	: 그룹핑 키 필드 인덱스
		 * @param standardTime	: 시간 격차 기준
		 * @param dateFormat	: 시간 형식 정보(yyyyMMddHHmmss / yyyyMMddHHmm / yyyyMMdd)
		 * @param timeUnit		: 시간 단위
		 * @param isInTime		: true일 경우 기준 시간 '이내', false 시 기준 시간 '이외'
		 * @return
		 */
		public static int getGroupCount(String dateTime, String arrayStr, int dateTimeIdx, int groupIdx, long standardTime,String dateFormat, TimeUnit timeUnit,boolean isInTime) {
			int count = 0;
			try {
				// sumIdx 999 turns the sum off, and isSortAsc true keeps each group's first row.
				// Every non-null slot is one distinct key.
				String[][] groupData = groupByOnTime_COUNT_SUM(arrayStr, groupIdx, 999, true, true , dateTime, standardTime, dateFormat, dateTimeIdx, timeUnit, isInTime);
				if (groupData == null) return count;
				for(String[] data : groupData) {
					if (data != null) {
						count++;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}
		
		/**
		 * 시간 조건 내 로그를 키 기준으로 그룹핑하여 그룹별 건수가 기준 카운트 이상인 그룹 수 리턴
		 * @param dateTime		: 처리 시간 기준
		 * @param arrayStr		: 검색 대상 데이터
		 * @param dateTimeIdx	: 시간 필드 인덱스
		 * @param groupIdx	 	: 그룹핑 키 필드 인덱스
		 * @param standardTime	: 시간 격차 기준
		 * @param standardCount	: 기준 카운트(해당 카운트 이상 조건일 때)
		 * @param dateFormat	: 시간 형식 정보(yyyyMMddHHmmss / yyyyMMddHHmm / yyyyMMdd)
		 * @param timeUnit		: 시간 단위
		 * @param isInTime		: true일 경우 기준 시간 '이내', false 시 기준 시간 '이외'
		 * @return
		 */
		public static int getGreaterDataCount(String dateTime, String arrayStr, int dateTimeIdx, int groupIdx, long standardTime,int standardCount, String dateFormat, TimeUnit timeUnit,boolean isInTime) {
			int count = 0;
			try {
				String[][] groupData = groupByOnTime_COUNT_SUM(arrayStr, groupIdx, 999, true, true , dateTime, standardTime, dateFormat, dateTimeIdx, timeUnit, isInTime);
				if (groupData == null) return count;
				for (int i = 0; i < groupData.length; i++) {
					if (groupData[i] != null) {
						// With isGetCount true, the group count sits in the second-to-last slot.
						// The comparison is inclusive.
						int gCnt = Integer.parseInt(groupData[i][groupData[i].length - 2]);
						if (gCnt >= standardCount) {
							count++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}
		/**
		 * 시간 조건 내 로그를 키 기준으로 그룹핑하여 그룹별 건수가 기준 카운트 미만인 그룹 수 리턴
		 * @param dateTime		: 처리 시간 기준
		 * @param arrayStr		: 검색 대상 데이터
		 * @param dateTimeIdx	: 시간 필드 인덱스
		 * @param groupIdx	 	: 그룹핑 키 필드 인덱스
		 * @param standardTime	: 시간 격차 기준
		 * @param standardCount	: 기준 카운트(해당 카운트 미만 조건일 때)
		 * @param dateFormat	: 시간 형식 정보(yyyyMMddHHmmss / yyyyMMddHHmm / yyyyMMdd)
		 * @param timeUnit		: 시간 단위
		 * @param isInTime		: true일 경우 기준 시간 '이내', false 시 기준 시간 '이외'
		 * @return
		 */
		public static int getLessDataCount(String dateTime, String arrayStr, int dateTimeIdx, int groupIdx, long standardTime,int standardCount, String dateFormat, TimeUnit timeUnit,boolean isInTime) {
			int count = 0;
			try {
				String[][] groupData = groupByOnTime_COUNT_SUM(arrayStr, groupIdx, 999, true, true , dateTime, standardTime, dateFormat, dateTimeIdx, timeUnit, isInTime);
				if (groupData == null) return count;
				for (int i = 0; i < groupData.length; i++) {
					if (groupData[i] != null) {
						int gCnt = Integer.parseInt(groupData[i][groupData[i].length - 2]);
						if (gCnt < standardCount) {
							count++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}
		
		public static int getGreaterSums(String dateTime, String arrayStr, int dateTimeIdx, int groupIdx,int sumIdx, long standardTime, int standardSum, String dateFormat, TimeUnit timeUnit,boolean isInTime) {
			int count = 0;
			try {
				String[][] groupData = groupByOnTime_COUNT_SUM(arrayStr, groupIdx, sumIdx, false, true , dateTime, standardTime, dateFormat, dateTimeIdx, timeUnit, isInTime);
				if (groupData == null) return count;
				for (int i = 0; i < groupData.length; i++) {
					if (groupData[i] != null) {
						// isGetCount is false here, so only the last slot is filled, and it holds
						// the group sum.
						long gCnt = Long.parseLong(groupData[i][groupData[i].length - 1]);
						if (gCnt >= standardSum) {
							count++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}

		/**
		 * The argument order differs from getGreaterSums: dateFormat comes before standardSum
		 * here.
		 */
		public static int getLessSums(String dateTime, String arrayStr, int dateTimeIdx, int groupIdx, int sumIdx, long standardTime,String dateFormat, int standardSum, TimeUnit timeUnit,boolean isInTime) {
			int count = 0;
			try {
				String[][] groupData = groupByOnTime_COUNT_SUM(arrayStr, groupIdx, sumIdx, false, true , dateTime, standardTime, dateFormat, dateTimeIdx, timeUnit, isInTime);
				if (groupData == null) return count;
				for (int i = 0; i < groupData.length; i++) {
					if (groupData[i] != null) {
						long gCnt = Long.parseLong(groupData[i][groupData[i].length - 1]);
						if (gCnt < standardSum) {
							count++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}
		
		
		/**
		 * 그룹별 MAX 값이 기준값 이상인 그룹 수 리턴
		 * @param dateTime		: 처리 시간 기준
		 * @param arrayStr		: 검색 대상 데이터
		 * @param dateTimeIdx	: 시간 필드 인덱스
		 * @param groupIdx	 	: 그룹핑 키 필드 인덱스
		 * @param maxMinIdx		: MAX/MIN 연산 필드 인덱스
		 * @param standardTime	: 시간 격차 기준
		 * @param dateFormat	: 시간 형식 정보(yyyyMMddHHmmss / yyyyMMddHHmm / yyyyMMdd)
		 * @param standardMaxOver: MAX 기준값
		 * @param timeUnit		: 시간 단위
		 * @param isInTime		: true일 경우 기준 시간 '이내', false 시 기준 시간 '이외'
		 * @return
		 */
		public static int getMaxGreaterCount(String dateTime, String arrayStr, int dateTimeIdx, int groupIdx, int maxMinIdx, long standardTime,String dateFormat, long standardMaxOver, TimeUnit timeUnit,boolean isInTime) {
			int count = 0;
			try {
				String[][] groupData = groupByOnTime_MAX_MIN(arrayStr, groupIdx, maxMinIdx, true , dateTime, standardTime, dateFormat, dateTimeIdx, timeUnit, isInTime);
				if (groupData == null) return count;
				
				/** MAX 값 분석(기준 값 이상 비교) */
				for (int i = 0; i < groupData.length; i++) {
					if (groupData[i] != null) {
						// groupByOnTime_MAX_MIN puts MAX in the second-to-last slot.
						// standardMaxOver is inclusive.
						String maxStr = groupData[i][groupData[i].length - 2];
						long max = Long.parseLong(maxStr);
						if(standardMaxOver <= max) count++;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}
		
		/**
		 * 그룹별 MIN 값이 기준값 미만인 그룹 수 리턴
		 * @param dateTime		: 처리 시간 기준
		 * @param arrayStr		: 검색 대상 데이터
		 * @param dateTimeIdx	: 시간 필드 인덱스
		 * @param groupIdx	 	: 그룹핑 키 필드 인덱스
		 * @param maxMinIdx		: MAX/MIN 연산 필드 인덱스
		 * @param standardTime	: 시간 격차 기준
		 * @param dateFormat	: 시간 형식 정보(yyyyMMddHHmmss / yyyyMMddHHmm / yyyyMMdd)
		 * @param standardMinLess: MIN 기준값
		 * @param timeUnit		: 시간 단위
		 * @param isInTime		: true일 경우 기준 시간 '이내', false 시 기준 시간 '이외'
		 * @return
		 */
		public static int getMinLessCount(String dateTime, String arrayStr, int dateTimeIdx, int groupIdx, int maxMinIdx, long standardTime,String dateFormat, long standardMinLess, TimeUnit timeUnit,boolean isInTime) {
			int count = 0;
			try {
				String[][] groupData = groupByOnTime_MAX_MIN(arrayStr, groupIdx, maxMinIdx, true , dateTime, standardTime, dateFormat, dateTimeIdx, timeUnit, isInTime);
				if (groupData == null) return count;
				
				/** MIN 값 분석(기준 값 미만 비교) **/
				for (int i = 0; i < groupData.length; i++) {
					if (groupData[i] != null) {
						// MIN sits in the last slot. standardMinLess is exclusive.
						String minStr = groupData[i][groupData[i].length - 1];
						long min = Long.parseLong(minStr);
						if(standardMinLess > min) count++;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}
		
		public static long getSumData(String now, String arrayStr, int sumIdx, int timeIdx, int standardTime, String dateFormat, TimeUnit timeUnit, boolean isInTime) throws Exception {
			long sum = 0L;
			sum = StringUtil.getSumOnTime(arrayStr, sumIdx, now, standardTime, dateFormat, timeIdx, timeUnit, isInTime);
			return sum;
		}
		
		public static long getCountData(String now, String arrayStr, int timeIdx, int standardTime, String dateFormat, TimeUnit timeUnit, boolean isInTime) throws Exception {
			long count = 0L;
			count = Count.getCountOnTime(arrayStr, now, standardTime, dateFormat, timeIdx, timeUnit, isInTime);
			return count;
		}
		
		/**
		 * @Desc 검색 시간 이후이면서 검색 값과 일치하는 로그의 합계 연산
		 */
		public static long getSumInputTimeAndSearch(String arrayStr, int sumIdx, String searchData, int searchIdx, String searchTime, int timeIdx, String dateFormat) throws Exception {
			long sum = 0;
			String[] stream1 = StringUtil.streamToArray(arrayStr, StringUtil.REGEX_1);
			if(stream1 == null || stream1.length == 0 || stream1[0] == null) return sum;
			for (String stream2: stream1) {
				
				if(FdsUtil.isNullOrEmpty(stream2)) continue;
				
				String[] stream = StringUtil.streamToArray(stream2, StringUtil.REGEX_2);
				// Indices are not range-checked, so a short row throws
				// ArrayIndexOutOfBoundsException to the caller. searchData must not be null,
				// because its equals method is called.
				if(stream == null || stream[timeIdx] == null || stream[sumIdx] == null || !searchData.equals(stream[searchIdx])) continue;
				
				// Only rows with a positive interval between searchTime and the row time count,
				// and equal times are excluded.
				long interval = FdsUtil.getIntervalMillis(searchTime, stream[timeIdx], dateFormat);
				if(interval > 0 ) {
					if(FdsUtil.isNumeric(stream[sumIdx])) {
						sum += Long.parseLong(stream[sumIdx]);
					}
				}
			}
			
			return sum;
		}
		

		public static long getCountInputTimeAndSearch(String arrayStr, String searchData, int searchIdx, String searchTime, int timeIdx, String dateFormat) throws Exception {
			long count = 0;
			String[] stream1 = StringUtil.streamToArray(arrayStr, StringUtil.REGEX_1);
			if(stream1 == null || stream1.length == 0 || stream1[0] == null) return count;
			for (String stream2: stream1) {
				
				if(FdsUtil.isNullOrEmpty(stream2)) continue;
				
				String[] stream = StringUtil.streamToArray(stream2, StringUtil.REGEX_2);
				if(stream == null || stream[timeIdx] == null || !searchData.equals(stream[searchIdx])) continue;
				
				// The same strictly positive interval rule applies as in getSumInputTimeAndSearch.
				long interval = FdsUtil.getIntervalMillis(searchTime, stream[timeIdx], dateFormat);
				if(interval > 0 ) {
					count++;
				}
			}
			
			return count;
		}
		
		public static long getSumInputTimeAfter(String arrayStr, int sumIdx, String searchTime, int timeIdx, String dateFormat) throws Exception {
			long sum = 0;
			String[] stream1 = StringUtil.streamToArray(arrayStr, StringUtil.REGEX_1);
			if(stream1 == null || stream1.length == 0 || stream1[0] == null) return sum;
			for (String stream2: stream1) {
				
				if(FdsUtil.isNullOrEmpty(stream2)) continue;
				
				String[] stream = StringUtil.streamToArray(stream2, StringUtil.REGEX_2);
				if(stream == null || stream[timeIdx] == null || stream[sumIdx] == null) continue;
				
				long interval = FdsUtil.getIntervalMillis(searchTime, stream[timeIdx], dateFormat);
				if(interval > 0 ) {
					if(FdsUtil.isNumeric(stream[sumIdx])) {
						sum += Long.parseLong(stream[sumIdx]);
					}
				}
			}
			return sum;
		}
		
		public static long getCountInputTimeAfter(String arrayStr, String searchTime, int timeIdx, String dateFormat) throws Exception {
			long count = 0;
			String[] stream1 = StringUtil.streamToArray(arrayStr, StringUtil.REGEX_1);
			if(stream1 == null || stream1.length == 0 || stream1[0] == null) return count;
			for (String stream2: stream1) {
				
				if(FdsUtil.isNullOrEmpty(stream2)) continue;
				
				String[] stream = StringUtil.streamToArray(stream2, StringUtil.REGEX_2);
				if(stream == null || stream[timeIdx] == null) continue;
				
				long interval = FdsUtil.getIntervalMillis(searchTime, stream[timeIdx], dateFormat);
				if(interval > 0 ) {
					count++;
				}
			}
			
			return count;
		}
	}

}
