package com.calvono.yfds.comm.table.construct;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.CollectKey;
import com.calvono.yfds.comm.key.table.Group;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;
import com.calvono.yfds.util.FdsUtil;

/**
 * Column 정보를 정의한다. 
 * 테이블 별칭, 컬럼키, 별칭, 그룹 정보를 구성하며 tableName.alias 형태의 전체 명을 제공한다.
 */
public class Column implements CollectKey 
{	
	/**
	 * Each constructor sets only some of these fields and the rest stay null, so any getter may
	 * return null.
	 */
	Group group				= null;
	CollectKey key 			= null;
	String alias 			= null;
	String tableName		= null;
	
	/**
	 * 컬럼 표현식
	 * @param alias 별칭 Aliase
	 */
	public Column(String alias) 
	{
		this.alias = alias;
	}
	
	
	/**
	 * 컬럼 표현식
	 * @param group 그룹 정보
	 * @param alias 별칭 Aliase
	 */
	public Column(Group group, String alias) 
	{
		this.group = group;
		this.alias = alias;
	}
	
	
	/**
	 * 컬럼 표현식
	 * @param group 그룹 정보
	 */
	public Column(Group group) 
	{
		this.group = group;
	}
	
	/**
	 * 컬럼 표현식
	 * @param group 그룹 정보
	 * @param key 컬럼키 객체
	 */
	public Column(Group group, CollectKey key) 
	{
		this.group = group;
		this.key = key;
	}
	
	/**
	 * 컬럼 표현식
	 * @param key 컬럼키 객체
	 * @param alias 별칭 Aliase
	 */
	public Column(CollectKey key, String alias) 
	{
		this.key = key;
		this.alias = alias;
	}
	
	/**
	 * 컬럼 표현식
	 * @param tableName 테이블 별칭 Aliase
	 * @param key 컬럼키 객체
	 * @param alias 별칭 Aliase
	 */
	public Column(String tableName, CollectKey key, String alias) 
	{
		this.tableName = tableName;
		this.key = key;
		this.alias = alias;
	}
	
	/**
	 * 컬럼 표현식
	 * @param group 그룹 정보
	 * @param key 컬럼키 객체
	 * @param alias 별칭 Aliase
	 */
	public Column(Group group, CollectKey key, String alias) 
	{
		this.group = group;
		this.key = key;
		this.alias = alias;
	}	

	public Group getGroup() 
	{
		return group;
	}
	
	public CollectKey getKey() 
	{
		return key;
	}

	public String getAlias() 
	{
		return alias;
	}

	public String getTableName() 
	{
		return tableName;
	}

	/**
	 * A Column only names a key, so type, format, handler, lists and getKorName carry nothing here
	 * and return null or false.
	 */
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

	@Override
	public CollectKeyType getKeyType() 
	{
		// TableUtil.combineTable casts any key that reports this type to Column, so a key
		// reporting it must be a Column instance.
		return CollectKeyType.Column;
	}


	@Override
	public String getFullName() 
	{
		// With a null or empty table name only the alias is returned. Otherwise, tableName "t1"
		// and alias "amt" give "t1.amt", and a null alias prints as "t1.null".
		return FdsUtil.isNullOrEmpty(tableName) ? alias : tableName + "." + alias;
	}
	
	
	
	
	/**
	 * 컬럼 정보 출력
	 * @return [테이블명,COLUMN키, 표시 명 , 그룹정보] 
	 */
	@Override
	public String toString() 
	{
		return "[" + tableName + ","+ key + "," + alias + "," + group + "]";
	}

	/**
	 * 컬럼 별칭(별칭이 없을 경우, 컬럼키 전체 명) 반환
	 * @return 컬럼 별칭
	 */
	public String toColumnString() 
	{
		// Falls back to key.toString() when alias is null or empty. In that case key must be
		// non-null or this throws NullPointerException.
		return FdsUtil.isNullOrEmpty(this.alias) ? this.key.toString() : this.alias;
	}

}
