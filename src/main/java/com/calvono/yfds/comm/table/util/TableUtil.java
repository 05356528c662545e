package com.calvono.yfds.comm.table.util;

import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.table.DetectTable;
import com.calvono.yfds.comm.table.Table;
import com.calvono.yfds.comm.table.construct.Column;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 테이블(Table) 연산 처리를 위해 지정한다.
 */
public class TableUtil 
{

	public static void main(String[] args) 
	{

		
	}
	
	
	/**
	 * 입력한 문자열 배열 비교 처리
	 * @param row 데이터 행 A (배열)
	 * @param row2 데이터 행 B (배열)
	 * @return 일치여부
	 */
	public static boolean equal(String[] row, String[] row2) 
	{		
		// Order-sensitive element-wise comparison. Two null arrays count as equal.
		return Arrays.equals(row, row2);
	}
	
	
	/**
	 * 문자열 비교 처리<br>
	 * 문자열이 Null이여도 값이 일치하면 성공으로 간주함. 
	 * @param str1 텍스트 A
	 * @param str2 텍스트 B
	 * @return 일치여부
	 */
	public static boolean equal(String str1, String str2) 
	{		
		// Both sides pass through FdsUtil.nvl first, so a null compares as whatever nvl maps it to
		// instead of throwing.
		return FdsUtil.nvl(str1).equals(FdsUtil.nvl(str2));
	}
	
	
	/**
	 * 키데이터 그룹 집계 처리시, 키 데이터 그룹에 속한 대상인지 체크한다. (그룹키에 포함되거나 혹은 항목 자체가 그룹키인 경우 허용함.)
	 * @return true - 집계 가능한 상태 (그룹키 범위를 벗어나면 예외 발생)
	 */
	public static boolean isSelectOnGroup(Table table) throws Exception 
	{
		// Never becomes false. A column outside the group keys throws instead.
		boolean isMatched = true;
		
		for(CollectKey selKey : table.getTableColumns())
		{
			// Only checked when group keys exist. Columns that are themselves GroupKey skip the
			// check.
			if (selKey.getKeyType() != CollectKeyType.GroupKey && table.getGroupKeys().length > 0) 
			{
				int matchCnt = 0; 
				for(CollectKey gKey : table.getGroupKeys())
					if (gKey == selKey) {
						matchCnt++;
						break;
					}
				
				if (matchCnt == 0) 
					throw new Exception("[Table] selectKey : " + selKey + " 는 반드시 GroupKey에 포함 되어야 함");
			}
		}
		
		return isMatched;
	}
	
	
	
	
	/**
	 * 2차원 배열의 데이터 모집합에 대상 배열 값 포함 여부 조회
	 * @param dataList 배열 데이터 목록 (2차원 배열)
	 * @param data 찾을 대상 데이터 
	 * @return  true - 존재
	 */
	public static boolean containsArray(List<String[]> dataList, String[] data) throws Exception 
	{
		boolean contains = false;
		
		// A null target gives false and null rows in the list are skipped. A null list throws.
		if(data == null) return contains;
		
		for(String[] arr : dataList)
		{
			if(arr != null && Arrays.equals(arr, data)) 
			{
				contains = true;
				break;
			}
		}
		
		return contains;
	}
	
	
	/**
	 * 테이블 (Table) 객체 조인<br>
	 * 메인 테이블을 기준으로 서브테이블의 데이터를 결합하여 조인한다. 
	 * @param tableAlias 테이블 별칭
	 * @param mainTable 메인 테이블
	 * @param joinTables 서브 테이블들 (가변 변수)
	 * @return  테이블 (Table) 객체 
	 */
    public static Table combineTable(String tableAlias, Table mainTable, Table... joinTables) throws Exception 
    {
		Table table = null;
		
		ArrayList<CollectKey> resultTableColumnList = new ArrayList<CollectKey>();
		
		// The result is the Cartesian product, so rowLen is the product of all row counts; 2 main
		// rows and 3 join rows give 6. An empty table gives an empty result.
		int rowLen = mainTable.getTableRowStream().length;
		
		// 메인 테이블 컬럼 추가 ================================
		
		for (CollectKey mainTableColumn : mainTable.getTableColumns()) 
		{
			if(mainTableColumn.getKeyType() == CollectKeyType.Column)  // 별칭이 존재하는 기존 컬럼
			{ 
				Column column = (Column) mainTableColumn;
				// Keeps the key and alias but takes the source table's alias as tableName, so the
				// full name becomes "source.alias".
				resultTableColumnList.add(new Column(mainTable.tableAlias, column.getKey(), column.getAlias()));
			}
			else  // 별칭이 없는 신규 컬럼은 toString()으로 처리
			{ 
				// Keys that are not Column get their toString() as alias.
				resultTableColumnList.add(new Column(mainTable.tableAlias, mainTableColumn, mainTableColumn.toString()));
			}
		}
		
		// 서브 테이블 컬럼 추가 ================================
		for (Table joinTable : joinTables) 
		{	
			rowLen *= joinTable.getTableRowStream().length;
			
			for (CollectKey joinTableColumn : joinTable.getTableColumns()) 
			{
				if(joinTableColumn.getKeyType() == CollectKeyType.Column) // 별칭이 존재하는 기존 컬럼
				{
					Column column = (Column) joinTableColumn;
					resultTableColumnList.add(new Column(joinTable.tableAlias, column.getKey(), column.getAlias()));
				}
				else  // 별칭이 없는 신규 컬럼은 toString()으로 처리
				{ 
					resultTableColumnList.add(new Column(joinTable.tableAlias, joinTableColumn, joinTableColumn.toString()));
				}
			}
		}
		
		CollectKey[] resultTableColumnsArr = resultTableColumnList.toArray(new CollectKey[0]);
		
		// 전체 테이블 목록 (메인 테이블 + 서브 테이블) ================================
		@SuppressWarnings("serial")
		ArrayList<Table> allTableList = new ArrayList<Table>()
		{{  
				add(mainTable);
				for(Table joinTable : joinTables) 
				{
					add(joinTable);
				}
		}}; 
		
		// 조인을 위한 중간 데이터 테이블 ================================
		String[][] rowsArr =  new String[rowLen][allTableList.size()];
		
		// 행 데이터를 모집합으로 구성 ============================
		int multipleRows = 1;  // 신규 테이블 데이터 추가 시, 테이블별 로우별 포지션 유지 상태를 파악하며 데이터를 추가함.
		
		for(int index = 0; rowLen > 0 && index < allTableList.size(); index++)
		{
			Table joinTable = allTableList.get(index);
			
			String[] rowStreamArr = joinTable.getTableRowStream();
			multipleRows *= rowStreamArr.length;
			
			// Earlier tables vary slowest. With A of 2 rows and B of 3 rows (rowLen 6), A has
			// multipleRows 2, rowLoopCnt 3 and tableLoopCnt 1, giving a0,a0,a0,a1,a1,a1. B has
			// rowLoopCnt 1 and tableLoopCnt 2, giving b0,b1,b2,b0,b1,b2.
			int rowLoopCnt = rowLen / multipleRows ;  // 행(Row)을 얼마나 반복할 것인가?
			int tableLoopCnt = (rowLen / rowLoopCnt) / rowStreamArr.length;  // 테이블(Table)을 얼마나 반복할 것인가?
			
			int rowNum = 0;  // 기존 데이터에 신규 컬럼 추가 로우 Index
			
			for(int tableLoop = 0; tableLoop < tableLoopCnt; tableLoop++)  // 테이블 단위 반복횟수
			{
				for(int index2 = 0; index2 < rowStreamArr.length; index2++)  // 로우 단위 반복횟수
				{
					for(int rowLoop = 0; rowLoop < rowLoopCnt; rowLoop++)    // 테이블별 로우 별 데이터 중복을 위한 반복횟수
					{
						// rowNum restarts for each table, and tableLoopCnt × rows × rowLoopCnt
						// writes exactly fill all rowLen rows of column index.
						rowsArr[rowNum++][index] = rowStreamArr[index2];
					}
				}
			} 
		}
		
		// DetectTable 생성 ============================
		StringBuilder joinStream = new StringBuilder();
		
		for(int index1 = 0; index1 < rowsArr.length; index1++)
		{
			// Cells within a row are joined with ";" and rows are joined with ",".
			if(joinStream.length() > 0) joinStream.append(",");
			joinStream.append(StringUtil.arrayToStream(rowsArr[index1], ";"));
		}
		
		table = new Table(new DetectTable("jtable", resultTableColumnsArr), joinStream.toString(), tableAlias);

		return table;
	}


