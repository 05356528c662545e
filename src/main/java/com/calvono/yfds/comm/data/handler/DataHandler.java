package com.calvono.yfds.comm.data.handler;

import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.detect.AccountStatusKey;
import com.calvono.yfds.comm.key.detect.DeviceStatusKey;
import com.calvono.yfds.comm.key.detect.ProfileKey;
import com.calvono.yfds.comm.key.detect.StatusKey;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;
import com.calvono.yfds.util.StringUtil;

/**
 * 수집된 변수를 가공 및 데이터 처리<br>
 * 부가정보 전용
 * 
 */
public abstract class DataHandler extends FDSHandler {

	public DataHandler() {
	}

	/**
	 * Builds one entry from the profile key's data format and stores it with profilePut. When the
	 * key has condition info, the entry is built and stored only if every condition is met.
	 * Failures inside the try are logged with the collected data and not rethrown, so the caller
	 * sees a normal return and nothing is stored.
	 */
	@Override
	public void profileUpdateProcess() throws Exception {

		// This lookup sits outside the try, so anything it throws reaches the caller instead of
		// the error log below.
		ProfileKey profKey = ProfileKey.valueOf(keyName);

		if (profKey != null) {
			try {

				String logDateTime = collectGet(CommonKey.LOG_DATETIME);
				StringBuilder nowProfSb = new StringBuilder();

				// 세팅 기준정보가 있을 경우
				if (profKey.getDataConditionInfo() != null) {
					// 색 조건 체크
					boolean isMatchedBeSetting = true;

					// 수치 조건 체크
					boolean isNumMatchedBeSetting = true;

					// 색 비교 조건
					if (profKey.getDataConditionInfo().getKeys().size() > 0) {
						// Every value condition must hold, and the first mismatch stops the loop.
						// An empty key list leaves the flag true. A null key is logged and skipped
						// rather than counted as a mismatch.
						for (int k = 0; k < profKey.getDataConditionInfo().getKeys().size(); k++) {
							CollectKey chkKey = profKey.getDataConditionInfo().getKeys().get(k);
							String chkRsltValue = null;
							if (chkKey != null) {
								// If reading the value throws, the trace is printed and the
								// condition counts as unmet.
								try {
									chkRsltValue = FdsUtil.nvl(collectGet(chkKey));
								} catch (Exception e) {
									e.printStackTrace();
									isMatchedBeSetting = false;
									break;
								}
							} else {
								FdsUtil.println(profKey + "'s collectKey is null > " + profKey.getDataConditionInfo().getKeys().get(k), LogLevel.ERROR);
								continue;
							}

							// 조건이 false일 경우 배제
							if (!profKey.getDataConditionInfo().equalVal(chkKey, chkRsltValue)) {
								isMatchedBeSetting = false;
								break;
							} else {
								isMatchedBeSetting = true;
							}
						}
					}

					// 수치 비교 조건
					if (profKey.getDataConditionInfo().getDefKeys().size() > 0) {
						// Numeric conditions follow the same rule: each must pass defVal, null
						// keys are skipped, and an empty list passes.
						for (int k = 0; k < profKey.getDataConditionInfo().getDefKeys().size(); k++) {
							CollectKey chkKey = profKey.getDataConditionInfo().getDefKeys().get(k);
							if (chkKey == null) {
								FdsUtil.println(profKey + "'s collectKey is null > " + profKey.getDataConditionInfo().getDefKeys().get(k), LogLevel.ERROR);
								continue;
							}

							String chkRsltValue = FdsUtil.nvl(collectGet(chkKey));

							// 조건이 false일 경우 배제
							if (!profKey.getDataConditionInfo().defVal(chkKey, chkRsltValue)) {
								isNumMatchedBeSetting = false;
								break;
							}
						}
					}

					// 색 조건과 수치 조건 모두 맞아야 세팅 확정!
					isMatchedBeSetting = (isMatchedBeSetting && isNumMatchedBeSetting);

					// 세팅기준 달성못할경우 세팅안함 처리
					if (!isMatchedBeSetting) {
						// Failing either group ends the call with nothing written, so the stored
						// profile stays as it was.
						return;
					}
				}

				// Fields are joined with ";" in data format order, with no trailing separator.
				// Values "a", "", "c" give "a;;c", so an empty field still keeps its slot and
				// field positions stay fixed. An empty format yields "".
				for (int k = 0; k < profKey.getDataFormat().length; k++) {

					// 기본 수집변수 정리
					CollectKey collectKey = profKey.getDataFormat()[k];

					// 프로파일 값을 가져오고
					String inputGet = FdsUtil.nvl(collectGet(collectKey));

					// 수집된 값이 없음에도 종류가 날짜 종류면 NOW 대체
					if (FdsUtil.isNullOrEmpty(inputGet) && collectKey.getType() == ResultType.DATE) {
						// Only DATE fields get this fallback to the current time in the key's own
						// format. An empty field of any other type is stored empty.
						inputGet = FdsUtil.getNow(collectKey.getFormat());
					}

					// 형식에 따른 프로파일 데이터를 가져온다.
					nowProfSb.append(inputGet);

					// ";"추가
					if (k < (profKey.getDataFormat().length - 1)) {
						nowProfSb.append(";");
					}
				}

				// 프로파일 엔트리 작성
				String putProfileStr = null;
				// List keys merge the new entry into the stored list. Other keys overwrite the
				// stored value with the new entry alone.
				if (profKey.isList()) {

					// 새롭게 생성된 프로파일 데이터리스트
					StringBuilder newProfileSb = new StringBuilder();

					// 데이터 제거일 임시
					int earliestDay = profKey.getSaveLimitTime();

					// 기존 프로파일 데이터 획득
					String orgProfileStr = FdsUtil.nvl(profileGet(profKey));

					// 이미 등록된 데이터가 없으면 바로 폼처리(금번 데이터만으로)
					if (FdsUtil.isNullOrEmpty(orgProfileStr)) {
						// With nothing stored yet, the entry is saved as is, without the sort,
						// group, length or age filtering applied below.
						putProfileStr = nowProfSb.toString();

					} else {
						// 시퀀스, 중복 처리를 선행한 후 필터링 처리

						// 시퀀스 정보가 없으면 종료
						if (profKey.getOverlapInfo() == null) {
							FdsUtil.println("OverlapSortInfo is null > " + profKey, LogLevel.ERROR);
							// Without overlap info the stored list cannot be filtered, so the new
							// entry is dropped and the stored list is left unchanged.
							return;
						} else {
							// The stored list and the new entry go to filteringData as separate
							// builders, along with saveLimitTime as the age limit. The device and
							// account variants instead join the two with "," before filtering.
							newProfileSb.append(orgProfileStr);
						}

						// 현재 기준시간
						if (FdsUtil.isNullOrEmpty(logDateTime)) {
							// The reference time falls back to LOG_DATE followed directly by
							// LOG_TIME. If both are empty, it falls back to the current time in
							// LOG_DATETIME's format. It is only worked out when there is a stored
							// list to filter.
							logDateTime = FdsUtil.nvl(collectGet(CommonKey.LOG_DATE)) + FdsUtil.nvl(collectGet(CommonKey.LOG_TIME));
							if(FdsUtil.isNullOrEmpty(logDateTime)) {
								FdsUtil.println("LOG_DATETIME is null >> change now", LogLevel.INFO);
								logDateTime = FdsUtil.getNow(CommonKey.LOG_DATETIME.getFormat());
							}
						}

						// 데이터 중복 재검사
						// 기존 프로파일데이터가, 새롭게 뛰어드는 현실데이터를 제거시키는 경우 방어
						putProfileStr = StringUtil.filteringData(profKey, newProfileSb, nowProfSb, profKey.getOverlapInfo().getSortKey(), logDateTime, profKey.getOverlapInfo().getGroupInfo().getStrKeys(), earliestDay, profKey.getOverlapInfo().getLimitLength(), profKey.getOverlapInfo().getSort().getInt());
					}

				} else {
					putProfileStr = nowProfSb.toString();
				}

				// 데이터 하나만 저장
				profilePut(putProfileStr);

			} catch (Exception e) {
				// The key name and all collected data are logged, and the exception goes no
				// further.
				FdsUtil.println("Error in > [" + profKey + "]", this.collectData.getData(), LogLevel.ERROR);
				FdsUtil.println(e);
			}
		}
	}

