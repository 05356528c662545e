/*
 * Property keys for collect key entries built by FdsVarInfo.
 */
package com.calvono.yfds.comm.info;

public enum CollectProp implements Props{
	
	NAME,
	TYPE,
	DEFAULT,
	NAME_KOR;
}
