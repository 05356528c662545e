package com.calvono.yfds.comm.key.operation;

/**
 * Constants naming aggregate operations plus a group-key marker; they carry no data.
 */
public enum Operator {
	
	MIN,
	MAX,
	COUNT,
	SUM,
	AVG,
	SD,
	GROUP_KEY;
	
}
