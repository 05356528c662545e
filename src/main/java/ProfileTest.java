/**
 * Its main only declares a local string and does nothing further.
 */
public class ProfileTest {
	
	public static void main(String[] args) {
		String profStr = "";
		
	}
	
}
