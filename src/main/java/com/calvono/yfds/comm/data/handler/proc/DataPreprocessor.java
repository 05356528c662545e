/*
 * Loads the common fields of a collected transaction and then the field sets for its channel, all
 * through HandlerUtil.setData with this context. The channel code is read from collectData before
 * any loading. CommonKey is applied for every channel, and the switch picks the remaining key
 * sets.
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
import com.calvono.yfds.comm.key.ChannelCode;
import com.calvono.yfds.comm.key.collect.ARSKey;
import com.calvono.yfds.comm.key.collect.ATMKey;
import com.calvono.yfds.comm.key.collect.BranchKey;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DeviceCommonKey;
import com.calvono.yfds.comm.key.collect.ETCKey;
import com.calvono.yfds.comm.key.collect.MobileLogKey;
import com.calvono.yfds.comm.key.collect.PCLogKey;
import com.calvono.yfds.comm.key.collect.TransCommonKey;

/**
 * CollectData 정보 전처리(로그정보와, 계좌이용 관련 공통 정보 적재) Processor
 * 
 */
public class DataPreprocessor extends DataHandlerContext {
	
	public DataPreprocessor(CollectData collectData, ProfileData profileData, 
			StatusData statusData, AccountStatusData accountStatData, 
			DeviceStatusData deviceStatData, UnitRuleData unitRuleData, 
			DetectRuleData detectRuleData, ProcessData processData) {
		super(collectData, profileData, statusData, accountStatData, deviceStatData, 
				unitRuleData, detectRuleData, processData);
	}

	@Override
	public void init() throws Exception {
		// collectData must be set before init; if it is null this line throws before any key is
		// loaded.
		String channel = this.collectData.get(CommonKey.CHANNEL);
		
		// Runs ahead of the switch, so the common keys are loaded even when the channel later
		// proves unknown or null.
		HandlerUtil.setData(CommonKey.values(), this); 
		
		// Switching on a null String throws NullPointerException, while a channel that matches no
		// case falls out silently with only CommonKey applied. For example, MTS loads
		// TransCommonKey, MobileLogKey and DeviceCommonKey, while ETC loads only ETCKey.
		switch(channel) {
		case ChannelCode.HTS: // PC
		case ChannelCode.WTS:
			HandlerUtil.setData(TransCommonKey.values(), this); 
			HandlerUtil.setData(PCLogKey.values(), this);
			HandlerUtil.setData(DeviceCommonKey.values(), this);
			break;
		case ChannelCode.MTS: // 모바일
			HandlerUtil.setData(TransCommonKey.values(), this);
			HandlerUtil.setData(MobileLogKey.values(), this);
			HandlerUtil.setData(DeviceCommonKey.values(), this);
			break;
		case ChannelCode.ARS: // ARS
			HandlerUtil.setData(TransCommonKey.values(), this);
			HandlerUtil.setData(ARSKey.values(), this);
			break;
		// ETC is the one case that skips TransCommonKey.
		case ChannelCode.ETC: // ETC
			HandlerUtil.setData(ETCKey.values(), this);
			break;
		case ChannelCode.CDATM: // ATM
			HandlerUtil.setData(TransCommonKey.values(), this);
			HandlerUtil.setData(ATMKey.values(), this);
			break;
		case ChannelCode.BRANCH: // 영업점
			HandlerUtil.setData(TransCommonKey.values(), this);
			HandlerUtil.setData(BranchKey.values(), this);
			break;
		}
	}
	
}
