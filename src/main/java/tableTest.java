/*
 * Builds table rows from status data: a StatusKey is resolved from its name, column names become
 * field indexes, rows are grouped on key fields, and CODE-typed columns go through getCodeValue.
 * The value 9999 marks an index that does not apply, both for a non-numeric sum column and for an
 * unknown column name.
 */
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.TransCommonKey;
import com.calvono.yfds.comm.key.detect.ProfileKey;
import com.calvono.yfds.comm.key.detect.StatusKey;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.StringUtil;

import java.util.ArrayList;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class tableTest {

	public static void main(String[] args) {
		// Sample inputs: column indexes, a table already split into fields, and the same rows as
		// semicolon-joined strings.
		int[] columnArr = new int[] { 1, 0, 2, 7 };
		String[][] tableArray = new String[][] { { "201911", "AA:DD", "123" }, { "201911", "AA:BB", "10" }, { "201911", "AA:CC", "5" } };
		String[] streamArray = new String[] { "201911;AA:DD;123", "201911;AA:BB;10" };
	}
	
	public static String getStatusTableStr(String statusKey, int[] groupKeyIdx, int[] columnIdxArr, int sortIdx, String sortOption, int sumIdx, int countIdx) {
		String[][] resultArr = null;

		StatusKey status = foundStatusKey(statusKey);
		
		CollectKey[] keys = status.getDataFormat();

		String streamData = "";

		if(FdsUtil.isNullOrEmpty(streamData)) { return null; }
		
		boolean isSumIdxValid = true;
		
		// sumIdx must be a valid index into the key's data format, since this check runs outside
		// the try; a non-numeric sum column is replaced by the 9999 marker and flagged invalid.
		if(keys[sumIdx].getType() != ResultType.NUMERIC) {
			sumIdx = 9999;
			isSumIdxValid = false;
		}
		
		StringBuilder output = new StringBuilder(streamData);
		
		JSONObject json;
		
		ArrayList<String[]> destArray = new ArrayList<String[]>();
		
		String[] outputRow;
		
		String val;
		
		try {
			// 포맷이 지정된 데이터를 풀어서 수행함
			json = (JSONObject)JSONValue.parseWithException(streamData);
			
			json.get(status.toString());
			
			String[][] stream1Arr = getGroupByResult(streamData, groupKeyIdx, sortIdx, sortOption);
			
			for(int i = 0; i < stream1Arr.length; i++) {
				outputRow = new String[columnIdxArr.length];
				
				for(int j = 0; j < columnIdxArr.length; j++) {
					// A column index past the end of a shorter row yields an empty cell instead of
					// an exception.
					if(stream1Arr[i].length <= columnIdxArr[j])
						outputRow[j] = "";
					else {
						val = stream1Arr[i][columnIdxArr[j]];
						
						// Fields typed as CODE are looked up through the key's format string in
						// getCodeValue.
						if(keys[columnIdxArr[j]].getType() == ResultType.CODE)
							val = getCodeValue(keys[columnIdxArr[j]].getFormat(), val);
						
						outputRow[j] = val;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	


	public static String[][] getGroupByResult(String arrayStr, int[] groupByIdx, int sortIdx, String sortOptionStr) {
		String groupKeyStr = null;
		
		String[][] streamTable = StringUtil.getTableArray(arrayStr, ",", ";");
		
		String[][] resultTable = null;
		
		for(int i = 0; i < streamTable.length; i++) {
			
			String[] streamRows = streamTable[i];
			groupKeyStr = "";

			// The group key joins the chosen fields, each followed by a semicolon: groupByIdx {0,
			// 1} on row {"201911", "AA:DD", "123"} gives "201911;AA:DD;". One out-of-range index
			// prints it and returns null for the whole call.
			for(int j = 0; j < groupByIdx.length; j++) {
				if(groupByIdx[j] >= streamRows.length) {
					System.out.println("그룹키 인덱스 지정이 잘못되엇습니다 > [" + groupByIdx[j] + "]");
					return null;
				}
				else
					groupKeyStr += streamRows[groupByIdx[j]] + ";";
			}
		}
		
		return resultTable;
		
	}
	
	public static String getCodeValue(String groupCodeStr, String codeVal) {
		// 코드 값을 치환, groupCodeStr로 FDSCodeGroup을 검색
		return null;
	}
	
	public static String getStatusTableStr(String statusKey, String[] groupKeyArr, String[] columnArr, int sortIdx, String sortOption) {
		return null;
	}

	public static int[] getIdxArr(String statusKey, String[] columnArr) {
		StatusKey statKey = StatusKey.valueOf(statusKey);
		
		int[] idxArr = new int[columnArr.length];
		
		int columnIdx;
		
		int idx = 0;
		
		// Indexes keep the order of columnArr; the first name that getLogKeyIdx reports as 9999
		// makes the method return null instead of a partial array.
		for(String columnStr : columnArr) {
			columnIdx = statKey.getLogKeyIdx(columnStr);
			
			// 9999: 컬럼을 찾지 못한 경우
			if(columnIdx == 9999)
			{
				System.out.println("errMsg");
				return null;
			}
			
			idxArr[idx++] = columnIdx;
		}
		
		return idxArr;
	}
	
	public static CollectKey foundKey(String keyStr) {
		CollectKey key = null;
		
		// CommonKey is tried before TransCommonKey, so a name resolved by both comes back as a
		// CommonKey.
		if(CommonKey.valueOf(keyStr) != null)
			return CommonKey.valueOf(keyStr);
		else if(TransCommonKey.valueOf(keyStr) != null)
			return TransCommonKey.valueOf(keyStr);
		
		return key;
	}
	
	public static StatusKey foundStatusKey(String statusKeyStr) {
		return StatusKey.valueOf(statusKeyStr);
	}
	
	public static ProfileKey foundProfileKey(String profileKeyStr) {
		return ProfileKey.valueOf(profileKeyStr);
	}
}
