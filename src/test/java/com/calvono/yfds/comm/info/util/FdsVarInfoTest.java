/*
 * Checks the catalogue that describes script vocabulary. getInfo answers JSON entries for a
 * method, a detect key or a collect key, and getProps answers the property set that matches that
 * kind of entry.
 */
package com.calvono.yfds.comm.info.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvono.yfds.comm.info.CollectProp;
import com.calvono.yfds.comm.info.DetectProp;
import com.calvono.yfds.comm.info.MethodProp;

import java.util.List;

import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;

class FdsVarInfoTest {

	@Test
	void catalogueListsMethodsDetectKeysAndCollectKeys() throws Exception {
		List<JSONObject> method = FdsVarInfo.getInfo("StatUtil.getCount");
		assertEquals(1, method.size());
		assertEquals("int", method.get(0).get(MethodProp.RETURN_TYPE));
		assertArrayEquals(MethodProp.values(), FdsVarInfo.getProps("StatUtil.getCount"));

		List<JSONObject> detect = FdsVarInfo.getInfo("DeviceStatusKey.DEVICE_STAT_ACCESS_DEVICE_LIST");
		// The detect key's entry lists the columns of its stored rows, time then user, the same
		// layout the device list uses in the status tests.
		assertEquals(List.of("LOG_DATETIME", "LOG_USER_ID"), detect.get(0).get(DetectProp.KEYS));
		assertArrayEquals(DetectProp.values(), FdsVarInfo.getProps("DeviceStatusKey.DEVICE_STAT_ACCESS_DEVICE_LIST"));

		JSONObject collect = FdsVarInfo.getInfo("CommonKey.LOG_DATETIME").get(0);
		assertEquals("DATE", collect.get(CollectProp.TYPE));
		// The collect key's default holds the date pattern its values follow.
		assertEquals("yyyyMMddHHmmssSSS", collect.get(CollectProp.DEFAULT));
		assertEquals("수집 일시", collect.get(CollectProp.NAME_KOR));
		assertArrayEquals(CollectProp.values(), FdsVarInfo.getProps("CommonKey.LOG_DATETIME"));
	}
}
