/*
 * Calls ProfileKey.printInfo once, and all output comes from that call.
 */
import com.calvono.yfds.comm.key.detect.ProfileKey;

public class ProfilePrint {
	public static void main(String[] args) {
		ProfileKey.printInfo();
	}
}
