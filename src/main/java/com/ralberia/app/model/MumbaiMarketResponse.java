/*
 * The mumbai market-list answer, reusing the base fields with a market subclass that adds nothing.
 */
package com.ralberia.app.model;

public final class MumbaiMarketResponse extends DelhiMarketResponse<MumbaiMarketResponse.MumbaiMarket> {
    public static final class MumbaiMarket extends DelhiMarketResponse.DelhiMarket {
    }
}
