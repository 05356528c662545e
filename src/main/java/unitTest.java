/*
 * Prints what FdsVarInfo.getMethodInfo returns for a null argument, reporting any exception.
 */
import com.calvono.yfds.comm.info.util.FdsVarInfo;

public class unitTest {
	
	public static void main(String[] args) {
		try {
			System.out.println(FdsVarInfo.getMethodInfo(null));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
