/*
 * Defines the common collect keys for each log: collection date and time and values derived from
 * them, channel and service codes, and customer attributes taken from the profile. A key built
 * with a DataHandler is custom. Its process() reads collected values via collectGet or profile
 * values via profileGet, and writes this key's own value via collectPut. LOG_DATETIME, LOG_BYDATE,
 * LOG_MONTH, LOG_YEAR_MONTH, TIME_SLOT and IS_HOLIDAY all read LOG_DATE or LOG_TIME, so their
 * results depend on what those two keys hold when they run. Keys without a handler only describe a
 * label, a result type and an optional code format.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.detect.ProfileKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;

public enum CommonKey implements CollectKey {

	LOG_DATE("수집 일자", ResultType.DATE, "yyyyMMdd", new DataHandler() {
		@Override
		public void process() throws Exception {
			// Keeps a supplied date and fills in today's date as yyyyMMdd only when none was
			// collected.
			String logDate = collectGet(CommonKey.LOG_DATE);
			if ( FdsUtil.isNullOrEmpty(logDate) )
				collectPut(FdsUtil.getNow("yyyyMMdd"));
		}	
	}),
	LOG_TIME("수집 시각", ResultType.DATE, "HHmmssSSS", new DataHandler() {
		@Override
		public void process() throws Exception {
			// An empty time becomes the current time with milliseconds. A six-digit HHmmss value
			// gets 000 appended (for example 143005 becomes 143005000) to fit HHmmssSSS. Any other
			// length is left unchanged.
			String logTime = collectGet(CommonKey.LOG_TIME);
			if ( FdsUtil.isNullOrEmpty(logTime) )
				collectPut(FdsUtil.getNow("HHmmssSSS"));
			else {
				if ( logTime.length() == 6 ) {
					collectPut(logTime + "000");
				}
			}
		}		
	}),
	LOG_DATETIME("수집 일시", ResultType.DATE, "yyyyMMddHHmmssSSS", new DataHandler() {
		@Override
		public void process() throws Exception {
			// Plain string concatenation: an 8-character yyyyMMdd followed by a 9-character
			// HHmmssSSS gives the 17-character yyyyMMddHHmmssSSS form.
			String val = collectGet(LOG_DATE) + collectGet(LOG_TIME);
			collectPut(val);
		}
	}),
	LOG_BYDATE("수집 일(dd)", ResultType.DATE, "dd", new DataHandler() {
		@Override
		public void process() throws Exception {
			// Reparses the collected date using LOG_DATE's own pattern and writes only the day of
			// month. LOG_MONTH and LOG_YEAR_MONTH below do the same with MM and yyyyMM.
			collectPut(FdsUtil.getDateFormat(collectGet(LOG_DATE), LOG_DATE.getFormat(), "dd"));
		}
	}),
	LOG_MONTH("수집 월(MM)", ResultType.DATE, "MM", new DataHandler() {
		@Override
		public void process() throws Exception {
			collectPut(FdsUtil.getDateFormat(collectGet(LOG_DATE), LOG_DATE.getFormat(), "MM"));
		}
	}),
	LOG_YEAR_MONTH("수집 년월(yyyyMM)", ResultType.DATE, "yyyyMM", new DataHandler() {
		@Override
		public void process() throws Exception {
			collectPut(FdsUtil.getDateFormat(collectGet(LOG_DATE), LOG_DATE.getFormat(), "yyyyMM"));			
		}
	}),
	TIME_SLOT("시간 대", ResultType.CODE, "TIME_SLOT", new DataHandler() {
		@Override
		public void process() throws Exception {
			// Takes the hour field out of the HHmmssSSS time, for example 174512000 gives 17.
			String hours = FdsUtil.getDateFormat(collectGet(CommonKey.LOG_TIME), CommonKey.LOG_TIME.getFormat(), "HH");
			if ( !FdsUtil.isNullOrEmpty(hours) && FdsUtil.isNumeric(hours) ) {
				int time = Integer.parseInt(hours);
						
				// Hours 0–4 map to slot 1, 5–17 to slot 2 and 18–23 to slot 3, so 17 gives 2 and
				// 18 gives 3. An empty or non-numeric hour writes nothing.
				if ( time >= 0 && time < 5 ) {
					collectPut("1");
				}
				else if ( time >= 5 && time < 18 ) {
					collectPut("2");
				}
				else if ( time >= 18 && time < 24 ) {
					collectPut("3");
				}				
			}
		}
		
	}),
	LOG_USER_ID("HPIN", ResultType.STRING),
	LOG_NUM("로그 일련 번호", ResultType.STRING),
	LOG_SVC_CD("서비스 코드", ResultType.CODE, "LOG_SVC_CD"),
	LOG_CH_CD("매체 코드", ResultType.CODE, "LOG_CH_CD"),
	CHANNEL("채널 코드", ResultType.CODE, "CHANNEL"),
	LOG_COMM_CD("전문 코드", ResultType.CODE, "LOG_COMM_KEY"),
	LOG_MEDIA_CD("", ResultType.CODE, ""),
	LOG_PAGE_CD("업무 구분 코드", ResultType.CODE, "SERVICE_CODE"),
	LOG_ERR_CD("오류 코드", ResultType.STRING),
	LOG_AGE("나이", ResultType.NUMERIC, new DataHandler() {
		@Override
		public void process() throws Exception {
			// Without a profile the age is 0. With a profile, a stored AGE is used first.
			// Otherwise the age is computed from BRTDY in BRTDY's format, and it is 0 again if
			// neither value exists.
			if ( this.isProfile() ) {
				String age = profileGet(ProfileKey.AGE);

				if ( !FdsUtil.isNullOrEmpty(age) ) {
					collectPut(age);
				}
				else {
					String birthday = profileGet(ProfileKey.BRTDY);
					if ( !FdsUtil.isNullOrEmpty(birthday) ) {
						collectPut(Long.toString(FdsUtil.getAge(birthday, ProfileKey.BRTDY.getFormat())));
					}
					else {
						collectPut("0");
					}
				}
			}
			else {
				collectPut("0");
			}
		}
	}),
	IS_NEW_USER("신규 접속자 여부", ResultType.BOOLEAN, new DataHandler() {
		@Override
		public void process() throws Exception {
			// A present profile yields false and a missing profile yields true.
			if ( this.isProfile() ) {
				collectPut(Boolean.FALSE.toString());
			}
			else {
				collectPut(Boolean.TRUE.toString());
			}
		}
	}),
	LOG_CNT("로그 수", ResultType.NUMERIC), 
	/**
	 * The anonymous handler adds no methods. Supplying it still sets isCustom and calls
	 * setCollectKeyOptions with the CERT_TYPE format.
	 */
	CERT_TYPE_CD("인증서 타입 코드", ResultType.CODE, "CERT_TYPE", new DataHandler() {
		
	}),
	USER_PHONE_NUM("고객 전화번호", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {
			// This and the customer keys below each copy one profile value. They write nothing
			// when no profile is present.
			if ( isProfile() ) {
				collectPut(profileGet(ProfileKey.MBL_TEL_NO));
			}
		}
	}),
	USER_HSE_ADDR("고객 자택 주소", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {
			if ( isProfile() ) {
				collectPut(profileGet(ProfileKey.HSE_ADDR));
			}
		}
	}),
	USER_WP_ADDR("고객 직장 주소", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {
			if ( isProfile() ) {
				collectPut(profileGet(ProfileKey.WP_ADDR));
			}
		}
	}),
	USER_WP_NAME("고객 직장 명", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {
			if ( isProfile() ) {
				collectPut(profileGet(ProfileKey.WP_NM));
			}
		}
	}),
	USER_CS_NO("고객 번호", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {
			if ( isProfile() ) {
				collectPut(profileGet(ProfileKey.CS_NO));
			}
		}
	}),
	USER_CS_RGST_DT("고객 등록일", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {
			if ( isProfile() ) {
				collectPut(profileGet(ProfileKey.CS_RGST_DT));
			}
		}
	}),
	USER_NAME("고객 이름", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {
			if ( isProfile() ) {
				collectPut(profileGet(ProfileKey.CS_NM));
			}
		}
	}),
	SEX_CD("성별", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {
			if ( isProfile() ) {
				collectPut(profileGet(ProfileKey.SEX_CD));
			}
		}
	}),
	SL_LN_CLNDR_CD("양/음력 구분", ResultType.STRING, new DataHandler() {
		@Override
		public void process() throws Exception {
			if ( isProfile() ) {
				collectPut(profileGet(ProfileKey.BRTHDY_SL_LN_CLNDR_CD));
			}
		}
	}),
	USER_GRADE("고객 등급", ResultType.CODE, "CS_GRADE_CODE", new DataHandler() {
		@Override
		public void process() throws Exception {
			if ( isProfile() ) {
				collectPut(profileGet(ProfileKey.CS_GRADE));
			}
		}
	}),
	STR("문자열", ResultType.STRING, new DataHandler()  {
		@Override
		public void process() throws Exception {
			if ( isProfile() ) {
				collectPut(profileGet(ProfileKey.CS_GRADE));
			}
		}
		
	}),
	IS_HOLIDAY("공휴일 여부", ResultType.BOOLEAN, new DataHandler() {
		@Override
		public void process() throws Exception {
			// Writes "true" or "false" from the holiday check of the collected date in LOG_DATE's
			// pattern.
			collectPut(Boolean.toString(FdsUtil.isHoliday(collectGet(LOG_DATE), LOG_DATE.getFormat())));
		}
	}),
	;
	
	private ResultType resultType = null;
	private String format = null;
	/**
	 * True only for constants built with a non-null handler; getDataHandler returns that handler.
	 */
	private boolean isCustom = false;
	private DataHandler handler = null;
	private String korName = null;
	
	CommonKey(String korName, ResultType resultType, String format, DataHandler handler) {
		this.resultType = resultType;
		this.format = format;
		this.korName = korName;
		if ( handler != null ) {
			this.isCustom = true;
			this.handler = handler;
			try {
				// toString() is the constant name here, for example LOG_DATE, and the handler is
				// registered under it. Exceptions are dropped so class initialization continues.
				this.handler.setCollectKeyOptions(toString(), resultType, format);
			}
			catch (Exception e) {}
		}
	}
	
	CommonKey(String korName, ResultType resultType, String format) {
		this.resultType = resultType;
		this.format = format;
		this.korName = korName;
	}
	
	CommonKey(String korName, ResultType resultType, DataHandler handler) {
		this.resultType = resultType;
		this.korName = korName;
		if ( handler != null ) {
			this.isCustom = true;
			this.handler = handler;
			try {
				// This constructor never assigns format, so the handler receives null as the
				// format.
				this.handler.setCollectKeyOptions(toString(), resultType, format);
			}
			catch (Exception e) {}
		}
	}
	
	CommonKey(String korName, ResultType resultType) {
		this.resultType = resultType;
		this.korName = korName;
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
		// Returns every common key in declaration order.
		return values();
	}

	@Override
	public String getKorName() {
		return this.korName;
	}

	@Override
	public CollectKeyType getKeyType() {
		return CollectKeyType.CommonKey;
	}

	@Override
	public String getFullName() {
		// For example, LOG_TIME gives the key type's string form, a dot and LOG_TIME.
		return getKeyType() + "." + toString();
	}
}
