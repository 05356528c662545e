/*
 * Holds the settings for a sort: the sort key, the direction, a row limit and the group keys.
 * Constructors assign these through private setters, so after construction only addGroupKey
 * changes the object. Where a constructor takes no argument for them, sort stays ASC, limitLength
 * stays 0 and groupInfo is a fresh, empty GroupKeyInfo.
 */
package com.calvono.yfds.comm.key.type;

import com.calvono.yfds.comm.key.CollectKey;

public class OverlapSortInfo {
	
	private GroupKeyInfo groupInfo = new GroupKeyInfo();
	private CollectKey sortKey = null;
	private int limitLength = 0;
	private Sort sort = Sort.ASC;
	
	/**
	 * A supplied GroupKeyInfo replaces the default instance, so later addGroupKey calls write into
	 * the caller's object; passing null makes addGroupKey throw NullPointerException.
	 */
	public OverlapSortInfo(GroupKeyInfo groupInfo, CollectKey sortKey, Sort sort, int limitLength) {
		setLimitLength(limitLength);
		setSort(sort);
		setCollectKey(sortKey);
		setGroupInfo(groupInfo);
	}
	
	public OverlapSortInfo(CollectKey sortKey, Sort sort, int limitLength) {
		setLimitLength(limitLength);
		setSort(sort);
		setCollectKey(sortKey);
	}
	
	public OverlapSortInfo(GroupKeyInfo groupInfo, CollectKey sortKey, Sort sort) {
		setLimitLength(limitLength);
		setSort(sort);
		setCollectKey(sortKey);
		setGroupInfo(groupInfo);
	}
	
	public OverlapSortInfo(CollectKey sortKey, Sort sort) {
		setSort(sort);
		setCollectKey(sortKey);
	}
	
	/**
	 * Returns this so that several group keys can be added in one chain.
	 */
	public OverlapSortInfo addGroupKey(CollectKey collectKey) {
		groupInfo.addGroupKey(collectKey);
		return this;
	}
	
	public GroupKeyInfo getGroupInfo() {
		return groupInfo;
	}
	
	private void setGroupInfo(GroupKeyInfo groupKeyVal) {
		this.groupInfo = groupKeyVal;
	}
	
	public CollectKey getSortKey() {
		return sortKey;
	}
	
	private void setCollectKey(CollectKey CollectKey) {
		this.sortKey = CollectKey;
	}
	
	public int getLimitLength() {
		return limitLength;
	}
	
	private void setLimitLength(int limitLength) {
		this.limitLength = limitLength;
	}
	
	public Sort getSort() {
		return sort;
	}
	
	private void setSort(Sort sort) {
		this.sort = sort;
	}
}
