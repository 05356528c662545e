/*
 * Keeps a singleton registry of detect rules indexed two ways: by rule code, and by channel then
 * service into a list. Constructing a DetectRule compiles and registers its script through
 * DetectRuleCompiler as a side effect, and the rule is indexed after that call returns. Compile
 * exceptions are caught, printed and logged, so the rule is still indexed. init clears both
 * indexes and resets the detect-rule handlers; add fills them. Both indexes are plain HashMaps
 * with no locking.
 */
package com.calvono.yfds.comm.data.rule;

import com.calvono.yfds.comm.data.HandlerData;
import com.calvono.yfds.comm.data.rule.util.DetectRuleCompiler;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetectRuleMap {
	private static DetectRuleMap instance = new DetectRuleMap(); //자기 자신

	/**
	 * HashMap lookup; returns null when no rule has this code.
	 */
	public static DetectRule getDetectRuleData(String rule_cd) {
		return instance.detectRuleMap.get(rule_cd);
	}
	
	private DetectRuleMap() {

	}

	public static void init() {
		// Both indexes are cleared together so code lookup and channel/service lookup stay
		// consistent before the handlers are reset.
		instance.detectRuleMap.clear();
		instance.detectRuleData.clear();
		
		// Detect Rule 은 핸들러를 초기화 한다.
		HandlerData.initDetectRuleHandler();
	}
	
	public static List<DetectRule> getRuleList(String channel, String service) {
		// Returns null, not an empty list, when the channel or the service has no rules, so
		// callers must check for null.
		if (!instance.detectRuleData.containsKey(channel)) {
			return null;
		}
		if (!instance.detectRuleData.get(channel).containsKey(service)) {
			return null;
		}
		return instance.detectRuleData.get(channel).get(service);
	}
	
	// 하드코딩용 
	public static void add(String rule_cd, String rule_name, String rule_script, int ret_val, String channel_code, String svc_code, boolean sms_yn,
			boolean active_yn) {
		instance.addDetectRule(rule_cd, rule_name, rule_script, ret_val, channel_code, svc_code, sms_yn, active_yn);
	}
	
	/**
	 * A second rule with an existing rule_cd replaces the entry in detectRuleMap but is appended
	 * to the channel/service list, so that list then holds both rules.
	 */
	public void addDetectRule(String rule_cd, String rule_name, String rule_script, int ret_val, String channel_code, String svc_code, boolean sms_yn, boolean active_yn) {
		// The constructor compiles and registers the handler before the rule is stored in either
		// index.
		DetectRule detectRule = new DetectRule(rule_cd, rule_name, rule_script, ret_val, channel_code, svc_code, sms_yn, active_yn);
		detectRuleMap.put(rule_cd, detectRule);
		
		List<DetectRule> detectRuleList = null;
		HashMap<String, List<DetectRule>> detectRuleChannelData = null;
		
		if(detectRuleData.containsKey(channel_code)) {
			detectRuleChannelData = detectRuleData.get(channel_code);
			
			if(detectRuleChannelData.containsKey(svc_code)) {
				detectRuleList = detectRuleChannelData.get(svc_code);
			}
			else {
				detectRuleList = new ArrayList<>();
			}
		}
		else {
			// Missing levels are created here; the two puts below are required for new objects and
			// simply re-store existing ones.
			detectRuleChannelData = new HashMap<>();
			detectRuleList = new ArrayList<>();
		}
		
		detectRuleList.add(detectRule);
		detectRuleChannelData.put(svc_code, detectRuleList);
		detectRuleData.put(channel_code, detectRuleChannelData);
	}
	
	/**
	 * Non-static inner class, so each rule holds a reference to the registry instance that created
	 * it.
	 */
	public class DetectRule {
		String rule_cd = null;
		String rule_name = null;
		String rule_script = null;
		int ret_val = 0;
		String channel_code = null;
		String svc_code = null;
		boolean sms_yn = false;
		boolean active_yn = false;
		
		public DetectRule(String rule_cd, String rule_name, String rule_script, int ret_val, String channel_code, String svc_code, boolean sms_yn, boolean active_yn) {
			this.rule_cd = rule_cd;
			this.rule_name = rule_name;
			this.rule_script = rule_script;
			this.ret_val = ret_val;
			this.channel_code = channel_code;
			this.svc_code = svc_code;
			this.sms_yn = sms_yn;
			this.active_yn = active_yn;
			
			// Runs on every construction, so creating a DetectRule outside addDetectRule still
			// compiles and registers its handler.
			DetectRuleMap.addDetectRule(channel_code, svc_code, rule_cd, rule_script);
		}
		
		public String getRule_cd() {
			return rule_cd;
		}
		
		public void setRule_cd(String rule_cd) {
			this.rule_cd = rule_cd;
		}
		
		public String getRule_name() {
			return rule_name;
		}
		
		public void setRule_name(String rule_name) {
			this.rule_name = rule_name;
		}
		
		public String getRule_script() {
			return rule_script;
		}
		
		public void setRule_script(String rule_script) {
			this.rule_script = rule_script;
		}
		
		public int getRet_val() {
			return ret_val;
		}
		
		public void setRet_val(int ret_val) {
			this.ret_val = ret_val;
		}
		
		public String getChannel_code() {
			return channel_code;
		}
		
		public void setChannel_code(String channel_code) {
			this.channel_code = channel_code;
		}
		
		public String getSvc_code() {
			return svc_code;
		}
		
		public void setSvc_code(String svc_code) {
			this.svc_code = svc_code;
		}
		
		public boolean isSms_yn() {
			return sms_yn;
		}
		
		public void setSms_yn(boolean sms_yn) {
			this.sms_yn = sms_yn;
		}
		
		public boolean isActive_yn() {
			return active_yn;
		}
		
		public void setActive_yn(boolean active_yn) {
			this.active_yn = active_yn;
		}
	}
	
	//핸들러 데이터를 가지고 있는 맵(해쉬맵)
	private volatile HashMap<String, HashMap<String, List<DetectRule>>> detectRuleData = new HashMap<>();
	private volatile HashMap<String, DetectRule> detectRuleMap = new HashMap<>();
	
	//룰 핸들러 데이터를 추가하는 메소드
	public static void addDetectRule(String channel, String service, String detectRuleCd, String HandlerSource) {
		String result = null;
		try {
			// The helper returns a message that is only logged here.
			result = DetectRuleCompiler.addDetectRuleHandlerOnErrorMsg(channel, service, detectRuleCd, HandlerSource);
		} catch (Exception e) {
			FdsUtil.println(e);
			return;
		} finally {
			// finally runs even after the catch returns, so a failed compile logs with result
			// still null.
			FdsUtil.println("[Detect Rule] [" + detectRuleCd + "] " + result, LogLevel.INFO);
		}
	}
}
