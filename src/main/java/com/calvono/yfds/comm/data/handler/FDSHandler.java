/*
 * Abstract base for handlers that read and write values in a set of shared data stores: collect,
 * profile, status, account, device and detect status, unit rule, detect rule and process. A caller
 * first configures a handler, either through chained setters or through setCollectKeyOptions and
 * setDetectKeyOptions. It then attaches stores through setContext, passing either a whole
 * HandlerContext or one store at a time. The put methods write under keyName, or under a given
 * CollectKey, and store only the first non-empty argument; most getters return the first non-empty
 * value over their keys, or "" when none has one. Subclasses override the empty hook methods, and
 * string-to-number helpers support rule arithmetic.
 */
package com.calvono.yfds.comm.data.handler;

import com.calvono.yfds.comm.data.AccountStatusData;
import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.DetectStatusData;
import com.calvono.yfds.comm.data.DeviceStatusData;
import com.calvono.yfds.comm.data.FDSData;
import com.calvono.yfds.comm.data.ProcessData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.UnitRuleData;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;
import com.calvono.yfds.comm.key.detect.AccountStatusKey;
import com.calvono.yfds.comm.key.detect.DetectStatusKey;
import com.calvono.yfds.comm.key.detect.DeviceStatusKey;
import com.calvono.yfds.comm.key.detect.ProfileKey;
import com.calvono.yfds.comm.key.detect.StatusKey;
import com.calvono.yfds.comm.key.type.DetectDataCondition;
import com.calvono.yfds.comm.key.type.DetectKeyType;
import com.calvono.yfds.comm.key.type.OverlapSortInfo;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;

import java.math.BigDecimal;
import java.util.List;

public abstract class FDSHandler {
	/**
	 * Key used by every put method that takes no explicit key; detectPut also uses it to pick
	 * which status or profile store receives the value.
	 */
	protected volatile String keyName = null;
	protected volatile CollectData collectData = null;
	protected volatile ProfileData profileData = null;
	protected volatile StatusData statusData = null;
	protected volatile AccountStatusData accountStatData = null;
	protected volatile DeviceStatusData deviceStatData = null;
	protected volatile DetectStatusData detectStatData = null;
	protected volatile UnitRuleData unitRuleData = null;
	protected volatile DetectRuleData detectRuleData = null;
	protected volatile ProcessData processData = null;
	
	/**
	 * Detect-key settings that this class only stores and hands back; none of its methods read
	 * them while putting or getting data.
	 */
	protected volatile CollectKey[] dataFormat = null;
	protected volatile OverlapSortInfo overlapSortInfo = null;
	/**
	 * Defaults to 24 until setSaveLimitTime or setDetectKeyOptions replaces it.
	 */
	protected volatile int saveLimitTime = 24;
	protected volatile ResultType resultType = null;
	protected volatile DetectDataCondition condition = null;
	/**
	 * Assigned only by setCollectKeyOptions.
	 */
	protected volatile String format = null;
	
	public FDSHandler(){}
	public FDSHandler setType(ResultType resultType){
		this.resultType = resultType;
		return this;
	}
	public ResultType getType(){
		return this.resultType;
	}
	public FDSHandler setKeyName(String keyName){
		this.keyName = keyName;
		return this;
	}
	public String getKeyName(){
		return this.keyName;
	}
	public FDSHandler setConditions(DetectDataCondition condition){
		this.condition = condition;
		return this;
	}
	public DetectDataCondition getConditions(){
		return this.condition;
	}
	public FDSHandler setDataFormat(CollectKey... dataFormat){
		this.dataFormat = dataFormat;
		return this;
	}
	public CollectKey[] getDataFormat(){
		return this.dataFormat;
	}
	public FDSHandler setSaveLimitTime(int saveLimitTime){
		this.saveLimitTime = saveLimitTime;
		return this;
	}
	public int getSaveLimitTime(){
		return this.saveLimitTime;
	}
	public void setCollectKeyOptions(String keyName, ResultType resultType, String format) throws Exception{
		// A null or empty keyName is only logged; the assignment below still happens, so later
		// puts write under that empty key.
		if(FdsUtil.isNullOrEmpty(keyName)) FdsUtil.println("keyName is Null" ,LogLevel.ERROR);
		this.keyName = keyName;
		this.resultType = resultType;
		this.format = format;
	}
	