	// 상태데이터 처리
	@Override
	public void statusUpdateProcess() throws Exception {

		// Same steps as profileUpdateProcess, but reads with statusGet and stores with statusPut.
		// The stored list and the new entry are again passed to filteringData separately.
		StatusKey statusKey = StatusKey.valueOf(keyName);

		if (statusKey != null) {
			try {

				String logDateTime = collectGet(CommonKey.LOG_DATETIME);
				StringBuilder nowStatSb = new StringBuilder();

				// 세팅 기준정보가 있을 경우
				if (statusKey.getDataConditionInfo() != null) {

					// 색 조건 체크
					boolean isMatchedBeSetting = true;

					// 수치 조건 체크
					boolean isNumMatchedBeSetting = true;

					// 색 비교 조건
					if (statusKey.getDataConditionInfo().getKeys().size() > 0) {
						for (int k = 0; k < statusKey.getDataConditionInfo().getKeys().size(); k++) {
							CollectKey chkKey = statusKey.getDataConditionInfo().getKeys().get(k);
							String chkRsltValue = null;
							if (chkKey != null) {
								try {
									chkRsltValue = FdsUtil.nvl(collectGet(chkKey));
								} catch (Exception e) {
									e.printStackTrace();
									isMatchedBeSetting = false;
									break;
								}
							} else {
								FdsUtil.println(statusKey + "'s collectKey is null > " + statusKey.getDataConditionInfo().getKeys().get(k), LogLevel.ERROR);
								continue;
							}

							// 조건이 false일 경우 배제
							if (!statusKey.getDataConditionInfo().equalVal(chkKey, chkRsltValue)) {
								isMatchedBeSetting = false;
								break;
							} else {
								isMatchedBeSetting = true;
							}
						}
					}

					// 수치 비교 조건
					if (statusKey.getDataConditionInfo().getDefKeys().size() > 0) {
						for (int k = 0; k < statusKey.getDataConditionInfo().getDefKeys().size(); k++) {
							CollectKey chkKey = statusKey.getDataConditionInfo().getDefKeys().get(k);
							if (chkKey == null) {
								FdsUtil.println(statusKey + "'s collectKey is null > " + statusKey.getDataConditionInfo().getDefKeys().get(k), LogLevel.ERROR);
								continue;
							}

							String chkRsltValue = FdsUtil.nvl(collectGet(chkKey));

							// 조건이 false일 경우 배제
							if (!statusKey.getDataConditionInfo().defVal(chkKey, chkRsltValue)) {
								isNumMatchedBeSetting = false;
								break;
							}
						}
					}

					// 색 조건과 수치 조건 모두 맞아야 세팅 확정!
					isMatchedBeSetting = (isMatchedBeSetting && isNumMatchedBeSetting);

					// 세팅기준 달성못할경우 세팅안함 처리
					if (!isMatchedBeSetting) {
						// Unmet conditions leave the stored status untouched.
						return;
					}
				}

				for (int k = 0; k < statusKey.getDataFormat().length; k++) {

					// 기본 수집변수 정리
					CollectKey collectKey = statusKey.getDataFormat()[k];

					// 프로파일 값을 가져오고
					String inputGet = FdsUtil.nvl(collectGet(collectKey));

					// 수집된 값이 없음에도 종류가 날짜 종류면 NOW 대체
					if (FdsUtil.isNullOrEmpty(inputGet) && collectKey.getType() == ResultType.DATE) {
						inputGet = FdsUtil.getNow(collectKey.getFormat());
					}

					// 형식에 따른 프로파일 데이터를 가져온다.
					nowStatSb.append(inputGet);

					// ";"추가
					if (k < (statusKey.getDataFormat().length - 1)) {
						nowStatSb.append(";");
					}
				}

				// 프로파일 엔트리 작성
				String putStatusStr = null;
				if (statusKey.isList()) {

					// 새롭게 생성된 프로파일 데이터리스트
					StringBuilder newStatusSb = new StringBuilder();

					// 데이터 제거일 임시
					int earliestDay = statusKey.getSaveLimitTime();

					// 기존 프로파일 데이터 획득
					String orgStatusStr = FdsUtil.nvl(statusGet(statusKey));

					// 이미 등록된 데이터가 없으면 바로 폼처리(금번 데이터만으로)
					if (FdsUtil.isNullOrEmpty(orgStatusStr)) {
						putStatusStr = nowStatSb.toString();

					} else {
						// 시퀀스, 중복 처리를 선행한 후 필터링 처리

						// 시퀀스 정보가 없으면 종료
						if (statusKey.getOverlapInfo() == null) {
							FdsUtil.println("OverlapSortInfo is null > " + statusKey, LogLevel.ERROR);
							// Missing overlap info drops the new entry and keeps the stored list.
							return;
						} else {
							newStatusSb.append(orgStatusStr);
						}

						// 현재 기준시간
						if (FdsUtil.isNullOrEmpty(logDateTime)) {
							logDateTime = FdsUtil.nvl(collectGet(CommonKey.LOG_DATE)) + FdsUtil.nvl(collectGet(CommonKey.LOG_TIME));
							if(FdsUtil.isNullOrEmpty(logDateTime)) {
								FdsUtil.println("LOG_DATETIME is null >> change now", LogLevel.INFO);
								logDateTime = FdsUtil.getNow(CommonKey.LOG_DATETIME.getFormat());
							}
						}

						// 데이터 중복 재검사
						// 기존 프로파일데이터가, 새롭게 뛰어드는 현실데이터를 제거시키는 경우 방어
						putStatusStr = StringUtil.filteringData(statusKey, newStatusSb, nowStatSb, statusKey.getOverlapInfo().getSortKey(), logDateTime, statusKey.getOverlapInfo().getGroupInfo().getStrKeys(), earliestDay, statusKey.getOverlapInfo().getLimitLength(), statusKey.getOverlapInfo().getSort().getInt());
					}

				} else {
					putStatusStr = nowStatSb.toString();
				}

				// 데이터 하나만 저장
				statusPut(putStatusStr);

			} catch (Exception e) {
				FdsUtil.println("Error in > [" + statusKey + "]", this.collectData.getData(), LogLevel.ERROR);
				FdsUtil.println(e);
			}
		}
	}

