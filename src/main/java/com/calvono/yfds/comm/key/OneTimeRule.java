/*
 * Holds string constants for one-time rules: two key names, a colon separator and a label.
 */
package com.calvono.yfds.comm.key;

public class OneTimeRule {
    public static final String KEY = "RULE_CD";
    public static final String EXPIRE_TIME = "EXPIRE_TIME";
    public static final String COLON_REGEX = ":";
    public static final String ONE_TIME_RULE_STR = "OneTimeRule";
}
