/*
 * Process-wide registry of unit-rule and detect-rule handler lists, held in one instance built by
 * the static initializer. Every method is static synchronized, so each one locks on the class. The
 * init methods empty a list so that handlers can be registered again.
 */
package com.calvono.yfds.comm.data;

import com.calvono.yfds.comm.data.handler.DetectRuleHandler;
import com.calvono.yfds.comm.data.handler.UnitRuleHandler;

import java.util.ArrayList;
import java.util.List;

public class HandlerData {

	private volatile List<UnitRuleHandler> unitRuleHandlerList;
	private volatile List<DetectRuleHandler> detectRuleHandlerList;
	private static volatile HandlerData handlerData;
	
	static {
		handlerData = new HandlerData();
	}
	
	public HandlerData() {
		unitRuleHandlerList = new ArrayList<UnitRuleHandler>();
		detectRuleHandlerList = new ArrayList<DetectRuleHandler>();
	}
	
	public synchronized static void addUnitHandler(UnitRuleHandler unitRuleHandler) {
		handlerData.unitRuleHandlerList.add(unitRuleHandler);
	}
	
	public synchronized static void addDetectRuleHandler(DetectRuleHandler detectRuleHandler) {
		handlerData.detectRuleHandlerList.add(detectRuleHandler);
	}

	public synchronized static void initUnitRuleHandler() {
		handlerData.unitRuleHandlerList.clear();
	}
	
	public synchronized static void initDetectRuleHandler() {
		handlerData.detectRuleHandlerList.clear();
	}
	
	/**
	 * Returns the stored list itself rather than a copy, so changes made through it are seen by
	 * every caller.
	 */
	public synchronized static List<UnitRuleHandler> getUnitRuleHandlerList(){
		return handlerData.unitRuleHandlerList;
	}
	
	public synchronized static List<DetectRuleHandler> getDetectRuleHandlerList(){
		return handlerData.detectRuleHandlerList;
	}
}
