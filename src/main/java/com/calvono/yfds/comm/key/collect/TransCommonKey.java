/*
 * Defines the transaction-related collection keys. Each constant pairs a Korean label with a
 * ResultType, an optional code format such as "BANK" or "YN", and an optional DataHandler that
 * normalises or derives the key's value. A handler reads the current values of this key, of other
 * TransCommonKey constants and of CommonKey's service code, channel and datetime through
 * collectGet, then writes its result through collectPut. When a constant has a handler, the
 * constructor marks it custom and passes the key's name, type and format to the handler.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.ChannelCode;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.ServiceCode;
import com.calvono.yfds.comm.key.detect.ProfileKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.StatUtil;

import java.util.concurrent.TimeUnit;

/**
 * The last three constants have empty class bodies, so each is an anonymous subclass: getClass()
 * on them differs from TransCommonKey, but getDeclaringClass() does not.
 */
public enum TransCommonKey implements CollectKey {

    /*********************************************
     * 거래
     *********************************************/
    /* 입/출금 계좌번호 */
    LOG_PAY_ACC("본인 계좌"                           	, ResultType.STRING)
	, LOG_PAY_BCD    ("본인 금융 기관 코드"                  , ResultType.CODE   , "BANK", new DataHandler() {
														@Override
														public void process() throws Exception {
														    /*
														     * 금융기관 코드
														     */
														    String payBcd = collectGet(TransCommonKey.LOG_PAY_BCD);
														    	// Left-pads the bank code with zeros to three
														    	// characters, for example "4" gives length 2 and
														    	// becomes "004", and "81" becomes "081".
														    	int length = 3 - payBcd.length();
														    	if(length >= 0) {
														    		for(int i = 0; i < length; i++) {
														    			payBcd = "0" + payBcd;
														    		}
														    		// Writes only when the code had three characters or
														    		// fewer; a four-character code gives length -1 and
														    		// nothing is written.
														    		collectPut(payBcd);
														    	}
														}
								})

	, LOG_PAY_NAME	("의뢰인 명", ResultType.STRING, new DataHandler() {
	                                        				@Override
	                                        				public void process() throws Exception {
	                                        				    String string = collectGet(TransCommonKey.LOG_PAY_NAME);
	                                        				    // Null or empty names are left untouched, and no
	                                        				    // value is written for them.
	                                        				    if(!FdsUtil.isNullOrEmpty(string)) {
	                                        				        if(string.indexOf(",") > -1) {
	                                        				            /*
	                                        				             * CSV Format의 경우는 ,으로 구분
	                                        				             * , 값은 딴부분에서 문제가 생기므로 |로 치환
	                                        				             */
	                                        				            string = string.replaceAll(",", "|");
	                                        				            // Writes only when a comma was found, for example
	                                        				            // "A,B" becomes "A|B"; names without commas keep
	                                        				            // their collected value.
	                                        				            collectPut(string);
	                                        				        }
	                                        				    }
	                                        				}
							})
	, LOG_RCV_ACC   ("타 명의인 계좌"                        , ResultType.STRING)
	, LOG_RCV_BCD   ("타 명의인 금융 기관 코드"                 , ResultType.CODE   , "BANK", new DataHandler() {
													@Override
													public void process() throws Exception {
													    String rcvBcd = collectGet(TransCommonKey.LOG_RCV_BCD);
													    	// Same three-digit zero padding as LOG_PAY_BCD,
													    	// applied to the receiver's bank code.
													    	int length = 3 - rcvBcd.length();
													    	if(length >= 0) {
													    		for(int i = 0; i < length; i++) {
													    			rcvBcd = "0" + rcvBcd;
													    		}
													    		collectPut(rcvBcd);
													    	}
													}
							})
	, LOG_RCV_NAME  ("수취인 명"                          , ResultType.STRING, new DataHandler() {
        													@Override
        													public void process() throws Exception {
        													    String string = collectGet(TransCommonKey.LOG_RCV_NAME);
        													    if(!FdsUtil.isNullOrEmpty(string)) {
        													        if(string.indexOf(",") > -1) {
        													            /*
        													             * CSV Format의 경우는 ,으로 구분
        													             * , 값은 딴부분에서 문제가 생기므로 |로 치환
        													             */
        													            string = string.replaceAll(",", "|");
        													            collectPut(string);
        													        }
        													    }
        													}
							})
	, LOG_AMT       ("금액"                          , ResultType.NUMERIC, new DataHandler() {
														@Override
														public void process() throws Exception {
														    // Starts at 0, so any amount that FdsUtil.isNumeric
														    // rejects is written as "0"; "1500" is written back
														    // as "1500".
														    long amt = 0;
														    String amtStr = collectGet(TransCommonKey.LOG_AMT);
														    if(FdsUtil.isNumeric(amtStr)) {
														        amt = Long.parseLong(amtStr);
														    }
														    collectPut(Long.toString(amt));
														}
							})

