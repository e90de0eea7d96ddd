/*
 * Immutable row model copied field by field from a DelhiMarket. It also accepts a MumbaiMarket,
 * since that class extends DelhiMarket.
 */
package app.ui.list;

import com.ralberia.app.model.DelhiMarketResponse;

public final class ListItem {
    public final String name;
    public final int id;
    public final String status;
    public final String timing;
    public final String result;

    public ListItem(DelhiMarketResponse.DelhiMarket market) {
        this.name = market.marketName;
        this.id = market.marketId;
        this.status = market.status;
        this.timing = market.timing;
        this.result = market.result;
    }
}
