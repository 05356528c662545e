/*
 * Defines the collect keys gathered from PC and browser clients, each carrying a display name, a
 * ResultType, an optional format and an optional DataHandler. The constructors bind any handler to
 * its constant through setCollectKeyOptions. The handler then reads collected values with
 * collectGet and rewrites them, either through collectPut or by putting directly into collectData
 * under another key. Through these handlers, several lower-case browser keys copy their values
 * into the upper-case PC keys, for example nat_ip into IP_NAT and mac into MAC_ETH0.
 */
package com.calvono.yfds.comm.key.collect;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.ChannelCode;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;

/**
 * FDS 에서 사용되는 데이터 키
 */
public enum PCLogKey implements CollectKey {
    /**
     * Typed CODE with format "COUNTRY". A non-empty collected country code is upper-cased in
     * place, so "jp" becomes "JP".
     */
    CNTRY_CD("공인IP 접속 국가", ResultType.CODE, "COUNTRY", new DataHandler() {
        @Override
        public void process() throws Exception {
            String cntryCd = this.collectGet(PCLogKey.CNTRY_CD);
            if(!FdsUtil.isNullOrEmpty(cntryCd)) this.collectPut(cntryCd.toUpperCase());
        }
    }),                     // 공인IP 접속 국가
    HDD_MODEL("HDD 모델 명", ResultType.STRING),                     // HDD 모델 명
    /**
     * The fallback applies only when CommonKey.CHANNEL equals ChannelCode.HTS or ChannelCode.WTS.
     * If HDD_SERIAL is null or empty there, the value stored under the raw string key "HDD_SRIAL"
     * is looked up and, when non-empty, written as this key's value. A HDD_SERIAL value that is
     * already present is never overwritten, and other channels are left unchanged.
     */
    HDD_SERIAL("HDD 시리얼", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            String channel = this.collectGet(CommonKey.CHANNEL);
            if(ChannelCode.HTS.equals(channel) || ChannelCode.WTS.equals(channel)) {
                // HDD_SERIAL 값이 없으면 HDD_SRIAL 키의 값을 사용
                String hddSerial = this.collectGet(PCLogKey.HDD_SERIAL);
                if(FdsUtil.isNullOrEmpty(hddSerial)) {
                    String hddSrial = this.collectGet("HDD_SRIAL");
                    if(!FdsUtil.isNullOrEmpty(hddSrial)) this.collectPut(hddSrial);
                }
            }
        }
    }),                     // HDD 시리얼
    IP_ETH0("사설 IP0", ResultType.STRING),                     // 사설 IP0
    IP_ETH1("사설 IP1", ResultType.STRING),                     // 사설 IP1
    IP_ETH2("사설 IP2", ResultType.STRING),                     // 사설 IP2
    IP_NAT("공인 IP", ResultType.STRING),                     // 공인 IP
    IP_PRXY("프록시 IP", ResultType.STRING),                     // 프록시 IP
    IP_PRXY_SVR("프록시 서버 IP", ResultType.STRING),                     // 프록시 서버 IP
    IP_VPN("VPN IP", ResultType.STRING),                     // VPN IP
    IP_VPN_CLIENT("VPN 클라이언트 IP", ResultType.STRING),                     // VPN 클라이언트 IP
    /**
     * The value is rewritten only when it is non-empty and contains a '-'. For example,
     * "00-1A-2B-3C-4D-5E" becomes "00:1A:2B:3C:4D:5E", while a value already using ':' is not
     * written again.
     */
    MAC_ETH0("MAC 0", ResultType.STRING, new DataHandler() {
      @Override
      public void process() throws Exception {
          String macEth0 = this.collectGet(PCLogKey.MAC_ETH0);
          if(!FdsUtil.isNullOrEmpty(macEth0) && macEth0.indexOf("-") > -1) this.collectPut(macEth0.replaceAll("-", ":"));
      }
    }),                     // MAC 0
    /**
     * Same dash-to-colon rewrite as MAC_ETH0, applied to the MAC_ETH1 value.
     */
    MAC_ETH1("MAC 1", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            String macEth0 = this.collectGet(PCLogKey.MAC_ETH1);
            if(!FdsUtil.isNullOrEmpty(macEth0) && macEth0.indexOf("-") > -1) this.collectPut(macEth0.replaceAll("-", ":"));
        }
    }),                     // MAC 1
    /**
     * Same dash-to-colon rewrite, applied to the MAC_ETH2 value.
     */
    MAC_ETH2("MAC 2", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            String macEth0 = this.collectGet(PCLogKey.MAC_ETH2);
            if(!FdsUtil.isNullOrEmpty(macEth0) && macEth0.indexOf("-") > -1) this.collectPut(macEth0.replaceAll("-", ":"));
        }
    }),                     // MAC 2
    NAT_ERR_CD("공인 IP 미수집 오류 코드", ResultType.STRING),                     // 공인 IP 미수집 오류 코드
    /**
     * Typed STRING with no format, unlike CNTRY_CD and VPN_CNTRY_CD, yet its handler still
     * upper-cases any non-empty value.
     */
    PRXY_CNTRY_CD("프록시 IP 국가 대역", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            String cntryCd = this.collectGet(PCLogKey.PRXY_CNTRY_CD);
            if(!FdsUtil.isNullOrEmpty(cntryCd)) this.collectPut(cntryCd.toUpperCase());
        }
    }),                     // 프록시 IP 국가 대역
    PRXY_YN("프록시 사용 여부", ResultType.STRING),                     // 프록시 사용 여부
    /**
     * Handled the same way as CNTRY_CD: typed CODE with format "COUNTRY", with non-empty values
     * upper-cased.
     */
    VPN_CNTRY_CD("VPN IP 국가 대역", ResultType.CODE, "COUNTRY", new DataHandler() {
        @Override
        public void process() throws Exception {
            String cntryCd = this.collectGet(PCLogKey.VPN_CNTRY_CD);
            if(!FdsUtil.isNullOrEmpty(cntryCd)) this.collectPut(cntryCd.toUpperCase());
        }
    }),                     // VPN IP 국가 대역
    VPN_YN("VPN 사용 여부", ResultType.STRING),                     // VPN 사용 여부
    USB_SRIAL1("USB 시리얼 1", ResultType.STRING),                    // USB 시리얼
    USB_SRIAL2("USB 시리얼 2", ResultType.STRING),                    // USB 시리얼
    USB_SRIAL3("USB 시리얼 3", ResultType.STRING),                    // USB 시리얼
    USB_PKI_YN1("USB 1슬롯 공인인증서 저장 유우", ResultType.STRING),                    // USB1 공인인증서 저장 유우
    USB_PKI_YN2("USB 2슬롯 공인인증서 저장 유우", ResultType.STRING),                    // USB2 공인인증서 저장 유우
    USB_PKI_YN3("USB 3슬롯 공인인증서 저장 유우", ResultType.STRING),                    // USB3 공인인증서 저장 유우
    STS_DHACK("STS_DHACK", ResultType.STRING),
    STS_KEY("STS_KEY", ResultType.STRING),
    WIN_OS_FIREWALL_CD("윈도우 방화벽 사용 코드", ResultType.STRING),                // 윈도우 방화벽 사용 코드
    WIN_OS_RMT_YN("윈도우 원격 접속 여부", ResultType.STRING),                // 윈도우 원격 접속 여부
    WIN_OS_IP_RMT("윈도우 원격지 IP", ResultType.STRING),                // 윈도우 원격지 IP

    /**
     * The constants from here on are lower-case, so toString() and getFullName() keep that case,
     * for example ending in ".webgl". None of these keys has a format.
     */
    webgl("WebGL 지문", ResultType.STRING),
    plugins("사용 플러그인", ResultType.STRING),
    language("브라우저 언어", ResultType.STRING),
    resolution("해상도", ResultType.STRING),
    open_database("WEB SQL Database 가능 여부", ResultType.STRING),
    webgl_vender("WebGL 제공자", ResultType.STRING),
    has_lied_os("운영체제 속임 여부", ResultType.STRING),
    local_storage("Local Storage 가능 여부", ResultType.STRING),
    fingerprint("브라우저 지문", ResultType.STRING),
    canvas("Canvas 지문", ResultType.STRING),
    cpu_cores("CPU 코어 수", ResultType.STRING),
    version("브라우저 버전(전체)", ResultType.STRING),
    enumerate_devices("오디오 장치들", ResultType.STRING),
    has_lied_resolution("해상도 속임 여부", ResultType.STRING),
    /**
     * A non-empty browser public IP is copied into the IP_NAT key by putting directly into
     * collectData. An IP_NAT value already collected is replaced, and an empty nat_ip leaves
     * IP_NAT alone.
     */
    nat_ip("브라우저 공인 IP", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            String browserIp = this.collectGet(PCLogKey.nat_ip);
            if(!FdsUtil.isNullOrEmpty(browserIp)) this.collectData.put(PCLogKey.IP_NAT, browserIp);
        }
    }),
    do_not_track("추적 안함 사용 여부", ResultType.STRING),
    error("오류 내용", ResultType.STRING),
    platform("플랫폼", ResultType.STRING),
    /**
     * A non-empty browser MAC is copied into MAC_ETH0. If it is exactly 12 characters with no ':',
     * colons are inserted first, at offsets 10, 8, 6, 4 and 2, working from the right so the
     * earlier offsets do not shift. For example, "001A2B3C4D5E" becomes "00:1A:2B:3C:4D:5E". Any
     * other length or format is copied unchanged.
     */
    mac("브라우저 MAC", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            String browserMac = this.collectGet(PCLogKey.mac);
            if(!FdsUtil.isNullOrEmpty(browserMac)) {
                // 구분자 없는 12자리 MAC에 ':' 삽입
                if(browserMac.length() == 12 && browserMac.indexOf(":") == -1) {
                    StringBuilder macSb = new StringBuilder(browserMac);
                    for(int i = 5; i > 0; i--) {
                        macSb.insert((i * 2), ":");
                    }
                    browserMac = macSb.toString();
                }
                this.collectData.put(PCLogKey.MAC_ETH0, browserMac);
            }
        }
    }),
    /**
     * A non-empty browser HDD serial is copied into the HDD_SERIAL key through collectData,
     * replacing any value already stored there.
     */
    hdd_serial("브라우저 HDD 시리얼", ResultType.STRING, new DataHandler() {
        @Override
        public void process() throws Exception {
            String browserHdd = this.collectGet(PCLogKey.hdd_serial);
            if(!FdsUtil.isNullOrEmpty(browserHdd)) this.collectData.put(PCLogKey.HDD_SERIAL, browserHdd);
        }
    }),
    cpu_class("CPU 클래스", ResultType.STRING),
    session_storage("Session Storage 가능 여부", ResultType.STRING),
    fonts("설치된 폰트", ResultType.STRING),
    pixel_ratio("픽셀 비율", ResultType.STRING),
    indexed_db("IndexedDB 가능 여부", ResultType.STRING),
    /**
     * Both streamPoint and timestamp use "-" as their display name.
     */
    streamPoint("-", ResultType.STRING),
    audio("오디오 지문", ResultType.STRING),
    available_resolution("가용 해상도", ResultType.STRING),
    user_agent("User-Agent", ResultType.STRING),
    timestamp("-", ResultType.STRING),
    cntry_cd("브라우저 국가코드", ResultType.STRING),
    has_lied_browser("브라우저 속임 여부", ResultType.STRING),
    os("운영체제", ResultType.STRING),
    is_tor_browser("Tor 브라우저 사용 여부", ResultType.STRING),
    touch_support("터치 지원", ResultType.STRING),
    major_version("브라우저 버전", ResultType.STRING),
    color_depth("색깊이", ResultType.STRING),
    yumonitor_version("브라우저 수집기 버전", ResultType.STRING),
    user_uid("접속 ID", ResultType.STRING);

    private ResultType resultType = null;
    private String format = null;                    // 분류 키 값 타입
    private boolean isCustom = false;               // 데이터 수집 후 사용자 정의 핸들러 유무
    private DataHandler handler = null;             // 사용자 정의 핸들러
    private String korName = null;                  // 한글명

    /**
     * In an enum constructor, toString() returns the constant name, so each handler is bound to a
     * name such as "CNTRY_CD". An exception thrown by setCollectKeyOptions is discarded, and the
     * key still counts as custom with its handler kept.
     */
    PCLogKey(String korName, ResultType type, String format, DataHandler handler) {
        this.korName = korName;
        this.resultType = type;
        this.format = format;
        if(handler != null) {
            this.isCustom = true;
            this.handler = handler;
            try {
                this.handler.setCollectKeyOptions(this.toString(), this.resultType, this.format);
            } catch (Exception e) { }
        }
    }

    PCLogKey(String korName, ResultType type, String format) {
        this.korName = korName;
        this.resultType = type;
        this.format = format;
    }

    /**
     * This overload never assigns the format, so it stays null and setCollectKeyOptions receives
     * null. Used for handler keys typed STRING, such as HDD_SERIAL, the MAC keys, nat_ip and mac.
     */
    PCLogKey(String korName, ResultType type, DataHandler handler) {
        this.korName = korName;
        this.resultType = type;
        if(handler != null) {
            this.isCustom = true;
            this.handler = handler;
            try {
                this.handler.setCollectKeyOptions(this.toString(), this.resultType, this.format);
            } catch (Exception e) { }
        }
    }

    PCLogKey(String korName, ResultType type) {
        this.korName = korName;
        this.resultType = type;
    }

    @Override
    public ResultType getType() {
        return this.resultType;
    }

    @Override
    public String getFormat() {
        return this.format;
    }

    @Override
    public boolean isCustom() { return this.isCustom; }

    @Override
    public DataHandler getDataHandler() { return this.handler; }

    /**
     * Returns every constant in declaration order, upper-case PC keys first, followed by the
     * lower-case browser keys.
     */
    @Override
    public CollectKey[] lists() { return PCLogKey.values(); }

    @Override
    public String getKorName() { return this.korName; }

    @Override
    public CollectKeyType getKeyType() {return CollectKeyType.PCLogKey;}

    /**
     * Joins the string form of getKeyType() with the constant name, separated by a dot.
     */
    @Override
    public String getFullName() { return this.getKeyType() + "." + this.toString();}
}
