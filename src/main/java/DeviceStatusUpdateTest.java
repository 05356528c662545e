/*
 * Simulates ten transfer events against the device and account status processors, using three
 * static JSON objects as an in-memory store that persists across iterations. Each iteration builds
 * fresh CollectData stamped with the current time, preprocesses it, then calls
 * deviceStatusProcessRun and accountStatProcessRun. Both helpers follow the same order: copy the
 * stored list string into a new status data object, call the processor's init, then merge the
 * status data back into the static object with putAll and print it. Because the static objects are
 * changed in place, later iterations read back what earlier ones merged in.
 */
import com.calvono.yfds.comm.data.AccountStatusData;
import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DeviceStatusData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.handler.proc.AccountStatusProcessor;
import com.calvono.yfds.comm.data.handler.proc.DataPreprocessor;
import com.calvono.yfds.comm.data.handler.proc.DeviceStatusProcessor;
import com.calvono.yfds.comm.key.ChannelCode;
import com.calvono.yfds.comm.key.ServiceCode;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DeviceCommonKey;
import com.calvono.yfds.comm.key.collect.PCLogKey;
import com.calvono.yfds.comm.key.collect.TransCommonKey;
import com.calvono.yfds.comm.key.detect.AccountStatusKey;
import com.calvono.yfds.comm.key.detect.DeviceStatusKey;
import com.calvono.yfds.util.FdsUtil;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class DeviceStatusUpdateTest {
	
	public static final String deviceAppendKey = "device:";
	public static final String accountDeposAppendKey = "account:depos:";
	public static final String accountTransAppendKey = "account:trans:";
	
	/**
	 * These are the initial store contents. Each double-brace initializer creates an anonymous
	 * JSONObject subclass seeded with one list entry. memDbJsonDevice supplies the device list,
	 * and memDbJsonTrans and memDbJsonDepos supply the transfer and deposit lists.
	 */
	public static JSONObject memDbJsonDevice = new JSONObject() {{
		put(DeviceStatusKey.DEVICE_STAT_ACCESS_DEVICE_LIST.toString(), "20200102223456789;testId");
	}};
	public static JSONObject memDbJsonTrans = new JSONObject() {{
		put(AccountStatusKey.ACC_STAT_TRANS_LIST.toString(), "20200102223456789;testId");
	}};
	
	public static JSONObject memDbJsonDepos = new JSONObject() {{
		put(AccountStatusKey.ACC_STAT_DEPOS_LIST.toString(), "20200102223456789;testId");
	}};
	
	public static void main(String[] args) {
		try {
			// Each pass uses the same event shape. Only the date and time change with the clock,
			// and the static store carries state from one pass to the next.
			for (int loop = 0; loop < 10; loop++) {
				
				CollectData collectData = new CollectData();
				collectData.put(CommonKey.LOG_USER_ID, "testId_1");
				collectData.put(CommonKey.CHANNEL, ChannelCode.HTS);
				collectData.put(CommonKey.LOG_SVC_CD, ServiceCode.TRANS);
				collectData.put(TransCommonKey.LOG_RCV_ACC, "12345678901");
				collectData.put(TransCommonKey.LOG_REAL_YN, "Y");
				collectData.put(CommonKey.LOG_CH_CD, "40V");
				collectData.put(CommonKey.LOG_DATE, FdsUtil.getNow(CommonKey.LOG_DATE.getFormat()));
				collectData.put(CommonKey.LOG_TIME, FdsUtil.getNow(CommonKey.LOG_TIME.getFormat()));
				collectData.put(PCLogKey.MAC_ETH0, "AA:BB:CC:DD:EE:FF");
				
				
				// The preprocessor gets its own new ProfileData and StatusData, which are not
				// passed to the status processors below.
				DataPreprocessor preProc = new DataPreprocessor(collectData, new ProfileData(), new StatusData(), null, null, null, null, null);
				preProc.init();
	
				DeviceStatusData deviceData = new DeviceStatusData();
				
				// The processor and the helper share deviceData: the helper fills it before init
				// and reads it back after.
				DeviceStatusProcessor deviceStatusProc = new DeviceStatusProcessor(collectData, null, null, null, deviceData, null, null, null);
				deviceStatusProcessRun(collectData, deviceData, deviceStatusProc);
				
				
				AccountStatusData accountData = new AccountStatusData();
				AccountStatusProcessor accountStatusProc = new AccountStatusProcessor(collectData, null, null, accountData, null, null, null, null);
				accountStatProcessRun(collectData, accountData, accountStatusProc);
				
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills statData from three sources, each used only when its value in collectData is
	 * non-empty. DEVICE_ID reads the access device list from memDbJsonDevice, while HDD and NIP
	 * each parse a fixed JSON string built fresh on every call. Failed parses are printed and
	 * skipped. process.init runs whether or not any branch filled data, and statData's contents
	 * are then merged into memDbJsonDevice.
	 */
	public static void deviceStatusProcessRun(CollectData collectData, 
											  DeviceStatusData statData, 
											  DeviceStatusProcessor process) throws Exception {
		String deviceId = collectData.get(DeviceCommonKey.DEVICE_ID);
		if (!FdsUtil.isNullOrEmpty(deviceId)) {
			JSONObject deviceIdStatJson = null;
			
			String deviceIdStat = memDbJsonDevice.toJSONString();
			if (!FdsUtil.isNullOrEmpty(deviceIdStat)) {
				try {
					deviceIdStatJson = (JSONObject) JSONValue.parseWithException(deviceIdStat);
					// nvl is applied to the looked-up value, which is null when the key is absent
					// from the parsed object.
					statData.put(DeviceStatusKey.DEVICE_STAT_ACCESS_DEVICE_LIST, FdsUtil.nvl(deviceIdStatJson.get(DeviceStatusKey.DEVICE_STAT_ACCESS_DEVICE_LIST.toString())));
				} catch (Exception e) {
					FdsUtil.println(e);
				}
			}
		}
		
		String hdd = collectData.get(DeviceCommonKey.HDD);
		if (!FdsUtil.isNullOrEmpty(hdd)) {
			JSONObject hddStatJson = null;
			
			// Unlike the device list, the HDD and IP lists come from a new JSON object on each
			// call, so nothing from earlier passes feeds them.
			String hddStat = new JSONObject() {{
				put(DeviceStatusKey.DEVICE_STAT_ACCESS_HDD_LIST.toString(), "20200102123456789" + ";" + "testId");
			}}.toString();
			
			if (!FdsUtil.isNullOrEmpty(hddStat)) {
				try {
					hddStatJson = (JSONObject) JSONValue.parseWithException(hddStat);
					
					statData.put(DeviceStatusKey.DEVICE_STAT_ACCESS_HDD_LIST, FdsUtil.nvl(hddStatJson.get(DeviceStatusKey.DEVICE_STAT_ACCESS_HDD_LIST.toString())));
				} catch (Exception e) {
					FdsUtil.println(e);
				}
			}
			
		}
		

		String ip = collectData.get(DeviceCommonKey.NIP);
		if (!FdsUtil.isNullOrEmpty(ip)) {
			JSONObject ipStatJson = null;
			
			String ipStat = new JSONObject() {{
				put(DeviceStatusKey.DEVICE_STAT_ACCESS_IP_LIST.toString(), "20200102123456789" + ";" + "testId");
			}}.toString();
			
			
			if (!FdsUtil.isNullOrEmpty(ipStat)) {
				try {
					ipStatJson = (JSONObject) JSONValue.parseWithException(ipStat);
					statData.put(DeviceStatusKey.DEVICE_STAT_ACCESS_IP_LIST, FdsUtil.nvl(ipStatJson.get(DeviceStatusKey.DEVICE_STAT_ACCESS_IP_LIST.toString())));
				} catch (Exception e) {
					FdsUtil.println(e);
				}
			}
			
		}
		
		process.init();
		
		// putAll overwrites keys already in the static store with the processed values, which
		// carries state into the next loop pass.
		memDbJsonDevice.putAll(statData.getData());
		System.out.println(memDbJsonDevice);
		
	}
	
	/**
	 * Acts only when a receiving account is present. Transfer codes are processed only when
	 * LOG_REAL_YN reads as true, deposits are processed unconditionally, and any other service
	 * code returns before the store is touched.
	 */
	public static void accountStatProcessRun(CollectData collectData, 
											  AccountStatusData accountStatData, 
											  AccountStatusProcessor process) throws Exception {
		String service = collectData.get(CommonKey.LOG_SVC_CD);
		String logRcvAcc = collectData.get(TransCommonKey.LOG_RCV_ACC);
		String realYn = null;
		if (!FdsUtil.isNullOrEmpty(logRcvAcc)) {
			
			switch(service) {
			case ServiceCode.NEW_TRANS :
			case ServiceCode.TRANS :

				realYn = collectData.get(TransCommonKey.LOG_REAL_YN);
				// If realYn is not true, init is skipped, but control still falls through to the
				// write-back below, which merges whatever accountStatData holds.
				if (FdsUtil.toBoolean(realYn)) {
					
					JSONObject transListJson = null;
					
					String transList = memDbJsonTrans.toJSONString();
					if (!FdsUtil.isNullOrEmpty(transList)) {
						try {
							transListJson = (JSONObject) JSONValue.parseWithException(transList);
							accountStatData.put(AccountStatusKey.ACC_STAT_TRANS_LIST, FdsUtil.nvl(transListJson.get(AccountStatusKey.ACC_STAT_TRANS_LIST.toString())));
						} catch (Exception e) {
							FdsUtil.println(e);
						}
					}
					
					process.init();
					
				}
				break;
				
			case ServiceCode.DEPOS :
			
				JSONObject deposListJson = null;
				
				String deposList = memDbJsonDepos.toJSONString();
				if (!FdsUtil.isNullOrEmpty(deposList)) {
					try {
						deposListJson = (JSONObject) JSONValue.parseWithException(deposList);
						accountStatData.put(AccountStatusKey.ACC_STAT_DEPOS_LIST, FdsUtil.nvl(deposListJson.get(AccountStatusKey.ACC_STAT_DEPOS_LIST.toString())));
					} catch (Exception e) {
						FdsUtil.println(e);
					}
				}
				
				process.init();
				break;
				
			default :
				return;
			}
			
			// DEPOS writes back to the deposit store, and both transfer codes write to the
			// transfer store. With TRANS set in main, memDbJsonTrans is the one updated.
			JSONObject memDbJson = ServiceCode.DEPOS.equals(service) ? memDbJsonDepos : memDbJsonTrans;
			memDbJson.putAll(accountStatData.getData());
			System.out.println(memDbJson);
		}
	}

}
