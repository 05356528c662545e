/*
 * Runs one record through the detection pipeline in the order the stores depend on. Preprocessing
 * fills derived collect fields, the status processor updates the stored lists, unit rules compute
 * values from those lists, and detect rules judge the unit values. The detect result and the hit
 * history are then written into their own stores, and every store is printed. All processors share
 * the same store objects, so each one reads what the earlier ones left; the account and device
 * status stores are passed as null throughout.
 */
import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.DetectStatusData;
import com.calvono.yfds.comm.data.ProcessData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.UnitRuleData;
import com.calvono.yfds.comm.data.handler.util.HandlerUtil;
import com.calvono.yfds.comm.data.handler.proc.DataPreprocessor;
import com.calvono.yfds.comm.data.handler.proc.DetectRuleProcessor;
import com.calvono.yfds.comm.data.handler.proc.DetectStatusProcessor;
import com.calvono.yfds.comm.data.handler.proc.StatusDataProcessor;
import com.calvono.yfds.comm.data.handler.proc.UnitRuleProcessor;
import com.calvono.yfds.comm.data.rule.DetectRuleMap;
import com.calvono.yfds.comm.data.rule.UnitRuleMap;
import com.calvono.yfds.comm.key.ChannelCode;
import com.calvono.yfds.comm.key.ServiceCode;
import com.calvono.yfds.comm.key.collect.DetectRuleKey;
import com.calvono.yfds.comm.key.fraud.DetectResultKey;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Example: one collected record (JSON file, first argument) and the user's stored status lists
 * (optional JSON file, StatusKey name -> list text) go through the engine with one unit rule and
 * one detect rule compiled from script text. Each store is printed as JSON.
 */
public class FdsExample {

	public static void main(String[] args) throws Exception {
		// args[0] is required; with no arguments this line throws ArrayIndexOutOfBoundsException
		// before any store is built.
		CollectData collectData = new CollectData(readJson(args[0]));
		// Without a second argument, null is passed in place of the stored status lists.
		StatusData statusData = new StatusData(args.length > 1 ? readJson(args[1]) : null);
		ProfileData profileData = new ProfileData();
		UnitRuleData unitRuleData = new UnitRuleData();
		DetectRuleData detectRuleData = new DetectRuleData();
		ProcessData processData = new ProcessData();
		DetectStatusData detectStatData = new DetectStatusData();
		
		// 룰 스크립트 등록 (실행 시 컴파일)
		UnitRuleMap.init();
		DetectRuleMap.init();
		UnitRuleMap.add(ChannelCode.COMMON, ServiceCode.COMMON, "TRANS_CNT_1H", "1시간 내 이체 건수", "1", "NUMERIC", "",
				"StatUtil.getCount(StatusKey.ALL_ACC_REAL_TRANS_LIST, CommonKey.LOG_DATETIME, 1, true, TimeUnit.HOURS, this)");
		// The script reads TRANS_CNT_1H through unitRuleGet, so it fires only when the hour holds
		// at least 3 transfers and at least 2 of them share a receiving account. 5 is its ret_val,
		// which becomes CONTROL_STAT when it is the highest among hit rules.
		DetectRuleMap.add("SAME_RCV_ACC_1H", "1시간 내 동일 수취계좌 반복 이체",
				"toLong(unitRuleGet(\"TRANS_CNT_1H\")) >= 3 &&\n"
				+ "StatUtil.getMatchedCount(StatusKey.ALL_ACC_REAL_TRANS_LIST, TransCommonKey.LOG_RCV_ACC, CommonKey.LOG_DATETIME, 1, true, TimeUnit.HOURS, this) >= 2",
				5, ChannelCode.COMMON, ServiceCode.COMMON, false, true);
		
		// The two null arguments are the account and device status stores, which this example does
		// not load.
		new DataPreprocessor(collectData, profileData, statusData, null, null, unitRuleData, detectRuleData, processData).init();
		new StatusDataProcessor(collectData, profileData, statusData, null, null, unitRuleData, detectRuleData, processData).init();
		// Unit rules must run before detect rules because the detect script reads TRANS_CNT_1H
		// from unitRuleData; swapping these lines would leave that value unset when the detect
		// script runs.
		new UnitRuleProcessor(collectData, profileData, statusData, null, null, unitRuleData, detectRuleData, processData).init();
		// The detect processor is kept in a variable because it is used again for setData and as
		// the handler given to HandlerUtil.setData.
		DetectRuleProcessor detectRuleProc = new DetectRuleProcessor(collectData, profileData, statusData, null, null, unitRuleData, detectRuleData, processData);
		detectRuleProc.init();
		
		// 탐지 결과 (DETECT_RULE_LIST, CONTROL_STAT)
		detectRuleProc.setData(DetectResultKey.DETECT_RULE_LIST);
		
		// 탐지 이력
		HandlerUtil.setData(DetectRuleKey.values(), detectRuleProc);
		// The history processor takes the hit rules from detectRuleData, after HandlerUtil.setData
		// has been applied with the detect processor, the same order StatusProcessorTest uses
		// before init.
		DetectStatusProcessor detectStatProc = new DetectStatusProcessor(collectData, profileData, statusData, null, null, unitRuleData, detectRuleData, processData);
		// setContext must come before init so the history is written into detectStatData, the
		// store printed below.
		detectStatProc.setContext(detectStatData);
		detectStatProc.init();
		
		System.out.println("[Collect] " + collectData);
		System.out.println("[Status] " + statusData);
		System.out.println("[Unit Rule] " + unitRuleData);
		System.out.println("[Detect Rule] " + detectRuleData);
		System.out.println("[Detect Result] " + processData);
		System.out.println("[Detect Status] " + detectStatData);
	}
	
	/**
	 * Reads the whole file as UTF-8. JSONValue.parseWithException throws ParseException on
	 * malformed text, and the cast throws ClassCastException when the top level is not a JSON
	 * object.
	 */
	private static JSONObject readJson(String path) throws Exception {
		return (JSONObject) JSONValue.parseWithException(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
	}
}
