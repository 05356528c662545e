/*
 * Specializes CollectKey and redeclares getType with the same ResultType return type.
 */
package com.calvono.yfds.comm.key;

import com.calvono.yfds.comm.key.type.ResultType;

public interface TableKey extends CollectKey{
    @Override
    public ResultType getType();
}
