/*
 * Defines extra collection keys for customer and account attributes such as account numbers, phone
 * numbers, addresses and product codes. Only LOG_SELF_ACC computes anything: for account-opening
 * service codes it merges the account number with the product code and copies the result into the
 * transfer key LOG_PAY_ACC. Every other constant carries an empty handler, so it is still marked
 * custom and linked to its key through setCollectKeyOptions, but its process() stores nothing.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.ServiceCode;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

public enum ETCKey implements CollectKey {
	LOG_SELF_ACC("종합계좌번호", ResultType.STRING, new DataHandler(){
		@Override
		public void process() throws Exception {
			// Runs only for OPEN_ACC or OPEN_LINK_ACC; for any other service code neither key is
			// written.
			if (ServiceCode.OPEN_ACC.equals(collectGet(CommonKey.LOG_SVC_CD)) || ServiceCode.OPEN_LINK_ACC.equals(collectGet(CommonKey.LOG_SVC_CD))) {
				// Appends the product code to the account number, for example "1234567" and "01"
				// become "123456701"; under Java string concatenation a null part appears as the
				// text "null".
				collectPut(collectGet(LOG_SELF_ACC)+ collectGet(LOG_SELF_ACC_PRDT_NO));
				// Runs after the put above, so LOG_PAY_ACC receives whatever collectGet returns
				// for LOG_SELF_ACC at that point.
				collectPut(TransCommonKey.LOG_PAY_ACC, collectGet(LOG_SELF_ACC));
			}
		}
	}),
	/**
	 * Its handler stores nothing; LOG_SELF_ACC reads this key's value as the suffix it appends.
	 */
	LOG_SELF_ACC_PRDT_NO("상품구분 코드", ResultType.STRING, new DataHandler(){
		@Override
		public void process() throws Exception {

		}
	}),
	FOREIGN_CD("거주 구분", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	NATION_CNTRY_CD("국적국가 코드", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	RESDNC_CNTRY_CD("거주지 국가코드", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	SMS_REG_CD("SMS 신청 여부", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	H_TEL_NO("자택 전화번호", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	O_TEL_NO("직장 전화번호", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	P_TEL_NO("휴대 전화번호", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	ADDR_TYPE_CD("주소유형 코드", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	POST_NO("우편 번호", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	POST_SERIAL_NO("우편 일련번호", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	JOB_CD("직장 코드", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	JOB_NAME("직장 명", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	CH2_REG_CD("추가인증 서비스 신청구분 코드", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	EXCP_REG_CD("추가인증 예외지정 서비스 신청구분 코드", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	OT_REG_CH("온라인 트레이딩 가입 채널", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	OT_REG_CD("온라인 트레이딩 신청 구분 코드", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	PC_NICK_NM("단말 별명", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	PC_TYPE_CD("단말유형구분코드", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	PC_REG_CD("단말지정 구분코드", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	LOG_REG_BRANCH_CD("계좌 개설 지점 코드", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	GDS_TYP_DTLS_NM("상품 명", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	}),
	GDS_TYP_CD("상품 코드", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {

		}
	});



	/**
	 * Package-private and set only in the constructor; there is no format field, so getFormat
	 * always returns an empty string.
	 */
	String korName = null;
	ResultType resultType = null;
	DataHandler handler = null;
	boolean isCustom = false;
	@Override
	public ResultType getType() {
		return resultType;
	}

	@Override
	public String getFormat() {
		return "";
	}

	@Override
	public boolean isCustom() {
		return isCustom;
	}

	@Override
	public DataHandler getDataHandler() {
		return handler;
	}

	@Override
	public CollectKey[] lists() {
		return null;
	}

	@Override
	public String getKorName() {
		return korName;
	}

	@Override
	public CollectKeyType getKeyType() {
		return CollectKeyType.ETCKey;
	}

	@Override
	public String getFullName() {
		return getKeyType() + "." + toString();
	}

	/**
	 * Every constant passes a non-null handler, so isCustom is true for all of them.
	 */
	ETCKey(String korName, ResultType resultType, DataHandler handler) {
		this.korName = korName;
		this.resultType = resultType;
		if (handler != null) {
			this.handler = handler;
			this.isCustom = true;

			try {
				// The handler receives a null format, and any exception here is discarded so the
				// constant is still created.
				this.handler.setCollectKeyOptions(this.toString(), resultType, null);
			} catch (Exception e) {
			}
		}
	}
}
