/*
 * Abstract handler that carries the channel and service codes a unit rule applies to, which
 * UnitRuleProcessor compares with each transaction.
 */
package com.calvono.yfds.comm.data.handler;

public abstract class UnitRuleHandler extends FDSHandler {
	
	String channel = null;
	String service = null;
	
	public UnitRuleHandler(String channel, String service) {
		this.channel = channel;
		this.service = service;
	}
	
	public String getChannel() {
		return this.channel;
	}
	
	public String getService() {
		return this.service;
	}
	
}