	/**
	 * CollectKey 객체 배열 반환 <br>
	 * 가변형 배열을 CollectKey 객체 배열로 변환한다. 
	 * @param table 대상 테이블
	 * @param columns 컬럼 목록 (가변 변수)
	 * @return 컬럼 CollectKey 객체 배열
	 */
	public static CollectKey[] getCollectArr(Table table, Object... columns) throws Exception 
	{
		// A null varargs array returns null, not an empty array.
		if(columns == null) return null;
		
		ArrayList<CollectKey> columnKeyList = new ArrayList<CollectKey>();
		
		for (Object column : columns) 
		{
			if(column instanceof CollectKey)
			{
				columnKeyList.add((CollectKey) column);
			}
			else if(column instanceof String)
			{
				String tAlias = null;
				String cAlias = null;
				
				// Any "*" adds every column of the given table. A "x.*" prefix only sets the table
				// alias and does not pick another table.
				if(column.toString().indexOf("*") > -1)  // 전체 컬럼 키 목록 반환
				{
					if(column.toString().indexOf(".") > -1)
					{
						String[] columnInfoArr = column.toString().split("\\.");
						tAlias = columnInfoArr[0];  // 테이블 별칭
					}
					else
					{
						tAlias = table.tableAlias;
					}
					
					for(CollectKey key : table.getTableColumns())
					{
						// A Column (derived or joined table) is selected as it stands, with its own
						// table name and alias.
						columnKeyList.add(key.getKeyType() == CollectKeyType.Column ? key : new Column(tAlias, key, key.toString()));
					}
				}
				else  // 개별 컬럼 키 목록 반환
				{
					if(column.toString().indexOf(".") > -1)
					{
						// Only the first two dot-separated parts are used, so text after a second
						// dot is dropped.
						String[] columnInfoArr = column.toString().split("\\.");
						tAlias = columnInfoArr[0];  // 테이블 별칭
						cAlias = columnInfoArr[1];  // 컬럼 별칭
						
						columnKeyList.add(new Column(tAlias, null, cAlias));
					}
					else
					{
						columnKeyList.add(new Column(column.toString()));
					}
				}
			}
			else
			{
				// A null element also reaches this branch, and getClass() then throws
				// NullPointerException before the message is built.
				throw new Exception("조회 할 컬럼 명은 CollectKey 타입과 String 타입만 입력이 가능합니다. > [" + column + "(" + column.getClass().getName() + ")]");
			}
		}
		
		return columnKeyList.toArray(new CollectKey[0]);
	}
	
	
	/**
	 * 컬럼 객체 반환 (from 절 테이블 별칭이 있을 경우)<br>
	 * 테이블별칭.컬럼 형태의 문자열을 컬럼 객체로 변환한다. 
	 * @param tableName 테이블 별칭
	 * @param columnStr 컬럼 문자열
	 * @return 컬럼 객체
	 */
	public static Column getColumn(String tableName, String columnStr) throws Exception 
	{
		Column column = null;
		
		String tAlias = null;
		String cAlias = null;
		
		
		// A non-empty tableName wins and columnStr is kept whole as the alias, so ("t", "a.b")
		// gives full name "t.a.b".
		if(!FdsUtil.isNullOrEmpty(tableName))
		{
			column = new Column(tableName, null, columnStr);
		}
		else if(columnStr.indexOf(".") > -1)
		{
			// "t.amt" becomes tableName "t" and alias "amt". A null columnStr throws here when
			// tableName is empty.
			String[] columnInfoArr = columnStr.split("\\.");
			tAlias = columnInfoArr[0];  // from 절 테이블 별칭
			cAlias = columnInfoArr[1];  // 별칭 컬럼명 (컬럼 AS 별칭)
			column = new Column(tAlias, null, cAlias);
		}
		else
		{
			column = new Column(columnStr);
		}
		
		return column;
	}
	
	
	/**
	 * 컬럼 객체 반환 (from 절 테이블 별칭이 없을 경우)<br>
	 * 테이블별칭.컬럼 형태의 문자열을 컬럼 객체로 변환한다. 
	 * @param columns 컬럼 문자열
	 * @return 컬럼 객체
	 */
	public static Column getColumn(String columns) throws Exception 
	{
		return getColumn(null, columns);
	}
	
}
