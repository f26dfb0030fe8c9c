/*
 * Shared constants: YOP request header names, connect and read timeouts, and a digest algorithm
 * name.
 */
package com.peltero.cp.network;

public interface HttpCfg {
        String YOP_HEADER_APPKEY = "X-YOP-AppKey";
        String YOP_HEADER_AUTH = "Authorization";
        String YOP_HEADER_CUSTOMERID = "X-YOP-CustomerId";
        String YOP_HEADER_DATE = "X-YOP-Date";
        String YOP_HEADER_REQID = "X-YOP-Request-ID";
        /**
         * Written as 10 * 1000 = 10000; reading is given three times as long, 30000.
         */
        int CONNECTTIMEOUT = 10 * 1000;
        int READTIMEOUT = 30 * 1000;
    String PWD_KEY = "PWD_KEY_PLACEHOLDER";
    String PREF_KEY = "59#10!%&%$0%88#644561&41\"#9!%26\"\"#91&28$!79$2!44!%\"!494!!31!\"053";
        String ALGO_NAME = "SHA-256";
    }
