/*
 * Runs each shared detect rule handler whose channel and service codes match the collected
 * transaction, binding this context to the handler before calling its process. Handlers run in
 * list order, each at most once per init.
 */
package com.calvono.yfds.comm.data.handler.proc;

import com.calvono.yfds.comm.data.AccountStatusData;
import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.DeviceStatusData;
import com.calvono.yfds.comm.data.HandlerData;
import com.calvono.yfds.comm.data.ProcessData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.UnitRuleData;
import com.calvono.yfds.comm.data.handler.DataHandlerContext;
import com.calvono.yfds.comm.data.handler.DetectRuleHandler;
import com.calvono.yfds.comm.key.ChannelCode;
import com.calvono.yfds.comm.key.ServiceCode;
import com.calvono.yfds.comm.key.collect.CommonKey;

/**
 * CollectData 이용 이상거래 rule 확인 Processor
 * 
 */
public class DetectRuleProcessor extends DataHandlerContext {
	
	public DetectRuleProcessor(CollectData collectData, ProfileData profileData, 
			StatusData statusData, AccountStatusData accountStatData, 
			DeviceStatusData deviceStatData, UnitRuleData unitRuleData, 
			DetectRuleData detectRuleData, ProcessData processData) {
		super(collectData, profileData, statusData, accountStatData, deviceStatData, 
				unitRuleData, detectRuleData, processData);
	}

	@Override
	public void init() throws Exception {
		// 공유 handler 는 처리하는 동안 synchronized로 lock
		for(DetectRuleHandler handler : HandlerData.getDetectRuleHandlerList()) {
			// Holding the handler's monitor keeps another thread from rebinding its context
			// between setContext and process.
			synchronized(handler) {
				String channel = this.collectData.get(CommonKey.CHANNEL);
				String service = this.collectData.get(CommonKey.LOG_SVC_CD);
				
				String ruleChannel = handler.getChannel();
				String ruleService = handler.getService();
				// Exact match on both codes; a null channel or service from collectData just fails
				// equals, but a null rule channel would throw.
				if(ruleChannel.equals(channel) && ruleService.equals(service)) {
					handler.setContext(this).process();
				} else if(ruleChannel.equals(ChannelCode.COMMON)) { // 채널 전체 적용시 
					if(ruleService.equals(service) || ruleService.equals(ServiceCode.COMMON)) { // 서비스코드 일치or전체 적용시 처리
						handler.setContext(this).process();
					}
				} else {
					// Here the rule names a specific channel, so it runs only as a common-service
					// rule on that channel: rule (A, COMMON) runs for transaction (A, X), while
					// rule (A, Y) is skipped.
					if(ruleService.equals(ServiceCode.COMMON) && (ruleChannel.equals(channel) || ruleChannel.equals(ChannelCode.COMMON))) {
						handler.setContext(this).process();
					}
				}
			}
		}
	}
	
}
