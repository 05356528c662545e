/*
 * Property keys for detect key entries built by FdsVarInfo.
 */
package com.calvono.yfds.comm.info;

public enum DetectProp implements Props{
	
	NAME,
	TYPE,
	KEYS,
	NAME_KOR;

}
