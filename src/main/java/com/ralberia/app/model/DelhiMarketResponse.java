package com.ralberia.app.model;

import java.util.ArrayList;

/**
 * A city's markets and its banner image URLs. Mumbai's answer fills the same fields with its own
 * market type.
 */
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
