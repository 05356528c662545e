/*
 * Holds the nine data objects that a processing step reads and writes, as volatile fields that
 * subclasses use directly. A context is filled either through the eight-argument constructor or
 * one field at a time through the overloaded setContext methods. Each setContext replaces the
 * single field matching the static type of its argument.
 */
package com.calvono.yfds.comm.data.handler;

import com.calvono.yfds.comm.data.AccountStatusData;
import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.DetectStatusData;
import com.calvono.yfds.comm.data.DeviceStatusData;
import com.calvono.yfds.comm.data.ProcessData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.UnitRuleData;

public abstract class HandlerContext {
	
	/**
	 * Volatile makes each single write visible to other threads, but the nine fields are written
	 * separately, so a reader may see some of them updated and others not yet.
	 */
	protected volatile CollectData collectData = null;
	protected volatile ProfileData profileData = null;
	protected volatile StatusData statusData = null;
	protected volatile AccountStatusData accountStatData = null;
	protected volatile DeviceStatusData deviceStatData = null;
	protected volatile DetectStatusData detectStatData = null;
	protected volatile UnitRuleData unitRuleData = null;
	protected volatile DetectRuleData detectRuleData = null;
	protected volatile ProcessData processData = null;
	
	/**
	 * Assigns every field except detectStatData, which stays null until
	 * setContext(DetectStatusData) is called.
	 */
	public HandlerContext(CollectData collectData, ProfileData profileData, 
			StatusData statusData, AccountStatusData accountStatData, 
			DeviceStatusData deviceStatData, UnitRuleData unitRuleData, 
			DetectRuleData detectRuleData, ProcessData processData) {
		this.collectData = collectData;
		this.profileData = profileData;
		this.statusData = statusData;
		this.accountStatData = accountStatData;
		this.deviceStatData = deviceStatData;
		this.unitRuleData = unitRuleData;
		this.detectRuleData = detectRuleData;
		this.processData = processData;
	}
	
	/**
	 * Leaves all nine fields null until setContext fills them.
	 */
	public HandlerContext() {
		
	}
	
	/**
	 * A bare null argument does not compile against these overloads because it fits all nine; cast
	 * null to the wanted type to clear one field.
	 */
	public void setContext(CollectData collectData) {
		this.collectData = collectData;
	}
	
	public void setContext(ProfileData profileData) {
		this.profileData = profileData;
	}
	
	public void setContext(StatusData statusData) {
		this.statusData = statusData;
	}
	
	public void setContext(AccountStatusData accountStatData) {
		this.accountStatData = accountStatData;
	}
	
	public void setContext(DeviceStatusData deviceStatData) {
		this.deviceStatData = deviceStatData;
	}
	
	public void setContext(DetectStatusData detectStatData) {
		this.detectStatData = detectStatData;
	}
	
	public void setContext(UnitRuleData unitRuleData) {
		this.unitRuleData = unitRuleData;
	}
	
	public void setContext(DetectRuleData detectRuleData) {
		this.detectRuleData = detectRuleData;
	}
	
	public void setContext(ProcessData processData) {
		this.processData = processData;
	}

}
