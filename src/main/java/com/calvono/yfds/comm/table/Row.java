/*
 * Wraps one record that arrives as a ';'-separated string or as an array of values, and reads its
 * fields through a ColumnAlias that turns table names, aliases and keys into array positions.
 * Typed getters, comparison helpers and a SQL-like pattern match build on get(...), while
 * getRow(...) projects the record onto a new list of keys, seeding aggregate columns through their
 * group handlers. Each constructor derives rowArr and rowStream from one another, so both describe
 * the same values. Unqualified aliases resolve against tableName, which comes from the ColumnAlias
 * unless passed in.
 */
package com.calvono.yfds.comm.table;

import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.table.Group;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.table.construct.Column;
import com.calvono.yfds.comm.table.handler.GroupHandler;
import com.calvono.yfds.util.FdsUtil;
import com.calvono.yfds.util.StringUtil;

import java.text.SimpleDateFormat;

public class Row {
	private ColumnAlias columnAlias = null;
	private String rowStream = null;	
	private String[] rowArr = null;
	
	private static final String likeRegex = "%";
	/**
	 * Default table for lookups that name no table; with the three-argument constructor it may
	 * differ from the ColumnAlias's own table.
	 */
	private String tableName = null;

	public static void main(String args[]){
	}
	public ColumnAlias getColumnAlias(){
		return columnAlias;
	}
	public Row(ColumnAlias columnAlias, String rowStream) throws Exception {
		this.columnAlias = columnAlias;
		this.rowStream = rowStream;			
		this.rowArr = StringUtil.streamToArray(rowStream, ";");
		this.tableName = columnAlias.getTableName();
	}
	public Row(String tableName, ColumnAlias columnAlias, String rowStream) throws Exception {
		this.columnAlias = columnAlias;
		this.rowStream = rowStream;			
		this.rowArr = StringUtil.streamToArray(rowStream, ";");
		this.tableName = tableName;
	}	
	public Row(ColumnAlias columnAlias, String[] rowArr) throws Exception {
		this.columnAlias = columnAlias;
		this.rowArr = rowArr;
		this.rowStream = StringUtil.arrayToStream(rowArr, ";");
		this.tableName = columnAlias.getTableName();
	}
	/**
	 * A Column is found by its alias, in its own table when it names one and in this row's table
	 * otherwise; any other key is found by instance. An unmatched lookup gives index -1, and the
	 * array access then throws ArrayIndexOutOfBoundsException.
	 */
	public String get(CollectKey key) throws Exception{
		if(key.getKeyType() == CollectKeyType.Column){
			Column column = ((Column)key);
			if(FdsUtil.isNullOrEmpty(column.getTableName())){
				return rowArr[columnAlias.getKeyIdx(tableName, column.getAlias())];
			}else{
				return rowArr[columnAlias.getKeyIdx(column.getTableName(), column.getAlias())];
			}
		}
		return rowArr[columnAlias.getKeyIdx(tableName, key)];
	}
	public String get(String alias) throws Exception{
		// A qualified name is split at dots and its first two parts are used, so T.amt reads
		// column amt of table T, while amt alone reads it in this row's table.
		if (alias.indexOf(".") > -1) {
			String[] aliasInfo = alias.split("\\.");
			return rowArr[columnAlias.getKeyIdx(aliasInfo[0], aliasInfo[1])];
		}
		else
			return rowArr[columnAlias.getKeyIdx(tableName, alias)];
	}
	
