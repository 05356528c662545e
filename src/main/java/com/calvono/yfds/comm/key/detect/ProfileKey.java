/*
 * Defines the catalogue of customer-profile detection keys as enum constants. Each constant
 * carries an ordered list of collected log fields (its data format), optional per-column
 * operators, optional filter conditions and overlap-sort settings, a Korean display name and a
 * result type. The constructors derive whether the result is a list. When operators are supplied,
 * the constructor also splits operator positions into group-key and operation-target index arrays.
 * Static and instance lookups map a constant name or a log-field name to a column index in that
 * format, retrying two device-id variants as DEVICE_ID. getInfo builds a cached text description
 * once, and printInfo writes a per-key summary to standard output.
 */
package com.calvono.yfds.comm.key.detect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;
import com.calvono.yfds.comm.key.ServiceCode;
import com.calvono.yfds.comm.key.collect.CARDKey;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DeviceCommonKey;
import com.calvono.yfds.comm.key.collect.ETCKey;
import com.calvono.yfds.comm.key.collect.MobileLogKey;
import com.calvono.yfds.comm.key.collect.PCLogKey;
import com.calvono.yfds.comm.key.collect.ReferenceKey;
import com.calvono.yfds.comm.key.collect.TransCommonKey;
import com.calvono.yfds.comm.key.operation.Operator;
import com.calvono.yfds.comm.key.type.DetectDataCondition;
import com.calvono.yfds.comm.key.type.DetectKeyType;
import com.calvono.yfds.comm.key.type.GroupKeyInfo;
import com.calvono.yfds.comm.key.type.OverlapSortInfo;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.comm.key.type.Sort;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * 고객 프로파일 Key 정보를 표현
 */
