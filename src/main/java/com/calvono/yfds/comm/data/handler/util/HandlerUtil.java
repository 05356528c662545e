/*
 * Runs the data handlers attached to an array of keys against one shared context, with one
 * overload per key family. Each overload gets a key's handler, logs at DEBUG and moves on when it
 * is null, and otherwise binds the context and calls that family's process method. The context is
 * set and the process method is called while holding the handler's own monitor. An exception from
 * any handler propagates and stops the loop, so later keys in the array are not processed.
 */
package com.calvono.yfds.comm.data.handler.util;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.data.handler.DataHandlerContext;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.detect.AccountStatusKey;
import com.calvono.yfds.comm.key.detect.DetectStatusKey;
import com.calvono.yfds.comm.key.detect.DeviceStatusKey;
import com.calvono.yfds.comm.key.detect.StatusKey;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;

public class HandlerUtil {
	/**
	 * Only collect keys whose isCustom() is true are handled; all others are skipped without
	 * logging.
	 */
	public static void setData(CollectKey[] keyList, DataHandlerContext context) throws Exception {
		for (CollectKey key : keyList) {
			if(key.isCustom()){
				DataHandler handler = key.getDataHandler();
				if (handler == null) {
					FdsUtil.println("Data Handler is Null > " + key.getClass().getSimpleName() + " > " + key.toString(), LogLevel.DEBUG);
				} else {
					// setContext stores the context on the handler object and returns it, so
					// holding the lock keeps another thread from swapping the context between
					// binding and processing.
					synchronized (handler) {
						handler.setContext(context).process();
					}
				}
			}
		}
	}

	/**
	 * Status keys call statusUpdateProcess rather than process, and unlike collect keys every key
	 * is handled with no isCustom filter.
	 */
	public static void setData(StatusKey[] keyList, DataHandlerContext context) throws Exception {
		for (StatusKey key : keyList) {
			DataHandler handler = key.getDataHandler();
			if (handler == null) {
				FdsUtil.println("Data Handler is Null > " + key.getClass().getSimpleName() + " > " + key.toString(), LogLevel.DEBUG);
			} else {
				synchronized (handler) {
					handler.setContext(context).statusUpdateProcess();
				}
			}
		}
	}

	/**
	 * Same loop for account status keys, calling accountStatusUpdateProcess.
	 */
	public static void setData(AccountStatusKey[] keyList, DataHandlerContext context) throws Exception {
		for (AccountStatusKey key : keyList) {
			DataHandler handler = key.getDataHandler();
			if (handler == null) {
				FdsUtil.println("Data Handler is Null > " + key.getClass().getSimpleName() + " > " + key.toString(), LogLevel.DEBUG);
			} else {
				synchronized (handler) {
					handler.setContext(context).accountStatusUpdateProcess();
				}
			}
		}
	}

	/**
	 * Same loop for device status keys, calling deviceStatusUpdateProcess.
	 */
	public static void setData(DeviceStatusKey[] keyList, DataHandlerContext context) throws Exception {
		for (DeviceStatusKey key : keyList) {
			DataHandler handler = key.getDataHandler();
			if (handler == null) {
				FdsUtil.println("Data Handler is Null > " + key.getClass().getSimpleName() + " > " + key.toString(), LogLevel.DEBUG);
			} else {
				synchronized (handler) {
					handler.setContext(context).deviceStatusUpdateProcess();
				}
			}
		}
	}

	/**
	 * Detect status keys call process, like collect keys, but without the isCustom filter.
	 */
	public static void setData(DetectStatusKey[] keyList, DataHandlerContext context) throws Exception {
		for (DetectStatusKey key : keyList) {
			DataHandler handler = key.getDataHandler();
			if (handler == null) {
				FdsUtil.println("Data Handler is Null > " + key.getClass().getSimpleName() + " > " + key.toString(), LogLevel.DEBUG);
			} else {
				synchronized (handler) {
					handler.setContext(context).process();
				}
			}
		}
	}
}
