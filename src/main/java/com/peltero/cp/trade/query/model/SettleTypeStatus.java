package com.peltero.cp.trade.query.model;

/**
 * How a trade settles, as its settleType names it, with the label shown for it.
 */
public enum SettleTypeStatus {
    /**
     * Matched to settleType by name, ignoring case; every other value shows T1.
     */
    D0("快速到账"),
    T1("普通到账");

    private final String desp;

    SettleTypeStatus(String desp) {
        this.desp = desp;
    }

    public String getDesp() {
        return desp;
    }
}
