/*
 * Typed wrapper over FDSData's JSON map, adding no fields or behavior.
 */
package com.calvono.yfds.comm.data;

import org.json.simple.JSONObject;

public class UnitRuleData extends FDSData{

	public UnitRuleData(JSONObject jsonData) {
		super(jsonData);
	}

	public UnitRuleData(){}
	
}
