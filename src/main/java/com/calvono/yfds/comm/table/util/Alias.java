/*
 * Pairs a collect key with an alias string. Only the two getters return stored data; every
 * CollectKey method returns null or false, so an Alias has no type, format, handler, name or
 * sub-keys of its own.
 */
package com.calvono.yfds.comm.table.util;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

public class Alias implements CollectKey
{	
	private CollectKey key 			= null;
	private String alias 			= null;
	
	public Alias(CollectKey key, String alias) 
	{
		this.key = key;
		this.alias = alias;
	}
	
	public CollectKey getKey() 
	{
		return key;
	}

	public String getAlias() 
	{
		return alias;
	}

	@Override
	public ResultType getType() 
	{
		return null;
	}

	@Override
	public String getFormat() 
	{
		return null;
	}

	@Override
	public boolean isCustom() 
	{
		return false;
	}

	@Override
	public DataHandler getDataHandler() 
	{
		return null;
	}

	@Override
	public CollectKey[] lists() 
	{
		return null;
	}

	@Override
	public String getKorName() 
	{
		return null;
	}

	/**
	 * Returns null rather than a key type, so code that checks for CollectKeyType.Column, as
	 * TableUtil does, treats an Alias as a non-column key.
	 */
	@Override
	public CollectKeyType getKeyType() 
	{
		return null;
	}


	@Override
	public String getFullName() {
		return null;
	}
}
