import com.calvono.yfds.comm.data.handler.FDSHandler;
import com.calvono.yfds.comm.key.ChannelCode;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DetectRuleKey;
import com.calvono.yfds.comm.key.collect.DeviceCommonKey;
import com.calvono.yfds.comm.key.collect.PCLogKey;
import com.calvono.yfds.comm.key.collect.TransCommonKey;
import com.calvono.yfds.comm.key.detect.AccountStatusKey;
import com.calvono.yfds.comm.key.detect.DetectStatusKey;
import com.calvono.yfds.comm.key.detect.DeviceStatusKey;
import com.calvono.yfds.comm.key.detect.ProfileKey;
import com.calvono.yfds.comm.key.detect.StatusKey;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.StatUtil;

import java.util.concurrent.TimeUnit;

/**
 * Test handler whose process() evaluates a fixed list of detection rules. Inputs come from
 * collectGet, profileGet, unitRuleGet and StatUtil lookups. Each result goes to detectRulePut in
 * statement order.
 */
public class RuleTestClass extends FDSHandler {
	
	/**
	 * Standalone check that prints the age computed from the fixed birth string.
	 */
	public static void main(String[] args) {
		String birth = "1987-01-09";
		
		try {
			// The pattern must match the layout of birth, four-digit year then month and day
			// joined by hyphens. Otherwise parsing fails and the exception is printed below rather
			// than rethrown.
			System.out.println(FdsUtil.getAge(birth, "yyyy-MM-dd"));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
    public void process() throws Exception {
		// 24분 내 9건 초과 수취 [o]
		detectRulePut(StatUtil.getCount(StatusKey.ALL_ACC_DEPOS_LIST, CommonKey.LOG_DATETIME, 24, Boolean.TRUE, TimeUnit.MINUTES, this) > 9);
		
		// 1시간 내 100만원 초과 일정건수 이상(1) [o]
		detectRulePut(StatUtil.getRangeMatchedCount(StatusKey.ALL_ACC_DEPOS_LIST, TransCommonKey.LOG_AMT, 1000000, 0, CommonKey.LOG_DATETIME, 1, true, TimeUnit.HOURS, this));
		
		// 스미싱 출금계좌 여부 > TODO 그룹을 미리 만들어야 한다 [o]
		detectRulePut(StatUtil.getMatchedCount(ProfileKey.ACC_REG_DATETIME, TransCommonKey.LOG_PAY_ACC, CommonKey.LOG_DATETIME, 365, false, TimeUnit.DAYS, this) > 0);
				
		// 60분 내 최소잔액
		detectRulePut(StatUtil.getSearchData(StatusKey.ALL_ACC_DEPOS_LIST, TransCommonKey.LOG_BALANCE, CommonKey.LOG_DATETIME, Boolean.FALSE, CommonKey.LOG_DATETIME, 60, Boolean.TRUE, TimeUnit.MINUTES, this));
		
		// 최초거래일 기준 1개월 = 최초거래일>=당일-30일
		detectRulePut(StatUtil.getCount(ProfileKey.ACC_REG_DATETIME, CommonKey.LOG_DATETIME, 30, Boolean.TRUE, TimeUnit.DAYS, this) > 0);
		
		// FIU 2. (고객) 서비스 신청 60분 이내
		detectRulePut(StatUtil.getSearchData(StatusKey.ALL_ACC_DEPOS_LIST, CommonKey.LOG_DATETIME, CommonKey.LOG_DATETIME, Boolean.FALSE, CommonKey.LOG_DATETIME, 60, Boolean.TRUE, TimeUnit.MINUTES, this));
		
		// 금번거래 기준 4시간 내 이체금액 총액
		detectRulePut(StatUtil.getSumInputTimeAfter(StatusKey.ALL_ACC_REAL_TRANS_LIST, CommonKey.LOG_DATETIME, unitRuleGet("DEPOS_UNIT_4"), TransCommonKey.LOG_AMT, this));
		
		// 금번 거래 기준 주요피싱 채널 이용
		detectRulePut(StatUtil.getSumInSearch(ProfileKey.BY_CHANNEL_SERVICE_CNT, new CollectKey[] {CommonKey.CHANNEL}, new String[] {ChannelCode.CDATM}, CommonKey.LOG_CNT, this));
		
		// 금번소비자 정보변경 이후 1주이내 재발급 카드
		// TODO 테스트 불가
		detectRulePut(StatUtil.getCount(StatusKey.CARD_REISS_LIST, CommonKey.LOG_DATETIME, (24 * 7), true, TimeUnit.HOURS, this));
		
		// 10분 내 100만원 일정 건수 이상('지급', '가상')
		detectRulePut(StatUtil.getMatchedCount(StatusKey.ALL_ACC_WITHDRAW_LIST, TransCommonKey.LOG_AMT, CommonKey.LOG_DATETIME, 10, true, TimeUnit.MINUTES, "1000000", this));
		
		// 24시간 동안 '고위험국가'만 아닌 다른 국가에서 접속
		detectRulePut(StatUtil.getUnMatchedCount(ProfileKey.ACCESS_CNTRY_LIST, DeviceCommonKey.CNTRY_CD, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this) == 0 && 
				StatUtil.getMatchedCount(ProfileKey.ACCESS_CNTRY_LIST, DeviceCommonKey.CNTRY_CD, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, collectGet(DeviceCommonKey.CNTRY_CD), this) == 0);
		
		// 24시간 동안 '국내'만 아닌 다른 국가에서 접속('해외' vs '그외'?)
		detectRulePut(StatUtil.getUnMatchedCount(ProfileKey.ACCESS_CNTRY_LIST, DeviceCommonKey.CNTRY_CD, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this) == 0 && 
				collectData.getBoolean(collectData.get(PCLogKey.VPN_YN)));
		
		// 금번거래채널 기준 가장 접속이 적은 거래가능시간대 
		detectRulePut(StatUtil.getMinDataOnSearch(ProfileKey.TRANS_TIME_SLOT_LIST, CommonKey.TIME_SLOT, CommonKey.CHANNEL, collectData.get(CommonKey.CHANNEL), CommonKey.LOG_CNT, this));
		
		// 'F0251000' 1시간 중 25번째
		// 'F0251000' 1시간 이내 total = 25
		// TODO 테스트 불가
		detectRulePut(StatUtil.getCount(StatusKey.LOAN_25_LIST, CommonKey.LOG_DATETIME, 60, Boolean.TRUE, TimeUnit.MINUTES, this));
		
		// 100만원 이상 거래
		detectRulePut(StatUtil.getRangeMatchedCount(StatusKey.ALL_ACC_REAL_TRANS_LIST, TransCommonKey.LOG_AMT, 1000000, 0, CommonKey.LOG_DATETIME, 10*60, true, TimeUnit.SECONDS, this));

		// (공통)피싱 단체 계좌명 보이스피싱|피싱|검경|기소 => 보내는 계좌명과 받는 계좌명이 다른경우 V2
		detectRulePut(!collectGet(TransCommonKey.LOG_PAY_NAME).equals(collectGet(TransCommonKey.LOG_RCV_NAME)));

		// [private] 금번 거래 시 잔액 비율
		detectRulePut(getPercent(collectGet(TransCommonKey.LOG_AMT), collectGet(TransCommonKey.LOG_BALANCE)) > 79);
		
		// 최초접속국가와 금번접속국 비고/중국/VPN/새로운거래금여/새로운계좌지급 동시발생 
		detectRulePut(toBoolean(collectGet(DeviceCommonKey.IS_NEW_DEVICE_ACCESS)) && 
				toBoolean(collectGet(TransCommonKey.IS_NEW_ACC_TRANS)) && 
				toBoolean(collectGet(TransCommonKey.IS_NEW_ACC_DEPOS)) && 
				!"".equals(collectGet(DeviceCommonKey.CNTRY_CD)) && "CN".equals(collectGet(DeviceCommonKey.CNTRY_CD)) && 
				toBoolean(collectGet(PCLogKey.VPN_YN)) && 
				toBoolean(collectGet(CommonKey.IS_NEW_USER)) && 
				"1".equals(collectGet(CommonKey.TIME_SLOT)) &&
				StatUtil.getMatchedCount(StatusKey.ALL_DEVICE_ACCESS_LIST, DeviceCommonKey.IS_NEW_DEVICE_ACCESS, CommonKey.LOG_DATETIME, 180, true, TimeUnit.MINUTES, Boolean.TRUE.toString(), this) > 0 &&
				StatUtil.getUnMatchedCount(ProfileKey.ACCESS_CNTRY_LIST, DeviceCommonKey.CNTRY_CD, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this) >= 1 &&
				StatUtil.getUnMatchedCount(StatusKey.ALL_CNTRY_ACCESS_LIST, DeviceCommonKey.CNTRY_CD, CommonKey.LOG_DATETIME, 120, true, TimeUnit.MINUTES, this) >= 1);

		// 거래금액이 999만원 초과인 경우 V2
		detectRulePut(toLong(collectGet(TransCommonKey.LOG_AMT)) > 9999999);

		// 1시간 동안 거래가 2회인 고위험국가이고 30분 내 다른계좌로 5번이상 이체한경우 V2
		detectRulePut(StatUtil.getMatchedCount(StatusKey.ALL_ACC_REAL_TRANS_LIST, TransCommonKey.LOG_AMT, CommonKey.LOG_DATETIME, 60, true, TimeUnit.MINUTES, "1", this) == 2 &&
						StatUtil.getMatchedCount(StatusKey.ALL_ACC_REAL_TRANS_LIST, TransCommonKey.LOG_RCV_ACC, CommonKey.LOG_DATETIME, 30, true, TimeUnit.MINUTES, this) > 4);

		// 피싱 발생 거래 가능시간 프로파일(TIME_SLOT_TRANS_CNT)에서 CNT
		detectRulePut(StatUtil.getSumInSearch(ProfileKey.TRANS_TIME_SLOT_LIST, new CollectKey[]{CommonKey.CHANNEL, CommonKey.TIME_SLOT}, new String[]{collectGet(CommonKey.CHANNEL), collectGet(CommonKey.TIME_SLOT)}, CommonKey.LOG_CNT, this));

		// v2 거래계좌 기준 금일 최초 거래(입금) 이후 출금이 6,000,000원일 경우
		detectRulePut(StatUtil.getCount(StatusKey.ALL_ACC_DEPOS_LIST, CommonKey.LOG_DATETIME, (int)FdsUtil.getIntervalMinutes(FdsUtil.getToday("yyyyMMdd") + "000000000", collectGet(CommonKey.LOG_DATETIME), CommonKey.LOG_DATETIME.getFormat()), true, TimeUnit.MINUTES, this) > 0 && 
				StatUtil.getSumInputTimeAfter(StatusKey.ALL_ACC_WITHDRAW_LIST, CommonKey.LOG_DATETIME, FdsUtil.getToday("yyyyMMdd") + "000000000", TransCommonKey.LOG_AMT, this) == 6000000);
		
		// v2 3시간 내 다른 계좌 입금이 1건 이상이고 본인계좌 거래가 아닌 경우
		detectRulePut(StatUtil.getMatchedCount(StatusKey.ANOTHER_ACC_DEPOS_LIST, TransCommonKey.LOG_AMT, CommonKey.LOG_DATETIME, 180, true, TimeUnit.MINUTES, this) >= 1 && !toBoolean(collectGet(TransCommonKey.LOG_SELF_ACC_YN)));
		// v2 금일 거래금액 합계
		detectRulePut(StatUtil.getSumInputTimeAfter(StatusKey.ALL_ACC_REAL_TRANS_LIST, CommonKey.LOG_DATETIME, collectGet(CommonKey.LOG_DATE) + "000000000", TransCommonKey.LOG_AMT, this));

		// 30분 내 계좌 거래 건수가 접속 기기 건수보다 많은 경우
		detectRulePut(StatUtil.getCount(AccountStatusKey.ACC_STAT_TRANS_LIST, CommonKey.LOG_DATETIME, 30, true, TimeUnit.MINUTES, this) > StatUtil.getCount(DeviceStatusKey.DEVICE_STAT_ACCESS_DEVICE_LIST, CommonKey.LOG_DATETIME, 30, true, TimeUnit.MINUTES, this));
		// 보안카드 정보의 세 번째 항목 확인(고객정보-보안카드)
		detectRulePut(profileGet(ProfileKey.SEC_INFO) != null && !"".equals(profileGet(ProfileKey.SEC_INFO)) ? profileGet(ProfileKey.SEC_INFO).split(";")[2] : "false");

		// 화이트 사용자가 아니고 잔액/입출금 조건을 만족하며 24시간 내 동일 탐지 이력이 없는 영업시간 내 거래
		detectRulePut(
				!toBoolean(unitRuleGet("WHITE_USER_LIST")) && 		// 화이트 사용자 목록 아님
				toBoolean(unitRuleGet("GDS_BALANCE_LESS_1000000")) &&			// 잔액 100만원 미만
				toLong(unitRuleGet("CUMULATIVE_WITHDRAW_FROM_BALANCE_AFTER_DEPOSIT_WITHIN_2HOURS")) >= 99 && 	// 2시간 내 입금 후 잔액 대비 누적 출금
				toLong(unitRuleGet("DEPOS_COUNT_WITHIN_2HOURS_MORE_1000000")) >= 1 && 							// 2시간 내 100만원 초과 입금 1건 이상
				("000".equals(collectGet(TransCommonKey.LOG_RCV_BCD)) || "".equals(collectGet(TransCommonKey.LOG_RCV_BCD))) &&		// 수취 은행코드 없음
				StatUtil.getMatchedCount(DetectStatusKey.DETECT_RULE_HIST, DetectRuleKey.DETECT_RULE_CD, CommonKey.LOG_DATETIME, 86400, Boolean.TRUE, TimeUnit.SECONDS, "BW00701", this) == 0 &&
				StatUtil.getMatchedCount(DetectStatusKey.DETECT_RULE_HIST, DetectRuleKey.DETECT_RULE_CD, CommonKey.LOG_DATETIME, 86400, Boolean.TRUE, TimeUnit.SECONDS, "BW00301", this) == 0 &&
				toBoolean(unitRuleGet("IS_IN_BUSINESS_TIME"))
				);
	}
}
