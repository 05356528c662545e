/*
 * Checks the StatUtil queries that rules call on stored lists, and the StringUtil and FdsUtil
 * helpers beneath them. Every test runs against one withdrawal list of five rows, newest first,
 * and a record at noon. Both are attached to an empty handler whose context the queries read. The
 * rows put window edges exactly on a row: the 10:00 row lies two hours back and the previous day's
 * noon row 24 hours back, and both count as outside their windows.
 */
package com.calvono.yfds.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DeviceStatusData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.handler.FDSHandler;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.collect.TransCommonKey;
import com.calvono.yfds.comm.key.detect.DeviceStatusKey;
import com.calvono.yfds.comm.key.detect.ProfileKey;
import com.calvono.yfds.comm.key.detect.StatusKey;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class StatUtilTest {

	private final CollectData collectData = new CollectData();
	private final StatusData statusData = new StatusData();
	/**
	 * An anonymous handler with no logic of its own, used only to carry the stores the queries
	 * look up.
	 */
	private final FDSHandler handler = new FDSHandler() {};

	private static final StatusKey WITHDRAW = StatusKey.ALL_ACC_WITHDRAW_LIST;
	/**
	 * Each row holds time, pay account and amount, and last the value matched as CHANNEL.
	 */
	private static final String R1 = "20261217115500000;acc1;1000000;0;PC";
	private static final String R2 = "20261217113000000;acc2;500;0;WEB";
	private static final String R3 = "20261217100000000;acc1;1000000;0;PC";
	private static final String R4 = "20261216110000000;acc3;2000000;0;ATM";
	private static final String R6 = "20261216120000000;acc1;300;0;PC";

	StatUtilTest() {
		collectData.put(CommonKey.LOG_DATETIME, "20261217120000000");
		statusData.put(WITHDRAW, String.join(",", R1, R2, R3, R4, R6));
		// setContext returns the handler, so both stores attach in one chain.
		handler.setContext(collectData).setContext(statusData);
	}

	@Test
	void orCountKeepsToTheTimeWindow() throws Exception {
		CollectKey[] keys = {TransCommonKey.LOG_PAY_ACC, CommonKey.CHANNEL};
		String[] values = {"acc2", "ATM"};
		// The boolean picks the rows inside the 3-hour window or those outside it. Inside, only
		// the 11:30 row matches acc2; outside, only the previous day's ATM row matches. The keys
		// are joined by OR, since a row matching either one counts.
		assertEquals(1, StatUtil.getCountInSearchOnTime(WITHDRAW, keys, values, false, CommonKey.LOG_DATETIME, 3, true, TimeUnit.HOURS, handler));
		assertEquals(1, StatUtil.getCountInSearchOnTime(WITHDRAW, keys, values, false, CommonKey.LOG_DATETIME, 3, false, TimeUnit.HOURS, handler));
		// The sum uses the same rows as the inside count: just the 500 from acc2.
		assertEquals(500, StatUtil.getSumInSearchOnTime(WITHDRAW, keys, values, false, TransCommonKey.LOG_AMT, CommonKey.LOG_DATETIME, 3, true, TimeUnit.HOURS, handler));
	}

	@Test
	void rangeFromIncludesItsLowerBound() throws Exception {
		// The lower bound 1000000 is inclusive, so both 1000000 rows inside three hours count.
		// With 0 as the second bound, the 2000000 row outside 24 hours counts while the 300 row
		// does not.
		assertEquals(2, StatUtil.getRangeMatchedCount(WITHDRAW, TransCommonKey.LOG_AMT, 1000000, 0, CommonKey.LOG_DATETIME, 3, true, TimeUnit.HOURS, handler));
		assertEquals(1, StatUtil.getRangeMatchedCount(WITHDRAW, TransCommonKey.LOG_AMT, 1000000, 0, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, handler));
	}

	@Test
	void rowAtTheWindowLimitIsOutside() throws Exception {
		// Inside 24 hours are the three rows of the record's day. The previous day's noon row,
		// exactly 24 hours back, falls outside along with the 11:00 row.
		assertEquals(3, StatUtil.getCount(WITHDRAW, CommonKey.LOG_DATETIME, 24, true, TimeUnit.HOURS, handler));
		assertEquals(2, StatUtil.getCount(WITHDRAW, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, handler));
	}

	@Test
	void andCountAndSumAgreeAtTheLimit() throws Exception {
		CollectKey[] keys = {TransCommonKey.LOG_PAY_ACC};
		String[] values = {"acc1"};
		// With AND over acc1 and a 2-hour window, only the 11:55 row is inside, since the 10:00
		// row sits exactly at the limit; count and sum agree on that one row. Outside, that 10:00
		// row and the 300 row give 2.
		assertEquals(1, StatUtil.getCountInSearchOnTime(WITHDRAW, keys, values, true, CommonKey.LOG_DATETIME, 2, true, TimeUnit.HOURS, handler));
		assertEquals(1000000, StatUtil.getSumInSearchOnTime(WITHDRAW, keys, values, true, TransCommonKey.LOG_AMT, CommonKey.LOG_DATETIME, 2, true, TimeUnit.HOURS, handler));
		assertEquals(2, StatUtil.getCountInSearchOnTime(WITHDRAW, keys, values, true, CommonKey.LOG_DATETIME, 2, false, TimeUnit.HOURS, handler));
	}

	@Test
	void dataSearchAnswersTheMatchingRowsSplit() throws Exception {
		// Matching rows come back split on semicolons, in list order.
		assertArrayEquals(new String[][] {R1.split(";"), R2.split(";")}, StatUtil.getDataSearch(WITHDRAW, CommonKey.LOG_DATETIME, 1, true, TimeUnit.HOURS, handler));
		assertArrayEquals(new String[][] {R4.split(";"), R6.split(";")}, StatUtil.getDataSearch(WITHDRAW, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, handler));
		// Without a time window every acc1 row is returned. No match gives an empty array, not
		// null.
		assertArrayEquals(new String[][] {R1.split(";"), R3.split(";"), R6.split(";")}, StatUtil.getDataSearch(WITHDRAW, TransCommonKey.LOG_PAY_ACC, "acc1", handler));
		assertEquals(0, StatUtil.getDataSearch(WITHDRAW, TransCommonKey.LOG_PAY_ACC, "acc9", handler).length);
	}

	@Test
	void profileUpdateKeepsTheCountOfEveryRow() throws Exception {
		collectData.put(CommonKey.LOG_SVC_CD, "2002");
		collectData.put(TransCommonKey.LOG_REAL_YN, "Y");
		collectData.put(TransCommonKey.LOG_PAY_ACC, "acc1");
		collectData.put(TransCommonKey.LOG_RCV_ACC, "rcv1");
		collectData.put(TransCommonKey.LOG_AMT, "700");
		collectData.put(CommonKey.LOG_CNT, "1");
		ProfileData profileData = new ProfileData();
		// The stored rows carry counts 3 and 5 in their last field.
		profileData.put(ProfileKey.TRANS_ACCNT_LIST, "20261217110000000;;acc1;;;rcv1;;1000;;3,20261217100000000;;acc1;;;rcv2;;2000;;5");
		DataHandler profileHandler = new DataHandler() {};
		profileHandler.setKeyName(ProfileKey.TRANS_ACCNT_LIST.toString());
		profileHandler.setContext(collectData).setContext(profileData);
		profileHandler.profileUpdateProcess();
		// The record's row goes in front with count 1 from LOG_CNT, and the stored rows keep 3 and
		// 5.
		assertEquals("20261217120000000;;acc1;;;rcv1;;700;;1,20261217110000000;;acc1;;;rcv1;;1000;;3,20261217100000000;;acc1;;;rcv2;;2000;;5", profileData.get(ProfileKey.TRANS_ACCNT_LIST));

		// with a standard key, CNT is the row's count within its key
		assertEquals("20261217120000000;;acc1;;;rcv1;;700;;1,20261217110000000;;acc1;;;rcv1;;1000;;2,20261217100000000;;acc1;;;rcv2;;2000;;1",
				StringUtil.filteringData(ProfileKey.TRANS_ACCNT_LIST, new StringBuilder("20261217110000000;;acc1;;;rcv1;;1000;;3,20261217100000000;;acc1;;;rcv2;;2000;;5"),
						new StringBuilder("20261217120000000;;acc1;;;rcv1;;700;;1"), CommonKey.LOG_DATETIME, "20261217120000000", List.of("LOG_RCV_ACC"), 24, 0, 1));
	}

	@Test
	void listHelpersKeepTheRowsTheyAreAskedFor() {
		String serial = statusData.get(WITHDRAW);
		// The last two rows of the list, which here are the two oldest.
		assertArrayEquals(new String[][] {R4.split(";"), R6.split(";")}, StringUtil.getTableArrayLately(serial, ",", ";", 2));
		// A row whose column 1 does not hold acc2 comes back split; the acc2 row gives null.
		assertArrayEquals(R1.split(";"), StringUtil.streamToArrayAndSearchFailOnTime(R1, ";", new int[] {1}, new String[] {"acc2"}, "20261217120000000", "yyyyMMddHHmmssSSS", 0, 1, TimeUnit.HOURS, true));
		assertEquals(null, StringUtil.streamToArrayAndSearchFailOnTime(R2, ";", new int[] {1}, new String[] {"acc2"}, "20261217120000000", "yyyyMMddHHmmssSSS", 0, 1, TimeUnit.HOURS, true));
		// Of the rows with at least 1000000 in column 2, only the 11:55 one is counted. The 10:00
		// and previous-day rows lie outside the 60 window.
		assertEquals(1, StringUtil.getRangeDataCountInTime("20261217120000000", serial, 0, 2, 1000000, 0, 60, ",", ";"));
		// From each comma item the field at 2 is taken; b has no second field and is returned
		// whole.
		assertArrayEquals(new String[] {"1", "b", "3"}, FdsUtil.getArrayValue("a;1,b,c;3", true, 2));
		// A value already in the pattern comes back unchanged.
		assertEquals("20261217", FdsUtil.getDateFormat("20261217", "yyyyMMdd"));
	}

	@Test
	void countReadsTheDeviceStatusList() throws Exception {
		DeviceStatusData deviceData = new DeviceStatusData();
		deviceData.put(DeviceStatusKey.DEVICE_STAT_ACCESS_DEVICE_LIST, "20261217115500000;user1,20261217114000000;user2,20261217110000000;user3");
		handler.setContext(deviceData);
		// A 30-minute window keeps 11:55 and 11:40 and drops 11:00.
		assertEquals(2, StatUtil.getCount(DeviceStatusKey.DEVICE_STAT_ACCESS_DEVICE_LIST, CommonKey.LOG_DATETIME, 30, true, TimeUnit.MINUTES, handler));
	}
}
