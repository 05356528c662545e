/*
 * Counterpart of CollectKeyType for detect keys: each constant holds the values() array of the
 * detect enum with the same name, and getTypeValues returns that stored array itself, not a copy.
 */
package com.calvono.yfds.comm.key.type;

import com.calvono.yfds.comm.key.DetectKey;

public enum DetectKeyType {
	
	AccountStatusKey(com.calvono.yfds.comm.key.detect.AccountStatusKey.values()),
	DetectStatusKey(com.calvono.yfds.comm.key.detect.DetectStatusKey.values()),
	DeviceStatusKey(com.calvono.yfds.comm.key.detect.DeviceStatusKey.values()),
	ProfileKey(com.calvono.yfds.comm.key.detect.ProfileKey.values()),
	StatusKey(com.calvono.yfds.comm.key.detect.StatusKey.values());
	
	private DetectKey[] detectKeyValues = null;
	
	private DetectKeyType(DetectKey[] obj) {
		this.detectKeyValues = obj;
	}
	
	public DetectKey[] getTypeValues() {
		return this.detectKeyValues;
	}

}
