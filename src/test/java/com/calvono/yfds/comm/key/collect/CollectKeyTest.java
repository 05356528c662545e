/*
 * Checks how DataPreprocessor derives collect fields from raw ones. The fields covered are the
 * joined datetime, time slot, padded bank codes, MAC and address forms, new-user defaults, account
 * joining and the immigration check. Each test builds a record from key-value pairs and reads the
 * derived keys after init.
 */
package com.calvono.yfds.comm.key.collect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.handler.proc.DataPreprocessor;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CollectKeyTest {

	/**
	 * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException on the
	 * last key.
	 */
	private static CollectData preprocess(String... keyValues) throws Exception {
		CollectData collectData = new CollectData();
		for (int i = 0; i < keyValues.length; i += 2) {
			collectData.put(keyValues[i], keyValues[i + 1]);
		}
		new DataPreprocessor(collectData, new ProfileData(), new StatusData(), null, null, null, null, null).init();
		return collectData;
	}

	@Test
	void pcRecordIsPreprocessed() throws Exception {
		CollectData c = preprocess("CHANNEL", "1", "LOG_SVC_CD", "0001", "LOG_DATE", "20261217", "LOG_TIME", "193000",
				"LOG_PAY_BCD", "81", "LOG_RCV_BCD", "4", "MAC_ETH0", "00-1A-2B-3C-4D-5E", "IP_NAT", "203.0.113.10");
		// The six-digit time gets three zero milliseconds appended to fill the 17-digit datetime.
		assertEquals("20261217193000000", c.get(CommonKey.LOG_DATETIME));
		assertEquals("3", c.get(CommonKey.TIME_SLOT));
		// Bank codes are left-padded with zeros to three digits: 81 becomes 081, and 4 becomes
		// 004.
		assertEquals("081", c.get(TransCommonKey.LOG_PAY_BCD));
		assertEquals("004", c.get(TransCommonKey.LOG_RCV_BCD));
		// Dashes become colons, and NIP_C keeps the first three dotted parts of the address.
		assertEquals("00:1A:2B:3C:4D:5E", c.get(DeviceCommonKey.MAC));
		assertEquals("203.0.113", c.get(DeviceCommonKey.NIP_C));
	}

	@Test
	void aMissingProfileStoreMarksANewUser() throws Exception {
		CollectData collectData = new CollectData();
		collectData.put(CommonKey.CHANNEL, "4");
		// A null profile store marks the user as new, with age 0.
		new DataPreprocessor(collectData, null, new StatusData(), null, null, null, null, null).init();
		assertEquals("true", collectData.get(CommonKey.IS_NEW_USER));
		assertEquals("0", collectData.get(CommonKey.LOG_AGE));
	}

	@Test
	void macIsReformattedOnlyFromTwelveDigits() throws Exception {
		assertEquals("00:1A:2B:3C:4D:5E", preprocess("CHANNEL", "1", "MAC_ETH0", "001A2B3C4D5E").get(DeviceCommonKey.MAC));
		// Six digits are kept as given, and the address fields are still derived.
		CollectData c = preprocess("CHANNEL", "1", "MAC_ETH0", "ABCDEF", "IP_NAT", "203.0.113.10");
		assertEquals("ABCDEF", c.get(DeviceCommonKey.MAC));
		assertEquals("203.0.113", c.get(DeviceCommonKey.NIP_C));
		// Fifteen digits are not reformatted either.
		assertEquals("001A2B3C4D5E6F7", preprocess("CHANNEL", "1", "MAC_ETH0", "001A2B3C4D5E6F7").get(DeviceCommonKey.MAC));
		c = preprocess("CHANNEL", "1", "MAC_ETH0", "001A2B3C4D5E", "IP_NAT", "2001:db8::1");
		assertEquals("2001:db8::1", c.get(DeviceCommonKey.NIP));
		// An address without dotted parts keeps NIP but gives an empty NIP_C.
		assertEquals("", c.get(DeviceCommonKey.NIP_C));
	}

	@Test
	void etcSelfAccountJoinsProductCodeOnce() throws Exception {
		CollectData c = preprocess("CHANNEL", "5", "LOG_SVC_CD", "1006", "LOG_SELF_ACC", "111", "LOG_SELF_ACC_PRDT_NO", "01");
		// The product code is appended a single time, and the joined value also becomes the pay
		// account.
		assertEquals("11101", c.get(ETCKey.LOG_SELF_ACC));
		assertEquals("11101", c.get(TransCommonKey.LOG_PAY_ACC));
	}

	@Test
	void notOverseasAbroadAsksTheImmigrationRecords(@TempDir Path dir) throws Exception {
		Path records = dir.resolve("imm.txt");
		Files.write(records, "userA=2\nuserB=1\n".getBytes());
		// The records file holds user=value lines. The property must be cleared in finally so
		// later tests do not read it.
		System.setProperty("imm.records", records.toString());
		try {
			assertEquals("true", preprocess("CHANNEL", "1", "LOG_SVC_CD", "0002", "LOG_USER_ID", "userA").get(DeviceCommonKey.IS_NOT_OVERSEAS_ABROAD));
			assertEquals("false", preprocess("CHANNEL", "1", "LOG_SVC_CD", "0002", "LOG_USER_ID", "userB").get(DeviceCommonKey.IS_NOT_OVERSEAS_ABROAD));
			// Service 0001 leaves the field empty for the same user, so whether the records are
			// consulted depends on the service.
			assertEquals("", preprocess("CHANNEL", "1", "LOG_SVC_CD", "0001", "LOG_USER_ID", "userA").get(DeviceCommonKey.IS_NOT_OVERSEAS_ABROAD));
		} finally {
			System.clearProperty("imm.records");
		}
	}
}
