/*
 * Declares three reference value keys, each with only a display name and a STRING type. No
 * constant supplies a handler or a format, so isCustom() is always false and getDataHandler() and
 * getFormat() always return null. The handler-aware constructors follow the same pattern as the
 * other key enums but are not used by any constant here.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

/**
 * FDS 에서 사용되는 데이터 키
 */
public enum ReferenceKey implements CollectKey {
    /**
     * The display names are the value pairs themselves: "O/X", "true/false" and "Y/N".
     */
    OX("O/X", ResultType.STRING),
    TF("true/false", ResultType.STRING),
    YN("Y/N", ResultType.STRING);

    private ResultType resultType = null;
    private String format = null;                    // 분류 키 값 타입
    private boolean isCustom = false;               // 데이터 수집 후 사용자 정의 핸들러 유무
    private DataHandler handler = null;             // 사용자 정의 핸들러
    private String korName = null;                  // 한글명

    ReferenceKey(String korName, ResultType type, String format, DataHandler handler) {
        this.korName = korName;
        this.resultType = type;
        this.format = format;
        if(handler != null) {
            this.isCustom = true;
            this.handler = handler;
            try {
                this.handler.setCollectKeyOptions(this.toString(), this.resultType, this.format);
            } catch (Exception e) { }
        }
    }

    ReferenceKey(String korName, ResultType type, String format) {
        this.korName = korName;
        this.resultType = type;
        this.format = format;
    }

    ReferenceKey(String korName, ResultType type, DataHandler handler) {
        this.korName = korName;
        this.resultType = type;
        if(handler != null) {
            this.isCustom = true;
            this.handler = handler;
            try {
                this.handler.setCollectKeyOptions(this.toString(), this.resultType, this.format);
            } catch (Exception e) { }
        }
    }

    ReferenceKey(String korName, ResultType type) {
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
    public boolean isCustom() { return this.isCustom; }

    @Override
    public DataHandler getDataHandler() { return this.handler; }

    /**
     * Unlike the other key enums, this returns null instead of values(), so callers that iterate
     * over lists() must check for null before using the result.
     */
    @Override
    public CollectKey[] lists() { return null; }

    @Override
    public String getKorName() { return this.korName; }

    /**
     * Returns null rather than a CollectKeyType, so no key type is associated with these
     * constants.
     */
    @Override
    public CollectKeyType getKeyType() {return null;}

    /**
     * Always returns null, so no dotted full name is produced for these keys.
     */
    @Override
    public String getFullName() { return null; }
}