	public void setDetectKeyOptions(String keyName, CollectKey[] dataFormat, DetectDataCondition condition, OverlapSortInfo overlapSortInfo, ResultType resultType, int saveLimitTime) throws Exception{
		// Same logging-only check; all six settings are then overwritten together, including any
		// overlapSortInfo set earlier through setOverlabSort.
		if(FdsUtil.isNullOrEmpty(keyName)) FdsUtil.println("keyName is Null" ,LogLevel.ERROR);
		this.keyName = keyName;
		this.dataFormat = dataFormat;
		this.condition = condition;
		this.overlapSortInfo = overlapSortInfo;
		this.resultType = resultType;
		this.saveLimitTime = saveLimitTime;
	}
	
	public FDSHandler setContext(HandlerContext context){
		// Every store reference is replaced by the context's, including with null. This is the
		// only method here that assigns detectStatData, which detectPut, detectGet and
		// detectStatusGet read.
		this.collectData = context.collectData;
		this.profileData = context.profileData;
		this.statusData = context.statusData;
		this.accountStatData = context.accountStatData;
		this.deviceStatData = context.deviceStatData;
		this.detectStatData = context.detectStatData;
		this.unitRuleData = context.unitRuleData;
		this.detectRuleData = context.detectRuleData;
		this.processData = context.processData;
		return this;
	}
	
	public FDSHandler setContext(CollectData collectData){
		// Each overload replaces just one store and leaves the others as they were; Java picks the
		// overload from the argument's static type.
		this.collectData = collectData;
		return this;
	}
	public FDSHandler setContext(ProfileData profileData){
		this.profileData = profileData;
		return this;
	}
	public FDSHandler setContext(StatusData statusData){
		this.statusData = statusData;
		return this;
	}
	public FDSHandler setContext(AccountStatusData accountStatData){
		this.accountStatData = accountStatData;
		return this;
	}
	public FDSHandler setContext(DeviceStatusData deviceStatData){
		this.deviceStatData = deviceStatData;
		return this;
	}
	
	public FDSHandler setContext(UnitRuleData unitRuleData){
		this.unitRuleData = unitRuleData;
		return this;
	}
	public FDSHandler setContext(DetectRuleData detectRuleData){
		this.detectRuleData = detectRuleData;
		return this;
	}

	public FDSHandler setContext(ProcessData processData){
		this.processData = processData;
		return this;
	}
	public FDSHandler setOverlabSort(OverlapSortInfo overlapSortInfo){
		this.overlapSortInfo = overlapSortInfo;
		return this;
	}
	public OverlapSortInfo getOverlabSort(){
		return this.overlapSortInfo;
	}
	
	/**
	 * 탐지대상 데이터 세팅
	 */
	public void detectPut(String...values){
		FDSData data = null;
		// Stores are tried in a fixed order (status, profile, device status, account status,
		// detect status), and the first key set that recognises keyName wins. keyName must belong
		// to one of these sets and the chosen store must be attached before a non-empty value
		// reaches the put.
		if(StatusKey.getDetectKey(keyName) != null){
			data = statusData;
		}else if(ProfileKey.getDetectKey(keyName) != null){
			data = profileData;
		}else if(DeviceStatusKey.getDetectKey(keyName) != null){
			data = deviceStatData;
		}else if(AccountStatusKey.getDetectKey(keyName) != null){
			data = accountStatData;
		}else if(DetectStatusKey.getDetectKey(keyName) != null){
			data = detectStatData;
		}
		// Only the first non-null, non-empty argument is written. For example, detectPut(null, "",
		// "A", "B") stores "A". If all the arguments are empty, nothing is written and any earlier
		// value stays.
		for(String val : values){
			if(!FdsUtil.isNullOrEmpty(val)) {
				data.put(keyName, val);
				break;
			}
		}
	}
	
	/**
	 * Same first-non-empty rule, written to the collect store under keyName; collectData must be
	 * set first.
	 */
	public void collectPut(String...values){
		for(String val : values){
			if(!FdsUtil.isNullOrEmpty(val)) {
				collectData.put(keyName, val);
				break;
			}
		}
	}
	
	/**
	 * Writes under the given CollectKey instead of keyName, so one handler can fill several
	 * collect fields.
	 */
	public void collectPut(CollectKey cKey, String...values){
		for(String val : values){
			if(!FdsUtil.isNullOrEmpty(val)) {
				collectData.put(cKey, val);
				break;
			}
		}
	}
	
