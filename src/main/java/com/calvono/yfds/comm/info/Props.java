package com.calvono.yfds.comm.info;

/**
 * 변수 정보 속성 키 공통 타입
 */
public interface Props {
}
