/*
 * Holds an in-memory table whose rows form one comma-separated stream of semicolon-separated
 * values, and runs a small SQL-like query over it. A caller sets select, an optional where and
 * groupBy on a table, then calls execute, which builds a new table under a fresh alias. Rows that
 * pass the condition are projected onto the select and group keys and added to an intermediate
 * table, whose addRow merges rows with equal group-key values using each aggregate column's Group
 * handler. The merged rows are then projected onto the select columns, with aggregate columns
 * renamed, into the result table. The query state stays on the instance until the next select,
 * where or groupBy call replaces it.
 */
package com.calvono.yfds.comm.table;

import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.DetectKey;
import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DeviceCommonKey;
import com.calvono.yfds.comm.key.detect.StatusKey;
import com.calvono.yfds.comm.key.table.Group;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.table.construct.Column;
import com.calvono.yfds.comm.table.handler.GroupHandler;
import com.calvono.yfds.comm.table.util.TableUtil;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Consumer;

public class Table {
	public String tableName = null;
	public String tableAlias = null;

	/**
	 * tableDataStr and rowsArr hold the same rows, one as a stream and one split; addRow rebuilds
	 * one from the other after every change so they stay in step.
	 */
	private String tableDataStr = null;
	private String[] rowsArr = null;
	private CollectKey[] tableColumnsArr = null;
	/**
	 * Built from the alias, or from the table key's name when the alias is null or empty; rows of
	 * this table are parsed against it.
	 */
	public ColumnAlias columnAlias = null;

	// select columns
	public CollectKey[] selectColumnKeys = null;

	/**
	 * Returns true to keep a row; execute treats a null condition as keep-all, and an exception
	 * thrown here leaves execute.
	 */
	@FunctionalInterface
	public interface ConditionFunc {
		public boolean proc(Row row) throws Exception;
	}

	private ConditionFunc conditionFunc = null;
	private CollectKey[] groupKeyArr = null;
	public ColumnAlias selectColumnAlias = null;
	/**
	 * Set by execute: the select keys followed by any group keys not already selected, in that
	 * order; this is the column layout of the intermediate table.
	 */
	private CollectKey[] combineKeyArr = null;

	// group을 쓰지 않을 경우, select column들.
	public HashSet<CollectKey> primaryGroupKeySet = null;

	public HashMap<String, Table> joinTableMap = new HashMap<String, Table>();

