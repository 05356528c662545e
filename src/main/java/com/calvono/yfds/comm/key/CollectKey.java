/*
 * Interface for a key that describes one collected data item. Implementations supply its result
 * type, format, custom flag, handler and names, and lists() returns an array of CollectKey values.
 */
package com.calvono.yfds.comm.key;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.type.CollectKeyType;
import com.calvono.yfds.comm.key.type.ResultType;

public interface CollectKey {
    public ResultType getType();
    public String getFormat();
    public boolean isCustom();
    public DataHandler getDataHandler();
    public CollectKey[] lists();
    public String getKorName();
    public String getFullName();
    public CollectKeyType getKeyType(); 
}
