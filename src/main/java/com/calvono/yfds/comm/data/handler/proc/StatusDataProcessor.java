/*
 * Fills customer status data by handing every StatusKey constant, together with this context and
 * its data objects, to HandlerUtil.setData in one call.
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
import com.calvono.yfds.comm.key.detect.StatusKey;

/**
 * CollectData 프로파일이용 고객상태 정보 Processor
 * 
 */
public class StatusDataProcessor extends DataHandlerContext {
	
	/**
	 * Passes the eight data objects straight to the parent; detectStatData stays null unless set
	 * later.
	 */
	public StatusDataProcessor(CollectData collectData, ProfileData profileData, 
			StatusData statusData, AccountStatusData accountStatData, 
			DeviceStatusData deviceStatData, UnitRuleData unitRuleData, 
			DetectRuleData detectRuleData, ProcessData processData) {
		super(collectData, profileData, statusData, accountStatData, deviceStatData, 
				unitRuleData, detectRuleData, processData);
	}

	/**
	 * The whole key set goes in one call, so any exception from HandlerUtil.setData propagates out
	 * of init.
	 */
	@Override
	public void init() throws Exception {
		HandlerUtil.setData(StatusKey.values(), this);
	}
	
}