	/**
	 * Benchmark that runs the same query chain procCnt times, prints the tables from the first
	 * run, then the total and average seconds per run.
	 */
	public static void main(String[] args) {

		String streamData = "20200401123456789;AA:BB:CC:DD:EE:FF;false;1;0001,"
				+ "20200402123456789;BB:BB:CC:DD:EE:FF;false;1;0001," + "20200403123456789;CC:BB:CC:DD:EE:FF;true;1;0001,"
				+ "20200404123456789;AA:BB:CC:DD:EE:FF;false;1;0001," + "20200405123456789;BB:BB:CC:DD:EE:FF;false;1;0001,"
				+ "20200406123456789;AA:BB:CC:DD:EE:FF;true;1;0001,"
				+ "20200407123456789;BB:BB:CC:DD:EE:FF;false;1;0001,"
				+ "20200408123456789;CC:BB:CC:DD:EE:FF;true;1;0001,"
				+ "20200409123456789;AA:BB:CC:DD:EE:FF;true;1;0001,"
				+ "20200410123456789;BB:BB:CC:DD:EE:FF;false;1;0001,"

				+ "20200405123456789;DD:BB:CC:DD:EE:FF;false;1;0001,"
				+ "20200406123456789;EE:BB:CC:DD:EE:FF;true;1;0001,"
				+ "20200407123456789;FF:BB:CC:DD:EE:FF;false;1;0001,"
				+ "20200408123456789;GG:BB:CC:DD:EE:FF;true;1;0001,"
				+ "20200409123456789;HH:BB:CC:DD:EE:FF;true;1;0001,"
				+ "20200410123456789;II:BB:CC:DD:EE:FF;false;1;0001";

		try {
			String startTime = FdsUtil.getNow("yyyyMMddHHmmssNNNNNNNNNNNNNN");
			
			System.out.println("===== startTime : " + startTime);
			
			int procCnt = 10000;
			
			for(int i=0; i<procCnt; i++) {
				
				// Each run builds its tables from scratch, so the timing includes parsing the
				// stream and every execute.
				Table macTable = new Table(StatusKey.ALL_MAC_ACCESS_LIST, streamData, "a");

				macTable
						.select(Table.as(DeviceCommonKey.MAC, "mac"),
								Table.as(DeviceCommonKey.IS_NEW_MAC_ACCESS, "is_new_mac"),
								Table.count(1, "cnt"))
						.where(new ConditionFunc() {

							@Override
							public boolean proc(Row row) throws Exception {

								if (row.getTimestamp(CommonKey.LOG_DATETIME) >= row.toTimestamp(5,
										-30)) {
									return true;
								}
								return false;
							}
						}).groupBy(DeviceCommonKey.MAC, DeviceCommonKey.IS_NEW_MAC_ACCESS);
				
				Table newT1 = macTable.execute("b");
				// A string names a column of an executed table by its full name, here the "mac"
				// alias under table alias "b".
				Table newT2 = newT1.select("b.mac").groupBy("b.mac").execute("c");
	
				Table joinTable = TableUtil.combineTable("d", macTable, newT1, newT2);
				Table joinProcT = joinTable.select("a.MAC").groupBy("a.MAC").execute("e");
	
				if (i == 0) {
					System.out.println(newT1.columnAlias.toColumnString());
					System.out.println(newT1.getTableStream().replaceAll(",", "\n"));
	
					System.out.println("==========================================================");
					System.out.println(newT2.columnAlias.toColumnString());
					System.out.println(newT2.getTableStream().replaceAll(",", "\n"));
	
					System.out.println("========================= join =========================");
					System.out.println(joinTable.columnAlias.toColumnString());
					System.out.println(joinTable.getTableStream().replaceAll(",", "\n"));
	
					System.out.println("========================= join Proc Table =========================");
					System.out.println(joinProcT.columnAlias.toColumnString());
					System.out.println(joinProcT.getTableStream().replaceAll(",", "\n"));
				}
				
			}
			
			double interval = FdsUtil.intervalSeconds(startTime);
			
			System.out.println("테스트 건수\t\t: " + procCnt);
			System.out.println("소요 시간 \t\t: " + interval + " s");
			// Divides to six decimal places with HALF_DOWN, so for example 12.5 s over 10000 runs
			// prints 0.001250.
			BigDecimal decimal = new BigDecimal(interval);
			System.out.println("1회 평균 소요 시간\t: " + decimal.divide(new BigDecimal(procCnt), 6, RoundingMode.HALF_DOWN));
		} catch (Exception e) {
			FdsUtil.println(e);
		}

	}

	/**
	 * The stored tableAlias is kept as given even when null, while columnAlias falls back to the
	 * key name.
	 */
	public Table(DetectKey tableKey, String streamData, String tableAlias) throws Exception {
		tableDataStr = streamData;
		rowsArr = StringUtil.streamToArray(streamData, ",");
		tableColumnsArr = tableKey.getDataFormat();
		columnAlias = new ColumnAlias(
				FdsUtil.isNullOrEmpty(tableAlias) ? tableKey.toString() : tableAlias,
				tableKey.getDataFormat() );
		tableName = tableKey.toString();
		this.tableAlias = tableAlias;
	}

	public static Column as(CollectKey key, String alias) {
		return new Column(key, alias);
	}

	public static Column count(CollectKey key, String alias) {
		return new Column(Group.COUNT, key, alias);
	}

	/**
	 * num is ignored; a null key marks the count(1) case that execute renames to LOG_CNT.
	 */
	public static Column count(int num, String alias) {
		return new Column(Group.COUNT, null, alias);
	}

	public static Column count(int num) {
		return new Column(Group.COUNT);
	}

