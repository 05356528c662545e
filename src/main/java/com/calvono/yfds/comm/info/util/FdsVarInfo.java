/*
 * Gathers descriptions of the rule vocabulary into JSONObject lists keyed by the Props enums:
 * reflected StatUtil methods marked with FDS, every DetectKey from DetectKeyType and every
 * CollectKey from CollectKeyType. One static instance fills the lists when the class loads, and
 * getProps and getInfo run init again when all three info lists are empty. A key starting with
 * "StatUtil" is routed to method entries; any other key is matched by full name against detect
 * keys first, then collect keys. getProps gives the property set for that route, and getInfo gives
 * the matching entries or a single ERROR entry.
 */
package com.calvono.yfds.comm.info.util;

import com.calvono.yfds.comm.annotations.FDS;
import com.calvono.yfds.comm.info.CollectProp;
import com.calvono.yfds.comm.info.DetectProp;
import com.calvono.yfds.comm.info.MethodProp;
import com.calvono.yfds.comm.info.Props;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;
import com.calvono.yfds.comm.key.detect.AccountStatusKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.DetectKeyType;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;
import com.calvono.yfds.util.StatUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * detect Key와 Collect Key 변수 크롤링
 */
@SuppressWarnings("unchecked")
public class FdsVarInfo {

	/**
	 * Prefix both written into method entry names and tested by getProps and getInfo to route a
	 * key to the method entries.
	 */
	private static final String StatUtilStr = "StatUtil";

	private List<CollectKey> collectAllList = new ArrayList<>();
	private List<DetectKey> detectAllList = new ArrayList<>();

	private List<JSONObject> methodInfoList = new ArrayList<>();
	private List<JSONObject> detectKeyInfoList = new ArrayList<>();
	private List<JSONObject> collectKeyInfoList = new ArrayList<>();

	private static final FdsVarInfo instance = new FdsVarInfo();