	// 단말기상태데이터 처리
	@Override
	public void deviceStatusUpdateProcess() throws Exception {

		// Same condition and entry-building steps, but reads with deviceStatusGet and stores with
		// deviceStatusPut.
		DeviceStatusKey deviceStatKey = DeviceStatusKey.valueOf(keyName);

		if (deviceStatKey != null) {
			try {

				String logDateTime = collectGet(CommonKey.LOG_DATETIME);
				StringBuilder nowStatSb = new StringBuilder();

				// 세팅 기준정보가 있을 경우
				if (deviceStatKey.getDataConditionInfo() != null) {

					// 색 조건 체크
					boolean isMatchedBeSetting = true;

					// 수치 조건 체크
					boolean isNumMatchedBeSetting = true;

					// 색 비교 조건
					if (deviceStatKey.getDataConditionInfo().getKeys().size() > 0) {
						for (int k = 0; k < deviceStatKey.getDataConditionInfo().getKeys().size(); k++) {
							CollectKey chkKey = deviceStatKey.getDataConditionInfo().getKeys().get(k);
							String chkRsltValue = null;
							if (chkKey != null) {
								try {
									chkRsltValue = FdsUtil.nvl(collectGet(chkKey));
								} catch (Exception e) {
									e.printStackTrace();
									isMatchedBeSetting = false;
									break;
								}
							} else {
								FdsUtil.println(deviceStatKey + "'s collectKey is null > " + deviceStatKey.getDataConditionInfo().getKeys().get(k), LogLevel.ERROR);
								continue;
							}

							// 조건이 false일 경우 배제
							if (!deviceStatKey.getDataConditionInfo().equalVal(chkKey, chkRsltValue)) {
								isMatchedBeSetting = false;
								break;
							} else {
								isMatchedBeSetting = true;
							}
						}
					}

					// 수치 비교 조건
					if (deviceStatKey.getDataConditionInfo().getDefKeys().size() > 0) {
						for (int k = 0; k < deviceStatKey.getDataConditionInfo().getDefKeys().size(); k++) {
							CollectKey chkKey = deviceStatKey.getDataConditionInfo().getDefKeys().get(k);
							if (chkKey == null) {
								FdsUtil.println(deviceStatKey + "'s collectKey is null > " + deviceStatKey.getDataConditionInfo().getDefKeys().get(k), LogLevel.ERROR);
								continue;
							}

							String chkRsltValue = FdsUtil.nvl(collectGet(chkKey));

							// 조건이 false일 경우 배제
							if (!deviceStatKey.getDataConditionInfo().defVal(chkKey, chkRsltValue)) {
								isNumMatchedBeSetting = false;
								break;
							}
						}
					}

					// 색 조건과 수치 조건 모두 맞아야 세팅 확정!
					isMatchedBeSetting = (isMatchedBeSetting && isNumMatchedBeSetting);

					// 세팅기준 달성못할경우 세팅안함 처리
					if (!isMatchedBeSetting) {
						return;
					}
				}

				for (int k = 0; k < deviceStatKey.getDataFormat().length; k++) {

					// 기본 수집변수 정리
					CollectKey collectKey = deviceStatKey.getDataFormat()[k];

					// 프로파일 값을 가져오고
					String inputGet = FdsUtil.nvl(collectGet(collectKey));

					// 수집된 값이 없음에도 종류가 날짜 종류면 NOW 대체
					if (FdsUtil.isNullOrEmpty(inputGet) && collectKey.getType() == ResultType.DATE) {
						inputGet = FdsUtil.getNow(collectKey.getFormat());
					}

					// 형식에 따른 프로파일 데이터를 가져온다.
					nowStatSb.append(inputGet);

					// ";"추가
					if (k < (deviceStatKey.getDataFormat().length - 1)) {
						nowStatSb.append(";");
					}
				}

				// 프로파일 엔트리 작성
				String putStatusStr = null;
				if (deviceStatKey.isList()) {

					// 새롭게 생성된 프로파일 데이터리스트
					StringBuilder newStatusSb = new StringBuilder();

					// 기존 프로파일 데이터 획득
					String orgStatusStr = FdsUtil.nvl(deviceStatusGet(deviceStatKey));

					// 이미 등록된 데이터가 없으면 바로 폼처리(금번 데이터만으로)
					if (FdsUtil.isNullOrEmpty(orgStatusStr)) {
						putStatusStr = nowStatSb.toString();

					} else {
						// 시퀀스, 중복 처리를 선행한 후 필터링 처리

						// 시퀀스 정보가 없으면 종료
						if (deviceStatKey.getOverlapInfo() == null) {
							FdsUtil.println("OverlapSortInfo is null > " + deviceStatKey, LogLevel.ERROR);
							// Missing overlap info drops the new entry and keeps the stored list.
							return;
						}

						// 현재 기준시간
						if (FdsUtil.isNullOrEmpty(logDateTime)) {
							logDateTime = FdsUtil.nvl(collectGet(CommonKey.LOG_DATE)) + FdsUtil.nvl(collectGet(CommonKey.LOG_TIME));
							if(FdsUtil.isNullOrEmpty(logDateTime)) {
								FdsUtil.println("LOG_DATETIME is null >> change now", LogLevel.INFO);
								logDateTime = FdsUtil.getNow(CommonKey.LOG_DATETIME.getFormat());
							}
						}

						// List entries are separated by ",", and fields inside an entry by ";".
						// Joining "a;b" and "c;d" gives "a;b,c;d". The single-builder
						// filteringData overload then receives saveLimitTime directly.
						newStatusSb.append(orgStatusStr).append(",").append(nowStatSb);

						// 데이터 중복 재검사
						// 기존 프로파일데이터가, 새롭게 뛰어드는 현실데이터를 제거시키는 경우 방어
						putStatusStr = StringUtil.filteringData(deviceStatKey, newStatusSb, deviceStatKey.getOverlapInfo().getSortKey(), logDateTime, deviceStatKey.getOverlapInfo().getGroupInfo().getStrKeys(), deviceStatKey.getSaveLimitTime(), deviceStatKey.getOverlapInfo().getLimitLength(), deviceStatKey.getOverlapInfo().getSort().getInt());
					}

				} else {
					putStatusStr = nowStatSb.toString();
				}

				// 데이터 하나만 저장
				deviceStatusPut(putStatusStr);

			} catch (Exception e) {
				FdsUtil.println("Error in > [" + deviceStatKey + "]", this.collectData.getData(), LogLevel.ERROR);
				FdsUtil.println(e);
			}
		}
	}

