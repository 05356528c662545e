/*
 * Checks how the unit and detect rule processors pick handlers by the record's channel and
 * service, and how the detect result summarises the hits. Handlers live in static registrations,
 * so reset clears them before each test and gives every record channel 1 and service 0002. The
 * expected results show that 88 matches any channel and 8888 any service.
 */
package com.calvono.yfds.comm.data.handler.proc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.HandlerData;
import com.calvono.yfds.comm.data.ProcessData;
import com.calvono.yfds.comm.data.UnitRuleData;
import com.calvono.yfds.comm.data.handler.DetectRuleHandler;
import com.calvono.yfds.comm.data.handler.UnitRuleHandler;
import com.calvono.yfds.comm.data.rule.DetectRuleMap;
import com.calvono.yfds.comm.data.rule.UnitRuleMap;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.fraud.DetectResultKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RuleProcessorTest {

	private final CollectData collectData = new CollectData();
	private final UnitRuleData unitRuleData = new UnitRuleData();
	private final DetectRuleData detectRuleData = new DetectRuleData();
	private final ProcessData processData = new ProcessData();

	@BeforeEach
	void reset() {
		// Both init calls clear the static registrations, so handlers added by one test cannot run
		// in the next.
		UnitRuleMap.init();
		DetectRuleMap.init();
		collectData.put(CommonKey.CHANNEL, "1");
		collectData.put(CommonKey.LOG_SVC_CD, "0002");
	}

	/**
	 * Registers a detect handler that stores U1 plus one under ruleCd. The rule's presence in
	 * detectRuleData proves it ran, and its value proves the unit rule ran before it.
	 */
	private void detectRule(String channel, String service, String ruleCd) {
		HandlerData.addDetectRuleHandler(new DetectRuleHandler(channel, service) {
			@Override
			public void process() throws Exception {
				setKeyName(ruleCd);
				detectRulePut(toLong(unitRuleGet("U1")) + 1);
			}
		});
	}

	@Test
	void detectRulesAreRoutedByChannelAndService() throws Exception {
		HandlerData.addUnitHandler(new UnitRuleHandler("88", "8888") {
			@Override
			public void process() throws Exception {
				setKeyName("U1");
				unitRulePut(41);
			}
		});
		// Of the seven routes, only those with channel 1 or 88 and service 0002 or 8888 should
		// run; the three with channel 2 or service 0004 must not.
		detectRule("88", "8888", "ALL");
		detectRule("1", "0002", "SAME");
		detectRule("88", "0002", "ANY_CHANNEL");
		detectRule("1", "8888", "ANY_SERVICE");
		detectRule("2", "0002", "OTHER_CHANNEL");
		detectRule("88", "0004", "OTHER_SERVICE");
		detectRule("2", "8888", "OTHER_CHANNEL_ANY_SERVICE");
		new UnitRuleProcessor(collectData, null, null, null, null, unitRuleData, detectRuleData, null).init();
		new DetectRuleProcessor(collectData, null, null, null, null, unitRuleData, detectRuleData, null).init();
		assertEquals(Set.of("ALL", "SAME", "ANY_CHANNEL", "ANY_SERVICE"), detectRuleData.getData().keySet());
		// 41 from the unit handler plus one, stored as text.
		assertEquals("42", detectRuleData.get("SAME"));
	}

	@Test
	void unitRulesRunOnceAndOnlyOnTheirRoute() throws Exception {
		List<String> runs = new ArrayList<>();
		// This handler throws if it is reached, so a wrong route fails the test with this message.
		HandlerData.addUnitHandler(new UnitRuleHandler("2", "0002") {
			@Override
			public void process() throws Exception {
				throw new IllegalStateException("other channel ran");
			}
		});
		HandlerData.addUnitHandler(new UnitRuleHandler("88", "0002") {
			@Override
			public void process() throws Exception {
				runs.add("ANY_CHANNEL");
			}
		});
		HandlerData.addUnitHandler(new UnitRuleHandler("1", "0004") {
			@Override
			public void process() throws Exception {
				runs.add("OTHER_SERVICE");
			}
		});
		new UnitRuleProcessor(collectData, null, null, null, null, unitRuleData, detectRuleData, null).init();
		// Exactly one entry shows the any-channel handler ran once and the service 0004 handler
		// never ran.
		assertEquals(List.of("ANY_CHANNEL"), runs);
	}

	@Test
	void detectionResultListsHitRulesWithTheHighestRetVal() throws Exception {
		// Only R1 and R3 evaluate to true; R2 carries the largest ret_val, 9, but does not fire.
		DetectRuleMap.add("R1", "R1", "true", 2, "88", "8888", false, true);
		DetectRuleMap.add("R2", "R2", "false", 9, "88", "8888", false, true);
		DetectRuleMap.add("R3", "R3", "true", 5, "88", "8888", false, true);
		DetectRuleProcessor proc = new DetectRuleProcessor(collectData, null, null, null, null, unitRuleData, detectRuleData, processData);
		proc.init();
		// A hit written straight into detectRuleData, with no registered rule behind it, still
		// appears in the list.
		detectRuleData.put("UNREGISTERED", "true");
		proc.setData(DetectResultKey.DETECT_RULE_LIST);
		// The test does not fix the order, so the comma list is compared as a set.
		assertEquals(Set.of("R1", "R3", "UNREGISTERED"), Set.of(processData.get(DetectResultKey.DETECT_RULE_LIST).split(",")));
		// CONTROL_STAT is the highest ret_val among the hit rules: max(2, 5) = 5.
		assertEquals("5", processData.get(DetectResultKey.CONTROL_STAT));
	}
}