	/**
	 * Looks up one sample detect key and prints every property of each returned entry.
	 */
	public static void main(String[] args) {
		try {
			String testKey = AccountStatusKey.ACC_STAT_DEPOS_LIST.getFullName();
			List<JSONObject> varInfoList = FdsVarInfo.getInfo(testKey);
			Props[] propsValues = FdsVarInfo.getProps(testKey);
			
			for (JSONObject obj : varInfoList) {
				for (Props key : propsValues) {
					System.out.println(key + " : " + obj.get(key));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public FdsVarInfo() {
		init();
	}

	/**
	 * Order is methods, detect keys, collect keys; an exception in one step skips the later steps
	 * and is only logged, leaving whatever was added so far.
	 */
	private void init() {
		try {
			initMethod();
			initDetectKeys();
			initCollectKeys();
		} catch (Exception e) {
			FdsUtil.println(e);
		}
	}

	/**
	 * key type 별 속성 반환
	 * 
	 * @param key
	 * @return
	 */
	public static Props[] getProps(String key) {
		
		// 정보 목록이 비어 있으면 다시 초기화
		if ((instance.methodInfoList.size() == 0) && (instance.detectKeyInfoList.size() == 0) && (instance.collectKeyInfoList.size() == 0)){
			instance.init();
		}
		
		// Stays null when the key matches neither a detect nor a collect key; key itself must not
		// be null since startsWith is called on it.
		Props[] result = null;
		
		// Any key with this prefix gets the method properties without checking that such a method
		// exists.
		if (key.startsWith(StatUtilStr)) {
			result = MethodProp.values();
		} else {
			// Detect keys are checked before collect keys, so a full name found in both yields
			// DetectProp.
			for(DetectKey detectKey : instance.detectAllList) {
				if(detectKey.getFullName().equals(key)) {
					result = DetectProp.values();
					return result;
				}
			}
			
			for(CollectKey collectKey : instance.collectAllList) {
				if(collectKey.getFullName().equals(key)) {
					result = CollectProp.values();
					return result;
				}
			}
		}
		return result;
	}

	/**
	 * 전체 메서드 정보 반환 (methodName 미사용)
	 * 
	 * @param methodName
	 * @return
	 * @throws Exception
	 */
	public static List<JSONObject> getMethodInfo(String methodName) throws Exception {
		// Returns the internal list itself; the argument is ignored.
		return instance.methodInfoList;
	}

	/**
	 * 전체 collect key 정보 반환 (collectKeyName 미사용)
	 * 
	 * @param collectKeyName
	 * @return
	 * @throws Exception
	 */
	public static List<JSONObject> getCollectInfo(String collectKeyName) throws Exception {
		return instance.collectKeyInfoList;
	}

	/**
	 * 전체 detect key 정보 반환 (detectKeyName 미사용)
	 * 
	 * @param detectKeyName
	 * @return
	 * @throws Exception
	 */
	public static List<JSONObject> getDetectInfo(String detectKeyName) throws Exception {
		return instance.detectKeyInfoList;
	}

	private void initMethod() throws Exception {
		// getDeclaredMethods covers only methods declared on StatUtil, not inherited ones; methods
		// without FDS are skipped.
		for (Method method : StatUtil.class.getDeclaredMethods()) {
			JSONObject json = new JSONObject();
			if (method.getAnnotation(FDS.class) != null) {
				String methodName = method.getName();
				json.put(MethodProp.NAME, StatUtilStr + "." + methodName);
				json.put(MethodProp.NAME_KOR, method.getAnnotation(FDS.class).name());
				json.put(MethodProp.RETURN_TYPE, method.getReturnType().getSimpleName());

				Parameter[] params = method.getParameters();

				// Each parameter becomes its own one-entry object mapping simple type name to FDS
				// name, so a (String, String) signature keeps both entries instead of one
				// overwriting the other.
				List<JSONObject> paramsArr = new ArrayList<JSONObject>();
				for (int i = 0; i < params.length; i++) {
					JSONObject paramsObj = new JSONObject();
					String paramTypeName = params[i].getType().getSimpleName();
					String paramDesc = null;
					
					// A parameter with no annotations gets an empty description.
					if(params[i].getAnnotations().length == 0) paramDesc = "";
					else paramDesc = params[i].getAnnotation(FDS.class).name();
					
					paramsObj.put(paramTypeName, paramDesc);

					paramsArr.add(paramsObj);
				}
				
				json.put(MethodProp.PARAMS_TYPE, paramsArr);

				methodInfoList.add(json);
			}
		}
		FdsUtil.println("initMethod succeeded", LogLevel.DEBUG);
	}

	private void initDetectKeys() throws Exception {

		// All detect keys are flattened in enum order; the info entries below follow that order.
		for (DetectKeyType type : DetectKeyType.values()) {
			for (DetectKey key : type.getTypeValues()) {
				detectAllList.add(key);
			}
		}

		for (DetectKey key : detectAllList) {
			JSONObject json = new JSONObject();

			// The stored name is keyType + "." + key, and getInfo later compares it with the
			// requested key by exact equality.
			json.put(DetectProp.NAME, key.getKeyType().toString() + "." + key.toString());
			json.put(DetectProp.NAME_KOR, key.getKorName());
			json.put(DetectProp.TYPE, key.getResultType().toString());
			List<String> collectsStrs = new ArrayList<>();
			// KEYS holds the toString names of the collect keys in the detect key's data format.
			for (CollectKey info : key.getDataFormat()) {
				collectsStrs.add(info.toString());
			}
			json.put(DetectProp.KEYS, collectsStrs);
			detectKeyInfoList.add(json);
		}
		
		FdsUtil.println("initDetectKeys succeeded", LogLevel.DEBUG);
	
	}

	private void initCollectKeys() throws Exception {

		for (CollectKeyType type : CollectKeyType.values()) {
			// The query-parsing types carry no values.
			if (type.getTypeValues() == null) continue;
			for (CollectKey key : type.getTypeValues()) {
				collectAllList.add(key);
			}
		}

		for (CollectKey key : collectAllList) {
			JSONObject json = new JSONObject();

			json.put(CollectProp.NAME, key.getKeyType().toString() + "." + key.toString());
			json.put(CollectProp.NAME_KOR, key.getKorName());
			// A collect key without a type is recorded as an empty string rather than null.
			json.put(CollectProp.TYPE, key.getType() == null ? "" : key.getType().toString());
			json.put(CollectProp.DEFAULT, key.getFormat());
			collectKeyInfoList.add(json);
		}
		
		FdsUtil.println("initCollectKeys succeeded", LogLevel.DEBUG);
	}

	public static List<JSONObject> getInfo(String key) throws Exception {
		// 정보 목록이 비어 있으면 다시 초기화
		if ((instance.methodInfoList.size() == 0) && (instance.detectKeyInfoList.size() == 0) && (instance.collectKeyInfoList.size() == 0)){
			instance.init();
		}		
		
		// An empty or null key returns null after the lists are ensured, not the ERROR list.
		if (FdsUtil.isNullOrEmpty(key)) return null;
		
		List<JSONObject> infoList = null;
		Props nameKey = null;
		
		if(!key.startsWith(StatUtilStr)) {
			for(DetectKey detectKey : instance.detectAllList) {
				if(detectKey.getFullName().equals(key)) {
					infoList = instance.detectKeyInfoList;
					nameKey = DetectProp.NAME;
					break;
				}
			}
			
			// Collect keys are searched only when no detect key matched.
			if(infoList == null && nameKey == null) {
				for(CollectKey collectKey : instance.collectAllList) {
					if(collectKey.getFullName().equals(key)) {
						infoList = instance.collectKeyInfoList;
						nameKey = CollectProp.NAME;
						break;
					}
				}
			}
		} else {
			// The prefix alone selects method entries; the filter below decides whether any
			// actually match.
			infoList = instance.methodInfoList;
			nameKey = MethodProp.NAME;
		}
		
		List<JSONObject> resultInfoList = new ArrayList<>();
		if(null != infoList && infoList.size() > 0) {
			for(JSONObject info : infoList) {
				// nvl turns the stored name into a string; only an exact, non-empty match is kept,
				// so more than one entry can be returned if names repeat.
				String infosKey = FdsUtil.nvl(info.get(nameKey));
				if (! FdsUtil.isNullOrEmpty(infosKey) && infosKey.equals(key)) {
					resultInfoList.add(info);
				}
			}
		}
		
		if(resultInfoList.size() > 0) {
			return resultInfoList;
		}
		
		// An unmatched key never yields an empty list: the result holds one object whose only key
		// is "ERROR", e.g. "StatUtil.foo" with no annotated foo gives {"ERROR": "not Found Key >
		// StatUtil.foo"}.
		FdsUtil.println("not Found Key > " + key, LogLevel.INFO);
		JSONObject errMsg = new JSONObject();
		errMsg.put("ERROR", "not Found Key > " + key);
		resultInfoList.add(errMsg);
		return resultInfoList;
	}
}
