package com.calvono.yfds.comm.data.handler;

/**
 * 수집된 변수 의미 판단, 감지 조건 판별<br>
 * 이상패턴 전용
 * 
 */
public abstract class DetectRuleHandler extends FDSHandler {

	/**
	 * Channel and service are set only by the constructor and have no setters, so they stay fixed.
	 */
	private String channel = null;
	private String service = null;

	/**
	 * @param channel
	 * @param service
	 */
	public DetectRuleHandler(String channel, String service) {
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
