/*
 * Catalogues the families of collect keys. Each constant holds the values() array of the collect
 * enum with the same name, captured when this enum is initialised, and getTypeValues hands that
 * array back. The last four constants hold null, so callers that iterate over families must skip a
 * null array.
 */
package com.calvono.yfds.comm.key.type;

import com.calvono.yfds.comm.key.CollectKey;

public enum CollectKeyType {
	
	ARSKey(com.calvono.yfds.comm.key.collect.ARSKey.values()),
	ATMKey(com.calvono.yfds.comm.key.collect.ATMKey.values()),
	BranchKey(com.calvono.yfds.comm.key.collect.BranchKey.values()),
	CARDKey(com.calvono.yfds.comm.key.collect.CARDKey.values()),
	CommonKey(com.calvono.yfds.comm.key.collect.CommonKey.values()),
	ControlResultKey(com.calvono.yfds.comm.key.collect.ControlResultKey.values()),
	DetectRuleKey(com.calvono.yfds.comm.key.collect.DetectRuleKey.values()),
	DeviceCommonKey(com.calvono.yfds.comm.key.collect.DeviceCommonKey.values()),
	ErrorKey(com.calvono.yfds.comm.key.collect.ErrorKey.values()),
	ETCKey(com.calvono.yfds.comm.key.collect.ETCKey.values()),
	MobileLogKey(com.calvono.yfds.comm.key.collect.MobileLogKey.values()),
	PCLogKey(com.calvono.yfds.comm.key.collect.PCLogKey.values()),
	TransCommonKey(com.calvono.yfds.comm.key.collect.TransCommonKey.values()),
	DetectResultKey(com.calvono.yfds.comm.key.fraud.DetectResultKey.values()),
	GroupKey(null), //쿼리파싱 내부에서 사용하는 Group키
	Alias(null),
	Select(null), //쿼리파싱 내부에서 사용하는 Select키
	Column(null); //쿼리파싱 내부에서 사용하는 Column키
	
	private CollectKey[] collectValues = null;
	
	private CollectKeyType(CollectKey[] obj) {
		this.collectValues = obj;
	}
	
	/**
	 * Returns the stored array itself, so a caller that writes into it changes what every later
	 * caller sees.
	 */
	public CollectKey[] getTypeValues() {
		return this.collectValues;
	}

}