	/* 거래 시간 */
	, LOG_REAL_DATE ("본 거래 일자"                     , ResultType.STRING)
    , LOG_REAL_TIME ("본 거래 시각"                     , ResultType.STRING)
    , LOG_REAL_YN	("본 거래 여부"                     , ResultType.CODE, "YN")
    /*
	 * :: 해당 건이 본 거래인지의 여부 를 판별
	 */
    /* 입/출금 구분 코드 */
	, LOG_IO_CD		("입/출금 구분 코드"                  , ResultType.CODE, "IO_CD")
	, LOG_SELF_ACC_YN("자계좌 여부"                     , ResultType.CODE, "YN", new DataHandler() {
        													@Override
        													public void process() throws Exception {
        													    String svcCd = collectGet(CommonKey.LOG_SVC_CD);
        													    // Derives the flag only for TRANS, DEPOS and
        													    // NEW_TRANS; for any other service code this key
        													    // gets no value.
        													    if(ServiceCode.TRANS.equals(svcCd) || ServiceCode.DEPOS.equals(svcCd) || ServiceCode.NEW_TRANS.equals(svcCd)) {
        															// Compares the payer and receiver names exactly as
        															// they are read at this point, so it yields "Y" only
        															// when the two strings are equal.
        															if(collectGet(TransCommonKey.LOG_PAY_NAME).equals(collectGet(TransCommonKey.LOG_RCV_NAME))) {
        																collectPut("Y");
        															}
        															else {
        																collectPut("N");
        															}
        														}
        													}
							})

    /**
     * 주 거래 - > 계좌이체
     */
	, TRANS_ACC_USERS_KEY("계좌 이체 유저 리스트 키"             , ResultType.CODE, "YN", new DataHandler() {
                                        					    @Override
        													    public void process() throws Exception {
        													        // Runs only for the REAL_TRANS and NEW_TRANS service
        													        // codes, which differ from the TRANS and DEPOS set
        													        // the flag handlers check.
        													        if(ServiceCode.REAL_TRANS.equals(collectGet(CommonKey.LOG_SVC_CD)) || ServiceCode.NEW_TRANS.equals(collectGet(CommonKey.LOG_SVC_CD))) {
        													            String rcvAcc = collectGet(LOG_RCV_ACC);
        													            if(!FdsUtil.isNullOrEmpty(rcvAcc)) {
        													                // The list key is the receiver account prefixed with
        													                // "acct:", for example "acct:123456"; an empty
        													                // receiver account writes nothing.
        													                collectPut("acct:" + rcvAcc);
                                        					            }
                                        					        }
        													    }
							})

	,IS_NEW_ACC_TRANS	("신규 이체 계좌 여부"                , ResultType.BOOLEAN, new DataHandler() {
        													@Override
        													public void process() throws Exception {
        
        													    String svcCd= collectGet(CommonKey.LOG_SVC_CD);
        													    if(ServiceCode.TRANS.equals(svcCd) || ServiceCode.NEW_TRANS.equals(svcCd)) {
        													        // Counts matches of the receiver account in the
        													        // TRANS_ACCNT_LIST profile, passing LOG_DATETIME
        													        // with a 24-hour window and this handler as context.
        													        int transCount = StatUtil.getMatchedCount(ProfileKey.TRANS_ACCNT_LIST, LOG_RCV_ACC,
        													                CommonKey.LOG_DATETIME,24, false, TimeUnit.HOURS, this);
        													        // Any earlier match means the account is known, so a
        													        // count of 3 writes "false" and a count of 0 writes
        													        // "true".
        													        if(transCount > 0) {
        													            collectPut(Boolean.FALSE.toString());
        													        }
        													        else {
        													            collectPut(Boolean.TRUE.toString());
        													        }
        													    }
        													}
							})