	public long getLong(CollectKey key) throws Exception{
		return Long.parseLong(get(key));
	}	
	public long getLong(String alias) throws Exception{
		return Long.parseLong(get(alias));
	}
	public boolean getBoolean(CollectKey key) throws Exception{
		return FdsUtil.toBoolean(get(key));
	}
	public long getTimestamp(CollectKey key) throws Exception{
		// The key's getFormat() supplies the SimpleDateFormat pattern; the result is epoch
		// milliseconds, parsed in the JVM's default time zone.
		return new SimpleDateFormat(key.getFormat()).parse(get(key)).getTime();
	}
	public long getTimestamp(String alias) throws Exception{
		// "T.col" looks up col in table T, as get(String) does.
		String[] aliasInfo = alias.indexOf(".") > -1 ? alias.split("\\.") : new String[] {tableName, alias};
		return new SimpleDateFormat(columnAlias.getKey(aliasInfo[0], aliasInfo[1]).getFormat()).parse(get(alias)).getTime();
	}
	public long toTimestamp(String format, String data) throws Exception{
		return new SimpleDateFormat(format).parse(data).getTime();
	}
	public long toTimestamp(int calendars, int interval) {
		return FdsUtil.getTimestamp(calendars, interval);
	}
	public String toChar(String format, int calendars, int interval) {
		return FdsUtil.getDate(format, calendars, interval);
	}
	public long toLong(String data) {
		return Long.parseLong(data);
	}
	public boolean toBoolean(String data) throws Exception{
		return FdsUtil.toBoolean(data);
	}
	/**
	 * Two nulls count as equal; otherwise the stored value's equals decides.
	 */
	public boolean equal(CollectKey key, String value) throws Exception{
		if(get(key) == null && value == null){
			return true;
		}else{
			return get(key).equals(value);
		}
	}
	public boolean equal(String alias, String value) throws Exception{
		if(get(alias) == null && value == null){
			return true;
		}else{
			return get(alias).equals(value);
		}
	}
	/**
	 * Treats '%' at either end as a wildcard: %ab% tests that ab is contained, %ab a suffix, ab% a
	 * prefix, and a pattern without one needs an exact match. A lone % passes both end checks and
	 * takes substring(1, 1), the empty string, so it matches every non-null value. A % inside the
	 * pattern is matched literally.
	 */
	public boolean like(CollectKey key, String value) throws Exception {
		boolean contains = false;			
		if(value.startsWith(likeRegex) && value.endsWith(likeRegex)){
			contains = get(key).indexOf(value.substring(1, Math.max(1, value.length() - 1))) > -1;
		}else if(value.startsWith(likeRegex) && !value.endsWith(likeRegex)){
			contains = get(key).endsWith(value.substring(1));
		}else if(!value.startsWith(likeRegex) && value.endsWith(likeRegex)){
			contains = get(key).startsWith(value.substring(0, value.length() - 1));
		}else{
			contains = get(key).equals(value);
		}
		return contains;
	}
	public boolean like(String alias , String value) throws Exception {
		boolean contains = false;			
		if(value.startsWith(likeRegex) && value.endsWith(likeRegex)){
			contains = get(alias).indexOf(value.substring(1, Math.max(1, value.length() - 1))) > -1;
		}else if(value.startsWith(likeRegex) && !value.endsWith(likeRegex)){
			contains = get(alias).endsWith(value.substring(1));
		}else if(!value.startsWith(likeRegex) && value.endsWith(likeRegex)){
			contains = get(alias).startsWith(value.substring(0, value.length() - 1));
		}else{
			contains = get(alias).equals(value);
		}
		return contains;
	}
	/**
	 * A null field matches a null entry in values; otherwise the first equal entry makes the
	 * result true.
	 */
	public boolean in(String alias, String ... values) throws Exception{
		boolean isIn = false;
		String keysVal = get(alias);								
		for(String value : values){
			if(keysVal == null && value == null){
				isIn = true;
				break;
			}else{
				if(keysVal != null && keysVal.equals(value)){
					isIn = true;
					break;
				}
			}
		}
		return isIn;
	}
	
