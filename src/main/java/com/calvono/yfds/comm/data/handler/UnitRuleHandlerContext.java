/*
 * Abstract context for unit rule handling: subclasses supply init, and setUnitRuleData binds this
 * context to a given handler and runs it.
 */
package com.calvono.yfds.comm.data.handler;

import com.calvono.yfds.comm.data.AccountStatusData;
import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.DeviceStatusData;
import com.calvono.yfds.comm.data.ProcessData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.UnitRuleData;

/**
 * unit rule handler를 처리하기 위한 handler context
 * 
 */
public abstract class UnitRuleHandlerContext extends HandlerContext {
	
	public UnitRuleHandlerContext(CollectData collectData, ProfileData profileData, 
			StatusData statusData, AccountStatusData accountStatData, 
			DeviceStatusData deviceStatData, UnitRuleData unitRuleData, 
			DetectRuleData detectRuleData, ProcessData processData) {
		super(collectData, profileData, statusData, accountStatData, deviceStatData, 
				unitRuleData, detectRuleData, processData);
	}
	
	public abstract void init() throws Exception;
	
	/**
	 * Calls setContext(this) on the handler, then process on the value it returns; unlike
	 * UnitRuleProcessor, no lock is taken on the handler here.
	 */
	public void setUnitRuleData(UnitRuleHandler handler) throws Exception {
		handler.setContext(this).process();
	}

}