public enum ProfileKey implements DetectKey{
	/**
	 * Of all the constants, only this one carries an OverlapSortInfo. Rows must have one of the
	 * three transfer service codes and LOG_REAL_YN equal to "Y". They are sorted on LOG_DATETIME
	 * descending with an empty GroupKeyInfo and the value 300. Its ten columns are referenced by
	 * position, so reordering them shifts every index returned by getLogKeyIdx.
	 */
	TRANS_ACCNT_LIST ( new CollectKey[] {
		CommonKey.LOG_DATETIME, // 로그 수집 일자 or 시간
		TransCommonKey.LOG_PAY_BCD, // 지급 은행 코드
		TransCommonKey.LOG_PAY_ACC, // 지급 계좌
		TransCommonKey.LOG_PAY_NAME, // 지급 계좌명
		TransCommonKey.LOG_RCV_BCD, // 입금 은행 코드
		TransCommonKey.LOG_RCV_ACC, // 입금 계좌번호
		TransCommonKey.LOG_RCV_NAME, // 입금 계좌명
		TransCommonKey.LOG_AMT, // 금액
		TransCommonKey.LOG_BALANCE, // 잔액
		CommonKey.LOG_CNT, // 거래 건수
	}
	, null
	, new DetectDataCondition()
		.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.TRANS, ServiceCode.NEW_TRANS, ServiceCode.REAL_TRANS)
		.addConditionInfo(TransCommonKey.LOG_REAL_YN, "Y") // 실명
	, new OverlapSortInfo(new GroupKeyInfo() // groupkey 없음
				, CommonKey.LOG_DATETIME, Sort.DESC, 300)
	,"이체 완료 계좌 리스트", ResultType.ARRAY_STRING
	)

	, DEPOSIT_ACCNT_LIST( new CollectKey[] {
		CommonKey.LOG_DATETIME, // 로그 수집 일자 or 시간
		TransCommonKey.LOG_PAY_BCD, // 지급 은행 코드
		TransCommonKey.LOG_PAY_ACC, // 지급 계좌
		TransCommonKey.LOG_PAY_NAME, // 지급 계좌명
		TransCommonKey.LOG_RCV_BCD, // 입금 은행 코드
		TransCommonKey.LOG_RCV_ACC, // 입금 계좌번호
		TransCommonKey.LOG_RCV_NAME, // 입금 계좌명
		TransCommonKey.LOG_AMT, // 금액
		TransCommonKey.LOG_BALANCE, // 잔액
		CommonKey.LOG_CNT, // 거래 건수
}
	, null
	, new DetectDataCondition()
		.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.DEPOS)
	, null
	,"입금 완료 계좌 리스트", ResultType.ARRAY_STRING
	)
	
	, TRANS_DEPOSIT_ACCNT_LIST( new CollectKey[] {
		CommonKey.LOG_DATETIME, // 로그 수집 일자 or 시간
		TransCommonKey.LOG_PAY_BCD, // 지급 은행 코드
		TransCommonKey.LOG_PAY_ACC, // 지급 계좌
		TransCommonKey.LOG_PAY_NAME, // 지급 계좌명
		TransCommonKey.LOG_RCV_BCD, // 입금 은행 코드
		TransCommonKey.LOG_RCV_ACC, // 입금 계좌번호
		TransCommonKey.LOG_RCV_NAME, // 입금 계좌명
		TransCommonKey.LOG_AMT, // 금액
		TransCommonKey.LOG_BALANCE, // 잔액
		CommonKey.LOG_CNT, // 거래 건수
}
	, null
	, null
	, null
	,"입/출금 완료 계좌 리스트", ResultType.ARRAY_STRING
	)

	, WITHDRAW_ACCNT_LIST( new CollectKey[] {
		CommonKey.LOG_DATETIME, // 로그 수집 일자 or 시간
		TransCommonKey.LOG_PAY_BCD, // 지급 은행 코드
		TransCommonKey.LOG_PAY_ACC, // 지급 계좌
		TransCommonKey.LOG_PAY_NAME, // 지급 계좌명
		TransCommonKey.LOG_RCV_BCD, // 입금 은행 코드
		TransCommonKey.LOG_RCV_ACC, // 입금 계좌번호
		TransCommonKey.LOG_RCV_NAME, // 입금 계좌명
		TransCommonKey.LOG_AMT, // 금액
		TransCommonKey.LOG_BALANCE, // 잔액
		CommonKey.LOG_CNT, // 거래 건수
}
	, null
	, null
	, null
	,"출금 계좌 리스트", ResultType.ARRAY_STRING
	)
	
	, ACCESS_DEVICE_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.DEVICE_ID
	}
	, null
	, null
	, null
	,"접속 단말 리스트", ResultType.ARRAY_STRING
	)
	, TRANS_DEVICE_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.DEVICE_ID
	}
	, null
	, null
	, null
	,"이체 단말 리스트", ResultType.ARRAY_STRING
	)

	, ACCESS_CNTRY_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.CNTRY_CD
	}
	, null
	, null
	, null
	,"접속 국가 리스트", ResultType.ARRAY_STRING
	)

	, TRANS_CNTRY_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.CNTRY_CD
	}
	, null
	, null
	, null
	,"이체 국가 리스트", ResultType.ARRAY_STRING
	)

	, ACCESS_CNTRY_CD_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.CNTRY_CD,
			CommonKey.LOG_CNT
	}
	, null
	, null
	, null
	,"접속 국가 리스트", ResultType.ARRAY_STRING
	)

	, TRANS_CNTRY_CD_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.CNTRY_CD,
			CommonKey.LOG_CNT
	}
	, null
	, null
	, null
	,"이체 국가 리스트", ResultType.ARRAY_STRING
	)

	
	, ACCESS_MAC_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.MAC,
			CommonKey.LOG_CNT
	}
	, null
	, null
	, null
	,"접속 MAC 리스트", ResultType.ARRAY_STRING
	)

	, TRANS_MAC_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.MAC,
			CommonKey.LOG_CNT
	}
	, null
	, null
	, null
	,"이체 MAC 리스트", ResultType.ARRAY_STRING
	)

	
	, ACCESS_NAT_IP_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.NIP,
			DeviceCommonKey.CNTRY_CD,
			CommonKey.LOG_CNT
	}
	, null
	, null
	, null
	,"접속 공인IP 리스트", ResultType.ARRAY_STRING
	), 

	/**
	 * LOG_DATETIME appears at both index 0 and index 1 here. The name-based getLogKeyIdx keeps the
	 * last match and returns 1 for it. The CollectKey overload stops at the first match and
	 * returns 0, so the two lookups disagree for duplicated columns.
	 */
	TRANS_NAT_IP_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.NIP,
			DeviceCommonKey.CNTRY_CD,
			CommonKey.LOG_CNT
	}
	, null
	, null
	, null
	,"이체 공인IP 리스트", ResultType.ARRAY_STRING
	)

	
	, ACCESS_HDD_SERIAL_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.HDD,
			CommonKey.LOG_CNT
	}
	, new Operator[] {
			Operator.MIN,
			Operator.MAX,
			Operator.GROUP_KEY,
			Operator.COUNT
	}
	, null
	, null
	,"접속 HDD 리스트", ResultType.ARRAY_STRING
	)

	, TRANS_HDD_SERIAL_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.HDD,
			CommonKey.LOG_CNT
	}
	, new Operator[] {
			Operator.MIN,
			Operator.MAX,
			Operator.GROUP_KEY,
			Operator.COUNT
	}
	, null
	, null
	,"이체 HDD 리스트", ResultType.ARRAY_STRING
	)
	
	, ACCESS_UUID_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.UUID,
			CommonKey.LOG_CNT
	}
	, null
	, null
	, null
	, "접속 UUID 리스트", ResultType.ARRAY_STRING
	)

	, TRANS_UUID_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.LOG_DATETIME,
			DeviceCommonKey.UUID,
			CommonKey.LOG_CNT
	}
	, null
	, null
	, null
	, "이체 UUID 리스트", ResultType.ARRAY_STRING
	)

	, BYDATE_MAX_TRANS_AMT(new CollectKey[] {
			CommonKey.LOG_BYDATE, // 일자별
			TransCommonKey.LOG_AMT, // 거래 금액
	}
	, null
	, null
	, null
	, "일자별 합산 최대 이체 금액", ResultType.ARRAY_STRING
	)
	,BYDATE_MAX_TRANS_SD_AMT(new CollectKey[] {
			CommonKey.LOG_BYDATE, // 일자별
			TransCommonKey.LOG_AMT, // 거래 금액
	}
	, null
	, null
	, null
	, "일자 별 합산 최대 이제 금액(표준편차)", ResultType.ARRAY_STRING
	)

	,BYDATE_MAX_TRANS_SD_COUNT(new CollectKey[] {
			CommonKey.LOG_BYDATE, // 일자별
			CommonKey.LOG_CNT, // 거래 횟수
	}
	, null
	, null
	, null
	, "일자 별 합산 최대 이제 횟수(표준편차)", ResultType.ARRAY_STRING
	)

	, DAILY_MAX_TRANS_AMT(new CollectKey[] {
			TransCommonKey.LOG_AMT, // 거래 금액
	}
	, null
	, null
	, null
	, "일 최대 이제 금액", ResultType.ARRAY_STRING
	)
	
	, DAILY_MAX_TRANS_COUNT(new CollectKey[] {
			CommonKey.LOG_CNT, // 거래 건수
	}
	, null
	, null
	, null
	, "일 최대 이제 횟수", ResultType.ARRAY_STRING
	)

	, DAILY_MAX_TRANS_SD_AMT(new CollectKey[] {
			TransCommonKey.LOG_AMT, // 거래 금액
	}
	, null
	, null
	, null
	, "일 최대 이제 금액(표준편차)", ResultType.ARRAY_STRING
	)

	, DAILY_MAX_TRANS_SD_COUNT(new CollectKey[] {
			CommonKey.LOG_CNT, // 거래 건수
	}
	, null
	, null
	, null
	, "일 최대 이제 횟수(표준편차)", ResultType.ARRAY_STRING
	)
	
	, DAILY_MAX_ATM_WITHDRAW_AMT(new CollectKey[] {
			TransCommonKey.LOG_AMT, // 거래 금액
	}
	, null
	, null
	, null
	, "ATM 일 최대 출금 금액", ResultType.ARRAY_STRING
	)

	, DAILY_MAX_ATM_WITHDRAW_SD_AMT(new CollectKey[] {
			CommonKey.LOG_CNT, // 거래 건수
	}
	, null
	, null
	, null
	, "ATM 일 최대 출금 금액(표준편차)", ResultType.ARRAY_STRING
	)

	, DAILY_MAX_ATM_TRANS_AMT(new CollectKey[] {
			CommonKey.LOG_CNT, // 거래 건수
	}
	, null
	, null
	, null
	, "ATM 일 최대 이체 금액", ResultType.ARRAY_STRING
	)

	, DAILY_MAX_ATM_TRANS_SD_AMT(new CollectKey[] {
			CommonKey.LOG_CNT, // 거래 건수
	}
	, null
	, null
	, null
	, "ATM 일 최대 이체 금액(표준편차)", ResultType.ARRAY_STRING
	)

	, ATM_BYAMT_WITHDRAW_MAX_DATE(new CollectKey[] {
			CommonKey.LOG_CNT, // 거래 건수
			CommonKey.LOG_DATE, // 거래 날짜
			CommonKey.LOG_CNT,
	}
	, null
	, null
	, null
	, "ATM 출금 금액대별 최근 일자", ResultType.ARRAY_STRING
	)

	, ATM_BYAMT_TRANS_MAX_DATE(new CollectKey[] {
			CommonKey.LOG_CNT, // 거래 건수
			CommonKey.LOG_DATE, // 거래 날짜
			CommonKey.LOG_CNT,
	}
	, null
	, null
	, null
	, "ATM 이체 금액대별 최근 일자", ResultType.ARRAY_STRING
	)

	, ONLINE_BYAMT_TRANS_MAX_DATE(new CollectKey[] {
			CommonKey.LOG_CNT, // 거래 건수
			CommonKey.LOG_DATE, // 거래 날짜
			CommonKey.LOG_CNT,
	}
	, null
	, null
	, null
	, "비대면 온라인 이체 금액대별 최근 일자", ResultType.ARRAY_STRING
	)

	
	, MONTHLY_MAX_TRANS_SD_AMT(new CollectKey[] {
			CommonKey.LOG_MONTH,
			TransCommonKey.LOG_AMT, // 거래 금액
	}
	, null
	, null
	, null
	, "월 별 합산 최대 이제 금액(표준편차)", ResultType.ARRAY_STRING
	)

	, MONTHLY_MAX_TRANS_SD_COUNT(new CollectKey[] {
			CommonKey.LOG_MONTH,
			CommonKey.LOG_CNT, // 거래 건수
	}
	, null
	, null
	, null
	, "월 별 합산 최대 이제 횟수(표준편차)", ResultType.ARRAY_STRING
	)
	
	, MONTHLY_AMT_LIST(new CollectKey[] {
		CommonKey.LOG_YEAR_MONTH,
		TransCommonKey.LOG_AMT, // 거래 금액
		CommonKey.LOG_CNT, // 거래 건수
	}
	, null
	, null
	, null
	, "월 별 거래 금액 통계", ResultType.ARRAY_STRING
	)
	

	, BY_CHANNEL_SERVICE_CNT(new CollectKey[] {
			CommonKey.CHANNEL, // 채널
			CommonKey.LOG_SVC_CD, // 서비스 코드
			CommonKey.LOG_CNT, // 거래 건수
	}
	, null
	, null
	, null
	, "채널 별 서비스 이용 횟수", ResultType.ARRAY_STRING
	)

	, USER_REG_DATETIME( new CollectKey[] {
			CommonKey.LOG_DATETIME, // 로그 수집 일자 or 시간
	}
	, null
	, null
	, null
	, "고객 등록일", ResultType.ARRAY_STRING
	)

	, ACC_REG_DATETIME(new CollectKey[] {
			CommonKey.LOG_DATETIME,
			TransCommonKey.LOG_PAY_ACC, // 계좌
			CommonKey.LOG_SVC_CD, // 서비스 코드
	}
	, null
	, null
	, null
	, "계좌 개설 일시", ResultType.ARRAY_STRING
	)

	, ACC_REG_INFO(new CollectKey[] {
			CommonKey.LOG_DATE, // 날짜
			TransCommonKey.LOG_PAY_ACC, // 계좌
			ETCKey.LOG_REG_BRANCH_CD, // 지점
			TransCommonKey.LOG_BALANCE, // 잔액
			CARDKey.LOG_ISS_CD, // 발급 코드
			CARDKey.LOG_REISS_CD, // 재발급 코드
			ETCKey.GDS_TYP_DTLS_NM, // 상품 유형 상세명
			ETCKey.GDS_TYP_CD, // 상품 유형 코드
			TransCommonKey.GDS_BALANCE, // 상품 잔액
	}
	, null
	, null
	, null
	, "계좌 개설 정보", ResultType.ARRAY_STRING
	)

	, TRANS_TIME_SLOT_LIST(new CollectKey[] {
			CommonKey.CHANNEL, // 채널
			CommonKey.TIME_SLOT, // 시간대
			CommonKey.LOG_CNT, // 거래 건수
	}
	, null
	, null
	, null
	, "이체 시간대 리스트", ResultType.ARRAY_STRING
	)

	, WITHDRAW_TIME_SLOT_LIST(new CollectKey[] {
			CommonKey.CHANNEL, // 채널
			CommonKey.TIME_SLOT, // 시간대
			CommonKey.LOG_CNT, // 거래 건수
	}
	, null
	, null
	, null
	, "출금 시간대 리스트", ResultType.ARRAY_STRING
	)

	, TRANS_WITHDRAW_TIME_SLOT_LIST(new CollectKey[] {
			CommonKey.CHANNEL, // 채널
			CommonKey.TIME_SLOT, // 시간대
			CommonKey.LOG_CNT, // 거래 건수
	}
	, null
	, null
	, null
	, "이체/출금 시간대 리스트", ResultType.ARRAY_STRING
	)

	//나이
	, AGE(new CollectKey[] {
			CommonKey.LOG_AGE,
	}
	, null
	, null
	, null
	, "나이", ResultType.NUMERIC
	)

	//생년월일
	, BRTDY(new CollectKey[] {
			CommonKey.LOG_DATE, // 생년월일
	}
	, null
	, null
	, null
	, "생년월일", ResultType.DATE, "yyyyMMdd"
	)

	, GNL_AC_NO_CNT(new CollectKey[] {
			CommonKey.LOG_CNT, // 계좌 수
	}
	, null
	, null
	, null
	, "보유 계좌 수", ResultType.NUMERIC
	)

	// 자택 주소
	, HSE_ADDR(new CollectKey[] {
			CommonKey.USER_HSE_ADDR,
	}
	, null
	, null
	, null
	, "고객 자택 주소", ResultType.STRING
	)

	// 자택전화번호
	, HSE_TEL_NO(new CollectKey[] {
			CommonKey.USER_PHONE_NUM,
	}
	, null
	, null
	, null
	, "자택전화번호", ResultType.STRING
	)

	// 휴대전화번호
	, MBL_TEL_NO(new CollectKey[] {
			CommonKey.USER_PHONE_NUM,
	}
	, null
	, null
	, null
	, "휴대전화번호", ResultType.STRING
	)

	// 직장전화번호
	, WP_TEL_NO(new CollectKey[] {
			CommonKey.USER_PHONE_NUM, 
	}
	, null
	, null
	, null
	, "직장전화번호", ResultType.STRING
	)
	
	, CS_NO(new CollectKey[] {
			CommonKey.USER_CS_NO, 
	}
	, null
	, null
	, null
	, "고객 번호", ResultType.STRING
	)
	
	, CS_RGST_DT(new CollectKey[] {
		CommonKey.USER_CS_RGST_DT, 
}
	, null
	, null
	, null
	, "고객 등록일", ResultType.STRING
	)
	
	, CS_NM(new CollectKey[] {
			CommonKey.USER_NAME, 
	}
	, null
	, null
	, null
	, "고객 명", ResultType.STRING
	)
	
	, SEX_CD(new CollectKey[] {
			CommonKey.SEX_CD, // 성별 코드
	}
	, null
	, null
	, null
	, "성별 구분", ResultType.STRING
	)

	, TL_VAL_AMT(new CollectKey[] {
			TransCommonKey.LOG_AMT, // 금액
	}
	, null
	, null
	, null
	, "현금 총 자산 평가액", ResultType.NUMERIC
	)

	, TL_GDS_AMT(new CollectKey[] {
			TransCommonKey.LOG_AMT, // 금액
	}
	, null
	, null
	, null
	, "상품 총 자산 평가액", ResultType.NUMERIC
	)
	
	, WP_ADDR(new CollectKey[] {
			CommonKey.USER_WP_ADDR, 
	}
	, null
	, null
	, null
	, "직장 주소", ResultType.STRING
	)

	, WP_NM(new CollectKey[] {
			CommonKey.USER_WP_NAME, 
	}
	, null
	, null
	, null
	, "직장 명", ResultType.STRING
	)

	, SEC_INFO(new CollectKey[] {
			TransCommonKey.SEC_CARD_YN, // 보안카드
			TransCommonKey.OTP_YN, // OTP
			TransCommonKey.MOTP_YN, // 모바일 OTP
	}
	, null
	, null
	, null
	, "보안 매체 사용 정보(OTP or 보안카드)", ResultType.STRING
	)

	, BRTHDY_SL_LN_CLNDR_CD(new CollectKey[] {
			CommonKey.SL_LN_CLNDR_CD, 
	}
	, null
	, null
	, null
	, "생년월일 양/음력 구분", ResultType.STRING
	)
	
	, CS_GRADE(new CollectKey[] {
		CommonKey.USER_GRADE, 
}
	, null
	, null
	, null
	, "고객 등급", ResultType.STRING
	)
	
	, ACCNT_MNGR_OX(new CollectKey[] {
		ReferenceKey.OX, 
}
	, null
	, null
	, null
	, "계좌 관리자 유무", ResultType.STRING
	)
	
	, ACCESS_BW_FINGER_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.LOG_DATETIME,
			PCLogKey.fingerprint,
			CommonKey.LOG_CNT
	}
	, null
	, null
	, null
	,"접속 브라우저 지문정보 리스트", ResultType.ARRAY_STRING
	)

	, TRANS_BW_FINGER_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.LOG_DATETIME,
			PCLogKey.fingerprint,
			CommonKey.LOG_CNT
	}
	, null
	, null
	, null
	,"이체 브라우저 지문정보 리스트", ResultType.ARRAY_STRING
	)
	
	, CERT_TYPE_LIST( new CollectKey[] {
			CommonKey.LOG_DATETIME,
			CommonKey.CERT_TYPE_CD
	}
	, null
	, null
	, null
	,"인증서 종류 리스트", ResultType.ARRAY_STRING
	)
	
	, ACC_OPEN_DT(new CollectKey[] {
			CommonKey.LOG_DATE,
	}
	, null
	, null
	, null
	, "최초 계좌 개설일", ResultType.STRING
	)
	
	, EMAIL_ADDR(new CollectKey[] {
			CommonKey.STR,
	}
	, null
	, null
	, null
	, "eamil 주소", ResultType.STRING
	)
	
	, PST_NO(new CollectKey[] {
			CommonKey.STR,
	}
	, null
	, null
	, null
	, "우편번호", ResultType.STRING
	)
	
	, PST_SQ(new CollectKey[] {
			CommonKey.STR,
	}
	, null
	, null
	, null
	, "우편번호 시퀀스", ResultType.STRING
	)

	, ADDR_TYP_CD(new CollectKey[] {
			CommonKey.STR,
	}
	, null
	, null
	, null
	, "주소 타입", ResultType.STRING
	)
	
	, FULL_ADDR(new CollectKey[] {
			CommonKey.STR,
	}
	, null
	, null
	, null
	, "주소", ResultType.STRING
	)
	;
	
	/**
	 * Ordered column layout for this key. Every index produced by the lookups and by the operator
	 * split refers to a position in this array.
	 */
	private CollectKey[] dataFormat = null;
	/**
	 * Parallel to dataFormat when present. Position i describes the operation on column i, as in
	 * the HDD serial keys where MIN, MAX, GROUP_KEY and COUNT line up with the four columns.
	 */
	private Operator[] opers = null;
	/**
	 * Only the seven-argument constructor fills this, and only when opers is non-empty.
	 */
	private Integer[] groupKeyIdxArr = null; // 그룹키 인덱스 // 없는경우셋팅안함
	private Integer[] operKeyIdxArr = null; // 연산 대상 인덱스 // 없는경우셋팅안함
	/**
	 * Filter applied to collected rows. It is null for every constant except TRANS_ACCNT_LIST and
	 * DEPOSIT_ACCNT_LIST.
	 */
	private DetectDataCondition ddcInfo = null;
	private OverlapSortInfo olsi = null;
	private String useNameKor = null;
	private ResultType resultType = null;
	private DataHandler dataHandler = null; 
	private boolean isList = false; // 배열여부
	/**
	 * Only BRTDY supplies a value ("yyyyMMdd"), because it is the sole constant built with the
	 * seven-argument constructor. Every other constant leaves this null.
	 */
	private String format = null; // 결과 포맷
	
	
	/**
	 * Seven-argument form used when a result format string is needed. It stores every argument and
	 * flags array result types as lists. When operators are present, it also derives the group-key
	 * and operation-target index arrays from their positions.
	 */
	ProfileKey(CollectKey[] dataFormat, Operator[] opers
			, DetectDataCondition ddcInfo, OverlapSortInfo olsi
			, String useNameKor, ResultType resultType, String format) {
		this.dataFormat = dataFormat;
		this.opers = opers;
		this.ddcInfo = ddcInfo;
		this.olsi = olsi;
		this.useNameKor = useNameKor;
		this.resultType = resultType;
		this.format = format;
		// The cases fall through to one assignment, and there is no default. Any non-array type
		// such as NUMERIC, STRING or DATE leaves isList false. A null resultType would throw a
		// NullPointerException when the switch runs.
		switch (resultType) {
		case ARRAY_STRING:
		case ARRAY_NUMERIC:
		case ARRAY_BOOLEAN:
		case ARRAY_CODE:
		case ARRAY_DATE:
			this.isList = true;
		}
		
		// For an operator array {MIN, MAX, GROUP_KEY, COUNT}, the loop yields groupKeyIdxArr {2}
		// and operKeyIdxArr {0, 1, 3}. A null or empty opers skips this block, and both arrays
		// stay null.
		if(opers != null && opers.length > 0) {
			List<Integer> groupKeyIdxList = new ArrayList<Integer>();
			List<Integer> operKeyIdxList = new ArrayList<Integer>();
			// format 에 groupkeyIdx 및 operKeyIdx 설정
			for(int i = 0; i < opers.length; i++) {
				Operator tmpOper = opers[i];
				// A null operator slot lands in neither list, but it still consumes its position.
				// For {MIN, null, GROUP_KEY} the arrays become {2} and {0}, so the indexes keep
				// pointing at the original columns.
				if(tmpOper == null) {
					continue;
				}
				switch (tmpOper) {
				case GROUP_KEY:
					groupKeyIdxList.add(i);
					break;
				default:
					operKeyIdxList.add(i);
					break;
				}
			}
			// The results are boxed Integer arrays sized exactly to the number of matches. An
			// operator array that holds only GROUP_KEY therefore produces an empty operKeyIdxArr
			// rather than null.
			groupKeyIdxArr = groupKeyIdxList.toArray(new Integer[0]);
			operKeyIdxArr = operKeyIdxList.toArray(new Integer[0]);
		}
	}
	
	/**
	 * Six-argument form used by every constant except BRTDY. It leaves format null and never runs
	 * the operator split, so groupKeyIdxArr and operKeyIdxArr remain null even for keys that pass
	 * operators.
	 */
	ProfileKey(CollectKey[] dataFormat, Operator[] opers
			, DetectDataCondition ddcInfo, OverlapSortInfo olsi
			, String useNameKor, ResultType resultType) {
		this.dataFormat = dataFormat;
		this.opers = opers;
		this.ddcInfo = ddcInfo;
		this.olsi = olsi;
		this.useNameKor = useNameKor;
		this.resultType = resultType;
		switch (resultType) {
		case ARRAY_STRING:
		case ARRAY_NUMERIC:
		case ARRAY_BOOLEAN:
		case ARRAY_CODE:
		case ARRAY_DATE:
			this.isList = true;
		}
	}

	/**
	 * Linear scan over all constants, comparing each constant's toString to typeName exactly and
	 * case-sensitively. On no match, including a null typeName, it logs an error and returns null.
	 * Any exception thrown while logging is printed and swallowed, so the null is still returned.
	 */
	public static DetectKey getDetectKey(String typeName) {
		// 명칭으로 탐지유형 enum 아이템을 반환
		for(ProfileKey key : ProfileKey.values()) {
			if(key.toString().equals(typeName)) {
				return key;
			}
		}
		
		try {
			FdsUtil.println("invalid Profile Key ==> " + typeName, LogLevel.ERROR);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	/**
	 * Resolves a constant by name, then finds the column whose key name equals logKey. 9999 is the
	 * not-found value, both for an unknown typeName and for an absent column. An unknown typeName
	 * logs an error here in addition to the one already logged by getDetectKey.
	 */
	public static int getLogKeyIdx(String typeName, String logKey) {
			int keyIdx = 9999;
			
			DetectKey keyType = ProfileKey.getDetectKey(typeName);
			if(keyType == null) {
				try {
					FdsUtil.println("invalid Profile Key ==> " + typeName, LogLevel.ERROR);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return keyIdx;
			}
			CollectKey[] collKeyArr = keyType.getDataFormat();
			if(collKeyArr != null) {
				// The loop has no break, so a duplicated column reports its last position. For
				// ACCESS_CNTRY_CD_LIST and "LOG_DATETIME", the result is 1, not 0.
				for(int i = 0; i < collKeyArr.length; i++) {
					if(collKeyArr[i].toString().equals(logKey)) {
						keyIdx = i;
					}
				}
			}
			// When the exact name is missing and it is the MAC_ETH0 or MF_DEVICE_ID name, the
			// lookup retries once with DEVICE_ID. On ACCESS_DEVICE_LIST, whose DEVICE_ID sits at
			// index 1, such a call returns 1. If DEVICE_ID is also absent, the retry returns 9999.
			if(keyIdx == 9999 && (PCLogKey.MAC_ETH0.toString().equals(logKey)
					|| MobileLogKey.MF_DEVICE_ID.toString().equals(logKey))
			) {
				logKey = DeviceCommonKey.DEVICE_ID.toString();
				keyIdx = getLogKeyIdx(typeName, logKey);
			}
			return keyIdx;
	}
	/**
	 * Same name-based search and DEVICE_ID fallback as the static version, but bound to this
	 * constant, so it skips the by-name constant lookup and its error logging. It also returns
	 * 9999 when nothing matches.
	 */
	@Override
	public int getLogKeyIdx(String logKey) {
		int keyIdx = 9999;
		CollectKey[] collKeyArr = getDataFormat();
		if(collKeyArr != null) {
			for(int i = 0; i < collKeyArr.length; i++) {
				if(collKeyArr[i].toString().equals(logKey)) {
					keyIdx = i;
				}
			}
		}
		if(keyIdx == 9999 && (PCLogKey.MAC_ETH0.toString().equals(logKey)
				|| MobileLogKey.MF_DEVICE_ID.toString().equals(logKey))
		) {
			logKey = DeviceCommonKey.DEVICE_ID.toString();
			keyIdx = getLogKeyIdx(logKey);
		}
		return keyIdx;
	}
	
	/**
	 * Not part of the DetectKey overrides. Callers holding only a DetectKey must cast to
	 * ProfileKey to read the date pattern.
	 */
	public String getFormat() {
		return this.format;
	}
	
	@Override
	public OverlapSortInfo getOverlapInfo() {
		return this.olsi;
	}
	@Override
	public DetectDataCondition getDataConditionInfo() {
		return this.ddcInfo;
	}
	
	@Override
	public Operator[] getOpers() {
		return null;
	}

	@Override
	public CollectKey[] getDataFormat() {
		return this.dataFormat;
	}

	@Override
	public String getKorName() {
		return this.useNameKor;
	}
	@Override
	public ResultType getResultType() {
		return this.resultType;
	}

	/**
	 * Returns 0 for every profile key, independent of the stored configuration.
	 */
	@Override
	public int getSaveLimitTime() {
		return 0;
	}
	
	/**
	 * Shared lazy cache for getInfo. It is filled on the first call and never cleared, so later
	 * calls return the same text.
	 */
	private static StringBuilder sb = new StringBuilder();
	
	/**
	 * Synchronized so that concurrent first calls cannot append the catalogue twice into the
	 * shared builder. For each constant it writes a "[[[ name (CONSTANT) ]]]" header line, then a
	 * "format_status : " line of semicolon-joined column keys. For ACCESS_DEVICE_LIST, the column
	 * part is the two key names separated by ";".
	 */
	public static synchronized String getInfo() {
		if(sb.length() == 0) {
			for(ProfileKey stat : ProfileKey.values()) {
				sb.append("[[[ ").append(stat.getKorName()).append(" (").append(stat.toString())
							.append(")").append(" ]]]").append("\n");
				sb.append("format_status : ");
				StringBuilder child = new StringBuilder();
				
				// getDataFormat is dereferenced directly, so a constant with a null format would
				// throw here. Every constant shown passes a non-null array.
				for(CollectKey collectKey : stat.getDataFormat()) {
					if(child.length() != 0) {
						child.append(";");
					}
					child.append(collectKey.toString());
				}
				// These are the same five types that set isList in the constructors. List-valued
				// keys therefore end their format line with a trailing comma, while scalar keys
				// such as AGE or CS_NM do not.
				if(stat.resultType == ResultType.ARRAY_BOOLEAN 
						|| stat.resultType == ResultType.ARRAY_CODE
						|| stat.resultType == ResultType.ARRAY_DATE 
						|| stat.resultType == ResultType.ARRAY_NUMERIC 
						|| stat.resultType == ResultType.ARRAY_STRING) {
					child.append(",");
				}
				
				sb.append(child)
				  .append("\n")
				;
			}
		}
		return sb.toString();
	}

	@Override
	public DataHandler getDataHandler() {
		return this.dataHandler;
	}

	/**
	 * Matches by object identity and returns the first position found. For TRANS_NAT_IP_LIST and
	 * LOG_DATETIME it returns 0. Its not-found value is 999, unlike the 9999 of the name-based
	 * lookups, and it has no device-id fallback.
	 */
	@Override
	public int getLogKeyIdx(CollectKey logKey) {
		int idx = 999;
		
		for(int i = 0; i < dataFormat.length; i++) {
			if(logKey == dataFormat[i]) {
				return i;
			}
		}
		return idx;
	}

	@Override
	public boolean isList() {
		return isList;
	}

	@Override
	public DetectKeyType getKeyType() {
		return DetectKeyType.ProfileKey;
	}
	
	/**
	 * Joins the key type's text, a dot and the constant name. Every profile key therefore shares
	 * one prefix, and the full name differs only by the constant name.
	 */
	@Override
	public String getFullName() {
		return this.getKeyType() + "." + toString();
	}
	
	@Override
	public int[] groupKeyIdxArr() {
		return null;
	}

	@Override
	public int[] operKeyIdxArr() {
		return null;
	}
		

	/**
	 * Prints one line per constant in the form CONSTANT(korean name) [key(korean name), ...]. Its
	 * local builder shadows the static cache, so it neither reads nor fills the text that getInfo
	 * returns, and it needs no synchronization.
	 */
	public static void printInfo() {
		for (ProfileKey key : values()) {
			StringBuilder sb = new StringBuilder();
			for (CollectKey cKey : key.dataFormat) {
				if (sb.length() > 0) sb.append(", ");
				sb.append(cKey + "(" + cKey.getKorName() + ")");
			}
			System.out.println(key + "(" + key.getKorName() + ") [" + sb + "]");
		}
	}
}