	public static Column sum(CollectKey key, String alias) {
		return new Column(Group.SUM, key, alias);
	}

	public static Column sum(CollectKey key) {
		return new Column(Group.SUM, key);
	}

	public static Column sum(String alias) {
		return new Column(Group.SUM, alias);
	}

	public static Column max(CollectKey key, String alias) {
		return new Column(Group.MAX, key, alias);
	}

	public static Column max(CollectKey key) {
		return new Column(Group.MAX, key);
	}

	public static Column max(String alias) {
		return new Column(Group.MAX, alias);
	}

	public static Column min(CollectKey key, String alias) {
		return new Column(Group.MIN, key, alias);
	}

	public static Column min(CollectKey key) {
		return new Column(Group.MIN, key);
	}

	public static Column min(String alias) {
		return new Column(Group.MIN, alias);
	}

	/**
	 * First rejects this table's own columns if two share a name (a Column's full name or a key's
	 * string), throwing on the second one found. It then resolves the arguments, Column objects or
	 * names, through TableUtil and records every non-aggregate column for execute's group-key
	 * check.
	 */
	public Table select(Object... columns) throws Exception {

		{
			// fullAlias 중복 체크
			ArrayList<String> aliasList = new ArrayList<String>();

			for (CollectKey key : tableColumnsArr) {
				String alias = null;
				if (key.getKeyType() == CollectKeyType.Column) {
					Column col = (Column) key;
					alias = col.getFullName();
				} else {
					alias = key.toString();
				}
				if (aliasList.contains(alias) == true) {
					throw new Exception("중복된 컬럼 명 : [" + alias + "]");
				}
				aliasList.add(alias);
			}
		}

		CollectKey[] columnKeys = TableUtil.getCollectArr(this, columns);

		selectColumnKeys = columnKeys;
		selectColumnAlias = new ColumnAlias(tableName, columnKeys);

		// Rebuilt on every select; for example select(as(MAC,"mac"),
		// as(IS_NEW_MAC_ACCESS,"is_new_mac"), count(1,"cnt")) puts the two as columns in the set
		// and leaves out the count.
		primaryGroupKeySet = new HashSet<CollectKey>();

		// primary graoup key 셋을 생성한다.
		for (CollectKey key : columnKeys) {

			boolean useGroupMethod = false;
			if (key.getKeyType() == CollectKeyType.Column) {
				Column column = (Column) key;
				if (column.getGroup() != null) {
					useGroupMethod = true;
				}
			}

			if (useGroupMethod == false) {
				primaryGroupKeySet.add(key);
			}
		}

		return this;
	}

	/**
	 * Only stores the condition; execute calls it once per source row.
	 */
	public Table where(ConditionFunc conditionFunc) throws Exception {
		this.conditionFunc = conditionFunc;
		return this;
	}

	/**
	 * Replaces any earlier group keys; without them execute skips the group-key check and addRow
	 * only appends.
	 */
	public Table groupBy(Object... columns) throws Exception {

		groupKeyArr = TableUtil.getCollectArr(this, columns);
		return this;
	}

	/**
	 * Delegates to TableUtil.combineTable with this table first and the given tables after it.
	 */
	public Table join(final String tableAlias, final Table... joinTables ) throws Exception {
		Table table = TableUtil.combineTable(tableAlias, this, joinTables);
		return table;
	}

