package com.calvono.yfds.comm.key.control;

/**
 * Fds 제어 전송 유형에 대한 구분자
 */
public enum SendType {
    /*
     * Detect 서버에서 전송
     */
    DETECTOR

    /*
     * 매니저에서 전송
     */
    ,MANAGER
}
