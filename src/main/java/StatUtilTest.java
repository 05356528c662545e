/*
 * Holds a shared static map from strings to integer-keyed string maps; makeStatusInfo returns the
 * empty contents of a new StringBuilder.
 */
import com.calvono.yfds.comm.key.detect.StatusKey;

import java.util.HashMap;

public class StatUtilTest {

	public static void main(String[] args) {
		
		
	}

	public static final HashMap<String, HashMap<Integer, String>> codeMap = new HashMap<String, HashMap<Integer, String>>();
	
	public static String makeStatusInfo(StatusKey statKey) {
		StringBuilder sb = new StringBuilder();
		
		
		return sb.toString();
	}
	
	public static void setCode() {
	}
}
