/*
 * Keeps a singleton registry of unit rules grouped by channel code only, with each channel's list
 * sorted by layer. Constructing a UnitRule compiles and registers its script through
 * UnitRuleCompiler before the rule is added to the list. The service code is stored on the rule
 * and passed to the compiler, but it is not used as a lookup key. init clears the registry and
 * resets the unit-rule handlers, and add fills it.
 */
package com.calvono.yfds.comm.data.rule;

import com.calvono.yfds.comm.data.HandlerData;
import com.calvono.yfds.comm.data.rule.util.UnitRuleCompiler;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class UnitRuleMap {
	/**
	 * Compares layers as strings, so the order is lexicographic: "10" sorts before "9", and a null
	 * layer throws NullPointerException.
	 */
	private class layerAscCompare implements Comparator<UnitRule> {
		@Override
		public int compare(UnitRule o1, UnitRule o2) {
			return o1.getUnit_rule_layer().compareTo(o2.getUnit_rule_layer());
		}
	}

	private static volatile UnitRuleMap instance = new UnitRuleMap();

	/**
	 * Unlike DetectRuleMap, there is only one index to clear before the handlers are reset.
	 */
	public static void init() {
		instance.unitRuleData.clear();
		
		// Unit Rule 은 핸들러를 초기화 한다.
		HandlerData.initUnitRuleHandler();
	}
	
	// 하드코딩용
	public static void add(String channel_code, String svc_code, String unit_rule_cd, String unit_rule_name, String unit_rule_layer, String unit_rule_result_type,
			String unit_rule_memo, String unit_rule_script) {
		instance.addUnitRule(channel_code, svc_code, unit_rule_cd, unit_rule_name, unit_rule_layer, unit_rule_result_type, unit_rule_memo, unit_rule_script);
	}
	
	/**
	 * Returns the stored list itself, so changes to it alter the registry; returns null for an
	 * unknown channel.
	 */
	public static List<UnitRule> getUnitRuleList(String channel) {
		return instance.unitRuleData.get(channel);
	}
	
	public void addUnitRule(String channel_code, String svc_code, String unit_rule_cd, String unit_rule_name, String unit_rule_layer, String unit_rule_result_type,
			String unit_rule_memo, String unit_rule_script) {
		UnitRule addUnitRule = new UnitRule(channel_code, svc_code, unit_rule_cd, unit_rule_name, unit_rule_layer, unit_rule_result_type, unit_rule_memo, unit_rule_script);
		
		List<UnitRule> unitRuleList = null;
		
		// A new list is created for the first rule of a channel and stored by the put below.
		if(unitRuleData.containsKey(channel_code)) {
			unitRuleList = unitRuleData.get(channel_code);
		}
		else {
			unitRuleList = new ArrayList<>();
		}
		
		unitRuleList.add(addUnitRule);
		
		// The whole list is re-sorted after each add; Collections.sort is stable, so rules with
		// equal layers keep insertion order.
		Collections.sort(unitRuleList, new layerAscCompare());
		
		unitRuleData.put(channel_code,  unitRuleList);
	}
	
	/**
	 * Non-static inner class; instances hold a reference to the registry that created them.
	 */
	public class UnitRule {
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

		public String getUnit_rule_cd() {
			return unit_rule_cd;
		}

		public void setUnit_rule_cd(String unit_rule_cd) {
			this.unit_rule_cd = unit_rule_cd;
		}

		public String getUnit_rule_name() {
			return unit_rule_name;
		}

		public void setUnit_rule_name(String unit_rule_name) {
			this.unit_rule_name = unit_rule_name;
		}

		public String getUnit_rule_layer() {
			return unit_rule_layer;
		}

		public void setUnit_rule_layer(String unit_rule_layer) {
			this.unit_rule_layer = unit_rule_layer;
		}

		public String getUnit_rule_result_type() {
			return unit_rule_result_type;
		}

		public void setUnit_rule_result_type(String unit_rule_result_type) {
			this.unit_rule_result_type = unit_rule_result_type;
		}

		public String getUnit_rule_memo() {
			return unit_rule_memo;
		}

		public void setUnit_rule_memo(String unit_rule_memo) {
			this.unit_rule_memo = unit_rule_memo;
		}

		public String getUnit_rule_script() {
			return unit_rule_script;
		}

		public void setUnit_rule_script(String unit_rule_script) {
			this.unit_rule_script = unit_rule_script;
		}

		private String channel_code = null;
		private String svc_code = null;
		private String unit_rule_cd = null;
		private String unit_rule_name = null;
		private String unit_rule_layer = null;
		private String unit_rule_result_type = null;
		private String unit_rule_memo = null;
		private String unit_rule_script = null;
		
		public UnitRule(String channel_code, String svc_code, String unit_rule_cd, String unit_rule_name, String unit_rule_layer, String unit_rule_result_type,
			String unit_rule_memo, String unit_rule_script) {
			this.channel_code = channel_code;
			this.svc_code = svc_code;
			this.unit_rule_cd = unit_rule_cd;
			this.unit_rule_name = unit_rule_name;
			this.unit_rule_layer = unit_rule_layer;
			this.unit_rule_result_type = unit_rule_result_type;
			this.unit_rule_memo = unit_rule_memo;
			this.unit_rule_script = unit_rule_script;
			
			// Runs on every construction, so any new UnitRule compiles and registers its handler
			// even when it is not added to a list.
			UnitRuleMap.addUnitRule(channel_code, svc_code, unit_rule_cd, unit_rule_script);
		}
	}

	private volatile HashMap<String, List<UnitRule>> unitRuleData = new HashMap<>();
	
	public static void addUnitRule(String channel, String service, String unitRuleCd, String HandlerSource) {
		String result = null;
		try {
			// The returned message is only logged here.
			result = UnitRuleCompiler.addUnitRuleHandlerOnErrorMsg(channel, service, unitRuleCd, HandlerSource);
		} catch (Exception e) {
			FdsUtil.println(e);
			return;
		} finally {
			// finally also runs after the catch returns, so a failed compile logs with result
			// still null.
			FdsUtil.println("[Unit Rule] [" + unitRuleCd + "] " + result, LogLevel.INFO);
		}
	}
}
