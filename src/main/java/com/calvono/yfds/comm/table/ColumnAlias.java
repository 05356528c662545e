/*
 * Maps each column position of a table row to the table name, alias, key and group that identify
 * it, so rows held as string arrays can be read by name. The outer class keeps the key array, and
 * the inner AliasMap holds one AliasInfo per position in a HashMap keyed by column index. The
 * constructor fills the map from the key array, add(...) appends further positions, and the
 * getKeyIdx overloads scan the entries for a table plus some mix of alias, key and group,
 * returning -1 when none match. Positions run 0 to size()-1 because set uses array indexes and add
 * uses the current size.
 */
package com.calvono.yfds.comm.table;

import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.table.Group;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.table.construct.Column;
import com.calvono.yfds.comm.table.util.TableUtil;
import com.calvono.yfds.util.FdsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class ColumnAlias {
	
	/**
	 * Keys in column order; add(...) replaces this field with a longer array rather than changing
	 * it in place.
	 */
	CollectKey[] dataFormat = null;
	String tableName = null;
	AliasMap aliasMap = new AliasMap();

	public ColumnAlias(String tableName, CollectKey[] dataFormat) throws Exception {
		this.dataFormat=dataFormat;
		// tableName must be assigned before set(...) runs, because set passes this field as the
		// default table for keys that carry none.
		this.tableName=tableName; 
		set(dataFormat);
	}
	public CollectKey[] getDataFormat() {
		return dataFormat;
	}
	public String getTableName() {
		return tableName;
	}
	/**
	 * Registers each key under its array index. Calling it again overwrites entries at the same
	 * indexes but leaves any higher ones, and it does not replace the dataFormat field.
	 */
	public void set(CollectKey[] dataFormat) throws Exception {
		aliasMap.set(tableName, dataFormat);		
	}
	/**
	 * Appends keys after the existing columns, numbering them from the current size. A null array
	 * changes nothing. Non-Column keys get a null alias here, unlike set(...), which uses their
	 * toString(). So they can be found by key but not by alias. A Column carrying its own table
	 * name is registered under it, as in set(...); otherwise the tableName parameter, not the
	 * field, names the table.
	 */
	public void add(String tableName, CollectKey ... keys) {
		if(keys == null){
			return;
		}
		ArrayList<CollectKey> dataForm = new ArrayList<CollectKey>();
		dataForm.addAll(Arrays.asList(dataFormat));
		for(CollectKey key : keys){
			if(key.getKeyType() == CollectKeyType.Column){
				Column column = ((Column)key);
				aliasMap.add(FdsUtil.isNullOrEmpty(column.getTableName()) ? tableName : column.getTableName(), column.getAlias(), column.getKey(), column.getGroup());
			}else{
				aliasMap.add(tableName, null, key, null);
			}
			dataForm.add(key);
		}
		// toArray builds a new array, so a caller still holding the array from an earlier
		// getDataFormat() does not see the appended keys.
		dataFormat = dataForm.toArray(new CollectKey[0]);
	}
	public CollectKey getKey(int idx) {
		return aliasMap.get(idx).getCollectKey();
	}
	/**
	 * The alias must be registered for tableName; otherwise the index is -1 and there is no entry
	 * at that index.
	 */
	public CollectKey getKey(String tableName, String alias) {
		return aliasMap.get(aliasMap.getColumnIdx(tableName, alias)).getCollectKey();
	}
	public int getKeyIdx(String tableName, String alias) {
		return aliasMap.getColumnIdx(tableName, alias);
	}
	/**
	 * Keys are compared by reference, so the same CollectKey instance that was registered must be
	 * passed; the first entry of the table that the key-set iterator yields wins.
	 */
	public int getKeyIdx(String tableName, CollectKey key) throws Exception {
		return aliasMap.getColumnIdx(tableName, key);
	}
	public int getKeyIdx(String tableName, CollectKey key, String alias) throws Exception {
		return aliasMap.getColumnIdx(tableName, key, alias);
	}
	public int getKeyIdx(String tableName, CollectKey key, Group group) throws Exception {
		return aliasMap.getColumnIdx(tableName, key, group);
	}
	public int getKeyIdx(String tableName, String alias, CollectKey key, Group group) throws Exception {
		return aliasMap.getColumnIdx(tableName, alias, key, group);
	}
	public int size(){
		return aliasMap.size();
	}	
	@Override	
	public String toString(){
		return aliasMap.toString();
	}
	public String toColumnString(){
		return aliasMap.toColumnString();
	}
	
	/**
	 * One registered column. fullAlias is fixed at construction as table, dot and alias, for
	 * example table T and alias amt give T.amt, and the alias lookups compare against it.
	 */
	public class AliasInfo{
		
		private int idx = -1;
		private String tableName = null;
		private String alias = null;
		private String fullAlias = null;
		private CollectKey collectKey = null;
		private Group group = null;
		
		public AliasInfo(int columnIdx, String tableName, String alias, CollectKey collectKey, Group group){
			this.idx = columnIdx;
			this.tableName = tableName;
			this.alias = alias;
			this.collectKey = collectKey;
			this.group = group;
			this.fullAlias = tableName+"."+alias;
		}	
		public int getColumnIdx() {
			return idx;
		}
		public String getTableName() {
			return tableName;
		}
		public String getAlias() {
			return alias;
		}
		public String getFullAlias() {
			return fullAlias;
		}
		public CollectKey getCollectKey() {
			return collectKey;
		}
		public Group getGroup(){
			return group;
		}
		/**
		 * Compares alias, key and group but not table name or index, with key and group by
		 * reference, so the same column registered under two tables counts as equal.
		 */
		public boolean equal(AliasInfo other){
			if(TableUtil.equal(alias, other.getAlias())
					&& collectKey == other.getCollectKey() 
					&& group == other.getGroup()){
				return true;
			}
			return false;
		}
		@Override
		public String toString(){
			return "["+idx+","+tableName+","+alias+","+collectKey+","+group+"]";
		}
	}
	public class AliasMap{
		
		/**
		 * Column index to entry; the keys are expected to run 0 to size()-1, which toColumnString
		 * relies on.
		 */
		HashMap<Integer, AliasInfo> aliasMap = new HashMap<Integer, AliasInfo>();

		public void set(String tableName, CollectKey[] dataFormat) throws Exception {
			for(int i=0; i < dataFormat.length; i++){
				// A Column may name its own table; when that name is null or empty the table
				// passed in is used. Other keys use their toString() as alias and have no group.
				if(dataFormat[i].getKeyType() == CollectKeyType.Column){
					Column column = ((Column)dataFormat[i]);
					if(!FdsUtil.isNullOrEmpty(column.getTableName())){
						add(i, column.getTableName(), column.getAlias(), column.getKey(), column.getGroup());
					}else{
						add(i, tableName, column.getAlias(), column.getKey(), column.getGroup());
					}
				}else{
					add(i, tableName, dataFormat[i].toString(), dataFormat[i], null);
				}
			}
		}
		public void add(int columnIdx, String tableName, String alias, CollectKey key, Group group) {
			aliasMap.put(columnIdx, new AliasInfo(columnIdx, tableName, alias, key, group));
		}
		/**
		 * The next index is the current entry count, so appending to a map holding indexes 0 to 3
		 * stores the new entry at 4.
		 */
		public void add(String tableName, String alias, CollectKey key, Group group) {
			int columnIdx = aliasMap.size();
			aliasMap.put(columnIdx, new AliasInfo(columnIdx, tableName, alias, key, group));
		}
		public AliasInfo get(int columnIdx) {
			return aliasMap.get(columnIdx);
		}
		/**
		 * Matches when both the table and the table-qualified alias agree; the second check builds
		 * the same table.alias string that AliasInfo stored, so with table T and alias amt it
		 * compares T.amt with T.amt. The first match in iterator order is returned, -1 if none.
		 */
		public int getColumnIdx(String tableName, String alias) {
			int columnIdx = -1;
			Iterator<Integer> iter = getIterator();		
			while(iter.hasNext()){
				int colIdx = iter.next();
				AliasInfo info = aliasMap.get(colIdx);
				if(TableUtil.equal(info.getTableName(), tableName)){
					if(TableUtil.equal(info.getFullAlias(), tableName+"."+alias)){
						columnIdx = colIdx;
						break;
					}	
				}
			}
			return columnIdx;
		}
		public int getColumnIdx(String tableName, CollectKey collectKey) {
			int columnIdx = -1;
			Iterator<Integer> iter = getIterator();		
			while(iter.hasNext()){
				int colIdx = iter.next();
				AliasInfo info = aliasMap.get(colIdx);
				if(TableUtil.equal(info.getTableName(), tableName)){
					if(collectKey == info.getCollectKey()){
						columnIdx = colIdx;
						break;
					}	
				}
			}
			return columnIdx;
		}
		public int getColumnIdx(String tableName, CollectKey collectKey, String alias) {
			int columnIdx = -1;
			Iterator<Integer> iter = getIterator();		
			while(iter.hasNext()){
				int colIdx = iter.next();
				AliasInfo info = aliasMap.get(colIdx);
				if(TableUtil.equal(info.getTableName(), tableName)){
					if(collectKey == info.getCollectKey() 
							&& TableUtil.equal(info.getFullAlias(), tableName+"."+alias)){
						columnIdx = colIdx;
						break;
					}	
				}
			}
			return columnIdx;
		}
		/**
		 * Finds the entry that pairs this key instance with this group instance, both compared by
		 * reference, ignoring the alias.
		 */
		public int getColumnIdx(String tableName, CollectKey collectKey, Group group) {
			int columnIdx = -1;
			Iterator<Integer> iter = getIterator();		
			while(iter.hasNext()){
				int colIdx = iter.next();
				AliasInfo info = aliasMap.get(colIdx);
				if(TableUtil.equal(info.getTableName(), tableName)){
					if(collectKey == info.getCollectKey() 
							&& group == info.getGroup()){
						columnIdx = colIdx;
						break;
					}	
				}
			}
			return columnIdx;
		}
		public int getColumnIdx(String tableName, String alias, CollectKey collectKey, Group group) {
			int columnIdx = -1;
			Iterator<Integer> iter = getIterator();		
			while(iter.hasNext()){
				int colIdx = iter.next();
				AliasInfo info = aliasMap.get(colIdx);
				if(TableUtil.equal(info.getTableName(), tableName)){
					if(TableUtil.equal(info.getFullAlias(), tableName+"."+alias)
							&& collectKey == info.getCollectKey() 
							&& group == info.getGroup()){
						columnIdx = colIdx;
						break;
					}	
				}
			}
			return columnIdx;
		}
		public int size(){
			return aliasMap.size();
		}	
		private Iterator<Integer> getIterator() {
			return aliasMap.keySet().iterator();
		}
		@Override	
		public String toString(){
			return aliasMap.toString();
		}
		/**
		 * Joins entries in index order with ';', prefixing the table and a dot when it has one;
		 * entries T/amt and a null table with alias cnt give T.amt;cnt.
		 */
		public String toColumnString(){
			StringBuilder sb = new StringBuilder();
			for(int i=0; i < aliasMap.size(); i++){
				if(sb.length() > 0){
					sb.append(";");
				}
				AliasInfo info = aliasMap.get(i);
				if(!FdsUtil.isNullOrEmpty(info.getTableName())){
					sb.append(info.getTableName()).append(".");
				}
				sb.append(info.getAlias());
			}
			return sb.toString();
		}
	}
}
