/*
 * Typed wrapper over FDSData's JSON map, adding no fields or behavior.
 */
package com.calvono.yfds.comm.data;

import org.json.simple.JSONObject;

public class AccountStatusData extends FDSData{

	public AccountStatusData(JSONObject jsonData) {
		super(jsonData);
	}

	public AccountStatusData(){}
	
}
