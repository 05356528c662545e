/*
 * Defines the control states and converts among their Korean name, message value, numeric level
 * and level string. The static lookups scan values() in declaration order and return the first
 * match, or null (0 for getLevel) when nothing matches. getControlUpdateStat maps a before/now
 * pair to Korean names, then compares their constants' levels to pick a ControlUpdateStat, so it
 * depends on every korName being unique.
 */
package com.calvono.yfds.comm.key;

import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.LogLevel;

/**
 * FDS_CTRL_STAT (messageValue) <br>
 * CUT-OUT : 01 <br>
 * 추가인증 : 02 <br>
 * 지연 : 03 <br>
 * 해제 : 04 <br>
 * 모니터링 : null <br>
 * <p>
 * level : 해제 > CUT-OUT > 지연 > 추가인증 > 모니터링 <br>
 * korName = 한글명 <br>
 * authMsg = 인증 메시지
 * </p>
 */
public enum ControlInfoKey {
    // korName, messageValue, level, levelStr, authMsg

    CUT_OUT("차단", "01", 3, "3", "FDS 이상거래 탐지[%s]"),
    DELAY("지연", "03", 2, "2", "FDS 이상거래 탐지[%s]"),
    /**
     * CERT's message value "02" does not follow its level 1, and DELAY's "03" does not follow
     * level 2, so convert only through the lookup methods.
     */
    CERT("추가인증", "02", 1, "1", "FDS 이상거래 탐지 [%s]"),
    /**
     * RELEASE has the highest level, 4, and unlike the others its authMsg has no %s placeholder.
     */
    RELEASE("해제", "04", 4, "4", ""), 
    /**
     * MONITOR has no message value, so the message-value lookups never return it, and getLevel's
     * fallback 0 equals its level.
     */
    MONITOR("모니터링", null, 0, "0", "FDS 이상거래 탐지[%s]"),
    ;

    public enum ControlUpdateStat {
        CTRL_SAVE(1), CTRL_UPDATE(2), WARNING(8), STAY(9);
        private int stat = 0;

        ControlUpdateStat(int stat) {
            this.stat = stat;
        }

        public int getStat() {
            return stat;
        }
    }

    private String korName = null;
    private String messageValue = null;
    private int level = 0;
    /**
     * In every constant levelStr is the decimal text of level, e.g. "3" for 3.
     */
    private String levelStr = ""; 
    private String authMsg = "";

    ControlInfoKey(String korName, String messageValue, int level, String levelStr, String authMsg) {
        this.korName = korName;
        this.messageValue = messageValue;
        this.level = level;
        this.levelStr = levelStr;
        this.authMsg = authMsg;
    }

    /**
     * For "0" this returns MONITOR's null message value, so a null result means either monitoring
     * or no match.
     */
    public static String getMessage(String levelStr) {
        if (FdsUtil.isNullOrEmpty(levelStr)) {
            return null;
        }

        for (ControlInfoKey key : values()) {
            if (levelStr.equals(key.levelStr)) {
                return key.messageValue;
            }
        }

        return null;
    }

    public static String getKorName(String levelStr) {
        if (FdsUtil.isNullOrEmpty(levelStr)) {
            return null;
        }

        for (ControlInfoKey key : values()) {
            if (levelStr.equals(key.levelStr)) {
                return key.korName;
            }
        }

        return null;
    }

    /**
     * Matches by numeric level, so an unknown level such as 5 returns null after scanning all
     * constants.
     */
    public static String getKorName(int level) {
        for (ControlInfoKey key : values()) {
            if (level == key.level) {
                return key.korName;
            }
        }

        return null;
    }

    public static int getLevel(String levelStr) {
        if (FdsUtil.isNullOrEmpty(levelStr)) {
            return 0;
        }

        for (ControlInfoKey key : values()) {
            if (levelStr.equals(key.levelStr)) {
                return key.level;
            }
        }

        return 0;
    }

    public static String getLevelStr(int level) {
        for (ControlInfoKey key : values()) {
            if (level == key.level) {
                return key.levelStr;
            }
        }

        return null;
    }
    
