/*
 * Context step for detect status data, built either from the eight data objects or empty and
 * filled through setContext before init runs.
 */
package com.calvono.yfds.comm.data.handler.proc;

import com.calvono.yfds.comm.data.AccountStatusData;
import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.DeviceStatusData;
import com.calvono.yfds.comm.data.ProcessData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.UnitRuleData;
import com.calvono.yfds.comm.data.handler.DataHandlerContext;
import com.calvono.yfds.comm.data.handler.util.HandlerUtil;
import com.calvono.yfds.comm.key.detect.DetectStatusKey;

/**
 * 이상거래 현황 정보 Processor
 * 
 */
public class DetectStatusProcessor extends DataHandlerContext {
	
	/**
	 * The parent constructor takes no DetectStatusData, so detectStatData stays null here unless
	 * setContext supplies it.
	 */
	public DetectStatusProcessor(CollectData collectData, ProfileData profileData, 
			StatusData statusData, AccountStatusData accountStatData, 
			DeviceStatusData deviceStatData, UnitRuleData unitRuleData, 
			DetectRuleData detectRuleData, ProcessData processData) {
		super(collectData, profileData, statusData, accountStatData, deviceStatData, 
				unitRuleData, detectRuleData, processData);
	}

	/**
	 * Leaves every field null; callers fill the needed data with the setContext overloads before
	 * calling init.
	 */
	public DetectStatusProcessor() {
		
	}

	/**
	 * Passes every DetectStatusKey constant to HandlerUtil.setData with this context, so the hit
	 * rules are added to the detect status history.
	 */
	@Override
	public void init() throws Exception {
		HandlerUtil.setData(DetectStatusKey.values(), this);
	}
	
}
