/*
 * Wraps an existing DATE-typed collect key, together with a format, into a new collect key whose
 * identity is only its name string. The key and the format are not kept separately, so toString,
 * lists and getFullName all work from that name.
 */
package com.calvono.yfds.comm.key.transform;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;

/**
 * 날짜형(CollectKey) 입니다.
 * 기존 CollectKey를 날짜형으로 변환하기 위해 구현되었습니다.
 * 예시) DATE(ACNT_SET_DT, "YYYYMMDD")
 */
public class DATE implements CollectKey {

	private String name = null;
	
	public DATE(CollectKey key, String format) throws Exception {
		// With a key whose toString is ACNT_SET_DT and the format "YYYYMMDD", name becomes
		// "DATE(ACNT_SET_DT, YYYYMMDD)". For any other key type, only an error is logged and no
		// exception is thrown; name stays null, so toString returns null.
		if (key.getType() == ResultType.DATE) {
			name = getClass().getSimpleName() + "(" + key.toString() + ", " + format + ")";
		} else {
			FdsUtil.println("Unmatched Format, DATE is Only Constructed by ResultType.DATE", LogLevel.ERROR);
		}
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	@Override
	public ResultType getType() {
		return ResultType.DATE;
	}
	
	@Override
	public String getFormat() {
		return null;
	}

	@Override
	public boolean isCustom() {
		return false;
	}

	@Override
	public DataHandler getDataHandler() {
		return null;
	}

	@Override
	public CollectKey[] lists() {
		return new CollectKey[] {this};
	}
	
	@Override
	public String getKorName() {
		return null;
	}
	
	@Override
	public CollectKeyType getKeyType() {
		return null;
	}

	@Override
	public String getFullName() {
		return getKeyType() + "." + this.toString();
	}
}