	public void collectPut(List<String> values){
		// The list is passed straight through, without the empty-value filtering that the String
		// overloads apply.
		collectData.put(keyName, values);
	}
	
	public void collectPut(CollectKey cKey, List<String> values){
		collectData.put(cKey, values);
	}
	
	public void profilePut(String...values){
		for(String val : values){
			if(!FdsUtil.isNullOrEmpty(val)) {
				profileData.put(keyName, val);
				break;
			}
		}
	}
	
	public void statusPut(String...values){
		for(String val : values){
			if(!FdsUtil.isNullOrEmpty(val)) {
				statusData.put(keyName, val);
				break;
			}
		}
	}
	
	public void accountStatusPut(String...values){
		for(String val : values){
			if(!FdsUtil.isNullOrEmpty(val)) {
				accountStatData.put(keyName, val);
				break;
			}
		}
	}
	
	public void deviceStatusPut(String...values){
		for(String val : values){
			if(!FdsUtil.isNullOrEmpty(val)) {
				deviceStatData.put(keyName, val);
				break;
			}
		}
	}
	
	/**
	 * The chosen value is stored as the object itself, whereas the FdsFunction overload stores its
	 * String.valueOf form.
	 */
	public void unitRulePut(Object...values){
		for(Object val : values){
			if(!FdsUtil.isNullOrEmpty(val)) {
				unitRuleData.put(keyName, val);
				break;
			}
		}
	}
	
	/**
	 * Supplier-style callback, so a caller can pass a lambda that computes a rule value only when
	 * the put runs.
	 */
	@FunctionalInterface
	public interface FdsFunction {
		public Object func();
	}
	
	public void unitRulePut(FdsFunction func){
		// A null function writes nothing. Otherwise func is called once, and a non-empty result is
		// stored as text; a lambda returning 5 stores "5".
		if(func != null){
			Object funcResult = func.func();
			if(!FdsUtil.isNullOrEmpty(funcResult)){
				unitRuleData.put(keyName, String.valueOf(funcResult));
			}
		}
	}
	
	public void detectRulePut(Object...values){
		for(Object val : values){
			if(!FdsUtil.isNullOrEmpty(val)) {
				detectRuleData.put(keyName, val);
				break;
			}
		}
	}
	
	public void detectRulePut(FdsFunction func){
		// Same flow as the unit-rule overload, but writes to the detect rule store.
		if(func != null){
			Object funcResult = func.func();
			if(!FdsUtil.isNullOrEmpty(funcResult)){
				detectRuleData.put(keyName, String.valueOf(funcResult));
			}
		}
	}
	
	public void detectStatusPut(String...values){
		// Values are iterated as Object, and the first non-empty one is written to detectStatData
		// under keyName.
		for(Object val : values){
			if(!FdsUtil.isNullOrEmpty(val)) {
				detectStatData.put(keyName, val);
				break;
			}
		}
	}
	
	public void processPut(Object...values){
		for(Object val : values){
			if(!FdsUtil.isNullOrEmpty(val)) {
				processData.put(keyName, val);
				break;
			}
		}
	}
	
	/**
	 * 수집데이터 조회
	 */
	public String collectGet(CollectKey... keys){
		// Keys are tried in order, each looked up by its toString form, and the first non-empty
		// value is returned. Given keys A and B where A is empty and B holds "x", the result is
		// "x". With no keys, or no match, the result is "" rather than null.
		String value = "";
		for(CollectKey key : keys){
			String val = collectData.get(key.toString());
			if(!FdsUtil.isNullOrEmpty(val)) {
				return val;
			}
		}
		return value;
	}
	public List<String> collectGetList(CollectKey...keys){
		// Unlike the String getters, this returns null when nothing is found.
		List<String> listValue = null;
		for(CollectKey key : keys){
			// Keys whose type is not LIST_STRING are skipped without a lookup.
			if(key.getType() == ResultType.LIST_STRING){
				List<String> val =  collectData.getList(key);
				if(!FdsUtil.isNullOrEmpty(val)) {return val;}
			}
		}
		return listValue;
	}
	public String collectGet(String... keys){
		String value = "";
		for(String key : keys){
			String val = collectData.get(key);
			if(!FdsUtil.isNullOrEmpty(val)) {
				return val;
			}
		}
		return value;
	}
	
