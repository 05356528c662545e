/*
 * Defines collection keys for device attributes: public IP, MAC address, disk serial, mobile UUID,
 * country and a combined device ID. Each enum constant bundles a display label, a result type, an
 * optional format and a DataHandler whose process() derives the key's value. The first group (NIP,
 * MAC, HDD, UUID, CNTRY_CD, DEVICE_ID, NIP_C) reads PC or mobile log fields through collectGet and
 * stores a value with collectPut. The IS_NEW_* keys read those derived keys back and ask StatUtil
 * for matches in the corresponding ProfileKey list, storing "true" only when there are none. Each
 * constant's handler is linked to its key in the constructor through setCollectKeyOptions.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.imm.process.ImmProcess;
import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.ServiceCode;
import com.calvono.yfds.comm.key.detect.ProfileKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.StatUtil;

import java.util.concurrent.TimeUnit;

public enum DeviceCommonKey implements CollectKey {
    NIP("공인IP", ResultType.STRING, new DataHandler() {
        @Override
        public void process() {
            collectPut(collectGet(PCLogKey.IP_NAT));
        }

    }),
    MAC("MAC주소", ResultType.STRING, new DataHandler() {
        @Override
        public void process() {
            // collectGet is given the three interface fields in eth0, eth1, eth2 order, and the
            // code below reformats whatever single string comes back.
            String macStr = collectGet(PCLogKey.MAC_ETH0, PCLogKey.MAC_ETH1, PCLogKey.MAC_ETH2);
            // Reformats only when a value exists, is exactly 12 characters long and contains no
            // colon.
            if (!FdsUtil.isNullOrEmpty(macStr) && (macStr.length() == 12 && macStr.indexOf(":") == -1)) {
                // insert a colon between every two hex digits
                StringBuilder macSb = new StringBuilder(macStr);
                // Counts down so that each insert lands before text not yet split and earlier
                // offsets stay valid: "001122AABBCC" gets colons at 10, 8, 6, 4, 2 and becomes
                // "00:11:22:AA:BB:CC".
                for (int i = 5; i > 0; i--) {
                    macSb.insert(i * 2, ":");
                }
                macStr = macSb.toString();
            }
            // Values that fail the check, such as null, an already colon-separated address or a
            // string of another length, are put unchanged.
            collectPut(macStr);
        }

    }),
    HDD("HDD시리얼", ResultType.STRING, new DataHandler() {
        @Override
        public void process() {
            collectPut(collectGet(PCLogKey.HDD_SERIAL));
        }

    }),
    UUID("모바일 UUID", ResultType.STRING, new DataHandler() {
        @Override
        public void process() {
            collectPut(collectGet(MobileLogKey.MF_UUID, MobileLogKey.MF_DEVICE_ID));
        }

    }),
    /**
     * The only constant here built with a format, passed as "COUNTRY" through the four-argument
     * constructor.
     */
    CNTRY_CD("국가코드", ResultType.CODE, "COUNTRY", new DataHandler() {
        @Override
        public void process() {
            // The mobile network country is listed first, then the SIM country, then the PC log
            // country field.
            String cntryCd = collectGet(MobileLogKey.MF_NET_COUNTRY_CODE, MobileLogKey.MF_SIM_COUNTRY_CODE, PCLogKey.CNTRY_CD);
            // When nothing is found, no value is put for this key; otherwise, for example, "kr" is
            // stored as "KR".
            if (!FdsUtil.isNullOrEmpty(cntryCd)) {
                collectPut(cntryCd.toUpperCase());
            }
        }

    }),
    DEVICE_ID("고유단말정보", ResultType.STRING, new DataHandler() {
        @Override
        public void process() {
            // Combines the raw eth0 MAC field with the UUID value derived by the UUID key, through
            // the two-argument collectPut.
            collectPut(collectGet(PCLogKey.MAC_ETH0), collectGet(UUID));
        }
    }),
    IS_NEW_DEVICE_ACCESS("신규 접속 단말 여부", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            // Reads the value derived by DEVICE_ID rather than raw log fields.
            String device = collectGet(DEVICE_ID);
            // A missing device ID is treated as not new, so "false" is written instead of leaving
            // the key unset.
            if (FdsUtil.isNullOrEmpty(device)) {
                collectPut(Boolean.FALSE.toString());
            } else {
                // getMatchedCount receives the access profile list, the DEVICE_ID key,
                // LOG_DATETIME, a span of 24 with TimeUnit.HOURS and this handler; one or more
                // matches stores "false", and zero matches stores "true".
                int count = StatUtil.getMatchedCount(ProfileKey.ACCESS_DEVICE_LIST, DEVICE_ID, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
                if (count > 0) {
                    collectPut(Boolean.FALSE.toString());
                } else {
                    collectPut(Boolean.TRUE.toString());
                }
            }
        }
    }),
    IS_NEW_DEVICE_TRANS("신규 이체 단말 여부", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            // For any service code other than TRANS nothing is put and the key stays unset, while
            // the access variant above always writes "true" or "false".
            if (ServiceCode.TRANS.equals(collectGet(CommonKey.LOG_SVC_CD))) {
                String device = collectGet(DEVICE_ID);
                if (FdsUtil.isNullOrEmpty(device)) {
                    collectPut(Boolean.FALSE.toString());
                } else {
                    // Same count as the access check, but against the transfer device profile
                    // list.
                    int count = StatUtil.getMatchedCount(ProfileKey.TRANS_DEVICE_LIST, DEVICE_ID, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
                    if (count > 0) {
                        collectPut(Boolean.FALSE.toString());
                    } else {
                        collectPut(Boolean.TRUE.toString());
                    }
                }
            }
        }
    }),
    IS_NEW_MAC_ACCESS("신규 접속 MAC 여부", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            // Uses the colon-formatted MAC value, so profile matches depend on that format.
            String mac = collectGet(MAC);
            if (FdsUtil.isNullOrEmpty(mac)) {
                collectPut(Boolean.FALSE.toString());
            } else {
                int count = StatUtil.getMatchedCount(ProfileKey.ACCESS_MAC_LIST, MAC, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
                if (count > 0) {
                    collectPut(Boolean.FALSE.toString());
                } else {
                    collectPut(Boolean.TRUE.toString());
                }
            }
        }
    }),
    IS_NEW_MAC_TRANS("신규 이체 MAC 여부", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            if (ServiceCode.TRANS.equals(collectGet(CommonKey.LOG_SVC_CD))) {
                String mac = collectGet(MAC);
                if (FdsUtil.isNullOrEmpty(mac)) {
                    collectPut(Boolean.FALSE.toString());
                } else {
                    int count = StatUtil.getMatchedCount(ProfileKey.TRANS_MAC_LIST, MAC, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
                    if (count > 0) {
                        collectPut(Boolean.FALSE.toString());
                    } else {
                        collectPut(Boolean.TRUE.toString());
                    }
                }
            }
        }
    }),
    IS_NEW_CNTRY_ACCESS("신규 접속 국가 여부", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            // Reads the upper-cased value from CNTRY_CD; when CNTRY_CD found nothing, this stores
            // "false".
            String cntry = collectGet(CNTRY_CD);
            if (FdsUtil.isNullOrEmpty(cntry)) {
                collectPut(Boolean.FALSE.toString());
            } else {
                int count = StatUtil.getMatchedCount(ProfileKey.ACCESS_CNTRY_LIST, CNTRY_CD, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
                if (count > 0) {
                    collectPut(Boolean.FALSE.toString());
                } else {
                    collectPut(Boolean.TRUE.toString());
                }
            }
        }
    }),
    IS_NEW_CNTRY_TRANS("신규 이체 국가 여부", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            // Unlike the other transfer variants, an empty country gives "false" before the
            // service code is checked, so non-transfer logs without a country still get "false",
            // while non-transfer logs with a country get nothing.
            String cntry = collectGet(CNTRY_CD);
            if (FdsUtil.isNullOrEmpty(cntry)) {
                collectPut(Boolean.FALSE.toString());
            } else if (ServiceCode.TRANS.equals(collectGet(CommonKey.LOG_SVC_CD))) {
                int count = StatUtil.getMatchedCount(ProfileKey.TRANS_CNTRY_LIST, CNTRY_CD, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
                if (count > 0) {
                    collectPut(Boolean.FALSE.toString());
                } else {
                    collectPut(Boolean.TRUE.toString());
                }
            }
        }
    }),
    IS_NEW_HDD_SERIAL_ACCESS("신규 접속 HDD 여부", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            // Same pattern as the device check, keyed on the disk serial.
            String hdd = collectGet(HDD);
            if (FdsUtil.isNullOrEmpty(hdd)) {
                collectPut(Boolean.FALSE.toString());
            } else {
                int count = StatUtil.getMatchedCount(ProfileKey.ACCESS_HDD_SERIAL_LIST, HDD, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
                if (count > 0) {
                    collectPut(Boolean.FALSE.toString());
                } else {
                    collectPut(Boolean.TRUE.toString());
                }
            }
        }
    }),
    IS_NEW_HDD_SERIAL_TRANS("신규 이체 HDD 여부", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            if (ServiceCode.TRANS.equals(collectGet(CommonKey.LOG_SVC_CD))) {
                String hdd = collectGet(HDD);
                if (FdsUtil.isNullOrEmpty(hdd)) {
                    collectPut(Boolean.FALSE.toString());
                } else {
                    int count = StatUtil.getMatchedCount(ProfileKey.TRANS_HDD_SERIAL_LIST, HDD, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
                    if (count > 0) {
                        collectPut(Boolean.FALSE.toString());
                    } else {
                        collectPut(Boolean.TRUE.toString());
                    }
                }
            }
        }
    }),
    IS_NEW_NIP_ACCESS("신규 접속 공인IP 여부", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            // Reads NIP, the unmodified IP_NAT value, not the truncated NIP_C.
            String ip = collectGet(NIP);
            if (FdsUtil.isNullOrEmpty(ip)) {
                collectPut(Boolean.FALSE.toString());
            } else {
                int count = StatUtil.getMatchedCount(ProfileKey.ACCESS_NAT_IP_LIST, NIP, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
                if (count > 0) {
                    collectPut(Boolean.FALSE.toString());
                } else {
                    collectPut(Boolean.TRUE.toString());
                }
            }
        }
    }),
    IS_NEW_NIP_TRANS("신규 이체 공인IP 여부", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            if (ServiceCode.TRANS.equals(collectGet(CommonKey.LOG_SVC_CD))) {
                String ip = collectGet(NIP);
                if (FdsUtil.isNullOrEmpty(ip)) {
                    collectPut(Boolean.FALSE.toString());
                } else {
                    int count = StatUtil.getMatchedCount(ProfileKey.TRANS_NAT_IP_LIST, NIP, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
                    if (count > 0) {
                        collectPut(Boolean.FALSE.toString());
                    } else {
                        collectPut(Boolean.TRUE.toString());
                    }
                }
            }
        }
    }),
    IS_NEW_UUID_ACCESS("신규 접속 UUID 여부", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            // Same pattern, keyed on the mobile UUID, which itself may come from either the UUID
            // or the device ID log field.
            String uuid = collectGet(UUID);
            if (FdsUtil.isNullOrEmpty(uuid)) {
                collectPut(Boolean.FALSE.toString());
            } else {
                int count = StatUtil.getMatchedCount(ProfileKey.ACCESS_UUID_LIST, UUID, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
                if (count > 0) {
                    collectPut(Boolean.FALSE.toString());
                } else {
                    collectPut(Boolean.TRUE.toString());
                }
            }
        }
    }),
    IS_NEW_UUID_TRANS("신규 이체 UUID 여부", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            if (ServiceCode.TRANS.equals(collectGet(CommonKey.LOG_SVC_CD))) {
                String uuid = collectGet(UUID);
                if (FdsUtil.isNullOrEmpty(uuid)) {
                    collectPut(Boolean.FALSE.toString());
                } else {
                    int count = StatUtil.getMatchedCount(ProfileKey.TRANS_UUID_LIST, UUID, CommonKey.LOG_DATETIME, 24, false, TimeUnit.HOURS, this);
                    if (count > 0) {
                        collectPut(Boolean.FALSE.toString());
                    } else {
                        collectPut(Boolean.TRUE.toString());
                    }
                }
            }
        }
    }),
    /**
     * Declared BOOLEAN, but the value stored is the string form of a Boolean.
     */
    IS_NOT_OVERSEAS_ABROAD("해외 출입국 기록 없음", ResultType.BOOLEAN, new DataHandler(){
        @Override
        public void process() throws Exception {
            // Only transfer logs are checked; for other service codes nothing is put.
            if(ServiceCode.TRANS.equals(collectGet(CommonKey.LOG_SVC_CD))) {
            	String resOverseasAbroad = ImmProcess.getInstance().responseImm(collectGet(CommonKey.LOG_USER_ID));
            	// Only an exact response of "2" gives "true"; any other response, including null,
            	// gives "false".
            	if("2".equals(resOverseasAbroad)) {
            		collectPut(Boolean.TRUE.toString());
            	} else {
            		collectPut(Boolean.FALSE.toString());
            	}
            }
        }
    }),
    NIP_C("공인IP C클래스", ResultType.STRING, new DataHandler(){
        @Override public void process() {
            // Reads the raw IP_NAT field directly instead of the NIP key.
            String ipStr = collectGet(PCLogKey.IP_NAT);
            // Only a dotted (IPv4) address has a C class.
            if(!FdsUtil.isNullOrEmpty(ipStr) && ipStr.lastIndexOf(".") > -1) {
                ipStr = ipStr.substring(0,ipStr.lastIndexOf("."));
                collectPut(ipStr);
            }
        }
    });

    /**
     * Set only by the constructors; isCustom becomes true only when a non-null handler is
     * supplied.
     */
    private ResultType resultType = null;
    private String format = null;
    private boolean isCustom = false;
    private DataHandler handler = null;
    private String korName = null;


    @Override
    public ResultType getType() {
        return resultType;
    }

    @Override
    public String getFormat() {
        return format;
    }

    @Override
    public boolean isCustom() {
        return isCustom;
    }

    @Override
    public DataHandler getDataHandler() {
        return handler;
    }

    @Override
    public CollectKey[] lists() {
        // Returns every constant of this enum, in declaration order.
        return values();
    }

    @Override
    public String getKorName() {
        return korName;
    }

    @Override
    public CollectKeyType getKeyType() {
        return CollectKeyType.DeviceCommonKey;
    }

    @Override
    public String getFullName() {
        // Joins the key type and the constant name with a dot.
        return getKeyType() + "." + toString();
    }

    /**
     * Besides storing the fields, hands the constant name, type and format to the handler so it
     * knows which key it fills.
     */
    DeviceCommonKey(String korName, ResultType type, String format, DataHandler handler) {
        this.resultType = type;
        this.format = format;
        this.korName = korName;
        if (handler != null) {
            this.isCustom = true;
            this.handler = handler;
            // Any exception from setCollectKeyOptions is discarded, so the constant is still
            // created with isCustom true.
            try {
                this.handler.setCollectKeyOptions(this.toString(), resultType, format);
            } catch (Exception e) {
            }
        }
    }

    DeviceCommonKey(String korName, ResultType type, String format) {
        this.korName = korName;
        this.resultType = type;
        this.format = format;
    }

    /**
     * format is never assigned here, so setCollectKeyOptions receives the field's initial null.
     */
    DeviceCommonKey(String korName, ResultType type, DataHandler handler) {
        this.korName = korName;
        this.resultType = type;
        this.handler = handler;
        if (handler != null) {
            this.isCustom = true;
            this.handler = handler;
            try {
                this.handler.setCollectKeyOptions(this.toString(), resultType, format);
            } catch (Exception e) {
            }
        }
    }

    DeviceCommonKey(String korName, ResultType type) {
        this.korName = korName;
        this.resultType = type;
    }
}