    /**
     * Goes from message value to level string, e.g. "03" gives DELAY's "2". A null argument
     * matches nothing and returns null.
     */
    public static String getLevelStr(String messageValue) {
        for (ControlInfoKey key : values()) {
            // MONITOR has no messageValue
            if (key.messageValue != null && key.messageValue.equals(messageValue)) {
                return key.levelStr;
            }
        }
        
        return null;
    }

    public String getKorName() {
        return this.korName;
    }

    public String getMessage() {
        return this.messageValue;
    }

    public int getLevel() {
        return this.level;
    }

    public String getLevelStr() {
        return this.levelStr;
    }
    
    public String getAuthMsg() {
        return authMsg;
    }

    public static ControlInfoKey getControlInfoKey(String messageValue) {
        for (ControlInfoKey key : values()) {
            // MONITOR has no messageValue
            if (key.messageValue != null && key.messageValue.equals(messageValue)) {
                return key;
            }
        }

        return null;
    }

    public static ControlInfoKey getControlInfoKey(int level) {
        for (ControlInfoKey key : values()) {
            if (key.level == level) {
                return key;
            }
        }

        return null;
    }

    /**
     * An empty or unknown level string becomes a null Korean name, and the comparison below treats
     * that side as absent.
     */
    public static ControlUpdateStat getControlUpdateStat(String beforeLevelStr, String nowLevelStr) {
        String beforeKorStat = getKorName(beforeLevelStr);
        String nowKorStat = getKorName(nowLevelStr);
        return getControlUpdateStatKorName(beforeKorStat, nowKorStat);
    }
    
    public static ControlUpdateStat getControlUpdateStat(int beforeLevel, int nowLevel) {
        String beforeKorStat = getKorName(beforeLevel);
        String nowKorStat = getKorName(nowLevel);
        return getControlUpdateStatKorName(beforeKorStat, nowKorStat);
    }

    /*
     * 이전/현재 상태의 한글명으로 상태 수정 유무를 판단 후 상태값을 리턴 한다 
     * */
    public static ControlUpdateStat getControlUpdateStatKorName(String beforeKorStat, String nowKorStat) {
        ControlInfoKey before = null;
        ControlInfoKey now = null;

        if (FdsUtil.isNullOrEmpty(beforeKorStat) && FdsUtil.isNullOrEmpty(nowKorStat)) {
            return ControlUpdateStat.STAY;
        }

        // There is no break, so both names are resolved in one full pass. korName.equals(null) is
        // false, so a null name leaves its side null.
        for (ControlInfoKey key : values()) {
            if (key.korName.equals(beforeKorStat)) {
                before = key;
            }

            if (key.korName.equals(nowKorStat)) {
                now = key;
            }
        }
        
        // 모니터링은 STAY
        if(now == ControlInfoKey.MONITOR) {
            return ControlUpdateStat.STAY;
        }

        // Without a previous state, any known current state other than MONITOR is a new save, e.g.
        // null to CUT_OUT gives CTRL_SAVE.
        if (before == null) {
            if (now == null) {
                FdsUtil.println("undefined Control Info Key [before=" + beforeKorStat + "] > [now=" + nowKorStat + "]", LogLevel.ERROR);
                return ControlUpdateStat.STAY;
            }

            return ControlUpdateStat.CTRL_SAVE;
        }

        // A known previous state with an unrecognised current one is logged and treated as no
        // change.
        if (now == null) {
            FdsUtil.println("undefined Control Info Key [before=" + beforeKorStat + "] > [now=" + nowKorStat + "]", LogLevel.ERROR);
            return ControlUpdateStat.STAY;
        }

        // From RELEASE, any other known state counts as an update, even though RELEASE has the
        // highest level.
        if (before == ControlInfoKey.RELEASE) {
            if (now == ControlInfoKey.RELEASE) {
                return ControlUpdateStat.STAY;
            }

            return ControlUpdateStat.CTRL_UPDATE;
        } else {
            // A drop in level warns and a rise updates. For example, DELAY (2) to CERT (1) gives
            // WARNING, and CERT (1) to CUT_OUT (3) gives CTRL_UPDATE.
            if (before.level > now.level) {
                return ControlUpdateStat.WARNING;
            } else if (before.level == now.level) {
                return ControlUpdateStat.STAY;
            } else {
                return ControlUpdateStat.CTRL_UPDATE;
            }
        }
    }
}