	public List<String> collectGetList(String...keys){
		// Looks up every name given, with no result-type filtering, and returns null if no list is
		// non-empty.
		List<String> listValue = null;
		for(String key : keys){
			List<String> val = collectData.getList(key);
			if(!FdsUtil.isNullOrEmpty(val)) {return val;}
		}
		return listValue;
	}
	
	/**
	 * 탐지대상 데이터 조회
	 */
	public String detectGet(DetectKey... keys){
		// Each key is routed by its key type to its own store, so one call can mix keys from
		// different stores. A store that is not attached is skipped rather than dereferenced,
		// unlike the single-store getters below.
		String value = "";
		for(DetectKey key : keys){
			String val = null;
			DetectKeyType keyType = key.getKeyType();
			switch(keyType){
				case StatusKey: if(statusData != null) val = statusData.get(key.toString()); break;
				case ProfileKey: if(profileData != null) val = profileData.get(key.toString()); break;
				case DeviceStatusKey: if(deviceStatData != null) val = deviceStatData.get(key.toString()); break;
				case AccountStatusKey: if(accountStatData != null) val = accountStatData.get(key.toString()); break;
				case DetectStatusKey: if(detectStatData != null) val = detectStatData.get(key.toString()); break;
				// Key types outside the five handled here leave val null, and the loop moves on to
				// the next key.
				default : break;
			}
			if(!FdsUtil.isNullOrEmpty(val)) {
				return val;
			}
		}
		return value;
	}
	
	public String profileGet(ProfileKey... keys){
		// Like the other single-store getters below, this reads its store directly, so the store
		// must be attached before the call.
		String value = "";
		for(ProfileKey key : keys){
			String val = profileData.get(key.toString());
			if(!FdsUtil.isNullOrEmpty(val)) {
				return val;
			}
		}
		return value;
	}
	
	public String statusGet(StatusKey... keys){
		String value = "";
		for(StatusKey key : keys){
			String val = statusData.get(key.toString());
			if(!FdsUtil.isNullOrEmpty(val)) {
				return val;
			}
		}
		return value;
	}
	
	public String accountStatusGet(AccountStatusKey... keys){
		String value = "";
		for(AccountStatusKey key : keys){
			String val = accountStatData.get(key.toString());
			if(!FdsUtil.isNullOrEmpty(val)) {
				return val;
			}
		}
		return value;
	}
	
	public String deviceStatusGet(DeviceStatusKey... keys){
		String value = "";
		for(DeviceStatusKey key : keys){
			String val = deviceStatData.get(key.toString());
			if(!FdsUtil.isNullOrEmpty(val)) {
				return val;
			}
		}
		return value;
	}
	
	public String detectStatusGet(DetectStatusKey... keys){
		String value = "";
		for(DetectStatusKey key : keys){
			String val = detectStatData.get(key.toString());
			if(!FdsUtil.isNullOrEmpty(val)) {
				return val;
			}
		}
		return value;
	}
	
	public String unitRuleGet(String... unitRuleCds){
		// Rule codes are plain strings used as keys as given; calling toString on a String returns
		// the same text.
		String value = "";
		for(String key : unitRuleCds){
			String val = unitRuleData.get(key.toString());
			if(!FdsUtil.isNullOrEmpty(val)) {
				return val;
			}
		}
		return value;
	}
	
	public String detectRuleGet(String... detectRuleCds){
		String value = "";
		for(String key : detectRuleCds){
			String val = detectRuleData.get(key.toString());
			if(!FdsUtil.isNullOrEmpty(val)) {
				return val;
			}
		}
		return value;
	}

	public String processGet(String... keys){
		String value = "";
		for(String key : keys){
			String val = processData.get(key.toString());
			if(!FdsUtil.isNullOrEmpty(val)) {
				return val;
			}
		}
		return value;
	}
	
