package com.peltero.cp.trade.query.model;

import java.util.Comparator;

/**
 * Orders bean lists so that a bean whose cash status is "success" is placed relative to one whose
 * status is not.
 */
public class TradeComparator implements Comparator<TradeList.OrderListBean>{
    @Override
    public int compare(TradeList.OrderListBean s1, TradeList.OrderListBean s2) {
          int tag = 0;
          // Returns -1, 0 or 1, so compare(a,b) and compare(b,a) are opposite in
          // sign. The match ignores case, and a null status counts as not "success".
          if ("success".equalsIgnoreCase(s2.getCashStatus()) && !"success".equalsIgnoreCase(s1.getCashStatus())){
              tag = -1;
          } else if ("success".equalsIgnoreCase(s1.getCashStatus()) && !"success".equalsIgnoreCase(s2.getCashStatus())){
              tag = 1;
          }
          return tag;
    }
}
