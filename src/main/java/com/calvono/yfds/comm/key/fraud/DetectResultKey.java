/*
 * Defines two collect keys for detection output: the rule list and the control status. Only
 * DETECT_RULE_LIST carries a handler. When detect rules apply, it scans the detect-rule data,
 * joins the keys whose value parses as true into a comma list, and takes the highest ret_val among
 * them. It then writes the list under DETECT_RULE_LIST and that value under CONTROL_STAT.
 * CONTROL_STAT carries the format "CTRL_INFO", has no handler and reports isCustom false.
 */
package com.calvono.yfds.comm.key.fraud;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.data.rule.DetectRuleMap;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

import java.util.ArrayList;
import java.util.Set;

public enum DetectResultKey implements CollectKey{

	DETECT_RULE_LIST(
		"\ub8f0 \ud0d0\uc9c0 \ubaa9\ub85d" 
		, ResultType.STRING
		, new DataHandler() {
			
			@Override
			public void process() throws Exception {
				// Returning here leaves both outputs unwritten for this run.
				if(isDetectRule() == false) {
					return;
				}
				collectData.get(CommonKey.CHANNEL);
				collectData.get(CommonKey.LOG_SVC_CD);
				
				// List order follows the key set's iteration order.
				StringBuilder detectListStr = new StringBuilder();
				new ArrayList<>();
				int ruleResultVal = 0;
				for( String key : (Set<String>) detectRuleData.getData().keySet() ) {
					// parseBoolean is true only for "true" in any case, so a null or other value
					// counts as a miss.
					boolean result = Boolean.parseBoolean(detectRuleGet(key));
					if( result ) {
						if(detectListStr.length() > 0) {
							detectListStr.append(",");
						}
						detectListStr.append(key);
						// The highest ret_val among the hit rules; a rule not in DetectRuleMap counts 0.
						DetectRuleMap.DetectRule detectRule = DetectRuleMap.getDetectRuleData(key);
						int detectResultVal = detectRule == null ? 0 : detectRule.getRet_val();
						// Example: A true with ret_val 2, B true with 5, C "false" gives "A,B" and
						// "5"; with no hits the results are "" and "0".
						if( ruleResultVal < detectResultVal ) {
							ruleResultVal = detectResultVal;
						}
					}
				}
				processData.put(DetectResultKey.DETECT_RULE_LIST, detectListStr.toString());
				processData.put(DetectResultKey.CONTROL_STAT, Integer.toString(ruleResultVal));
			}
		})
	,CONTROL_STAT(
		"\ud0d0\uc9c0 \uacb0\uacfc \uc0ac\uc6a9\uc790 \uc81c\uc5b4 \uc815\ubcf4"
		, ResultType.CODE
		, "CTRL_INFO" )
		;

	private ResultType resultType = null;
	private String format = null;
	private boolean isCustom = false;
	private DataHandler handler = null;
	
	private String korName = null;
	
	/**
	 * A non-null handler marks the key custom and receives its name, type and format; an exception
	 * from that call is ignored, so the constant is still built.
	 */
	DetectResultKey( String korName, ResultType type, String format, DataHandler handler ) {
		this.korName = korName;
		this.resultType = type;
		this.format = format;
		if(handler != null) {
			isCustom = true;
			this.handler = handler;
			try {
				this.handler.setCollectKeyOptions(this.toString(), this.resultType, this.format);
			}catch(Exception e) {}
		}
	}
	
	DetectResultKey( String korName, ResultType type, String format ) {
		this.korName = korName;
		this.resultType = type;
		this.format = format;
	}
	
	/**
	 * format is never set here, so the handler is given null for it.
	 */
	DetectResultKey( String korName, ResultType type, DataHandler handler ) {
		this.korName = korName;
		this.resultType = type;
		if(handler != null) {
			isCustom = true;
			this.handler = handler;
			try {
				this.handler.setCollectKeyOptions(this.toString(), this.resultType, this.format);
			}catch(Exception e) {}
		}
	}
	
	@Override
	public CollectKey[] lists() {
		return values();
	}
	
	@Override  
	public ResultType getType() {
		return this.resultType;
	}
	
	@Override  
	public String getFormat() {
		return this.format;
	}

	@Override
	public boolean isCustom() {
		return isCustom;
	}
	
	@Override
	public DataHandler getDataHandler() {
		return handler;
	}
	
	@Override
	public String getKorName() {
		return korName;
	}

	@Override
	public CollectKeyType getKeyType() {
		return CollectKeyType.DetectResultKey;
	}	
	
	@Override
	public String getFullName() {
		return getKeyType() + "." + this.toString();
	}
}
