/*
 * Runs one detect-status update by hand: it builds a minimal CollectData, preprocesses it, and
 * loads a prior detect-rule history from a JSON string into DetectStatusData. It then marks RULE_1
 * in DetectRuleData and lets DetectStatusProcessor update the rule list and history. The same
 * CollectData and DetectRuleData objects are shared by the preprocessor and the status processor.
 * DetectStatusData is printed before and after so the two states can be compared.
 */
import com.calvono.yfds.comm.data.CollectData;
import com.calvono.yfds.comm.data.DetectRuleData;
import com.calvono.yfds.comm.data.DetectStatusData;
import com.calvono.yfds.comm.data.ProfileData;
import com.calvono.yfds.comm.data.StatusData;
import com.calvono.yfds.comm.data.handler.proc.DataPreprocessor;
import com.calvono.yfds.comm.data.handler.proc.DetectStatusProcessor;
import com.calvono.yfds.comm.data.handler.util.HandlerUtil;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DetectRuleKey;
import com.calvono.yfds.comm.key.detect.DetectStatusKey;
import com.calvono.yfds.util.FdsUtil;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class DetectStatusKeyUpdateTest {
	
	public static void main(String[] args) {
		try {
			CollectData collectData = new CollectData();
			collectData.put(CommonKey.LOG_USER_ID, "testId");
			collectData.put(CommonKey.LOG_DATE, FdsUtil.getNow(CommonKey.LOG_DATE.getFormat()));
			collectData.put(CommonKey.LOG_TIME, FdsUtil.getNow(CommonKey.LOG_TIME.getFormat()));
			
			DataPreprocessor preProc = new DataPreprocessor(collectData, new ProfileData(), new StatusData(), null, null, null, null, null);
			preProc.init();
			
			JSONObject pastDetectStat = new JSONObject();
			// The seed history holds two comma-separated entries, each a semicolon-joined pair
			// ending in a rule name.
			pastDetectStat.put(DetectStatusKey.DETECT_RULE_HIST, "20191212123456789;RULE_3,20191212123456789;RULE_2");
			String pastDetectStatStr = pastDetectStat.toString();
			
			DetectStatusData detectStatData = null;
			// A parse failure falls back to an empty DetectStatusData instead of aborting, so
			// every path leaves detectStatData non-null for the processor.
			if (!FdsUtil.isNullOrEmpty(pastDetectStatStr)) {
				try {
					detectStatData = new DetectStatusData((JSONObject) JSONValue.parseWithException(pastDetectStatStr));
				} catch (Exception e) {
					FdsUtil.println(e);
					detectStatData = new DetectStatusData();
				}
			}
			else {
				detectStatData = new DetectStatusData();
			}
			
			System.out.println(detectStatData.getData());
			
			DetectRuleData detectRuleData = new DetectRuleData();
			detectRuleData.put("RULE_1", true);
			
			preProc.setContext(detectRuleData);
			// Runs HandlerUtil.setData over every DetectRuleKey with the preprocessor, after
			// RULE_1 has been placed in its context.
			HandlerUtil.setData(DetectRuleKey.values(), preProc);
			
			DetectStatusProcessor detectStatProc = new DetectStatusProcessor();
			detectStatProc.setContext(collectData);
			detectStatProc.setContext(detectRuleData);
			detectStatProc.setContext(detectStatData);
			
			detectStatProc.setData(DetectRuleKey.DETECT_RULE_LIST);
			detectStatProc.setData(DetectStatusKey.DETECT_RULE_HIST);
			
			System.out.println(detectStatData.getData());
			
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
