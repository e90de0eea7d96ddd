/*
 * Shape of a market-list answer: the markets under data and banner strings under banners. The type
 * parameter lets a subclass narrow the market type while sharing both fields.
 */
package com.ralberia.app.model;

import java.util.ArrayList;

public class DelhiMarketResponse<M extends DelhiMarketResponse.DelhiMarket> {
    public ArrayList<M> data;
    public ArrayList<String> banners;

    public static class DelhiMarket {
        public int marketId;
        public String marketName;
        public String timing;
        public String status;
        public String result;
    }
}
