/*
 * Registers one detect-rule handler and one unit-rule handler with HandlerData as anonymous
 * subclasses. It then runs UnitRuleProcessor and DetectRuleProcessor over hand-built collect,
 * profile and status data and prints one result from each. The unit processor runs first, and its
 * UnitRuleData is passed into the detect processor. The detect rule sums deposit amounts from the
 * status list after a computed 17 o'clock cut-off. The unit rule prints the transfer amount plus
 * 1000 and stores a constant.
 */
import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.HandlerData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.UnitRuleData;
import com.calvono.yfds.comm.data.handler.DetectRuleHandler;
import com.calvono.yfds.comm.data.handler.UnitRuleHandler;
import com.calvono.yfds.comm.data.handler.proc.DetectRuleProcessor;
import com.calvono.yfds.comm.data.handler.proc.UnitRuleProcessor;
import com.calvono.yfds.comm.key.ChannelCode;
import com.calvono.yfds.comm.key.ServiceCode;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.TransCommonKey;
import com.calvono.yfds.comm.key.detect.ProfileKey;
import com.calvono.yfds.comm.key.detect.StatusKey;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.StatUtil;

public class RuleTest {
	
	public static void main(String[] args) throws Exception {
		
		CollectData collectData = new CollectData();
		collectData.put(CommonKey.LOG_DATE, "20200113");
		collectData.put(CommonKey.LOG_TIME, "235900000");
	 	// LOG_DATETIME is the date and time concatenated, here 20200113235900000, which the detect
	 	// handler parses with LOG_DATETIME's format.
	 	collectData.put(CommonKey.LOG_DATETIME, collectData.get(CommonKey.LOG_DATE) + collectData.get(CommonKey.LOG_TIME));
		collectData.put(CommonKey.LOG_SVC_CD, ServiceCode.TRANS);
		
		StatusData statusData = new StatusData();
		// Deposit list entries are separated by commas and their fields by semicolons, and each
		// entry leads with a timestamp in the LOG_DATETIME form.
		statusData.put(StatusKey.ALL_ACC_DEPOS_LIST, "20200113090000000;12345678901;218;홍길동;10987654321;218;가나다;2000000;4000000;false;5;20,20200113091000000;12345678901;218;홍길동;10987654321;218;가나다;2000000;6000000;false;5;20,20200113091000000;12345678901;218;홍길동;10987654321;218;가나다;2000000;8000000;false;5;20,20200113171000000;12345678901;218;홍길동;10987654321;218;가나다;2000000;10000000;false;5;20,20200113181000000;12345678901;218;홍길동;10987654321;218;가나다;2000000;12000000;false;5;20,20200113201000000;12345678901;218;홍길동;10987654321;218;가나다;2000000;14000000;false;5;20,");

		ProfileData profileData = new ProfileData();
		profileData.put(ProfileKey.TRANS_TIME_SLOT_LIST, "6;2;0,3;1;0,6;1;0,3;3;0,1;1;0,6;3;0,3;2;0,1;3;0,1;2;0,2;3;0,2;1;0,2;2;0,7;2;0,7;3;0,7;1;0,4;2;0,4;1;0,4;3;0");
		
		// No handler shown here names the keys test to test4.
		statusData.put("test", "111;222;333,444;555;666");
		statusData.put("test2", "111;222;333");
		statusData.put("test3", "111;222;333");
		statusData.put("test4", "111;222;333,444;555;666");
		
		collectData.put(CommonKey.TIME_SLOT, "1");
		collectData.put(TransCommonKey.LOG_AMT.toString(), "36000");
		
		DetectRuleHandler detectRuleHandler = new DetectRuleHandler(ChannelCode.COMMON, ServiceCode.COMMON) {
			@Override
			public void process() throws Exception {
				
				setKeyName("RULE_1");
				
				// timenow is the hour of LOG_DATETIME. With the 23:59 time above it is 23, so the
				// else branch runs.
				long timenow = toLong(FdsUtil.getDateFormat(collectGet(CommonKey.LOG_DATETIME), CommonKey.LOG_DATETIME.getFormat(), "HH"));
				long sumPrice = 0;
				// sum deposits since the most recent 17:00
				if (timenow < 17) {
					// Before 17:00 the offset is 7 + hour hours back, which lands in the 17
					// o'clock hour of the previous day. For example, at 10:xx, going 17 hours back
					// gives 17:xx the day before. Formatting to yyyyMMddHH drops the minutes, and
					// seven zeros pad the result back to the LOG_DATETIME length.
					int startHour = 7 + (int) toLong(FdsUtil.getDateFormat(collectGet(CommonKey.LOG_DATETIME), CommonKey.LOG_DATETIME.getFormat(), "HH"));
					String startTime = FdsUtil.getDateFormat(FdsUtil.getBetweenMinuteTime(collectGet(CommonKey.LOG_DATETIME), -(60 * startHour)), CommonKey.LOG_DATETIME.getFormat(), "yyyyMMddHH") + "0000000"; 
					sumPrice = StatUtil.getSumInputTimeAfter(StatusKey.ALL_ACC_DEPOS_LIST, CommonKey.LOG_DATETIME, startTime, TransCommonKey.LOG_AMT, this);
				} else {
					// From 17:00 on, the offset is hour - 17, which lands in the 17 o'clock hour
					// of the same day. At 23:59, going 6 hours (360 minutes) back gives 17:59,
					// which formats to 2020011317 and pads to 20200113170000000.
					int startHour = -17 + (int) toLong(FdsUtil.getDateFormat(collectGet(CommonKey.LOG_DATETIME), CommonKey.LOG_DATETIME.getFormat(), "HH"));
					String startTime = FdsUtil.getDateFormat(FdsUtil.getBetweenMinuteTime(collectGet(CommonKey.LOG_DATETIME), -(60 * startHour)), CommonKey.LOG_DATETIME.getFormat(), "yyyyMMddHH") + "0000000"; 
					sumPrice = StatUtil.getSumInputTimeAfter(StatusKey.ALL_ACC_DEPOS_LIST, CommonKey.LOG_DATETIME, startTime, TransCommonKey.LOG_AMT, this);
				}
				
				// The rule result is the long sum itself.
				detectRulePut(sumPrice);
			}
		};
		
		HandlerData.addDetectRuleHandler(detectRuleHandler);
		
		UnitRuleHandler unitRuleHandler = new UnitRuleHandler(ChannelCode.COMMON, ServiceCode.COMMON) {
			@Override
			public void process() throws Exception {
				
				setKeyName("UNIT_RULE_2");
				
				// logAmt is LOG_AMT parsed as a long only for the TRANS service, and 0 otherwise.
				long logAmt = ServiceCode.TRANS.equals(collectGet(CommonKey.LOG_SVC_CD)) ? toLong(collectGet(TransCommonKey.LOG_AMT)) : 0;
				
				System.out.println("UNIT_RULE_2 > " + (logAmt + 1000));
				
				// The unit rule's stored value is the constant "0", whatever logAmt is.
				unitRulePut(() -> {
					return "0"; 
				});
			}
		};
		
		HandlerData.addUnitHandler(unitRuleHandler);
		
		UnitRuleData unitRuleData = new UnitRuleData();
		
		// Both handlers are registered before either processor is built. The unit processor fills
		// unitRuleData, and the detect processor below receives that same object.
		UnitRuleProcessor unitRuleProc = new UnitRuleProcessor(collectData, profileData, statusData, null, null, unitRuleData, null, null);
		unitRuleProc.init();
		
		System.out.println(unitRuleData.get("UNIT_RULE_2"));
		
		DetectRuleData detectRuleData = new DetectRuleData();
		DetectRuleProcessor detectRuleProc = new DetectRuleProcessor(collectData, profileData, statusData, null, null, unitRuleData, detectRuleData, null);
		detectRuleProc.init();
		
		System.out.println(detectRuleData.get("RULE_1"));		
	}
	
}