	/**
	 * Check property is null
	 */
	public boolean isCollect(){
		// Returns false when the store is missing or reports itself empty. If the emptiness check
		// throws, the trace is printed and isC keeps its starting value, so the result is true.
		// The other isX checks below follow the same pattern.
		boolean isC = true;
		try{
			if(collectData == null || collectData.isNullOrEmpty()) isC = false;
		}catch(Exception e){
			e.printStackTrace();
		}
		return isC;
	}
	public boolean isProfile(){
		boolean isP = true;
		try{
			if(profileData == null || profileData.isNullOrEmpty()) isP = false;
		}catch(Exception e){
			e.printStackTrace();
		}
		return isP;
	}
	public boolean isStatus(){
		boolean isS = true;
		try{
			if(statusData == null || statusData.isNullOrEmpty()) isS = false;
		}catch(Exception e){
			e.printStackTrace();
		}
		return isS;
	}
	public boolean isAccountStatus(){
		boolean isA = true;
		try{
			if(accountStatData == null || accountStatData.isNullOrEmpty()) isA = false;
		}catch(Exception e){
			e.printStackTrace();
		}
		return isA;
	}
	public boolean isDeviceStatus(){
		boolean isD = true;
		try{
			if(deviceStatData == null || deviceStatData.isNullOrEmpty()) isD = false;
		}catch(Exception e){
			e.printStackTrace();
		}
		return isD;
	}
	public boolean isUnitRule(){
		boolean isU = true;
		try{
			if(unitRuleData == null || unitRuleData.isNullOrEmpty()) isU = false;
		}catch(Exception e){
			e.printStackTrace();
		}
		return isU;
	}
	public boolean isDetectRule(){
		boolean isD = true;
		try{
			if(detectRuleData == null || detectRuleData.isNullOrEmpty()) isD = false;
		}catch(Exception e){
			e.printStackTrace();
		}
		return isD;
	}
	public boolean isProcess(){
		boolean isR = true;
		try{
			if(processData == null || processData.isNullOrEmpty()) isR = false;
		}catch(Exception e){
			e.printStackTrace();
		}
		return isR;
	}
	
	public boolean toBoolean(String str){
		// Pure delegation; the parsing rules live in FdsUtil.toBoolean.
		return FdsUtil.toBoolean(str);
	}
	
	public long toLong(String str){
		// Null, empty or non-numeric text yields 0. For example, "42" gives 42 and "abc" gives 0.
		long val = 0;
		if(FdsUtil.isNullOrEmpty(str)) return 0;
		if(FdsUtil.isNumeric(str)){
			val = Long.parseLong(str);
		}
		return val;
	}
	
	public long getPercent(String longStr1, String longStr2){
		// Returns 0 if either string is not numeric. When l1 is 0 the result is 0. When l2 is 0
		// the result is l1 itself, not a percentage, so ("7","0") gives 7.
		if(FdsUtil.isNumeric(longStr1) && FdsUtil.isNumeric(longStr2)){
			long l1 = Long.parseLong(longStr1);
			long l2 = Long.parseLong(longStr2);
			if(l1 == 0 && l2 == 0){
				return 0;
			}else if (l1 == 0){
				return 0;
			}else if(l2 == 0){
				return l1;
			}
			// Dividing in double before scaling keeps the fraction, and the long cast then
			// truncates. For ("10","100") the result is 0.1*100 = 10; for ("1","3") it is 33.
			return (long)(l1/(double)l2*100);
		}
		return 0;
	}
	
	public static long gpsDist(String lati1,String lngi1,String lati2, String lngi2, String unit){
		// Any blank coordinate short-circuits to 0 without parsing.
		if(FdsUtil.isNullOrEmpty(lati1) || FdsUtil.isNullOrEmpty(lati2) || FdsUtil.isNullOrEmpty(lngi1) || FdsUtil.isNullOrEmpty(lngi2)) return 0L;
		double dist = 0;
		long rtn = 0;

		try{
			double lat1 = Double.parseDouble(lati1);
			double lat2 = Double.parseDouble(lati2);
			double lng1 = Double.parseDouble(lngi1);
			double lng2 = Double.parseDouble(lngi2);
			double theta = lng1 - lng2;

			// Spherical law of cosines: this is the cosine of the central angle between the two
			// points, with theta being the longitude difference.
			dist = Math.sin(FdsUtil.deg2rad(lat1)) * Math.sin(FdsUtil.deg2rad(lat2)) + Math.cos(FdsUtil.deg2rad(lat1)) * Math.cos(FdsUtil.deg2rad(lat2)) * Math.cos(FdsUtil.deg2rad(theta));
			// If rounding pushes the cosine just above 1 (for example, identical points), acos
			// returns NaN; the BigDecimal constructor then throws, the catch logs it, and the
			// method returns 0.
			dist = Math.acos(dist);
			dist = FdsUtil.rad2deg(dist);
			// Degrees times 60 gives minutes of arc, which equal nautical miles; times 1.1515
			// converts that to statute miles, the unit returned when unit is anything other than
			// K, N or m.
			dist = dist * 60 * 1.1515;
			if ( "K".equals(unit) ) {
				// K converts statute miles to kilometres, N back to nautical miles, and m to
				// metres through kilometres.
				dist = dist * 1.609344;
			}
			else if ( "N".equals(unit) ) {
				dist = dist * 0.8684; 
			}else if ( "m".equals(unit) ) {
				dist = (dist * 1.609344)* 1000; 
			}

			BigDecimal bd = new BigDecimal(dist);
			// longValue drops the fraction, so a distance of 12.9 km is returned as 12.
			rtn = bd.longValue();
		}catch(Exception e){
			FdsUtil.println(e);
		}

		return rtn; 
	}
	
