/*
 * Runs the data handler attached to a collect or detect key against this context's data. Each run
 * binds this context to the handler with setContext and then calls process, while holding a lock
 * on the handler object the key returns. Collect keys run their handler only when marked custom;
 * detect keys always do.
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
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;

/**
 * 수집된 변수를 가공 및 데이터 처리<br>
 * 부가정보 전용
 * 
 */
public abstract class DataHandlerContext extends HandlerContext {

    public abstract void init() throws Exception;

    public DataHandlerContext(CollectData collectData, ProfileData profileData, StatusData statusData, AccountStatusData accountStatusData, DeviceStatusData deviceStatusData, UnitRuleData unitRuleData, DetectRuleData detectRuleData, ProcessData processData) {
		super(collectData, profileData, statusData, accountStatusData, deviceStatusData, unitRuleData, detectRuleData, processData);
	}

	public DataHandlerContext(){}

    /**
     * 데이터 세팅1
     * 
     * @param key
     */
    public void setData(CollectKey key) throws Exception {
		// Collect keys that are not custom are skipped, so no handler runs for them.
		if(key.isCustom()) {
			// 핸들러 처리
			DataHandler handler = key.getDataHandler();
			// Holding the handler's lock keeps setContext and process together, so another context
			// sharing this handler cannot rebind it mid-run.
			synchronized (handler) {
				handler.setContext(this).process();
			}
		}
    }

    /**
     * 데이터 세팅2
     *
     * @param key
     */
    public void setData(DetectKey key) throws Exception {
	    // 핸들러 처리
	    DataHandler handler = key.getDataHandler();
	    // Detect keys have no isCustom check, but they take the same lock.
	    synchronized (handler) {
		    handler.setContext(this).process();
	    }
    }
}
