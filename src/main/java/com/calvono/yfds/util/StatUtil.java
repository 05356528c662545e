/*
 * Statistic and lookup functions that a rule can call over rows already stored under a DetectKey.
 * Each annotated method follows the same path: it reads the stored rows with handler.detectGet,
 * returns 0, "" or an empty array when nothing is stored, and turns each CollectKey into a column
 * position with pKey.getLogKeyIdx. For methods with a time window, the reference time is the
 * current event's value for the time key, or FdsUtil.getNow in that key's format when the event
 * has no value. The real counting, summing and searching is done by StringUtil's Count, Data and
 * Group helpers. The FDS annotations only attach display names to methods and parameters.
 */
package com.calvono.yfds.util;

import com.calvono.yfds.comm.annotations.FDS;
import com.calvono.yfds.comm.data.handler.FDSHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;
import com.calvono.yfds.comm.key.type.ResultType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static and the class holds no fields, so calls share no state here; any shared
 * data lives behind the FDSHandler passed in.
 */
public class StatUtil {
	
	/**
	 * Counts stored rows whose time column falls inside the window (isInTime true) or outside it
	 * (false). The window is standardTime units of timeUnit, measured back from the reference
	 * time.
	 */
	@FDS(name="데이터 건수")
	public static int getCount(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="비교 시간 Key")CollectKey timeKey,
			@FDS(name="시간")int standardTime,
			@FDS(name="기준 시간 내(true)/외(false) 구분")boolean isInTime,
			@FDS(name="기준 시간 단위")TimeUnit timeUnit,
			FDSHandler handler
			) throws Exception{
		// 1. 파라미터 가져 오기
		int timeIdx = pKey.getLogKeyIdx(timeKey);
		// The reference time comes from the current event, not from the stored rows; an empty
		// value is replaced further down, and only if rows exist.
		String now = handler.collectGet(timeKey);
		// The same format string serves two purposes: building the fallback "now" and reading the
		// time column of each stored row inside getDataCount.
		String dateFormat = timeKey.getFormat();
		String arrayStr = handler.detectGet(pKey);
		
		// Returning before the getNow fallback means an empty store costs no clock read and yields
		// 0 for any window.
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return 0;
		// When the event carries no time, the clock stands in, so the window is measured from the
		// moment the rule runs.
		if(FdsUtil.isNullOrEmpty(now))
			now = FdsUtil.getNow(dateFormat);
		
		// 2. StringUtil로 건수 계산
		return StringUtil.Count.getDataCount(now, arrayStr, timeIdx, standardTime, dateFormat, timeUnit, isInTime);
	}
	
	/**
	 * Counts rows in the time window whose cKey column differs from the literal inputText. Note
	 * that getDataUnMatchedCount takes dataIdx before arrayStr, unlike getDataCount.
	 */
	@FDS(name="데이터 불일치 건수[직접 입력]")
	public static int getUnMatchedCount(
			@FDS(name="분석 데이터 Key")DetectKey pKey, @FDS(name="검색 수집 Key")CollectKey cKey,
			@FDS(name="비교 시간 Key")CollectKey timeKey,
			@FDS(name="시간")int standardTime,
			@FDS(name="기준 시간 내(true)/외(false) 구분")boolean isInTime,
			@FDS(name="기준 시간 단위")TimeUnit timeUnit,
			@FDS(name="검색 데이터[직접입력]")String inputText,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		String now = handler.collectGet(timeKey);
		String arrayStr = handler.detectGet(pKey);
		
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return 0;
		
		// Both indices are resolved only after the empty check, so lookups are skipped when
		// nothing is stored.
		int timeIdx = pKey.getLogKeyIdx(timeKey);
		int dataIdx = pKey.getLogKeyIdx(cKey);
		String dateFormat = timeKey.getFormat();
		// The format is read from timeKey, not cKey, because only the time column is parsed
		// against "now".
		if(FdsUtil.isNullOrEmpty(now))
			now = FdsUtil.getNow(dateFormat);
		
		// 2. StringUtil로 건수 계산
		return StringUtil.Count.getDataUnMatchedCount(now, dataIdx, arrayStr, timeIdx, standardTime, dateFormat,inputText, timeUnit, isInTime);
	}
	
	/**
	 * Counts rows in the window whose cKey column equals the literal inputText. It uses the
	 * nine-argument getDataCount overload, which adds dataIdx and the match value to the time-only
	 * overload used by getCount.
	 */
	@FDS(name="프로파일 정보 데이터 일치 건수[직접 입력]")
	public static int getMatchedCount(
			@FDS(name="분석 데이터 Key")DetectKey pKey, @FDS(name="검색 수집 Key")CollectKey cKey,
			@FDS(name="비교 시간 Key")CollectKey timeKey,
			@FDS(name="시간")int standardTime,
			@FDS(name="기준 시간 내(true)/외(false) 구분")boolean isInTime,
			@FDS(name="기준 시간 단위")TimeUnit timeUnit,
			@FDS(name="검색 데이터[직접입력]")String inputText,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		String now = handler.collectGet(timeKey);
		String arrayStr = handler.detectGet(pKey);
		
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return 0;
		
		int timeIdx = pKey.getLogKeyIdx(timeKey);
		int dataIdx = pKey.getLogKeyIdx(cKey);
		String dateFormat = timeKey.getFormat();
		if(FdsUtil.isNullOrEmpty(now))
			now = FdsUtil.getNow(dateFormat);
		
		// 2. StringUtil로 건수 계산
		return StringUtil.Count.getDataCount(now, arrayStr, timeIdx, dataIdx, inputText,standardTime, dateFormat, timeUnit, isInTime);
	}
	/**
	 * Same as the direct-input unmatched count, except the comparison value is the current event's
	 * own cKey value.
	 */
	@FDS(name="프로파일 정보 데이터 불일치 건수")
	public static int getUnMatchedCount(
			@FDS(name="분석 데이터 Key")DetectKey pKey, @FDS(name="검색 수집 Key")CollectKey cKey,
			@FDS(name="비교 시간 Key")CollectKey timeKey,
			@FDS(name="시간")int standardTime,
			@FDS(name="기준 시간 내(true)/외(false) 구분")boolean isInTime,
			@FDS(name="기준 시간 단위")TimeUnit timeUnit,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		String now = handler.collectGet(timeKey);
		// searchData is not checked for emptiness, so an empty current value is still passed on as
		// the comparison value.
		String searchData = handler.collectGet(cKey);
		String arrayStr = handler.detectGet(pKey);
		
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return 0;
		
		int timeIdx = pKey.getLogKeyIdx(timeKey);
		int dataIdx = pKey.getLogKeyIdx(cKey);
		String dateFormat = timeKey.getFormat();
		if(FdsUtil.isNullOrEmpty(now))
			now = FdsUtil.getNow(dateFormat);
		
		// 2. StringUtil로 건수 계산
		return StringUtil.Count.getDataUnMatchedCount(now, dataIdx, arrayStr, timeIdx, standardTime, dateFormat,searchData, timeUnit, isInTime);
	}
	
	/**
	 * Counts rows in the window whose cKey column equals the current event's cKey value.
	 */
	@FDS(name="프로파일 정보 데이터 일치 건수")
	public static int getMatchedCount(
			@FDS(name="분석 데이터 Key")DetectKey pKey, @FDS(name="검색 수집 Key")CollectKey cKey,
			@FDS(name="비교 시간 Key")CollectKey timeKey,
			@FDS(name="시간")int standardTime,
			@FDS(name="기준 시간 내(true)/외(false) 구분")boolean isInTime,
			@FDS(name="기준 시간 단위")TimeUnit timeUnit,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		String now = handler.collectGet(timeKey);
		String arrayStr = handler.detectGet(pKey);
		
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return 0;
		
		int timeIdx = pKey.getLogKeyIdx(timeKey);
		int dataIdx = pKey.getLogKeyIdx(cKey);
		// Unlike the profile unmatched count, an empty current value ends the method with 0 before
		// the time fallback is computed.
		String logData = handler.collectGet(cKey);
		if(FdsUtil.isNullOrEmpty(logData))
			return 0;
		
		String dateFormat = timeKey.getFormat();
		if(FdsUtil.isNullOrEmpty(now))
			now = FdsUtil.getNow(dateFormat);
		
		// 2. StringUtil로 건수 계산
		return StringUtil.Count.getDataCount(now, arrayStr, timeIdx, dataIdx, logData,standardTime, dateFormat, timeUnit, isInTime);
	}
	
	/**
	 * Counts rows in the window whose cKey column is compared against the moreThan and lessThan
	 * bounds. Both ints are passed to getRangeDataMatchedCount unchanged and in that order.
	 */
	@FDS(name="범위 데이터 일치 건수")
	public static int getRangeMatchedCount(
			@FDS(name="분석 데이터 Key")DetectKey sKey, @FDS(name="검색 수집 Key")CollectKey cKey,
			@FDS(name="검색 수집 Key 이상")int moreThan,
			@FDS(name="검색 수집 Key 미만")int lessThan,
			@FDS(name="비교 시간 Key")CollectKey timeKey,
			@FDS(name="시간")int standardTime,
			@FDS(name="기준 시간 내(true)/외(false) 구분")boolean isInTime,
			@FDS(name="기준 시간 단위")TimeUnit timeUnit,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		String now = handler.collectGet(timeKey);
		// This overload names its DetectKey sKey; it plays the same role as pKey in the others.
		String arrayStr = handler.detectGet(sKey);
		
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return 0;
		
		int timeIdx = sKey.getLogKeyIdx(timeKey);
		int dataIdx = sKey.getLogKeyIdx(cKey);
		String dateFormat = timeKey.getFormat();
		if(FdsUtil.isNullOrEmpty(now))
			now = FdsUtil.getNow(dateFormat);
		
		// 2. StringUtil에 날리기
		return StringUtil.Count.getRangeDataMatchedCount(now, arrayStr, timeIdx, dataIdx, moreThan, lessThan, standardTime, dateFormat, timeUnit, isInTime);
	}
	
	/**
	 * Returns one column (outputKey) from a row in the window whose searchKey column equals
	 * searchData. standardKey and isMaxOrMin are passed on for choosing among several matches. A
	 * standardKey that is neither NUMERIC nor DATE ends the call with "" before anything is read.
	 */
	@FDS(name="데이터 검색(직접입력)")
	public static String getSearchData(
			@FDS(name="분석 데이터 Key")DetectKey pKey, 
			@FDS(name="결과 수집 Key")CollectKey outputKey,
			@FDS(name="검색 수집 Key")CollectKey searchKey,
			@FDS(name="검색 데이터[직접입력]")String searchData,
			@FDS(name="검색 결과 2건 이상일 경우 기준 Key")CollectKey standardKey,
			@FDS(name="검색 결과 2건 이상일 경우 기준 Key값 Max 여부")boolean isMaxOrMin,
			@FDS(name="비교 시간 Key")CollectKey timeKey,
			@FDS(name="시간")int standardTime,
			@FDS(name="기준 시간 내(true)/외(false) 구분")boolean isInTime,
			@FDS(name="기준 시간 단위")TimeUnit timeUnit,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		if(standardKey.getType()!=ResultType.NUMERIC && standardKey.getType()!=ResultType.DATE)
			return "";
		
		String now = handler.collectGet(timeKey);
		String arrayStr = handler.detectGet(pKey);
		
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return "";
		
		int timeIdx = pKey.getLogKeyIdx(timeKey);
		// Four separate column positions are resolved: the time column, the column to return, the
		// ranking column and the column to match.
		int getIdx = pKey.getLogKeyIdx(outputKey);
		int standardIdx = pKey.getLogKeyIdx(standardKey);
		int searchIdx = pKey.getLogKeyIdx(searchKey);
		String dateFormat = timeKey.getFormat();
		if(FdsUtil.isNullOrEmpty(now))
			now = FdsUtil.getNow(dateFormat);
		
		// 2. StringUtil에 날리기
		return StringUtil.Data.getSearchOneData(now, arrayStr, getIdx, searchIdx, searchData, standardIdx, standardKey.getType(), standardKey.getFormat(), isMaxOrMin, timeIdx, standardTime, dateFormat, timeUnit, isInTime);
	}
	
	/**
	 * Same as the direct-input search, but with no match column or match value. Every row in the
	 * window is a candidate, and the standardKey ranking picks the returned outputKey value.
	 */
	@FDS(name="데이터 검색")
	public static String getSearchData(
			@FDS(name="분석 데이터 Key")DetectKey pKey, 
			@FDS(name="결과 수집 Key")CollectKey outputKey,
			@FDS(name="검색 결과 2건 이상일 경우 기준 Key")CollectKey standardKey,
			@FDS(name="검색 결과 2건 이상일 경우 기준 Key값 Max 여부")boolean isMaxOrMin,
			@FDS(name="비교 시간 Key")CollectKey timeKey,
			@FDS(name="시간")int standardTime,
			@FDS(name="기준 시간 내(true)/외(false) 구분")boolean isInTime,
			@FDS(name="기준 시간 단위")TimeUnit timeUnit,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		if(standardKey.getType()!=ResultType.NUMERIC && standardKey.getType()!=ResultType.DATE)
			return "";
		
		String now = handler.collectGet(timeKey);
		String arrayStr = handler.detectGet(pKey);
		
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return "";
		
		int timeIdx = pKey.getLogKeyIdx(timeKey);
		int getIdx = pKey.getLogKeyIdx(outputKey);
		int standardIdx = pKey.getLogKeyIdx(standardKey);
		String dateFormat = timeKey.getFormat();
		if(FdsUtil.isNullOrEmpty(now))
			now = FdsUtil.getNow(dateFormat);
		
		// 2. StringUtil에 날리기
		return StringUtil.Data.getSearchOneData(now, arrayStr, getIdx, standardIdx, standardKey.getType(), standardKey.getFormat(), isMaxOrMin, timeIdx, standardTime, dateFormat,timeUnit, isInTime);
	}
	
	/**
	 * Sums the sumKey column over rows whose searchDataKey column equals searchData and whose time
	 * column is compared with the literal searchTime. When searchTime is empty, the result is the
	 * current event's sumKey value converted by handler.toLong instead of any stored total.
	 */
	@FDS(name="특정 데이터의 특정 시간 이후 데이터 합계[검색 값 직접 입력][시간 직접 입력]")
	public static long getSumInputTimeAfter(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="검색 데이터 Key")CollectKey searchDataKey,
			@FDS(name="검색 데이터")String searchData,
			@FDS(name="검색 시간 Key")CollectKey searchTimeKey,
			@FDS(name="검색 시간")String searchTime,
			@FDS(name="합산 Key")CollectKey sumKey,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		if(FdsUtil.isNullOrEmpty(searchTime))
			return handler.toLong(handler.collectGet(sumKey));
		
		String arrayStr = handler.detectGet(pKey);
		
		// The type test runs after the stored rows are read. A non-NUMERIC sumKey logs an error
		// and yields 0 without resolving any index.
		if(sumKey.getType()!=ResultType.NUMERIC){
			FdsUtil.println("getSumInputTimeAfter lastParam is only Numeric type Collect key [" + sumKey+"]", LogLevel.ERROR);
			return 0;
		}
		
		// Unlike the windowed methods, no "now" is involved; searchTime itself is the reference,
		// parsed with the search time key's format.
		int searchIdx = pKey.getLogKeyIdx(searchDataKey);
		int sumIdx = pKey.getLogKeyIdx(sumKey);
		int timeIdx = pKey.getLogKeyIdx(searchTimeKey);
		String dateFormat = searchTimeKey.getFormat();
		
		// 2. StringUtil에 날리기
		return StringUtil.Group.getSumInputTimeAndSearch(arrayStr, sumIdx, searchData, searchIdx, searchTime, timeIdx, dateFormat);
	}
	
	/**
	 * Shares its name with the summing overload and differs only by having no sumKey parameter. It
	 * returns a count from getCountInputTimeAndSearch, and 0 when searchTime is empty.
	 */
	@FDS(name="특정 데이터의 특정 시간 이후 데이터 건수[검색 값 직접 입력][시간 직접 입력]")
	public static long getSumInputTimeAfter(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="검색 데이터 Key")CollectKey searchDataKey,
			@FDS(name="검색 데이터")String searchData,
			@FDS(name="검색 시간 Key")CollectKey searchTimeKey,
			@FDS(name="검색 시간")String searchTime,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		int count = 0;
		if(FdsUtil.isNullOrEmpty(searchTime))
			return count;
		
		// The stored rows are passed on as read; this overload has no empty-store check of its
		// own.
		String arrayStr = handler.detectGet(pKey);
		
		int searchIdx = pKey.getLogKeyIdx(searchDataKey);
		int timeIdx = pKey.getLogKeyIdx(searchTimeKey);
		String dateFormat = searchTimeKey.getFormat();
		
		// 2. StringUtil에 날리기
		return StringUtil.Group.getCountInputTimeAndSearch(arrayStr,searchData, searchIdx, searchTime, timeIdx, dateFormat);
	}
	
	/**
	 * Sums the sumKey column over all stored rows whose time column is compared with searchTime,
	 * with no value filter. An empty searchTime falls back to the current event's sumKey value, as
	 * in the filtered variant.
	 */
	@FDS(name="특정 시간 이후 데이터 합계[시간 직접 입력]")
	public static long getSumInputTimeAfter(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="검색 시간 Key")CollectKey searchTimeKey,
			@FDS(name="검색 시간")String searchTime,
			@FDS(name="합산 Key")CollectKey sumKey,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		if(FdsUtil.isNullOrEmpty(searchTime))
			return handler.toLong(handler.collectGet(sumKey));
		
		String arrayStr = handler.detectGet(pKey);
		
		// Same guard as the filtered sum: a non-NUMERIC sumKey logs an error and yields 0.
		if(sumKey.getType()!=ResultType.NUMERIC){
			FdsUtil.println("getSumInputTimeAfter lastParam is only Numeric type Collect key [" + sumKey+"]", LogLevel.ERROR);
			return 0;
		}
		
		int sumIdx = pKey.getLogKeyIdx(sumKey);
		int timeIdx = pKey.getLogKeyIdx(searchTimeKey);
		String dateFormat = searchTimeKey.getFormat();
		
		// 2. StringUtil에 날리기
		return StringUtil.Group.getSumInputTimeAfter(arrayStr, sumIdx, searchTime, timeIdx, dateFormat);
	}
	
	/**
	 * Counts stored rows whose time column is compared with searchTime. This one has no empty
	 * check on either searchTime or the store, so both go straight to getCountInputTimeAfter.
	 */
	@FDS(name="특정 시간 이후 데이터 건수[시간 직접 입력]")
	public static long getCountInputTimeAfter(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="검색 시간 Key")CollectKey searchTimeKey,
			@FDS(name="검색 시간")String searchTime,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		String arrayStr = handler.detectGet(pKey);
		
		int timeIdx = pKey.getLogKeyIdx(searchTimeKey);
		String dateFormat = searchTimeKey.getFormat();
		
		// 2. StringUtil에 날리기
		return StringUtil.Group.getCountInputTimeAfter(arrayStr, searchTime, timeIdx, dateFormat);
	}
	
	
	/**
	 * Sums the sumKey column over rows that satisfy every key/value pair. This overload has no
	 * isAnd flag and goes straight to getAndSearchSum.
	 */
	@FDS(name="일치 데이터의 합")
	public static long getSumInSearch(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="검색 데이터 Key 배열")CollectKey[] searchKeyArr,
			@FDS(name="검색 데이터 값 배열")String[] searchValueArr,
			@FDS(name="합산 Key")CollectKey sumKey,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		if(searchKeyArr==null || searchValueArr==null || searchKeyArr.length==0 || searchValueArr.length==0)
			return 0;
		
		// The argument arrays are checked before the store is read, so a null or empty array
		// returns 0 without touching the handler.
		String arrayStr = handler.detectGet(pKey);
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return 0;
		
		
		// A non-NUMERIC sumKey logs an error and yields 0 after the store has been read.
		if(sumKey.getType()!=ResultType.NUMERIC){
			FdsUtil.println("getSumInputTimeAfter lastParam is only Numeric type Collect key [" + sumKey+"]", LogLevel.ERROR);
			return 0;
		}
		
		int sumIdx = pKey.getLogKeyIdx(sumKey);
		// searchIdxArr[i] is the column of searchKeyArr[i]. For example, if the two keys map to
		// columns 3 and 5, the array becomes {3, 5} and is paired by position with searchValueArr.
		int[] searchIdxArr = new int[searchKeyArr.length];
		
		for(int i=0;i<searchKeyArr.length;i++)
			searchIdxArr[i] = pKey.getLogKeyIdx(searchKeyArr[i]);
		
		// 2. StringUtil에 날리기
		return StringUtil.Count.getAndSearchSum(arrayStr, searchIdxArr, searchValueArr, sumIdx);
	}
	
	/**
	 * Time-windowed version of the AND/OR sum. Rows must pass the key/value filter and the window
	 * around "now", and isAnd chooses between the AND and OR helpers.
	 */
	@FDS(name="일치 데이터의 합 (시간 검색)")
	public static long getSumInSearchOnTime(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="검색 데이터 Key 배열")CollectKey[] searchKeyArr,
			@FDS(name="검색 데이터 값 배열")String[] searchValueArr,
			@FDS(name="AND(true)/OR(false)")boolean isAnd,
			@FDS(name="합산 Key")CollectKey sumKey,
			@FDS(name="비교 시간 Key")CollectKey timeKey,
			@FDS(name="시간")int standardTime,
			@FDS(name="기준 시간 내(true)/외(false) 구분")boolean isInTime,
			@FDS(name="기준 시간 단위")TimeUnit timeUnit,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		if(searchKeyArr==null || searchValueArr==null || searchKeyArr.length==0 || searchValueArr.length==0)
			return 0;
		
		// Here the reference time is prepared before the store is read, so the clock fallback runs
		// even when the store turns out empty.
		String now = handler.collectGet(timeKey);
		int timeIdx = pKey.getLogKeyIdx(timeKey);
		String dateFormat = timeKey.getFormat();
		if(FdsUtil.isNullOrEmpty(now))
			now = FdsUtil.getNow(dateFormat);
		
		// An empty store still returns 0, after the time setup has already been done.
		String arrayStr = handler.detectGet(pKey);
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return 0;
		
		
		if(sumKey.getType()!=ResultType.NUMERIC){
			FdsUtil.println("getSumInputTimeAfter lastParam is only Numeric type Collect key [" + sumKey+"]", LogLevel.ERROR);
			return 0;
		}
		
		// Column positions are resolved in the same positional way as in the untimed sum.
		int sumIdx = pKey.getLogKeyIdx(sumKey);
		int[] searchIdxArr = new int[searchKeyArr.length];
		
		for(int i=0;i<searchKeyArr.length;i++)
			searchIdxArr[i] = pKey.getLogKeyIdx(searchKeyArr[i]);
		
		// 2. StringUtil에 날리기
		if(isAnd)
			return StringUtil.Count.getAndSearchSumOnTime(arrayStr, searchIdxArr, searchValueArr, sumIdx, now, standardTime, dateFormat, timeIdx, timeUnit, isInTime);
		else
			return StringUtil.Count.getOrSearchSumOnTime(arrayStr, searchIdxArr, searchValueArr, sumIdx, now, standardTime, dateFormat, timeIdx, timeUnit, isInTime);
	}
	
	/**
	 * Untimed sum where isAnd picks getAndSearchSum (all pairs must match) or getOrSearchSum. The
	 * guards are the same as in the AND-only overload.
	 */
	@FDS(name="일치 데이터의 합(AND/OR 조건 선택)")
	public static long getSumInSearch(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="검색 데이터 Key 배열")CollectKey[] searchKeyArr,
			@FDS(name="검색 데이터 값 배열")String[] searchValueArr,
			@FDS(name="AND(true)/OR(false)")boolean isAnd,
			@FDS(name="합산 Key")CollectKey sumKey,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		if(searchKeyArr==null || searchValueArr==null || searchKeyArr.length==0 || searchValueArr.length==0)
			return 0;
		
		String arrayStr = handler.detectGet(pKey);
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return 0;
		
		if(sumKey.getType()!=ResultType.NUMERIC){
			FdsUtil.println("getSumInputTimeAfter lastParam is only Numeric type Collect key [" + sumKey+"]", LogLevel.ERROR);
			return 0;
		}
		
		// sumIdx and searchIdxArr are built identically for both branches, so only the helper
		// differs between AND and OR.
		int sumIdx = pKey.getLogKeyIdx(sumKey);
		int[] searchIdxArr = new int[searchKeyArr.length];
		
		for(int i=0;i<searchKeyArr.length;i++)
			searchIdxArr[i] = pKey.getLogKeyIdx(searchKeyArr[i]);
		
		// 2. StringUtil에 날리기
		if(isAnd)
			return StringUtil.Count.getAndSearchSum(arrayStr, searchIdxArr, searchValueArr, sumIdx);
		else
			return StringUtil.Count.getOrSearchSum(arrayStr, searchIdxArr, searchValueArr, sumIdx);
	}
	
	/**
	 * Counts rows matching every key/value pair. With no isAnd flag, only the AND helper is used.
	 */
	@FDS(name="일치 데이터 건수")
	public static long getCountInSearch(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="검색 데이터 Key 배열")CollectKey[] searchKeyArr,
			@FDS(name="검색 데이터 값 배열")String[] searchValueArr,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		if(searchKeyArr==null || searchValueArr==null || searchKeyArr.length==0 || searchValueArr.length==0)
			return 0;
		
		String arrayStr = handler.detectGet(pKey);
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return 0;
		
		// Each key is mapped to its column, keeping the same order as searchValueArr.
		int[] searchIdxArr = new int[searchKeyArr.length];
		
		for(int i=0;i<searchKeyArr.length;i++)
			searchIdxArr[i] = pKey.getLogKeyIdx(searchKeyArr[i]);
		
		// 2. StringUtil에 날리기
		return StringUtil.Count.getAndSearchCount(arrayStr, searchIdxArr, searchValueArr);
	}
	/**
	 * Same count with an isAnd switch between getAndSearchCount and getOrSearchCount. Null or
	 * empty arrays and an empty store yield 0 before any index lookup.
	 */
	@FDS(name="일치 데이터 건수(AND/OR 조건 선택)")
	public static long getCountInSearch(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="검색 데이터 Key 배열")CollectKey[] searchKeyArr,
			@FDS(name="검색 데이터 값 배열")String[] searchValueArr,
			@FDS(name="AND(true)/OR(false)")boolean isAnd,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		if(searchKeyArr==null || searchValueArr==null || searchKeyArr.length==0 || searchValueArr.length==0)
			return 0;
		
		String arrayStr = handler.detectGet(pKey);
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return 0;
		
		int[] searchIdxArr = new int[searchKeyArr.length];
		
		for(int i=0;i<searchKeyArr.length;i++)
			searchIdxArr[i] = pKey.getLogKeyIdx(searchKeyArr[i]);
		
		// 2. StringUtil에 날리기
		if(isAnd)
			return StringUtil.Count.getAndSearchCount(arrayStr, searchIdxArr, searchValueArr);
		else
			return StringUtil.Count.getOrSearchCount(arrayStr, searchIdxArr, searchValueArr);
	}
	
	/**
	 * Count of key/value matches restricted to the time window. isAnd selects the AND or OR
	 * helper, and both receive the same time arguments.
	 */
	@FDS(name="일치 데이터 건수 (시간 검색)")
	public static long getCountInSearchOnTime(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="검색 데이터 Key 배열")CollectKey[] searchKeyArr,
			@FDS(name="검색 데이터 값 배열")String[] searchValueArr,
			@FDS(name="AND(true)/OR(false)")boolean isAnd,
			@FDS(name="비교 시간 Key")CollectKey timeKey,
			@FDS(name="시간")int standardTime,
			@FDS(name="기준 시간 내(true)/외(false) 구분")boolean isInTime,
			@FDS(name="기준 시간 단위")TimeUnit timeUnit,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		if(searchKeyArr==null || searchValueArr==null || searchKeyArr.length==0 || searchValueArr.length==0)
			return 0;
		
		// As in the timed sum, "now" and the time column are set up before the store is read.
		String now = handler.collectGet(timeKey);
		int timeIdx = pKey.getLogKeyIdx(timeKey);
		String dateFormat = timeKey.getFormat();
		if(FdsUtil.isNullOrEmpty(now))
			now = FdsUtil.getNow(dateFormat);
		
		String arrayStr = handler.detectGet(pKey);
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return 0;
		
		int[] searchIdxArr = new int[searchKeyArr.length];
		
		for(int i=0;i<searchKeyArr.length;i++)
			searchIdxArr[i] = pKey.getLogKeyIdx(searchKeyArr[i]);
		
		// 2. StringUtil에 날리기
		if(isAnd)
			return StringUtil.Count.getAndSearchCountOnTime(arrayStr, searchIdxArr, searchValueArr, now, standardTime, dateFormat, timeIdx, timeUnit, isInTime);
		else
			return StringUtil.Count.getOrSearchCountOnTime(arrayStr, searchIdxArr, searchValueArr, now, standardTime, dateFormat, timeIdx, timeUnit, isInTime);
	}
	
	/**
	 * Returns "" when there is no stored data. Otherwise it returns the getKey column of the
	 * matching row with the smallest standardKey value.
	 */
	@FDS(name="일치하는 정보들의 최소 값의 특정 컬럼 값")
	public static String getMinDataOnSearch(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="결과 수집 Key")CollectKey getKey,
			@FDS(name="검색 수집 Key")CollectKey searchKey,
			@FDS(name="검색 데이터[직접입력]")String searchValue,
			@FDS(name="최소 기준 Key")CollectKey standardKey,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		String arrayStr = handler.detectGet(pKey);
		// An empty store yields "", so callers get a blank string rather than null.
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return "";
		
		// No time key is involved; the filter is only the literal searchValue on searchKey, with
		// standardKey's column passed for the minimum.
		int getIdx = pKey.getLogKeyIdx(getKey);
		int searchIdx = pKey.getLogKeyIdx(searchKey);
		int standardIdx = pKey.getLogKeyIdx(standardKey);
		
		// 2. StringUtil 통해 값 가져 오기
		return StringUtil.Data.getMinDataOnSearch(arrayStr, getIdx, searchIdx, searchValue, standardIdx);
	}
	
	/**
	 * Returns the stored rows that pass the time window, each split into fields. searchKey is used
	 * as both the reference-time source and the time column.
	 */
	@FDS(name="일치 데이터 검색 (일반)")
	public static String[][] getDataSearch(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="검색 수집 Key : 낳짜")CollectKey searchKey,
			@FDS(name="시간")int standardTime,
			@FDS(name="기준 시간 내(true)/외(false) 구분")boolean isInTime,
			@FDS(name="기준 시간 단위")TimeUnit timeUnit,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		List<String[]> resultList = new ArrayList<>();
		// The current event's searchKey value is the reference time, replaced by FdsUtil.getNow in
		// that key's format when empty.
		String now = handler.collectGet(searchKey);
		String arrayStr = handler.detectGet(pKey);
		
		// An empty store gives a zero-length array rather than null, so callers can iterate
		// without a null check.
		if(FdsUtil.isNullOrEmpty(arrayStr))
			return new String[0][];
		
		int timeIdx = pKey.getLogKeyIdx(searchKey);
		String dateFormat = searchKey.getFormat();
		if(FdsUtil.isNullOrEmpty(now))
			now = FdsUtil.getNow(dateFormat);
		
		// 2. 시간 조건(getCount와 동일)에 맞는 로우만 필드 단위로 분리
		for(String row : StringUtil.streamToArray(arrayStr, StringUtil.REGEX_1)) {
			// The row is split on REGEX_2 only if it passes the time test; a null result marks a
			// row outside the requested window.
			String[] rowArr = StringUtil.streamToArrayOnTime(row, StringUtil.REGEX_2, now, dateFormat, timeIdx, standardTime, timeUnit, isInTime);
			// Rows are added in the order streamToArray returns them, and excluded rows leave no
			// gap.
			if(rowArr != null) resultList.add(rowArr);
		}
		// A row count of zero here yields an empty outer array, the same shape as the empty-store
		// case.
		return resultList.toArray(new String[0][]);
	}
	
	/**
	 * Looks up stored rows by matching searchValue against searchKey's column, through
	 * StringUtil.getDataSearch. There is no time window and no empty-store check here.
	 */
	@FDS(name="일치 데이터 검색 (날짜)")
	public static String[][] getDataSearch(
			@FDS(name="분석 데이터 Key")DetectKey pKey,
			@FDS(name="검색 수집 Key : 날짜 타입")CollectKey searchKey,
			@FDS(name="검색 데이터[직접입력]")String searchValue,
			FDSHandler handler
			) throws Exception {
		// 1. 파라미터 가져 오기
		String arrayStr = handler.detectGet(pKey);
		// Only the column position is needed; searchKey's format is not passed to the helper.
		int dataIdx = pKey.getLogKeyIdx(searchKey);
		
		// 2. StringUtil 통해 값 가져 오기
		return StringUtil.getDataSearch(arrayStr, dataIdx, searchValue);
	}
	
	/**
	 * RuleUtil의 reflection 호출 시간 측정용
	 */
	public static String testMethod(String str) {
		// The argument is returned unchanged, including null, and nothing else is done.
		return str;
	}
}