	public String devideToStr(String longStr1, String longStr2){
		// Reuses getPercent, so ("1","4") gives "25", and a zero divisor returns the dividend as
		// text.
		long devide = getPercent(longStr1, longStr2);
		return Long.toString(devide);
	}
	
	public boolean containsCollectKey(CollectKey key){
		boolean isIn = false;
		// Unlike isCollect, this calls the store directly, so collectData must be non-null. The
		// result is true only when the store is non-empty and the key maps to a non-empty value;
		// the other containsX methods below follow the same pattern.
		if(!collectData.isNullOrEmpty()){
			return !FdsUtil.isNullOrEmpty(collectData.get(key.toString()));
		}
		return isIn;
	}
	
	public boolean containsProfileKey(ProfileKey key){
		boolean isIn = false;
		if(!profileData.isNullOrEmpty()){
			return !FdsUtil.isNullOrEmpty(profileData.get(key.toString()));
		}
		return isIn;
	}
	
	public boolean containsStatusKey(StatusKey key){
		boolean isIn = false;
		if(!statusData.isNullOrEmpty()){
			return !FdsUtil.isNullOrEmpty(statusData.get(key.toString()));
		}
		return isIn;
	}
	
	public boolean containsAccountStatusKey(AccountStatusKey key){
		boolean isIn = false;
		if(!accountStatData.isNullOrEmpty()){
			return !FdsUtil.isNullOrEmpty(accountStatData.get(key.toString()));
		}
		return isIn;
	}
	
	public boolean containsDeviceStatusKey(DeviceStatusKey key){
		boolean isIn = false;
		if(!deviceStatData.isNullOrEmpty()){
			return !FdsUtil.isNullOrEmpty(deviceStatData.get(key.toString()));
		}
		return isIn;
	}
	
	public boolean containsUnitRuleKey(String key){
		boolean isIn = false;
		if(!unitRuleData.isNullOrEmpty()){
			return !FdsUtil.isNullOrEmpty(unitRuleData.get(key.toString()));
		}
		return isIn;
	}
	
	public boolean containsDetectRuleKey(String key){
		boolean isIn = false;
		if(!detectRuleData.isNullOrEmpty()){
			return !FdsUtil.isNullOrEmpty(detectRuleData.get(key.toString()));
		}
		return isIn;
	}
	
	public boolean containsProcessKey(String key){
		boolean isIn = false;
		if(!processData.isNullOrEmpty()){
			return !FdsUtil.isNullOrEmpty(processData.get(key.toString()));
		}
		return isIn;
	}
	
	/**
	 * User Functions
	 * Dynamic Method
	 */
	public void profileUpdateProcess() throws Exception{
	}
	
	/**
	 * The update hooks and process have empty bodies here; calling them on a handler that does not
	 * override them does nothing.
	 */
	public void statusUpdateProcess() throws Exception{
	}
	
	public void deviceStatusUpdateProcess() throws Exception{
	}
	
	public void accountStatusUpdateProcess() throws Exception{
	}
	
	
	/**
	 * Main processing hook for subclasses; it may throw, leaving error handling to the caller.
	 */
	public void process() throws Exception{
	}
	
	public static void main(String[] args) {
		// The class declares no abstract methods, so an empty anonymous subclass is enough to
		// create an instance; this run prints 10.
		FDSHandler fh = new FDSHandler() {} ;
		System.out.println(fh.getPercent("10", "100"));
	}
}