    /**
     * Builds a new row whose columns are exactly keys, in that order; a null keys array gives
     * null. The new row's ColumnAlias is made from keys with this row's table name, so the result
     * can be read back with the same keys.
     */
    public Row getRow(CollectKey ... keys) throws Exception {
    	Row row = null;
    	if(keys == null) {
    		return row;
    	}
		String[] rowArr = new String[keys.length];
		int orgColumnIdx;
		Column column;

		for (int i = 0; i < keys.length; i++){
			orgColumnIdx = -1;
			column = null;
			if(keys[i].getKeyType() == CollectKeyType.Column){
    			column = (Column)keys[i];
    			// A Column without a group is a plain copy: its alias is tried first, in its own
    			// table or this row's, then the key instance in this row's table, and the call
    			// throws when both miss.
    			if(column == null || column.getGroup() == null) {
    				int collectIdx = -1;
    				if(!FdsUtil.isNullOrEmpty(column.getAlias())) {
    					if(!FdsUtil.isNullOrEmpty(column.getTableName())) {
    						collectIdx = this.columnAlias.getKeyIdx(column.getTableName(),column.getAlias());
    					}else {
    						collectIdx = this.columnAlias.getKeyIdx(this.tableName, column.getAlias());
    					}
        				if(collectIdx == -1) {
        					collectIdx = this.columnAlias.getKeyIdx(this.tableName, column.getKey());
        				}	
    				}else {
    					collectIdx = this.columnAlias.getKeyIdx(this.tableName, column.getKey());
    				}
    				
        			if(collectIdx == -1){
        				throw new Exception("일치하는 컬럼 정보를 찾을 수 없습니다."
        						+ " [aliasInfo " + columnAlias.toColumnString() + "]"
        						+ "\n[Key : " + column.getKey() +"]"
        						+ " [table : " + column.getTableName() + "]"
        						+ " [alias : " + column.getAlias() + "]");
        			} 			
        			rowArr[i] = this.rowArr[collectIdx];	
    			}else {
    				// A grouped Column is copied as is when this row already holds a column with
    				// the same alias, key and group; otherwise its source value is fed to the
    				// group's handler to start the aggregate.
    				orgColumnIdx = this.columnAlias.getKeyIdx(this.tableName, column.getAlias(),column.getKey(),column.getGroup());
					if(orgColumnIdx == -1 ){
						int collectIdx = -1;
						String collectVal = null;
	    				if(!FdsUtil.isNullOrEmpty(column.getAlias())) {
	    					collectIdx = this.columnAlias.getKeyIdx(FdsUtil.isNullOrEmpty(column.getTableName()) ? this.tableName : column.getTableName(), column.getAlias());
	    				}
	    				if(collectIdx == -1 && column.getKey() != null){
	    					collectIdx = this.columnAlias.getKeyIdx(this.tableName, column.getKey());
	    				}
	    				if(collectIdx > -1){
	    					collectVal = this.rowArr[collectIdx];
	    					GroupHandler handler = (GroupHandler)column.getGroup().getDataHandler();
	    					// COUNT starts from 1 whatever the value of its key.
	    					rowArr[i] = handler.proc(Group.COUNT == column.getGroup() ? null : collectVal, null);
	    				}else{
	    					// COUNT needs no source column, so a missing one is an error only for
	    					// other groups, and COUNT is then seeded from null.
	    					if(Group.COUNT != column.getGroup()){
	    						throw new Exception("일치하는 컬럼 정보를 찾을 수 없습니다."
			        						+ " [Key : " + column.getKey() +"]");
	    					}
	    					GroupHandler handler = (GroupHandler)column.getGroup().getDataHandler();
	    					rowArr[i] = handler.proc(null, null);
	    				}
					}else{
						rowArr[i] = this.rowArr[orgColumnIdx];
					}
    			}
			}else{
    			// Any other key is matched by instance in this row's table and must be present.
    			orgColumnIdx = this.columnAlias.getKeyIdx(this.tableName, keys[i]);
				if(orgColumnIdx > -1){
					rowArr[i] = this.rowArr[orgColumnIdx];
				}else{
					throw new Exception("일치하는 컬럼 정보를 찾을 수 없습니다. key : " + keys[i] + "]");
				}
			}
		}
		row = new Row(new ColumnAlias(this.tableName, keys), rowArr);
    	return row;
    }
	@Override
	public String toString(){
		return rowStream;
	}	
}