	public Table execute(String tableAlias) throws Exception {

		if (FdsUtil.isNullOrEmpty(tableAlias)) {
			throw new Exception("테이블 별칭은 Null이 될 수 없습니다.");
		}
		
		// The result alias must differ from this table's alias, since result columns are named
		// under it.
		if (tableAlias.equals(this.tableAlias)) {
			throw new Exception("테이블 별칭은 중복 될 수 없습니다. [" + tableAlias + "] 외에 다른 별칭을 지정하세요.");
		}
		
		ArrayList<CollectKey> combineList = new ArrayList<CollectKey>();

		if (selectColumnKeys != null) {
			for (CollectKey key : selectColumnKeys) {
				if (combineList.contains(key) == false) {
					combineList.add(key);
				}
			}
		}

		if (groupKeyArr != null) {
			for (CollectKey key : groupKeyArr) {
				if (combineList.contains(key) == false) {
					combineList.add(key);
				}
			}
		}

		combineKeyArr = combineList.toArray(new CollectKey[0]);

		// The intermediate table starts empty with the combined layout; giving it the group keys
		// makes each addRow merge matching rows.
		Table procT = new Table(new DetectTable(tableName + "_T1", combineKeyArr), null, "tmpProcTable");
		procT.groupBy(groupKeyArr);

		// Every non-aggregate select column must appear in groupBy, or execute throws listing all
		// missing ones; the check is skipped when either side is null.
		if (primaryGroupKeySet != null && groupKeyArr != null) {

			StringBuilder sb = new StringBuilder();

			primaryGroupKeySet.forEach(new Consumer<CollectKey>() {

				@Override
				public void accept(CollectKey primaryGroupKey) {

					// A column named by string has no key; it stays a Column and is matched by its
					// full name.
					if (primaryGroupKey.getKeyType() == CollectKeyType.Column && ((Column) primaryGroupKey).getKey() != null) {
						primaryGroupKey = ((Column) primaryGroupKey).getKey();
					}

					boolean contains = false;
					
					if (groupKeyArr != null) {
						// A group Column matches when its key is the same instance or both are
						// Columns with equal full names; a plain group key matches only by
						// identity. For example as(MAC,"mac") is unwrapped to MAC and matches
						// groupBy(MAC).
						for (CollectKey key : groupKeyArr) {
							if (key.getKeyType() == CollectKeyType.Column) {
								Column column = (Column) key;
								if (primaryGroupKey == column.getKey() || (primaryGroupKey.getKeyType() == CollectKeyType.Column
										&& primaryGroupKey.getFullName().equals(column.getFullName()))) {
									contains = true;
									break;
								}
							} else {
								if (primaryGroupKey == key) {
									contains = true;
									break;
								}
							}
						}
					}

					if (contains == false) {

						if (sb.length() > 0) {
							sb.append(", ");
						}
						sb.append(primaryGroupKey);
					}
				}
			});

			// The names appear in HashSet iteration order, which is not the select order.
			if (sb.length() > 0) {
				throw new Exception("group Key에는 다음 항목이 포함되어야 함 [" + sb.toString() + "]");
			}
		}

		// The condition sees the row with this table's full columns; only the combined keys are
		// passed on to the intermediate table.
		for (String rowStr : getTableRowStream()) {
			Row orgRow = new Row(columnAlias, rowStr);
			boolean isConditionMatched = conditionFunc == null ? true : conditionFunc.proc(orgRow);
			if (isConditionMatched == true) {
				procT.addRow(orgRow.getRow(combineKeyArr).toString());
			}
		}

		// procT addRow 과정에서 자동으로 group 처리
		procT.groupKeyArr = null;

		// 그룹 처리 된 값들은 컬럼 명이 변경됨.
		ArrayList<CollectKey> newSelectColumnKeyList = new ArrayList<CollectKey>();

		// Aggregate columns are renamed to their source key under the alias, e.g. sum(X,"s")
		// becomes Column(X,"s") and count(1,"cnt") becomes Column(LOG_CNT,"cnt"); an unaliased
		// count(1) becomes LOG_CNT itself.
		for (CollectKey newKey : selectColumnKeys) {

			if (newKey.getKeyType() == CollectKeyType.Column) {

				Column column = (Column) newKey;
				if (column.getGroup() != null) {
					if (column.getKey() != null) {
						if (column.getAlias() != null) {
							newSelectColumnKeyList.add(new Column(column.getKey(), column.getAlias()));
						} else {
							newSelectColumnKeyList.add(newKey);
						}
					} else {
						// case : count(1)
						if (column.getAlias() != null) {
							newSelectColumnKeyList.add(new Column(CommonKey.LOG_CNT, column.getAlias()));
						} else {
							newSelectColumnKeyList.add(CommonKey.LOG_CNT);
						}
					}
				} else {
					newSelectColumnKeyList.add(new Column(column.getKey(), column.getAlias()));
				}
			} else {
				newSelectColumnKeyList.add(newKey);
			}
		}

		// The result table has no group keys, so each addRow below appends a row unchanged.
		Table selProcT = new Table(new DetectTable(tableAlias, newSelectColumnKeyList.toArray(new CollectKey[0])),
				null, tableAlias);

		if (procT.rowsArr != null) {
			for (String rowStr : procT.rowsArr) {
				// Intermediate rows are read with the combined layout and projected to select
				// order, matching the positions of the renamed column list.
				Row orgRow = new Row(new ColumnAlias(procT.tableName, combineKeyArr), rowStr);
				selProcT.addRow(orgRow.getRow(selectColumnKeys).toString());
			}

			return selProcT;
		} else {
			return selProcT;
		}
	}

