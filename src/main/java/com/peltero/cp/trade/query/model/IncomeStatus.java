package com.peltero.cp.trade.query.model;

/**
 * The status of the money reaching the merchant's card, as a trade's cashStatus names it.
 */
public enum IncomeStatus {
    /**
     * The list compares cashStatus with "success" ignoring case, which matches this name.
     */
    SUCCESS
}
