/*
 * Defines a fixed catalogue of status detection keys. Each enum constant bundles an ordered list
 * of collected log fields to keep, the filter conditions a log must meet, a sort rule on
 * LOG_DATETIME descending, a Korean display name, a result type and a retention time. The
 * constructor derives the list flag from the result type and pushes the same settings into the
 * constant's DataHandler, so every handler is configured when the enum class loads. Lookups map a
 * constant name to its key and a log field name to its position in the field list, with MAC_ETH0
 * and MF_DEVICE_ID redirected to DEVICE_ID. getInfo renders the whole catalogue as pipe-separated
 * text, built once and cached in a shared static buffer.
 */
package com.calvono.yfds.comm.key.detect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;
import com.calvono.yfds.comm.key.ServiceCode;
import com.calvono.yfds.comm.key.collect.CARDKey;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DeviceCommonKey;
import com.calvono.yfds.comm.key.collect.MobileLogKey;
import com.calvono.yfds.comm.key.collect.PCLogKey;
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

/**
 * Each constant passes, in order, its field array, condition, sort info, display name, result type
 * and retention time, then a handler whose process method does nothing. The numbered comments
 * beside each field are the positions getLogKeyIdx reports, so reordering a field array changes
 * the indices callers read records by.
 */
public enum StatusKey implements DetectKey{
	// status 정보
	ALL_DEVICE_ACCESS_LIST(
			new CollectKey[] { // 모든 단말(DEVICE_ID) 정보
				CommonKey.LOG_DATETIME                       	// 일시: 0
				, DeviceCommonKey.DEVICE_ID						// 접속 단말 고유번호(디바이스ID): 1
				, DeviceCommonKey.IS_NEW_DEVICE_ACCESS			// 신규 단말 접속 여부 : 2
				, CommonKey.CHANNEL							// 채널(APP,WEB,ATM etc) : 3
				, CommonKey.LOG_SVC_CD						// 서비스코드(로그인,조회,이체 etc) : 4
			}
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.CHANNEL, "2", "1", "3")
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.LOGIN, ServiceCode.TRANS)
			.addDefConditionInfo(DeviceCommonKey.DEVICE_ID, "")
			// 집계 대상 그룹키
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "모든 단말(DEVICE_ID) 접속 내역", ResultType.ARRAY_STRING, 24
			, new DataHandler() {@Override public void process() throws Exception {}}),
	/**
	 * Same five-field layout as ALL_DEVICE_ACCESS_LIST, with MAC at index 1 and its new-access
	 * flag at 2.
	 */
	ALL_MAC_ACCESS_LIST(
			new CollectKey[] { 	// MAC 접속 정보
				CommonKey.LOG_DATETIME                   	// 일시: 0
				, DeviceCommonKey.MAC                        	// 접속 단말 MAC 주소: // 1
				, DeviceCommonKey.IS_NEW_MAC_ACCESS			// 신규 MAC 접속 여부 : 2
				, CommonKey.CHANNEL							// 채널(APP,WEB,ATM etc) : 3
				, CommonKey.LOG_SVC_CD							// 서비스코드(로그인,조회,이체 etc) : 4
			}
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.CHANNEL, "2", "1", "3")
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.LOGIN, ServiceCode.TRANS)
			.addDefConditionInfo(DeviceCommonKey.MAC, "")
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "모든 MAC 접속 내역", ResultType.ARRAY_STRING, 24
			, new DataHandler() {@Override public void process() throws Exception {}}),	
	ALL_CNTRY_ACCESS_LIST(
			new CollectKey[] { 	// 국가 접속 정보
				CommonKey.LOG_DATETIME                   	// 일시: 0
				, DeviceCommonKey.CNTRY_CD                        	// 접속 국가 코드: 1
				, DeviceCommonKey.IS_NEW_CNTRY_ACCESS		// 신규 국가 접속 여부: 2
				, CommonKey.CHANNEL							// 채널(APP,WEB,ATM etc) : 3
				, CommonKey.LOG_SVC_CD							// 서비스코드(로그인,조회,이체 etc) : 4
			}        
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.CHANNEL, "2", "1", "3")
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.LOGIN, ServiceCode.TRANS)
			.addDefConditionInfo(DeviceCommonKey.CNTRY_CD, "")
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "모든 국가 접속 내역", ResultType.ARRAY_STRING, 24
			, new DataHandler() {@Override public void process() throws Exception {}}), 
	/**
	 * Unlike the other access lists, this one also carries CNTRY_CD. That shifts the new-access
	 * flag to index 3 and the channel and service code to 4 and 5.
	 */
	ALL_NIP_ACCESS_LIST(
			new CollectKey[] { 	// NIP 접속 정보
					CommonKey.LOG_DATETIME                   	// 일시: 0
					, DeviceCommonKey.NIP                        	// 공인IP: 1
					, DeviceCommonKey.CNTRY_CD	// 접속 국가 정보: 2
					, DeviceCommonKey.IS_NEW_NIP_ACCESS	// 신규 공인IP 접속 여부: 3
					, CommonKey.CHANNEL							// 채널(APP,WEB,ATM etc) : 4
					, CommonKey.LOG_SVC_CD							// 서비스코드(로그인,조회,이체 etc) : 5
			}
			, new DetectDataCondition()
					.addConditionInfo(CommonKey.CHANNEL, "2", "1", "3")
					.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.LOGIN, ServiceCode.TRANS)
					.addDefConditionInfo(DeviceCommonKey.NIP, "")
					, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
					, "모든 공인IP 접속 내역", ResultType.ARRAY_STRING, 24
					, new DataHandler() {@Override public void process() throws Exception {}}), 
	/**
	 * The channel condition here lists only "2" and "1", where the device, MAC, country and NIP
	 * lists also accept "3".
	 */
	ALL_HDD_ACCESS_LIST(
			new CollectKey[] { 	// HDD 접속 정보
					CommonKey.LOG_DATETIME                   	// 일시: 0
					, DeviceCommonKey.HDD                        	// 접속 단말 HDD시리얼번호: 1
					, DeviceCommonKey.IS_NEW_HDD_SERIAL_ACCESS	// 신규 HDD 접속 여부: 2
					, CommonKey.CHANNEL							// 채널(APP,WEB,ATM etc) : 3
					, CommonKey.LOG_SVC_CD							// 서비스코드(로그인,조회,이체 etc) : 4
			}
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.CHANNEL, "2", "1")
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.LOGIN, ServiceCode.TRANS)
			.addDefConditionInfo(DeviceCommonKey.HDD, "")
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "모든 HDD 접속 내역", ResultType.ARRAY_STRING, 24
			, new DataHandler() {@Override public void process() throws Exception {}}),
	/**
	 * The channel condition accepts only "3". The layout matches the other five-field access
	 * lists, so UUID sits at index 1 and its flag at 2.
	 */
	ALL_UUID_ACCESS_LIST(
			new CollectKey[] { 	// UUID 접속 정보
				CommonKey.LOG_DATETIME                   	// 일시
				, DeviceCommonKey.UUID                        		// 접속 단말 UUID
				, DeviceCommonKey.IS_NEW_UUID_ACCESS			// 신규 UUID 접속 여부
				, CommonKey.CHANNEL							// 채널(APP,WEB,ATM etc) : 3
				, CommonKey.LOG_SVC_CD							// 서비스코드(로그인,조회,이체 etc) : 4
			}
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.CHANNEL, "3")
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.LOGIN, ServiceCode.TRANS)
			.addDefConditionInfo(DeviceCommonKey.UUID, "")
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "모든 UUID 접속 내역", ResultType.ARRAY_STRING, 24
			, new DataHandler() {@Override public void process() throws Exception {}}), 
	/**
	 * Takes logs with service code TRANS or NEW_TRANS, so NEW_TRANS logs also appear in
	 * ALL_ACC_REAL_TRANS_LIST. This layout has LOG_REAL_YN at 10 and CHANNEL at 11, with no page
	 * code.
	 */
	ALL_ACC_TRANS_LIST(
			new CollectKey[] { 	// 계좌 이체 정보
				  CommonKey.LOG_DATETIME     	// 일시 0
				, TransCommonKey.LOG_PAY_ACC        	// 송금계좌 1
				, TransCommonKey.LOG_PAY_BCD 		// 송금은행 코드 2
				, TransCommonKey.LOG_PAY_NAME 		// 송금계좌 등록된 이름 3
				, TransCommonKey.LOG_RCV_ACC		// 수신계좌 4
				, TransCommonKey.LOG_RCV_BCD 		// 수신은행 코드 5
				, TransCommonKey.LOG_RCV_NAME 		// 수신계좌 등록된 이름 6
				, TransCommonKey.LOG_AMT 					// 이체금액 7
				, TransCommonKey.LOG_BALANCE// 송금계좌 잔액 8
				, TransCommonKey.IS_NEW_ACC_TRANS// 신규 이용계좌 거래로그(트랜) - 9
				, TransCommonKey.LOG_REAL_YN// 실명 인증 여부 - 10
				, CommonKey.CHANNEL							// 채널(APP,WEB,ATM etc) : 11
			}
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.TRANS, ServiceCode.NEW_TRANS)
			.addDefConditionInfo(TransCommonKey.LOG_AMT, "0")
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "계좌 이체 시도 내역", ResultType.ARRAY_STRING, 24
			, new DataHandler() {@Override public void process() throws Exception {}}), 
	/**
	 * Filters on NEW_TRANS or REAL_TRANS. It keeps LOG_PAGE_CD at index 11 in place of the
	 * real-name flag.
	 */
	ALL_ACC_REAL_TRANS_LIST(
			new CollectKey[] { 	// 계좌 실 이체 정보
				  CommonKey.LOG_DATETIME     	// 일시 0
				, TransCommonKey.LOG_PAY_ACC        	// 송금계좌 1
				, TransCommonKey.LOG_PAY_BCD 		// 송금은행 코드 2
				, TransCommonKey.LOG_PAY_NAME 		// 송금계좌 등록된 이름 3
				, TransCommonKey.LOG_RCV_ACC		// 수신계좌 4
				, TransCommonKey.LOG_RCV_BCD 		// 수신은행 코드 5
				, TransCommonKey.LOG_RCV_NAME 		// 수신계좌 등록된 이름 6
				, TransCommonKey.LOG_AMT 					// 이체금액 7
				, TransCommonKey.LOG_BALANCE// 송금계좌 잔액 8
				, TransCommonKey.IS_NEW_ACC_TRANS// 신규 이용계좌 거래로그(트랜) - 9
				, CommonKey.CHANNEL							// 채널(APP,WEB,ATM etc) : 10
				, CommonKey.LOG_PAGE_CD							// 화면코드 11
			}
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.NEW_TRANS, ServiceCode.REAL_TRANS)
			.addDefConditionInfo(TransCommonKey.LOG_AMT, "0")
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "계좌 이체 완료(영업점,ATM,ARS) 내역 (출금 제외)", ResultType.ARRAY_STRING, 24
			, new DataHandler() {@Override public void process() throws Exception {}}), 
	/**
	 * Only the DEPOS service code qualifies, and index 9 holds IS_NEW_ACC_DEPOS rather than the
	 * transfer flag.
	 */
	ALL_ACC_DEPOS_LIST(
			new CollectKey[] { 	// 계좌 입금 정보
				  CommonKey.LOG_DATETIME      	// 일시 0
				, TransCommonKey.LOG_PAY_ACC        	// 송금계좌 1
				, TransCommonKey.LOG_PAY_BCD 		// 송금은행 코드 2
				, TransCommonKey.LOG_PAY_NAME 		// 송금계좌 등록된 이름 3
				, TransCommonKey.LOG_RCV_ACC		// 수신계좌 4
				, TransCommonKey.LOG_RCV_BCD 		// 수신은행 코드 5
				, TransCommonKey.LOG_RCV_NAME 		// 수신계좌 등록된 이름 6
				, TransCommonKey.LOG_AMT 					// 이체금액 7
				, TransCommonKey.LOG_BALANCE// 송금계좌 잔액 8
				, TransCommonKey.IS_NEW_ACC_DEPOS// 신규 이용계좌 거래로그(트랜) - 9
				, CommonKey.CHANNEL							// 채널(APP,WEB,ATM etc) : 10
				, CommonKey.LOG_PAGE_CD							// 화면코드 11
			}
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.DEPOS)
			.addDefConditionInfo(TransCommonKey.LOG_AMT, "0")
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "계좌 입금 내역", ResultType.ARRAY_STRING, 24
			, new DataHandler() {@Override public void process() throws Exception {}}),	
	/**
	 * Same layout as ALL_ACC_DEPOS_LIST with LOG_SELF_ACC_YN appended at index 12, plus an extra
	 * condition that this field equals "N". Its default condition on LOG_AMT lists "" as well as
	 * "0".
	 */
	ANOTHER_ACC_DEPOS_LIST(
			new CollectKey[] { 	// 타명의인 계좌 입금 정보
					  CommonKey.LOG_DATETIME      	// 일시 0
					, TransCommonKey.LOG_PAY_ACC        	// 송금계좌 1
					, TransCommonKey.LOG_PAY_BCD 		// 송금은행 코드 2
					, TransCommonKey.LOG_PAY_NAME 		// 송금계좌 등록된 이름 3
					, TransCommonKey.LOG_RCV_ACC		// 수신계좌 4
					, TransCommonKey.LOG_RCV_BCD 		// 수신은행 코드 5
					, TransCommonKey.LOG_RCV_NAME 		// 수신계좌 등록된 이름 6
					, TransCommonKey.LOG_AMT 					// 이체금액 7
					, TransCommonKey.LOG_BALANCE// 송금계좌 잔액 8
					, TransCommonKey.IS_NEW_ACC_DEPOS// 신규 이용계좌 거래로그(트랜) - 9
					, CommonKey.CHANNEL							// 채널(APP,WEB,ATM etc) : 10
					, CommonKey.LOG_PAGE_CD							// 화면코드 11
					, TransCommonKey.LOG_SELF_ACC_YN
			}
			, new DetectDataCondition()
					.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.DEPOS)
					.addConditionInfo(TransCommonKey.LOG_SELF_ACC_YN, "N")
					.addDefConditionInfo(TransCommonKey.LOG_AMT, "0", "")
					, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
					, "타명의인 계좌 입금 내역", ResultType.ARRAY_STRING, 24
					, new DataHandler() {@Override public void process() throws Exception {}}),
	/**
	 * A shorter five-field layout. Besides the WITHDRAW service code, it adds a condition on
	 * LOG_RCV_BCD listing "000" and the empty string.
	 */
	ALL_ACC_WITHDRAW_LIST(
			new CollectKey[] { 	// 계좌 출금 정보
				  CommonKey.LOG_DATETIME      	// 일시 0
				, TransCommonKey.LOG_PAY_ACC        	// 송금계좌 1
				, TransCommonKey.LOG_AMT 		// 이체금액 2
				, TransCommonKey.LOG_BALANCE// 송금계좌 잔액 3
				, CommonKey.CHANNEL							// 채널(APP,WEB,ATM etc) : 4
			}
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.WITHDRAW)
			.addConditionInfo(TransCommonKey.LOG_RCV_BCD, "000", "")
			.addDefConditionInfo(TransCommonKey.LOG_AMT, "0")
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "계좌 출금 내역", ResultType.ARRAY_STRING, 24
			, new DataHandler() {@Override public void process() throws Exception {}}), 		
	/**
	 * Has no default condition, only the service-code filter on OPEN_ACC or OPEN_LINK_ACC.
	 */
	OPEN_ACC_LIST(
			new CollectKey[] { 	// 계좌 개설 정보
				  CommonKey.LOG_DATETIME      	// 일시 0
				, CommonKey.LOG_SVC_CD            	// 서비스코드 1
				, TransCommonKey.LOG_PAY_ACC 	// 송금 계좌번호 2
			}
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.OPEN_ACC, ServiceCode.OPEN_LINK_ACC)
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "계좌개설 내역", ResultType.ARRAY_STRING, 24
			, new DataHandler() {@Override public void process() throws Exception {}}),	
	/**
	 * Retention is 24*7 = 168, seven times the 24 used by every other constant. It filters on the
	 * same CHECK_CARD_ISSUE code as CARD_ISS_LIST but keeps the reissue reason instead of the
	 * issue reason.
	 */
	CARD_REISS_LIST(
			new CollectKey[] { 	// 체크카드 재발급 정보
				  CommonKey.LOG_DATETIME        // 일시 0
				, CARDKey.LOG_REISS_CD   // 재발급 사유     1
			}
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.CHECK_CARD_ISSUE)
			.addDefConditionInfo(CARDKey.LOG_REISS_CD, "")
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "체크카드 재발급 내역", ResultType.ARRAY_STRING, 24*7
			, new DataHandler() {@Override public void process() throws Exception {}}),
	CARD_ISS_LIST(
			new CollectKey[] { 	// 체크카드 발급 정보
				  CommonKey.LOG_DATETIME        // 일시 0
				, CARDKey.LOG_ISS_CD        // 카드 발급 사유 1
			}
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.CHECK_CARD_ISSUE)
			.addDefConditionInfo(CARDKey.LOG_ISS_CD, "")
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "체크카드 발급 내역", ResultType.ARRAY_STRING, 24
			, new DataHandler() {@Override public void process() throws Exception {}}), 
	/**
	 * Combines the LOAN service code with a LOG_PAGE_CD condition of "25", and keeps the page code
	 * itself at index 1.
	 */
	LOAN_25_LIST(
			new CollectKey[] { 	// 환매 대출 신청 정보
				  CommonKey.LOG_DATETIME        // 일시 0
				, CommonKey.LOG_PAGE_CD // 화면코드 1
			}
			, new DetectDataCondition()
			.addConditionInfo(CommonKey.LOG_SVC_CD, ServiceCode.LOAN)
			.addConditionInfo(CommonKey.LOG_PAGE_CD, "25")
			, new OverlapSortInfo(new GroupKeyInfo(), CommonKey.LOG_DATETIME, Sort.DESC, 100)
			, "환매 대출 신청 내역", ResultType.ARRAY_STRING, 24
			, new DataHandler() {@Override public void process() throws Exception {}}),;

	/**
	 * A field's position in this array is the index that getLogKeyIdx returns for it.
	 */
	private CollectKey[] dataFormat 		        = null; // 분석에 필요한 로그 맵의 키 정보
	private DetectDataCondition condition          = null; // 분석에 필요한 참조 정보
	private OverlapSortInfo overlapSortInfo   = null; // 분석에 필요한 참조 정보
	private String useNameKor			= null;		// 한글명
	/**
	 * The initial 24 is always replaced, since the constructor assigns each constant's own value.
	 */
	private int    saveLimitTime		= 24;		// 분석 결과 데이블 유효 시간 기본 24시간
	private ResultType resultType 		 = null;		// 데이터 타입 (numeric, string.)
	private DataHandler handler			= null;		// 분석내역 결과 후처리 클래스 정보
	/**
	 * Set only in the constructor from resultType. It is true for the five ARRAY_ result types,
	 * which include the ARRAY_STRING used by every constant here.
	 */
	private boolean isList				= false;
	/**
	 * Shared by all constants and filled only by the first getInfo call that finds it empty.
	 * Nothing clears it, so later calls return that first text.
	 */
	private static StringBuilder sb = new StringBuilder();
	
	StatusKey(
			CollectKey[] dataFormat
			, DetectDataCondition condition
			, OverlapSortInfo groupSortInfo
			, String useNameKor
			, ResultType resultType
			, int saveLimitTime
			, DataHandler handler) {
		this.dataFormat = dataFormat;
		this.condition = condition;
		this.overlapSortInfo = groupSortInfo;
		this.useNameKor = useNameKor;
		this.resultType = resultType;
		this.saveLimitTime = saveLimitTime;
		this.handler = handler;
		
		// A null result type skips the switch and leaves isList false.
		if(resultType != null) {
			switch(resultType) {
			case ARRAY_DATE:
			case ARRAY_STRING:
			case ARRAY_NUMERIC:
			case ARRAY_BOOLEAN:
			case ARRAY_CODE:
				isList = true; 
				break;
			default:
				break;
			}
		}

		// This runs during enum initialisation, so any exception from the handler is printed and
		// swallowed; it does not surface as an initialiser error that would stop the class
		// loading. The handler receives the constant's name, since this enum does not override
		// toString, together with the same settings held in the fields.
		try {
			handler.setDetectKeyOptions(this.toString(), dataFormat, condition, groupSortInfo, resultType, saveLimitTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Linear search on constant names. It returns null rather than throwing for an unknown or null
	 * name, unlike valueOf.
	 */
	public static DetectKey getDetectKey(String typeName) {
		for(StatusKey key : StatusKey.values()) {
			if(key.toString().equals(typeName)) {
				return key;
			}
		}
		return null;
	}

	/**
	 * Compares each field's string form with logKey; because the loop never breaks, the last match
	 * wins, and 9999 means not found. Example on ALL_DEVICE_ACCESS_LIST: the string of
	 * PCLogKey.MAC_ETH0 matches no field, so it is rewritten to DEVICE_ID's string, and the
	 * recursive call returns 1.
	 */
	@Override
	public int getLogKeyIdx(String logKey) {
		
		int keyIdx = 9999;
		CollectKey[] collKeyArr = getDataFormat();
		for(int i=0; i< collKeyArr.length; i++) {
			if(collKeyArr[i].toString().equals(logKey)) {
				keyIdx = i;
			}
		}
		// 데이터 포맷에 포함되지 않는 정보의 재참조
		if(keyIdx == 9999) {
			// Where the format lacks DEVICE_ID, as in ALL_MAC_ACCESS_LIST, the recursive call logs
			// "not found" and returns 9999. The check below then logs a second line, naming
			// DEVICE_ID rather than the key first passed in.
			if(PCLogKey.MAC_ETH0.toString().equals(logKey) || MobileLogKey.MF_DEVICE_ID.toString().equals(logKey)) {
				logKey = DeviceCommonKey.DEVICE_ID.toString();
				keyIdx = getLogKeyIdx(logKey);
			}
		}
		
		// A failure while logging is ignored, so the caller still gets the 9999 sentinel.
		if(keyIdx == 9999) {
			try {
				FdsUtil.println("not found key : " + logKey, LogLevel.ERROR);
			} catch (Exception e) {}
		}
		
		return keyIdx;
	}
	
	/**
	 * Same lookup, resolved by constant name. An unknown typeName logs an error and returns 9999
	 * without scanning, and the DEVICE_ID redirect recurses with the same typeName.
	 */
	public static int getLogKeyIdx(String typeName, String logKey) {

		int keyIdx = 9999;
		DetectKey keyType = StatusKey.getDetectKey(typeName);
		if(keyType == null) {
			try {
				FdsUtil.println("[ERROR] invalid Status Key ==> " + typeName, LogLevel.ERROR);
			} catch (Exception e) {}
			return keyIdx;
		}
		
		CollectKey[] collKeyArr = keyType.getDataFormat();
		for(int i=0; i< collKeyArr.length; i++) {
			if(collKeyArr[i].toString().equals(logKey)) {
				keyIdx = i;
			}
		}
		// 데이터 포맷에 포함되지 않는 정보의 재참조
		if(keyIdx == 9999) {
			if(PCLogKey.MAC_ETH0.toString().equals(logKey) || MobileLogKey.MF_DEVICE_ID.toString().equals(logKey)) {
				logKey = DeviceCommonKey.DEVICE_ID.toString();
				keyIdx = getLogKeyIdx(typeName, logKey);
			}
		}
		
		if(keyIdx == 9999) {
			try {
				FdsUtil.println("not found key : " + logKey, LogLevel.ERROR);
			} catch (Exception e) {}
		}
		
		return keyIdx;
	}

	@Override
	public OverlapSortInfo getOverlapInfo() {
		return overlapSortInfo;
	}

	@Override
	public DetectDataCondition getDataConditionInfo() {
		return condition;
	}
	
	@Override
	public CollectKey[] getDataFormat() {
		return dataFormat;
	}

	@Override
	public String getKorName() {
		return useNameKor;
	}

	@Override
	public ResultType getResultType() {
		return resultType;
	}

	@Override
	public int getSaveLimitTime() {
		return saveLimitTime;
	}
	
	/**
	 * Synchronized because it fills the shared static buffer. Each constant becomes one
	 * newline-ended line with these parts separated by "|": display name, constant name, fields
	 * joined by ";", condition, group info, limit length, sort key, sort order and retention. For
	 * CARD_REISS_LIST the line ends in "|168".
	 */
	public static synchronized String getInfo() {
		final String regex = "|";
		if(sb.length() == 0) {
			for(StatusKey stat : StatusKey.values()) {
				sb.append(stat.getKorName()).append(regex).append(stat.toString()).append(regex);
				StringBuilder child = new StringBuilder();
				for(CollectKey collectKey : stat.getDataFormat()) {
					if(child.length() != 0) {
						child.append(";");
					}
					child.append(collectKey.toString());
				}
				// Every constant here uses ARRAY_STRING, so each field list gets the trailing
				// "..." marker.
				if(stat.resultType == ResultType.ARRAY_BOOLEAN || stat.resultType == ResultType.ARRAY_CODE ||
						stat.resultType == ResultType.ARRAY_DATE || stat.resultType == ResultType.ARRAY_NUMERIC || stat.resultType == ResultType.ARRAY_STRING) {
					child.append("...");
				}
				sb.append(child);
				// These calls dereference condition and overlapSortInfo directly, so every
				// constant must supply both; each one declared above does.
				sb.append(regex).append(stat.condition.toString());
				sb.append(regex).append(stat.overlapSortInfo.getGroupInfo().toString());
				sb.append(regex).append(stat.overlapSortInfo.getLimitLength());
				sb.append(regex).append(stat.overlapSortInfo.getSortKey().toString());
				sb.append(regex).append(stat.overlapSortInfo.getSort().toString());
				sb.append(regex).append(stat.saveLimitTime);
				sb.append("\n");
			}
		} 
		return sb.toString();
	}

	@Override
	public DataHandler getDataHandler() {
		return handler;
	}

	/**
	 * Matches by object identity, returns the first hit and returns 999 when absent. Unlike the
	 * string overloads, it neither redirects MAC_ETH0 or MF_DEVICE_ID nor logs.
	 */
	@Override
	public int getLogKeyIdx(CollectKey logKey) {
		int idx = 999;
		for(int i=0; i<dataFormat.length; i++) {
			if(logKey == dataFormat[i]) return i;
		}
		return idx;
	}

	/**
	 * Reflects the flag derived in the constructor, which is true for every constant declared
	 * here.
	 */
	@Override
	public boolean isList() {
		return isList;
	}

	@Override
	public DetectKeyType getKeyType() {
		return DetectKeyType.StatusKey;
	}

	/**
	 * Status keys carry no group-key index array, so this returns null, like getOpers and
	 * operKeyIdxArr below.
	 */
	@Override
	public int[] groupKeyIdxArr() {
		return null;
	}

	/**
	 * Joins the key type's string form and the constant name with a dot.
	 */
	@Override
	public String getFullName() {
		return getKeyType() + "." + this.toString();
	}

	/**
	 * Always null: none of these keys has operators.
	 */
	@Override
	public Operator[] getOpers() {
		return null;
	}

	/**
	 * Always null, matching getOpers.
	 */
	@Override
	public int[] operKeyIdxArr() {
		return null;
	}

}
