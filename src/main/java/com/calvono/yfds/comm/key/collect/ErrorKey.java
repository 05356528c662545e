package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

/**
 * 수집 데이터 분류
 * YFDS에 의해 발생된 데이터
 */
public enum ErrorKey implements CollectKey {
    ERR_LOG, // FDS의 로그 수집 오류 발생 여부
    ERR_MSG; // FDS에서 발생하는 수집 오류 메시지

    /**
     * Error keys carry no result type, format, handler or Korean name, so these getters return
     * null and isCustom is false. Callers must expect null.
     */
    @Override public ResultType getType() {return null;}
    @Override public String getFormat() {return null;}
    @Override public boolean isCustom() { return false; }
    @Override public DataHandler getDataHandler() { return null; }
    @Override public CollectKey[] lists() { return ErrorKey.values(); }
    @Override public String getKorName() { return null; }
    @Override public CollectKeyType getKeyType() { return CollectKeyType.ErrorKey; }
    /**
     * Joins the key type's string form and the constant name with a dot.
     */
    @Override public String getFullName() { return this.getKeyType() + "." + this.toString(); }
}
