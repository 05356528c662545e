/*
 * Abstract data handler whose subclasses turn a value and a delimiter into a string.
 */
package com.calvono.yfds.comm.table.handler;

import com.calvono.yfds.comm.data.handler.DataHandler;

public abstract class GroupHandler extends DataHandler
{
	public abstract String proc(String value, String delimiter);
}
