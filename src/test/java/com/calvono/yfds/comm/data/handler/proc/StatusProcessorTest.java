/*
 * Checks the processors that update stored lists after a record. The preprocess helper builds a
 * fixed transfer record at noon and runs DataPreprocessor, so derived fields such as the joined
 * datetime exist before any status processor reads them. Each test then seeds a store with earlier
 * rows, runs init and compares the resulting list text.
 */
package com.calvono.yfds.comm.data.handler.proc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvono.yfds.comm.data.AccountStatusData;
import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.DetectStatusData;
import com.calvono.yfds.comm.data.DeviceStatusData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.handler.util.HandlerUtil;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DetectRuleKey;
import com.calvono.yfds.comm.key.detect.AccountStatusKey;
import com.calvono.yfds.comm.key.detect.DetectStatusKey;
import com.calvono.yfds.comm.key.detect.DeviceStatusKey;
import com.calvono.yfds.comm.key.detect.StatusKey;

import org.junit.jupiter.api.Test;

class StatusProcessorTest {

	/**
	 * The service code and user id are the only fields that vary between tests; all other fields
	 * are fixed.
	 */
	private static CollectData preprocess(String svc, String userId) throws Exception {
		CollectData collectData = new CollectData();
		collectData.put(CommonKey.CHANNEL, "1");
		collectData.put(CommonKey.LOG_SVC_CD, svc);
		collectData.put(CommonKey.LOG_USER_ID, userId);
		collectData.put(CommonKey.LOG_DATE, "20261217");
		collectData.put(CommonKey.LOG_TIME, "120000000");
		collectData.put("LOG_PAY_ACC", "11122233344");
		collectData.put("LOG_RCV_ACC", "99988877766");
		collectData.put("LOG_RCV_BCD", "004");
		collectData.put("LOG_AMT", "900000");
		collectData.put("LOG_REAL_YN", "Y");
		collectData.put("MAC_ETH0", "001A2B3C4D5E");
		// Preprocessing joins LOG_DATE and LOG_TIME into the datetime that heads every new list
		// row below.
		new DataPreprocessor(collectData, new ProfileData(), new StatusData(), null, null, null, null, null).init();
		return collectData;
	}

	@Test
	void statusListGetsTheRecordAppended() throws Exception {
		CollectData collectData = preprocess("2002", "user01");
		StatusData statusData = new StatusData();
		statusData.put(StatusKey.ALL_ACC_REAL_TRANS_LIST, "20261217114000000;11122233344;081;;55566677788;020;;1000000;0;true;1;");
		new StatusDataProcessor(collectData, new ProfileData(), statusData, null, null, null, null, null).init();
		// The new row goes in front, newest first, joined by a comma. The pay bank code, absent
		// from the record, appears as 000.
		assertEquals("20261217120000000;11122233344;000;;99988877766;004;;900000;;true;1;"
				+ ",20261217114000000;11122233344;081;;55566677788;020;;1000000;0;true;1;", statusData.get(StatusKey.ALL_ACC_REAL_TRANS_LIST));
	}

	@Test
	void deviceAndAccountStatusAreUpdated() throws Exception {
		CollectData collectData = preprocess("0002", "user02");
		DeviceStatusData deviceData = new DeviceStatusData();
		deviceData.put(DeviceStatusKey.DEVICE_STAT_ACCESS_DEVICE_LIST, "20261217113000000;user01");
		// Device list: the current user's entry is prepended and the earlier user01 entry is kept.
		new DeviceStatusProcessor(collectData, null, null, null, deviceData, null, null, null).init();
		assertEquals("20261217120000000;user02,20261217113000000;user01", deviceData.get(DeviceStatusKey.DEVICE_STAT_ACCESS_DEVICE_LIST));

		AccountStatusData accountData = new AccountStatusData();
		accountData.put(AccountStatusKey.ACC_STAT_TRANS_LIST, "20261217113000000;user02,20261217110000000;user01");
		// Account list: user02 already has a row, which is replaced with the new time and moved to
		// the front, so user02 appears only once. The deposit list is not touched and reads as an
		// empty string.
		new AccountStatusProcessor(collectData, null, null, accountData, null, null, null, null).init();
		assertEquals("20261217120000000;user02,20261217110000000;user01", accountData.get(AccountStatusKey.ACC_STAT_TRANS_LIST));
		assertEquals("", accountData.get(AccountStatusKey.ACC_STAT_DEPOS_LIST));
	}

	@Test
	void detectStatusProcessorAddsHitRulesToTheHistory() throws Exception {
		CollectData collectData = preprocess("0001", "user01");
		DetectRuleData detectRuleData = new DetectRuleData();
		// Only rules set to true should enter the history; RULE_3 is false.
		detectRuleData.put("RULE_1", true);
		detectRuleData.put("RULE_2", true);
		detectRuleData.put("RULE_3", false);
		DetectStatusProcessor proc = new DetectStatusProcessor(collectData, null, null, null, null, null, detectRuleData, null);
		HandlerUtil.setData(DetectRuleKey.values(), proc);
		DetectStatusData detectStatData = new DetectStatusData();
		detectStatData.put(DetectStatusKey.DETECT_RULE_HIST, "20191212123456789;RULE_2,20191212123456789;RULE_9");
		proc.setContext(detectStatData);
		proc.init();
		// RULE_2's old entry is updated in place with the new time. RULE_9 is left as it was, and
		// RULE_1, new to the history, is appended at the end rather than the front.
		assertEquals("20261217120000000;RULE_2,20191212123456789;RULE_9,20261217120000000;RULE_1", detectStatData.get(DetectStatusKey.DETECT_RULE_HIST));
	}
}
