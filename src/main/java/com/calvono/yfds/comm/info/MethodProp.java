/*
 * Property keys for StatUtil method entries built by FdsVarInfo.
 */
package com.calvono.yfds.comm.info;

public enum MethodProp implements Props {
	
	NAME,
	PARAMS_TYPE,
	NAME_KOR,
	RETURN_TYPE;
}
