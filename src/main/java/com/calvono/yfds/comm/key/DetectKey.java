/*
 * Interface for a detection key. Implementations supply index arrays, a CollectKey data format,
 * operators, overlap and data-condition settings, a save limit time and names, and getLogKeyIdx
 * returns an index for a key object or a string.
 */
package com.calvono.yfds.comm.key;

import com.calvono.yfds.comm.data.handler.DataHandler;
import com.calvono.yfds.comm.key.operation.Operator;
import com.calvono.yfds.comm.key.type.DetectDataCondition;
import com.calvono.yfds.comm.key.type.DetectKeyType;
import com.calvono.yfds.comm.key.type.OverlapSortInfo;
import com.calvono.yfds.comm.key.type.ResultType;

public interface DetectKey {
    public int[] groupKeyIdxArr();
    public int[] operKeyIdxArr();
    public CollectKey[] getDataFormat();
    public ResultType getResultType();
    public Operator[] getOpers();
    public String getKorName();
    public int getLogKeyIdx(CollectKey targetObj);
    public int getLogKeyIdx(String targetStr);
    public DataHandler getDataHandler();
    public boolean isList();
    public OverlapSortInfo getOverlapInfo();
    public DetectDataCondition getDataConditionInfo();
    public DetectKeyType getKeyType();
    public int getSaveLimitTime();
    public String getFullName();
}
