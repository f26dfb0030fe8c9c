package com.peltero.cp.shop.model;

import java.util.List;

/**
 * The couriers a merchant can ship with (getLogisticsInfoList), by name.
 */
public class DeliverModel {
    /**
     * Holds names only, in the order the response lists them, and has no setter.
     */
    private List<String> logisticsList;

    public List<String> getLogisticsList() {
        return logisticsList;
    }
}