	/*
	 * :: 해당 계좌가 신규계좌 인지의 여부 를 판별
	 *
	 */
	/**
	 * 주 거래 - > 입금
	 */
	, IS_NEW_ACC_DEPOS	("신규 입금 계좌 여부"                , ResultType.BOOLEAN, new DataHandler() {
        													@Override
        													public void process() throws Exception {
        													    String svcCd = collectGet(CommonKey.LOG_SVC_CD);
        													    // Covers deposits as well as both transfer codes,
        													    // and checks DEPOSIT_ACCNT_LIST rather than the
        													    // transfer list with the same 24-hour window.
        													    if(ServiceCode.DEPOS.equals(svcCd) || ServiceCode.TRANS.equals(svcCd) || ServiceCode.NEW_TRANS.equals(svcCd)) {
        													        int accCount = StatUtil.getMatchedCount(ProfileKey.DEPOSIT_ACCNT_LIST, LOG_RCV_ACC,
        													                CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
        													        if(accCount > 0) {
        													            collectPut(Boolean.FALSE.toString());
        													        }
        													        else {
        													            collectPut(Boolean.TRUE.toString());
        													        }
        													    }
        													}
							})
	/**
	 * 금융 거래 기타
	 */
	, SMART_OTP		(""                     , ResultType.STRING)
	, LOG_BALANCE   ("잔액"                          , ResultType.NUMERIC, new DataHandler() {
														@Override
														public void process() throws Exception {
														    // Without a collected balance nothing is written, so
														    // the key stays absent rather than becoming "0".
														    if(containsCollectKey(LOG_BALANCE)) {
														        long balance = 0;
														        if(FdsUtil.isNumeric(collectGet(TransCommonKey.LOG_BALANCE))) {
														            // Only the ARS, CDATM and BRANCH channels may adjust
														            // the balance; every other channel takes the default
														            // branch and uses it as is.
														            switch(collectGet(CommonKey.CHANNEL)) {
														            case ChannelCode.ARS:
														            case ChannelCode.CDATM:
														            case ChannelCode.BRANCH:
														                
														                if(containsCollectKey(TransCommonKey.LOG_IO_CD)) {
														                    // IO code "02" marks a deposit, so the amount is
														                    // added: a balance of 10000 with an amount of 3000
														                    // gives 13000.
														                    if("02".equals(collectGet(LOG_IO_CD))) {
														                        /*
														                         * 입금
														                         */
														                        balance = Long.parseLong(FdsUtil.nvl(collectGet(TransCommonKey.LOG_BALANCE), "0"))+
														                                Long.parseLong(FdsUtil.nvl(collectGet(TransCommonKey.LOG_AMT), "0"));
														                    }
														                    else {
														                        /*
														                         * 출금이나 잔액문의 등
														                         */
														                        balance = Long.parseLong(FdsUtil.nvl(collectGet(TransCommonKey.LOG_BALANCE), "0"));
														                    }
														                }
														                else if(ServiceCode.NEW_TRANS.equals(collectGet(CommonKey.LOG_SVC_CD))) {
														                    /*
														                     * 현금서비스 
														                     */
														                    balance = Long.parseLong(FdsUtil.nvl(collectGet(TransCommonKey.LOG_BALANCE), "0"))+
														                            Long.parseLong(FdsUtil.nvl(collectGet(TransCommonKey.LOG_AMT), "0"));
        													            }
        													            else {
        													                // Without an IO code, and for service codes other
        													                // than NEW_TRANS, the collected balance is used
        													                // unchanged.
        													                balance = Long.parseLong(FdsUtil.nvl(collectGet(TransCommonKey.LOG_BALANCE), "0"));
        													            }
        													            break;
        													            
        													        default:
        													            // Other channels parse the balance with "0" as the
        													            // fallback and never add the amount.
        													            balance = Long.parseLong(FdsUtil.nvl(collectGet(TransCommonKey.LOG_BALANCE), "0"));
        													        }
            													}
                									
            													// Runs after the numeric check, so a present but
            													// non-numeric balance is written as "0".
            													collectPut(Long.toString(balance));
            												}
        											}
							})

	/**
	 * 카드거래
	 */
	, GDS_BALANCE   ("상품 잔고"                            , ResultType.NUMERIC, new DataHandler() {
                														@Override
                														public void process() throws Exception {
                														    // Copies the LOG_BALANCE value as currently
                														    // collected into the goods balance only when it is
                														    // present and numeric; otherwise this key gets no
                														    // value.
                														    if(containsCollectKey(LOG_BALANCE)) {
															        		if(FdsUtil.isNumeric(collectGet(LOG_BALANCE))) {
                														        collectPut(FdsUtil.nvl(collectGet(TransCommonKey.LOG_BALANCE), "0"));
                														    }
                														}
                                    							}
		})
	, SEC_CARD_YN("보안카드 사용 여부"                     ,ResultType.STRING) {

	}
	, OTP_YN("OTP 사용 여부"                          ,ResultType.STRING) {

	}
	, MOTP_YN("MOTP 사용 여부"                        ,ResultType.STRING) {

	};

	@Override
	public ResultType getType() {
		return resultType;
	}

	@Override
	public boolean isCustom() {
		// True only for constants built with a non-null handler; the other constructors leave the
		// false default.
		return this.isCustom;
	}

	@Override
	public DataHandler getDataHandler() {
		return this.handler;
	}

	@Override
	public CollectKey[] lists() {
		// Enum values() returns a new array on each call, so callers may modify the result without
		// affecting the constants.
		return TransCommonKey.values();
	}

	@Override
	public String getFormat() {
		return this.format;
	}

	@Override
	public String getKorName() {
		return this.korName;
	}

	@Override
	public CollectKeyType getKeyType() {
		return CollectKeyType.TransCommonKey;
	}

	@Override
	public String getFullName() {
		// Qualifies the constant name with its key type's string form and a dot, which separates
		// it from same-named keys of other types.
		return getKeyType() + "." + this.toString();
	}
	/* ********************************************************************************************************
	 * class Section
	 ***********************************************************************************************************/
	TransCommonKey(String korName, ResultType type, String format, DataHandler handler) {
		this.korName = korName;
		this.resultType = type;
		this.format = format;

		// Without a handler the constant keeps isCustom false and a null handler.
		if(handler != null) {
			isCustom = true;
			this.handler = handler;
			try {
                // The key's own name, type and format are registered, so one handler instance
                // serves exactly one constant.
                this.handler.setCollectKeyOptions(this.toString(), this.resultType, this.format);
            } catch (Exception e) {}
		}
	}

	TransCommonKey(String korName, ResultType type, String format) {
	    this.korName = korName;
	    this.resultType = type;
	    this.format = format;
	}

	TransCommonKey(String korName, ResultType type, DataHandler handler) {
	    this.korName = korName;
	    this.resultType = type;
	    if(handler != null) {
            this.isCustom = true;
	        this.handler = handler;

            try {
                // This constructor never assigns format, so the handler receives null as the
                // format for keys built this way, such as LOG_AMT and IS_NEW_ACC_TRANS.
                this.handler.setCollectKeyOptions(this.toString(), this.resultType, this.format);
            } catch (Exception e) {}
	    }
	}
	TransCommonKey(String korName, ResultType type) {
	    this.korName = korName;
	    this.resultType = type;
	}

	/**
	 * Field initializers run before each constructor body even though they appear after it, so the
	 * assignments in the constructors are not overwritten by these nulls.
	 */
	private ResultType resultType = null;
	private String format = null;
	private boolean isCustom = false;
	private DataHandler handler = null;
	private String korName = null;
}
