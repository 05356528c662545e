/*
 * Prints a single non-ASCII character after several charset conversions, then tries every ordered
 * pair of charset names from a list to find which encode-then-decode of the converted string gives
 * the original back. It ends by printing a parsed timestamp.
 */
import com.calvono.yfds.util.FdsUtil;

import java.sql.Timestamp;

import org.json.simple.JSONObject;

public class encode {
	public static void main(String[] args)	{
		try {
			// getBytes() uses the platform default charset, so decoding as UTF-8 gives back the
			// same character only when that default is UTF-8.
			String msg = new String("\ud561".getBytes(), "utf-8");
			System.out.println(msg);
			
			// Each EUC-KR byte becomes one ISO-8859-1 character, so str holds the raw bytes as
			// chars.
			String str = new String(msg.getBytes("euc-kr"), "8859_1");
			System.out.println(str + ", " + new String(new String(str.getBytes("8859_1"), "utf-8").getBytes("utf-8"), "utf-8"));
			
			String[] codeList = new String[] { "iso-8859-1", "8859_1", "ms949", "cp949", "euc-kr", "utf-8", "ksc5601", "x-windows-949", "" };
			
			for(int i = 0; i < codeList.length; i++) {
				for(int j = 0; j < codeList.length; j++) {
					// An empty name means the platform default charset; i picks the encoding side,
					// j the decoding side.
					if(codeList[i].equals("") && !codeList[j].equals("")) {
						if(new String(new String(str.getBytes(), codeList[j]).getBytes("utf-8"), "utf-8").equals(msg)) {
							System.out.println("[" + codeList[i] + " > " + codeList[j] + "] >> " + new String(str.getBytes(), codeList[j]));
						}
					}
					else if(codeList[j].equals("") && !codeList[i].equals("")) {
						if(new String(new String(str.getBytes(codeList[i])).getBytes("utf-8"), "utf-8").equals(msg)) {
							System.out.println("[" + codeList[i] + " > " + codeList[j] + "] >> " + new String(str.getBytes(codeList[i])));
						}
					}
					else if(codeList[i].equals("") && codeList[j].equals("")) {
						if(str.equals(msg)) {
							System.out.println("[" + codeList[i] + " > " + codeList[j] + "] >> " + str);
						}
					}
					else {
						if(new String(new String(str.getBytes(codeList[i]), codeList[j]).getBytes("utf-8"), "utf-8").equals(msg)) {
							System.out.println("[" + codeList[i] + " > " + codeList[j] + "] >> " + new String(str.getBytes(codeList[i]), codeList[j]));
						}
					}
				}
			}
			
			// Timestamp.valueOf needs the yyyy-MM-dd HH:mm:ss.SSS layout, so the compact date
			// string is reformatted first.
			System.out.println(Timestamp.valueOf(FdsUtil.getDateFormat("20191212100000000", "yyyyMMddHHmmssSSS", "yyyy-MM-dd HH:mm:ss.SSS")));
			
			JSONObject json = new JSONObject();
			String test = "123";
			
			System.out.println(test);
			
			json.put("", null);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
}
