package com.calvono.yfds.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DeviceStatusData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.handler.FDSHandler;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.detect.DeviceStatusKey;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class StatUtilTest {

	private final CollectData collectData = new CollectData();
	private final StatusData statusData = new StatusData();
	private final FDSHandler handler = new FDSHandler() {};

	StatUtilTest() {
		collectData.put(CommonKey.LOG_DATETIME, "20261217120000000");
		handler.setContext(collectData).setContext(statusData);
	}

	@Test
	void countReadsTheDeviceStatusList() throws Exception {
		DeviceStatusData deviceData = new DeviceStatusData();
		deviceData.put(DeviceStatusKey.DEVICE_STAT_ACCESS_DEVICE_LIST, "20261217115500000;user1,20261217114000000;user2,20261217110000000;user3");
		handler.setContext(deviceData);
		assertEquals(2, StatUtil.getCount(DeviceStatusKey.DEVICE_STAT_ACCESS_DEVICE_LIST, CommonKey.LOG_DATETIME, 30, true, TimeUnit.MINUTES, handler));
	}
}
