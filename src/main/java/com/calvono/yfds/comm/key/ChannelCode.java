/*
 * Maps channel code strings to display labels. The string codes and the int constants share the
 * values one to seven and ninety-nine, while COMMON exists only as a string.
 */
package com.calvono.yfds.comm.key;

public class ChannelCode {
    public static final String HTS = "1";
    public static final String WTS = "2";
    public static final String MTS = "3";
    public static final String ARS = "4";
    public static final String ETC = "5";
    public static final String CDATM = "6";
    public static final String BRANCH = "7";
    public static final String COMMON = "88";
    public static final String UNDEFINED = "99";

    public static final int HTS_NUM = 1;
    public static final int WTS_NUM = 2;
    public static final int MTS_NUM = 3;
    public static final int ARS_NUM = 4;
    public static final int ETC_NUM = 5;
    public static final int CDATM_NUM = 6;
    public static final int BRANCH_NUM = 7;
    public static final int UNDEFINED_NUM = 99;

    /**
     * A null chCd throws NullPointerException from the String switch. Any code without a case,
     * including COMMON "88" and UNDEFINED "99", falls to the default label.
     */
    public static String toString(String chCd){
        switch (chCd) {
        case HTS:
            return "HTS";
        case WTS:
            return "WTS";
        case MTS:
            return "MTS";
        case ARS:
            return "텔레 뱅킹";
        case ETC:
            return "정보 변경";
        case CDATM:
            return "자동화 기기";
        case BRANCH:
            return "BRANCH";
        default:
            return "채널 미확인";
        }
    }
}
