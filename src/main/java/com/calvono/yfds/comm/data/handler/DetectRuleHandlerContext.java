/*
 * Abstract base for detection-rule handler contexts: it hands collected, profile, status, account,
 * device, unit-rule, detect-rule and process data to HandlerContext unchanged, leaves init() to
 * subclasses, and lets a DetectRuleHandler run against this context.
 */
package com.calvono.yfds.comm.data.handler;

import com.calvono.yfds.comm.data.AccountStatusData;
import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.DeviceStatusData;
import com.calvono.yfds.comm.data.ProcessData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.UnitRuleData;

public abstract class DetectRuleHandlerContext extends HandlerContext {

  public DetectRuleHandlerContext(CollectData collData,
                                  ProfileData profData,
                                  StatusData stat,
                                  AccountStatusData accStat,
                                  DeviceStatusData devStat,
                                  UnitRuleData uRule,
                                  DetectRuleData dRule,
                                  ProcessData procData)
  {
    super(collData, profData, stat, accStat, devStat, uRule, dRule, procData);
  }
  
  public abstract void init() throws Exception;

  public void setDetectRuleData(DetectRuleHandler handler) throws Exception {
    // The handler is bound to this context before process() runs, and any exception from either
    // call reaches the caller.
    handler.setContext(this).process();
  }
  
}
