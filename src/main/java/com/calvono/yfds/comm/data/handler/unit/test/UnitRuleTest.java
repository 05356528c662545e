/*
 * Builds one sample deposit transaction and runs it through the preprocessing, status, unit-rule
 * and detect-rule processors in that order, then prints each resulting data map. The constructor
 * clears the unit-rule handler registry and registers one inline handler for the common channel
 * and service, so main creates an instance before any processing. All four processors receive the
 * same CollectData, ProfileData and StatusData objects. The UnitRuleData passed to the unit-rule
 * stage is passed again to the detect-rule stage.
 */
package com.calvono.yfds.comm.data.handler.unit.test;

import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.HandlerData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.UnitRuleData;
import com.calvono.yfds.comm.data.handler.UnitRuleHandler;
import com.calvono.yfds.comm.data.handler.proc.DataPreprocessor;
import com.calvono.yfds.comm.data.handler.proc.DetectRuleProcessor;
import com.calvono.yfds.comm.data.handler.proc.StatusDataProcessor;
import com.calvono.yfds.comm.data.handler.proc.UnitRuleProcessor;
import com.calvono.yfds.comm.key.ChannelCode;
import com.calvono.yfds.comm.key.ServiceCode;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DeviceCommonKey;
import com.calvono.yfds.comm.key.collect.TransCommonKey;
import com.calvono.yfds.comm.key.detect.ProfileKey;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.StatUtil;

import java.util.concurrent.TimeUnit;

import org.json.simple.JSONObject;

public class UnitRuleTest {
	
	public static void main(String[] args) {
		// The object is discarded; it is built only so the constructor registers the test handler
		// before the processors run.
		new UnitRuleTest();
		JSONObject json = new JSONObject();
		JSONObject status = new JSONObject();
		JSONObject profile = new JSONObject();
		
		//임시 데이터 설정
		String userId = "H123456789010";
		String logDate = FdsUtil.getNow( "yyyyMMdd");
		String logTime = FdsUtil.getNow("HHmmssSSS");
		String logChCd = ChannelCode.BRANCH;
		String logSvcCd = ServiceCode.DEPOS;
		String logPageCd = "20";
		String logIoCd = "01";
		String logPayAcc = "12345678901";
		String logPayBcd = "211";
		String logPayName = "이름테슽트";
		String logRcvAcc = "09876543202";
		String logRcvBcd = "211";
		String logRcvName = "모름";
		String logAmt = "10000";
		String logBalance = "10000";
		
		try {
			//수집 데이터 생성
			CollectData collectData = new CollectData(json);
			collectData.put(CommonKey.LOG_USER_ID, userId);
			collectData.put(CommonKey.LOG_DATE, logDate);
			collectData.put(CommonKey.LOG_TIME, logTime);
			collectData.put(CommonKey.LOG_PAGE_CD, logPageCd);
			collectData.put(CommonKey.CHANNEL, logChCd);
			collectData.put(CommonKey.LOG_SVC_CD, logSvcCd);
			collectData.put(TransCommonKey.LOG_IO_CD, logIoCd);
			collectData.put(TransCommonKey.LOG_PAY_ACC, logPayAcc);
			collectData.put(TransCommonKey.LOG_PAY_BCD, logPayBcd);
			collectData.put(TransCommonKey.LOG_PAY_NAME, logPayName);
			collectData.put(TransCommonKey.LOG_RCV_ACC, logRcvAcc);
			collectData.put(TransCommonKey.LOG_RCV_BCD, logRcvBcd);
			collectData.put(TransCommonKey.LOG_RCV_NAME, logRcvName);
			collectData.put(TransCommonKey.LOG_AMT, logAmt);
			collectData.put(TransCommonKey.LOG_BALANCE, logBalance);
			
			//프로파일
			ProfileData profileData = null;
			// profile is the empty object created above, so which constructor runs depends on how
			// FdsUtil.isNullOrEmpty treats an empty JSONObject.
			if (FdsUtil.isNullOrEmpty(profile)) {
				profileData = new ProfileData();
			} else {
				profileData = new ProfileData(profile);
			}
					
			//통계정보 데이터
			StatusData statusData = null;
			// status is also the freshly created empty object, so the same check decides between
			// the default and the wrapping constructor.
			if (FdsUtil.isNullOrEmpty(status)) {
				statusData = new StatusData();
			} else {
				statusData = new StatusData(status);
			}
			
			//DataPreprocessor Test
			DataPreprocessor preProc = new DataPreprocessor(collectData, profileData, statusData, null, null, null, null, null);
			// The stages share these objects, so each later init call sees whatever earlier stages
			// wrote into collectData, profileData and statusData.
			preProc.init();
			
			//StatusData Test
			StatusDataProcessor statProc = new StatusDataProcessor(collectData, profileData, statusData, null, null, null, null, null);
			statProc.init();
			
			//Unit Rule Test
			UnitRuleData unitRuleData = new UnitRuleData();
			// unitRuleData goes in as the sixth argument here and again to DetectRuleProcessor, so
			// both stages work on one object.
			UnitRuleProcessor unitRuleProc = new UnitRuleProcessor(collectData, profileData, statusData, null, null, unitRuleData, null, null);
			unitRuleProc.init();
			
			//탐지 규칙 데이터 생성, 테스트를 위해 값을 넣기 위함
			DetectRuleData detectRuleData = new DetectRuleData();
			DetectRuleProcessor detectRuleProc = new DetectRuleProcessor(collectData, profileData, statusData, null, null, unitRuleData, detectRuleData,null);
			detectRuleProc.init();
			
			//공통 필드 복사
			for (CommonKey commKey : CommonKey.values()) {
				detectRuleData.put(commKey, collectData.get(commKey));
			}

			//데이터 확인
			System.out.println("[preProccess]" + collectData.getData());
			System.out.println("[Status Data]" + statusData.getData());
			System.out.println("[Unit Rule] " + unitRuleData.getData());
			System.out.println("[Detect Rule] " + detectRuleData.getData());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public UnitRuleTest() {
		// Clears the existing unit-rule handlers so the handler added below is registered on a
		// fresh registry.
		HandlerData.initUnitRuleHandler();
		
		HandlerData.addUnitHandler(new UnitRuleHandler(ChannelCode.COMMON, ServiceCode.COMMON) {
			
			@Override
			public void process() throws Exception {
				this.setKeyName("UNIT_RULE_1");
				// The stored result under UNIT_RULE_1 is true exactly when
				// StatUtil.getMatchedCount returns 0 for DEVICE_ID against ACCESS_DEVICE_LIST,
				// with LOG_DATETIME, 24 and TimeUnit.HOURS as its time arguments.
				this.unitRulePut(StatUtil.getMatchedCount(ProfileKey.ACCESS_DEVICE_LIST, DeviceCommonKey.DEVICE_ID, CommonKey.LOG_DATETIME, 24, Boolean.FALSE,TimeUnit.HOURS, this) == 0);
			}
		});
		
	}
}
