/*
 * Defines the detection-rule collect keys: a list of rule keys and a single rule code.
 * DETECT_RULE_LIST is built with a handler, which makes it custom. Its process() passes the string
 * "true" to detectRuleData.getKeys and stores the returned list as the key's value. DETECT_RULE_CD
 * has no handler and is a plain STRING key. The constructors and accessors follow the same pattern
 * as the other collect-key enums.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

import java.util.List;

/**
 * <PRE>
 * 제목(Title)	: 로그 수집 데이터 키값
 * 내용(Desc) 	: 로그 수집 데이터를 정의하는 키 값으로 저장 및 수집 시 사용
 * </PRE>
 */
public enum DetectRuleKey implements CollectKey {
	DETECT_RULE_LIST("탐지 룰 리스트", ResultType.LIST_STRING, new DataHandler() {
		@Override
		public void process() throws Exception {
			// detectRuleData is not declared in this enum, so it comes from DataHandler. The
			// argument is the text "true", not a boolean.
			List<String> detectRuleList = detectRuleData.getKeys(Boolean.TRUE.toString());
			// The list object itself is stored, matching the LIST_STRING result type.
			collectPut(detectRuleList);
		}
	}),
	DETECT_RULE_CD("탐지 룰", ResultType.STRING),
	;

	/**
	 * <PRE>
	 * 항목 한글명
	 * </PRE>
	 */
	private String korName = null;
	
	/**
	 * <PRE>
	 * 수집 데이터 타입
	 * </PRE>
	 */
	private ResultType resultType = null;
	
	/**
	 * <PRE>
	 * 데이터 포맷
	 * </PRE>
	 */
	private String format = null;
	
	/**
	 * <PRE>
	 * 참조 여부(핸들러가 지정된 경우 true)
	 * </PRE>
	 */
	private boolean isCustom = false;
	
	/**
	 * <PRE>
	 * 참조 핸들러
	 * </PRE>
	 */
	private DataHandler handler = null;
	
	DetectRuleKey(String korName, ResultType resultType, String format, DataHandler handler) {
		this.resultType = resultType;
		this.format = format;
		this.korName = korName;
		if ( handler != null ) {
			this.isCustom = true;
			this.handler = handler;
			try {
				// toString() is not overridden, so the handler is keyed by the constant name.
				// Exceptions are swallowed so the enum still loads.
				this.handler.setCollectKeyOptions(toString(), resultType, format);
			}
			catch (Exception e) {}
		}
	}
	
	DetectRuleKey(String korName, ResultType resultType, String format) {
		this.resultType = resultType;
		this.format = format;
		this.korName = korName;
	}
	
	DetectRuleKey(String korName, ResultType resultType, DataHandler handler) {
		this.resultType = resultType;
		this.korName = korName;
		if ( handler != null ) {
			this.isCustom = true;
			this.handler = handler;
			try {
				// Used by DETECT_RULE_LIST. This constructor leaves format unset, so null is
				// passed as the format.
				this.handler.setCollectKeyOptions(toString(), resultType, format);
			}
			catch (Exception e) {}
		}
	}
	
	DetectRuleKey(String korName, ResultType resultType) {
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
		// Returns both constants in declaration order.
		return values();
	}

	@Override
	public String getKorName() {
		return this.korName;
	}

	@Override
	public CollectKeyType getKeyType() {
		return CollectKeyType.DetectRuleKey;
	}

	@Override
	public String getFullName() {
		// For example, DETECT_RULE_CD gives the key type's string form, a dot and DETECT_RULE_CD.
		return getKeyType() + "." + toString();
	}

}
