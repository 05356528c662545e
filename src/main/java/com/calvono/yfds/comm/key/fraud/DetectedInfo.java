package com.calvono.yfds.comm.key.fraud;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

/**
 * Declares two collect keys for detected rules, both typed ARRAY_STRING. Neither has a format,
 * handler, Korean name or key type.
 */
public enum DetectedInfo implements CollectKey{
	
	DETECTED_RULE,
	DETECTED_UNIT_RULE
	;

	@Override
	public CollectKey[] lists() {
		return values();
	}
	
	@Override  
	public ResultType getType() {
		return ResultType.ARRAY_STRING;
	}
	
	@Override  
	public String getFormat() {
		return null;
	}

	@Override
	public boolean isCustom() {
		return false;
	}
	
	@Override
	public DataHandler getDataHandler() {
		return null;
	}
	
	@Override
	public String getKorName() {
		return null;
	}

	@Override
	public CollectKeyType getKeyType() {
		return null;
	}	
	
	/**
	 * getKeyType is null, so this gives "null.DETECTED_RULE" or "null.DETECTED_UNIT_RULE".
	 */
	@Override
	public String getFullName() {
		return getKeyType() + "." + this.toString();
	}

}