	/**
	 * Scans every stored row, reparsing each, to find one whose group-key values equal the new
	 * row's, so cost grows with the row count. Two null projections also count as equal.
	 */
	public void addRow(String stream) throws Exception {

		Row addRow = new Row(columnAlias, stream);

		boolean isUpdated = false;

		if (rowsArr != null && groupKeyArr != null) {
			for (int i = 0; i < rowsArr.length; i++) {

				String rowStr = rowsArr[i];

				Row baseRow = new Row(columnAlias, rowStr);

				Row selectBaseRow = baseRow.getRow(groupKeyArr);
				Row selectAddRow = addRow.getRow(groupKeyArr);

				if ((selectBaseRow == null && selectAddRow == null)

						|| 
						
						(selectBaseRow != null && selectAddRow != null
								&& (selectBaseRow.toString().equals(selectAddRow.toString())))) {

					StringBuilder newRowSb = new StringBuilder();
					// Both rows are split by ";" and combined position by position, so each must
					// have columnAlias.size() values.
					String[] baseArr = StringUtil.streamToArray(rowStr, ";");
					String[] addArr = StringUtil.streamToArray(stream, ";");

					for (int j = 0; j < columnAlias.size(); j++) {
						// Each column is read at its own position, so several aggregates over one
						// key each combine their own column.
						String val = baseArr[j];

						if (CollectKeyType.Column == columnAlias.getDataFormat()[j].getKeyType()) {
							Column column = (Column) columnAlias.getDataFormat()[j];
							Group group = column.getGroup();

							if (group != null) {

								GroupHandler handler = (GroupHandler) group.getDataHandler();
								// The group's handler decides the merged value from the stored and
								// incoming values; non-aggregate columns keep the stored value.
								val = handler.proc(baseArr[j], addArr[j]);
							}
						}

						if (newRowSb.length() > 0) {
							newRowSb.append(";");
						}
						newRowSb.append(val);
					}

					isUpdated = true;
					// Only the first matching row is merged; the stream is rebuilt from the array
					// before returning.
					rowsArr[i] = newRowSb.toString();
					tableDataStr = StringUtil.arrayToStream(rowsArr, ",");
					return;
				}
			}
		}

		// With no match the row is appended and the array is re-split from the whole stream, e.g.
		// "x;1" then "x;1,y;2".
		if (isUpdated == false) {
			if (tableDataStr != null && tableDataStr.length() > 0) {
				tableDataStr += "," + stream;
			} else {
				tableDataStr = stream + "";
			}
			rowsArr = StringUtil.streamToArray(tableDataStr, ",");
		}
	}

	public CollectKey[] getGroupKeys() {
		return groupKeyArr;
	}

	public CollectKey[] getTableColumns() {
		return tableColumnsArr;
	}

	/**
	 * Returns an empty string, never null, when the table has no rows.
	 */
	public String getTableStream() {
		return tableDataStr == null ? "" : tableDataStr;
	}

	/**
	 * With rows present this is the table's own array, so writes to it change the table; an empty
	 * table gets a new empty array.
	 */
	public String[] getTableRowStream() {
		return rowsArr == null ? new String[0] : rowsArr;
	}
}
