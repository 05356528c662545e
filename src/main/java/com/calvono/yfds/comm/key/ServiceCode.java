/*
 * Defines four-digit service code strings and converts a code back to its constant name, and the
 * getters return a subset of the same constants. Codes that share their last three digits, such as
 * TRANS "0002", REAL_TRANS "1002" and NEW_TRANS "2002", are distinct strings and are matched
 * exactly.
 */
package com.calvono.yfds.comm.key;

public class ServiceCode {
    public static final String LOGIN = "0001";
    public static final String TRANS = "0002";
    public static final String REAL_TRANS = "1002";
    public static final String NEW_TRANS = "2002";
    public static final String CHECK_BALANCE = "3001";
    public static final String WITHDRAW = "3002";
    public static final String BRANCH_WITHDRAW = "4002";
    public static final String CERT = "0003";
    public static final String DEPOS = "0004";
    public static final String LOAN = "0005";
    public static final String MOD_INFO = "0006";
    public static final String OPEN_ACC = "1006";
    public static final String OPEN_LINK_ACC = "2006";
    public static final String PC_SPECF = "0007";
    public static final String CH2_AUTH = "0008";
    public static final String EXCP_SPECF = "0009";
    public static final String CHECK_CARD = "0010";
    public static final String CHECK_CARD_ISSUE = "1010";
    public static final String NOTICE = "0011";
    public static final String ONLINE_TRADING = "0012";
    public static final String DAEPO_ACCOUNT = "1001";
    public static final String REAL_CERT = "1003";
    public static final String REJECT = "2011";
    public static final String CH2_OK = "2012";
    public static final String COMMON = "8888";
    public static final String UNDEFINED = "9999";

    /**
     * Like CHECK_BALANCE, BRANCH_WITHDRAW, DAEPO_ACCOUNT, COMMON and UNDEFINED, these two codes
     * have no case in toString, so they come out as "UNDEFINED".
     */
    public static final String CONTROL_RESULT = "2001";
    public static final String SALE_LOAN = "0501";

    /**
     * A String switch compares with equals, so the code must match exactly, and "2" or " 0002"
     * falls to the default. A null svcCd throws NullPointerException inside the try. The handler
     * prints it, and the method then returns svcName at its initial value.
     */
    public static String toString(String svcCd) {
        // This initial value is returned only if the switch throws.
        String svcName = "";
        try {
            // Every case assigns a name and breaks, so exactly one name is chosen, and the order
            // of the cases does not matter.
            switch (svcCd) {
                case LOGIN:
                    svcName = "LOGIN";
                    break;
                case TRANS:
                    svcName = "TRANS";
                    break;
                case REAL_TRANS:
                    svcName = "REAL_TRANS";
                    break;
                case NEW_TRANS:
                    svcName = "NEW_TRANS";
                    break;
                case CERT:
                    svcName = "CERT";
                    break;
                case DEPOS:
                    svcName = "DEPOS";
                    break;
                case LOAN:
                    svcName = "LOAN";
                    break;
                case MOD_INFO:
                    svcName = "MOD_INFO";
                    break;
                case OPEN_ACC:
                    svcName = "OPEN_ACC";
                    break;
                case OPEN_LINK_ACC:
                    svcName = "OPEN_LINK_ACC";
                    break;
                case PC_SPECF:
                    svcName = "PC_SPECF";
                    break;
                case CH2_AUTH:
                    svcName = "CH2_AUTH";
                    break;
                case EXCP_SPECF:
                    svcName = "EXCP_SPECF";
                    break;
                case CHECK_CARD:
                    svcName = "CHECK_CARD";
                    break;
                case NOTICE:
                    svcName = "NOTICE";
                    break;
                case ONLINE_TRADING:
                    svcName = "ONLINE_TRADING";
                    break;
                case REAL_CERT:
                    svcName = "REAL_CERT";
                    break;
                case CHECK_CARD_ISSUE:
                    svcName = "CHECK_CARD_ISSUE";
                    break;
                case REJECT:
                    svcName = "REJECT";
                    break;
                case CH2_OK:
                    svcName = "CH2_OK";
                    break;
                case WITHDRAW:
                    svcName = "WITHDRAW";
                    break;
                default:
                    svcName = "UNDEFINED";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return svcName;
    }

    /**
     * Each getter returns the same constant as direct field access. No getters exist for the other
     * codes, such as REAL_TRANS or WITHDRAW.
     */
    public static String getLoginCd() {
        return ServiceCode.LOGIN;
    }

    public static String getTransCd() {
        return ServiceCode.TRANS;
    }

    public static String getCertCd() {
        return ServiceCode.CERT;
    }

    public static String getDeposCd() {
        return ServiceCode.DEPOS;
    }

    public static String getLoanCd() {
        return ServiceCode.LOAN;
    }

    public static String getModInfoCd() {
        return ServiceCode.MOD_INFO;
    }

    public static String getPcSpecfCd() {
        return ServiceCode.PC_SPECF;
    }

    public static String getCh2AuthCd() {
        return ServiceCode.CH2_AUTH;
    }

    public static String getExcpSpecfCd() {
        return ServiceCode.EXCP_SPECF;
    }

    public static String getCheckCardCd() {
        return ServiceCode.CHECK_CARD;
    }

    public static String getNoticeCd() {
        return ServiceCode.NOTICE;
    }
}