	// 계좌상태데이터 처리
	@Override
	public void accountStatusUpdateProcess() throws Exception {

		// Same as the device variant, but uses accountStatusGet and accountStatusPut.
		AccountStatusKey accountStatKey = AccountStatusKey.valueOf(keyName);

		if (accountStatKey != null) {
			try {

				String logDateTime = collectGet(CommonKey.LOG_DATETIME);
				StringBuilder nowStatSb = new StringBuilder();

				// 세팅 기준정보가 있을 경우
				if (accountStatKey.getDataConditionInfo() != null) {

					// 색 조건 체크
					boolean isMatchedBeSetting = true;

					// 수치 조건 체크
					boolean isNumMatchedBeSetting = true;

					// 색 비교 조건
					if (accountStatKey.getDataConditionInfo().getKeys().size() > 0) {
						for (int k = 0; k < accountStatKey.getDataConditionInfo().getKeys().size(); k++) {
							CollectKey chkKey = accountStatKey.getDataConditionInfo().getKeys().get(k);
							String chkRsltValue = null;
							if (chkKey != null) {
								try {
									chkRsltValue = FdsUtil.nvl(collectGet(chkKey));
								} catch (Exception e) {
									e.printStackTrace();
									isMatchedBeSetting = false;
									break;
								}
							} else {
								FdsUtil.println(accountStatKey + "'s collectKey is null > " + accountStatKey.getDataConditionInfo().getKeys().get(k), LogLevel.ERROR);
								continue;
							}

							// 조건이 false일 경우 배제
							if (!accountStatKey.getDataConditionInfo().equalVal(chkKey, chkRsltValue)) {
								isMatchedBeSetting = false;
								break;
							} else {
								isMatchedBeSetting = true;
							}
						}
					}

					// 수치 비교 조건
					if (accountStatKey.getDataConditionInfo().getDefKeys().size() > 0) {
						for (int k = 0; k < accountStatKey.getDataConditionInfo().getDefKeys().size(); k++) {
							CollectKey chkKey = accountStatKey.getDataConditionInfo().getDefKeys().get(k);
							if (chkKey == null) {
								FdsUtil.println(accountStatKey + "'s collectKey is null > " + accountStatKey.getDataConditionInfo().getDefKeys().get(k), LogLevel.ERROR);
								continue;
							}

							String chkRsltValue = FdsUtil.nvl(collectGet(chkKey));

							// 조건이 false일 경우 배제
							if (!accountStatKey.getDataConditionInfo().defVal(chkKey, chkRsltValue)) {
								isNumMatchedBeSetting = false;
								break;
							}
						}
					}

					// 색 조건과 수치 조건 모두 맞아야 세팅 확정!
					isMatchedBeSetting = (isMatchedBeSetting && isNumMatchedBeSetting);

					// 세팅기준 달성못할경우 세팅안함 처리
					if (!isMatchedBeSetting) {
						return;
					}
				}

				for (int k = 0; k < accountStatKey.getDataFormat().length; k++) {

					// 기본 수집변수 정리
					CollectKey collectKey = accountStatKey.getDataFormat()[k];

					// 프로파일 값을 가져오고
					String inputGet = FdsUtil.nvl(collectGet(collectKey));

					// 수집된 값이 없음에도 종류가 날짜 종류면 NOW 대체
					if (FdsUtil.isNullOrEmpty(inputGet) && collectKey.getType() == ResultType.DATE) {
						inputGet = FdsUtil.getNow(collectKey.getFormat());
					}

					// 형식에 따른 프로파일 데이터를 가져온다.
					nowStatSb.append(inputGet);

					// ";"추가
					if (k < (accountStatKey.getDataFormat().length - 1)) {
						nowStatSb.append(";");
					}
				}

				// 프로파일 엔트리 작성
				String putStatusStr = null;
				if (accountStatKey.isList()) {

					// 새롭게 생성된 프로파일 데이터리스트
					StringBuilder newStatusSb = new StringBuilder();

					// 기존 프로파일 데이터 획득
					String orgStatusStr = FdsUtil.nvl(accountStatusGet(accountStatKey));

					// 이미 등록된 데이터가 없으면 바로 폼처리(금번 데이터만으로)
					if (FdsUtil.isNullOrEmpty(orgStatusStr)) {
						putStatusStr = nowStatSb.toString();

					} else {
						// 시퀀스, 중복 처리를 선행한 후 필터링 처리

						// 시퀀스 정보가 없으면 종료
						if (accountStatKey.getOverlapInfo() == null) {
							FdsUtil.println("OverlapSortInfo is null > " + accountStatKey, LogLevel.ERROR);
							// Missing overlap info drops the new entry and keeps the stored list.
							return;
						}

						// 현재 기준시간
						if (FdsUtil.isNullOrEmpty(logDateTime)) {
							logDateTime = FdsUtil.nvl(collectGet(CommonKey.LOG_DATE)) + FdsUtil.nvl(collectGet(CommonKey.LOG_TIME));
							if(FdsUtil.isNullOrEmpty(logDateTime)) {
								FdsUtil.println("LOG_DATETIME is null >> change now", LogLevel.INFO);
								logDateTime = FdsUtil.getNow(CommonKey.LOG_DATETIME.getFormat());
							}
						}

						// The stored list, ",", then the new entry, as in the device variant.
						newStatusSb.append(orgStatusStr).append(",").append(nowStatSb);

						// 데이터 중복 재검사
						// 기존 프로파일데이터가, 새롭게 뛰어드는 현실데이터를 제거시키는 경우 방어
						putStatusStr = StringUtil.filteringData(accountStatKey, newStatusSb, accountStatKey.getOverlapInfo().getSortKey(), logDateTime, accountStatKey.getOverlapInfo().getGroupInfo().getStrKeys(), accountStatKey.getSaveLimitTime(), accountStatKey.getOverlapInfo().getLimitLength(), accountStatKey.getOverlapInfo().getSort().getInt());
					}

				} else {
					putStatusStr = nowStatSb.toString();
				}

				// 데이터 하나만 저장
				accountStatusPut(putStatusStr);

			} catch (Exception e) {
				FdsUtil.println("Error in > [" + accountStatKey + "]", this.collectData.getData(), LogLevel.ERROR);
				FdsUtil.println(e);
			}
		}
	}
}
