package com.calvono.yfds.comm.key.control;

/**
 * Control fields, each with a fixed length.
 */
public enum ControlKey {
    /**
     * Control Part Key
     */
    REG_TYPE(1)
    , H_PIN(13)                                      /*개인별 암호키(필수)*/
    // Job 인증요청 타입
    , AUTH_TYPE(2)
    // 인증 시도 메시지
    , AUTH_MSG(50)
    // 제어 지연 시간
        // Filter 정보
    , CONTROL_DELAY_MINUTES(18)
    , CONTROL_RULE_CD(20)
    , CONTROL_RULE_NAME(300)

    /**
     * 결과 값
     */
    , RESULT(5)

    // 결과 상세 정보
    , RESULT_MSG(1)

    , SEND_TYPE(10)

    , JOB_DATETIME(14)
    ;

    int length = 0;

    /**
     * The length is fixed per constant, e.g. H_PIN is 13 and JOB_DATETIME is 14.
     */
    ControlKey(int length) {
        this.length = length;
    }

    public int getLength() {
        return this.length;
    }
}
