/*
 * Checks rules written as script text. Such scripts compile into handlers that compute real values
 * from status lists, and the compilers refuse broken scripts and scripts that reach classes
 * outside the allowed surface. A refused script gives an error text and registers no handler. The
 * tests confirm this by counting the static handler lists after the matching add call, and reset
 * clears those lists before each test.
 */
package com.calvono.yfds.comm.data.rule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.HandlerData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.UnitRuleData;
import com.calvono.yfds.comm.data.handler.proc.DetectRuleProcessor;
import com.calvono.yfds.comm.data.handler.proc.UnitRuleProcessor;
import com.calvono.yfds.comm.data.rule.util.DetectRuleCompiler;
import com.calvono.yfds.comm.data.rule.util.UnitRuleCompiler;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.detect.StatusKey;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RuleScriptTest {

	@BeforeEach
	void reset() {
		UnitRuleMap.init();
		DetectRuleMap.init();
	}

	@Test
	void scriptRulesComputeFromAStatusList() throws Exception {
		// One unit rule that sums LOG_AMT over withdrawals from the record's pay account within
		// the past hour.
		UnitRuleMap.add("1", "3002", "WITHDRAW_SUM_1H", "1시간 내 출금 합계", "1", "NUMERIC", "",
				"StatUtil.getSumInSearchOnTime(StatusKey.ALL_ACC_WITHDRAW_LIST, new CollectKey[] {TransCommonKey.LOG_PAY_ACC},\n"
				+ "new String[] {collectGet(TransCommonKey.LOG_PAY_ACC)}, true, TransCommonKey.LOG_AMT, CommonKey.LOG_DATETIME, 1, true, TimeUnit.HOURS, this)");
		// Channel 88 with service 3002 lets this rule run for the channel 1 record below; 3 is
		// kept as its ret_val.
		DetectRuleMap.add("WITHDRAW_OVER_1M", "1시간 내 출금 100만원 초과", "toLong(unitRuleGet(\"WITHDRAW_SUM_1H\")) > 1000000", 3, "88", "3002", false, true);
		// Adding the script compiled it into exactly one unit handler.
		assertEquals(1, HandlerData.getUnitRuleHandlerList().size());
		assertEquals(3, DetectRuleMap.getDetectRuleData("WITHDRAW_OVER_1M").getRet_val());

		CollectData collectData = new CollectData();
		collectData.put(CommonKey.CHANNEL, "1");
		collectData.put(CommonKey.LOG_SVC_CD, "3002");
		collectData.put(CommonKey.LOG_DATETIME, "20261217120000000");
		collectData.put("LOG_PAY_ACC", "acc1");
		StatusData statusData = new StatusData();
		// Worked sum at noon: the 11:55 and 11:30 acc1 rows give 700000 + 400000 = 1100000. The
		// acc2 row belongs to another account, and the 10:00 row is outside the hour.
		statusData.put(StatusKey.ALL_ACC_WITHDRAW_LIST, "20261217115500000;acc1;700000;0;1,20261217113000000;acc2;900000;0;1,20261217113000000;acc1;400000;0;1,20261217100000000;acc1;900000;0;1");
		UnitRuleData unitRuleData = new UnitRuleData();
		DetectRuleData detectRuleData = new DetectRuleData();
		new UnitRuleProcessor(collectData, null, statusData, null, null, unitRuleData, detectRuleData, null).init();
		new DetectRuleProcessor(collectData, null, statusData, null, null, unitRuleData, detectRuleData, null).init();
		assertEquals("1100000", unitRuleData.get("WITHDRAW_SUM_1H"));
		// 1100000 > 1000000, so the detect rule fires.
		assertEquals("true", detectRuleData.get("WITHDRAW_OVER_1M"));
	}

	@Test
	void compileErrorIsAnsweredAtTheScriptLineAndRegistersNothing() throws Exception {
		// The error sits on the script's second line, and the marked line of the answer must be
		// that one.
		String result = UnitRuleCompiler.addUnitRuleHandlerOnErrorMsg("1", "0001", "BROKEN_RULE", "1 +\ntoLong(collectGet(CommonKey.NO_SUCH)) > 1");
		assertTrue(result.startsWith("[CompileError]"), result);
		// Lines of the answer marked with tab, star, tab are the lines the error points to.
		String[] marked = Arrays.stream(result.split("\n")).filter(line -> line.contains("\t*\t")).toArray(String[]::new);
		assertEquals(1, marked.length, result);
		assertTrue(marked[0].contains("toLong(collectGet(CommonKey.NO_SUCH)) > 1"), result);
		// The same broken script, sent through the normal add path, must leave no handler behind.
		UnitRuleMap.add("1", "0001", "BROKEN_RULE", "", "1", "", "", "toLong(collectGet(CommonKey.NO_SUCH)) > 1");
		assertEquals(0, HandlerData.getUnitRuleHandlerList().size());
	}

	@Test
	void forbiddenWordOnTheFirstLineIsRefused() throws Exception {
		String result = DetectRuleCompiler.addDetectRuleHandlerOnErrorMsg("88", "8888", "INJECTED", "System.currentTimeMillis() > 0");
		// The message repeats the script line and names the forbidden word that was found.
		assertTrue(result.contains("System.currentTimeMillis() > 0") && result.contains("injection Code : System."), result);
		DetectRuleMap.add("INJECTED", "", "System.currentTimeMillis() > 0", 1, "88", "8888", false, true);
		assertEquals(0, HandlerData.getDetectRuleHandlerList().size());
	}

	@Test
	void classesOutsideTheRuleSurfaceAreRefusedWhereverTheyStand() throws Exception {
		// Three lines, each reaching a class outside the rule surface: one through .class, one
		// through a name written with a Unicode escape, and one through a fully qualified name.
		String script = "StatUtil.class.getClassLoader() != null &&\n\\u0052untime.getRuntime().availableProcessors() > 0 &&\njava.net.InetAddress.getLoopbackAddress() != null";
		String result = DetectRuleCompiler.checkUnitRule("88", "8888", "REFLECTED", script);
		assertTrue(result.startsWith("[CompileError]"), result);
		// All three classes must be reported, so the check does not stop at the first refusal.
		for (String className : new String[] { "java.lang.Class", "java.lang.Runtime", "java.net.InetAddress" }) {
			assertTrue(result.contains("injection Code : " + className), result);
		}
		DetectRuleMap.add("REFLECTED", "", script, 1, "88", "8888", false, true);
		assertEquals(0, HandlerData.getDetectRuleHandlerList().size());
	}
}
