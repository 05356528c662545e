/*
 * Defines the mobile-device collect keys, each carrying a display name, a ResultType, an optional
 * format string and an optional DataHandler. The constructor records these values. When a handler
 * is given, the constructor marks the key as custom and passes the constant's name, type and
 * format to the handler through setCollectKeyOptions, so the handler knows which key it serves.
 * Callers reach the settings through the CollectKey getters, and lists() exposes every constant
 * for iteration.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;

/**
 * FDS 에서 사용되는 데이터 키
 */
public enum MobileLogKey implements CollectKey {
    MF_CALL_STATE("MF_CALL_STATE", ResultType.STRING),
    MF_CONN_NETWORK("MF_CONN_NETWORK", ResultType.STRING),
    MF_DATA_STATE("MF_DATA_STATE", ResultType.STRING),
    MF_DEVICE_GUBUN("MF_DEVICE_GUBUN", ResultType.STRING),
    MF_DEVICE_ID("MF_DEVICE_ID", ResultType.STRING),
    MF_FLAG_SEARCH_APP("MF_FLAG_SEARCH_APP", ResultType.STRING),
    MF_IS_ROOTING("MF_IS_ROOTING", ResultType.STRING),
    MF_MAC_ADDRESS("MF_MAC_ADDRESS", ResultType.STRING),
    MF_MANUFACTURER("MF_MANUFACTURER", ResultType.STRING),
    MF_MODEL("MF_MODEL", ResultType.STRING),
    /**
     * This is the only mobile key typed CODE with the "COUNTRY" format. Its handler reads the
     * collected value for this key and, when the value is non-empty, writes it back upper-cased
     * through collectPut, so "kr" becomes "KR". Null or empty values are left untouched.
     */
    MF_NET_COUNTRY_CODE("MF_NET_COUNTRY_CODE", ResultType.CODE, "COUNTRY", new DataHandler() {
        @Override
        public void process() throws Exception {
            String cntryCd = this.collectGet(MobileLogKey.MF_NET_COUNTRY_CODE);
            if (!FdsUtil.isNullOrEmpty(cntryCd)) this.collectPut(cntryCd.toUpperCase());
        }
    }),
    MF_NET_OP_CODE("MF_NET_OP_CODE", ResultType.STRING),
    MF_NET_OP_CODE_NAME("MF_NET_OP_CODE_NAME", ResultType.STRING),
    MF_NETWORK_TYPE("MF_NETWORK_TYPE", ResultType.STRING),
    MF_OS_CODE_NAME("MF_OS_CODE_NAME", ResultType.STRING),
    MF_OS_VERSION("MF_OS_VERSION", ResultType.STRING),
    MF_PHONE_NUMBER("MF_PHONE_NUMBER", ResultType.STRING),
    MF_PHONE_TYPE("MF_PHONE_TYPE", ResultType.STRING),
    /**
     * Typed STRING with no format, unlike MF_NET_COUNTRY_CODE, but its handler applies the same
     * upper-casing. A non-empty value such as "us" is stored as "US", and an empty value is
     * skipped.
     */
    MF_SIM_COUNTRY_CODE("MF_SIM_COUNTRY_CODE", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            String cntryCd = this.collectGet(MobileLogKey.MF_SIM_COUNTRY_CODE);
            if (!FdsUtil.isNullOrEmpty(cntryCd)) this.collectPut(cntryCd.toUpperCase());
        }
    }),
    MF_SIM_OP_CODE("MF_SIM_OP_CODE", ResultType.STRING),
    MF_SIM_OP_CODE_NAME("MF_SIM_OP_CODE_NAME", ResultType.STRING),
    MF_SIM_SERIAL_NUMBER("MF_SIM_SERIAL_NUMBER", ResultType.STRING),
    MF_SIM_STATE("MF_SIM_STATE", ResultType.STRING),
    MF_SUBSCRIBER_ID("MF_SUBSCRIBER_ID", ResultType.STRING),
    MF_UUID("MF_UUID", ResultType.STRING),
    MF_UUID2("MF_UUID2", ResultType.STRING);

    /**
     * Always set by every constructor. It stays null only if a constant passes a null type.
     */
    private ResultType resultType = null;
    private String format = null;            // 분류 키 값 타입
    private boolean isCustom = false;            // 데이터 수집 후 사용자 정의 핸들러 유무
    private DataHandler handler = null;                // 사용자 정의 핸들러
    private String korName = null;            // 한글명

    /**
     * Inside an enum constructor, toString() already returns the constant name, so the handler is
     * bound to a name such as "MF_NET_COUNTRY_CODE". isCustom is set before the try, so the key
     * stays custom and keeps its handler even if setCollectKeyOptions throws, because that
     * exception is discarded.
     */
    MobileLogKey(String korName, ResultType type, String format, DataHandler handler) {
        this.korName = korName;
        this.resultType = type;
        this.format = format;
        if (handler != null) {
            this.isCustom = true;
            this.handler = handler;
            try {
                this.handler.setCollectKeyOptions(this.toString(), this.resultType, this.format);
            } catch (Exception e) { }
        }
    }

    MobileLogKey(String korName, ResultType type, String format) {
        this.korName = korName;
        this.resultType = type;
        this.format = format;
    }

    /**
     * The format is never assigned here, so it remains null, and the handler receives a null
     * format through setCollectKeyOptions. MF_SIM_COUNTRY_CODE is built this way.
     */
    MobileLogKey(String korName, ResultType type, DataHandler handler) {
        this.korName = korName;
        this.resultType = type;
        if (handler != null) {
            this.isCustom = true;
            this.handler = handler;
            try {
                this.handler.setCollectKeyOptions(this.toString(), this.resultType, this.format);
            } catch (Exception e) { }
        }
    }

    MobileLogKey(String korName, ResultType type) {
        this.korName = korName;
        this.resultType = type;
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
        return this.isCustom;
    }

    @Override
    public DataHandler getDataHandler() {
        return this.handler;
    }

    @Override
    public CollectKey[] lists() {
        return MobileLogKey.values();
    }

    @Override
    public String getKorName() { return this.korName; }

    @Override
    public CollectKeyType getKeyType() { return CollectKeyType.MobileLogKey; }

    /**
     * Joins the string form of getKeyType() and the constant name with a dot, for example the key
     * type followed by ".MF_UUID".
     */
    @Override
    public String getFullName() { return this.getKeyType() + "." + this.toString();}
}
