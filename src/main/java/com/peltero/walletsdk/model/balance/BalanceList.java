/*
 * Wraps a list of balance-change records and a record count on top of BaseModel.
 */
package com.peltero.walletsdk.model.balance;

import com.peltero.walletsdk.model.base.BaseModel;

import java.util.List;

/**
 * 余额变动信息列表
 */
public class BalanceList extends BaseModel {
    /**
     * 余额变动信息列表
     */
    private List<BalanceInfo> accountHistoryDTOList;
    /**
     *记录数
     */
    private int size;

    /**
     * Reads and writes the accountHistoryDTOList field despite the different accessor name, and
     * returns null if it was never set.
     */
    public List<BalanceInfo> getBalanceList() {
        return accountHistoryDTOList;
    }

    public void setBalanceList(List<BalanceInfo> balanceList) {
        this.accountHistoryDTOList = balanceList;
    }

    /**
     * Size is stored separately and is not derived from the list, so it can differ from
     * getBalanceList().size().
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
