/*
 * Turns a tap on a market row into a launch of PlaceBetActivity, carrying the row's id and name
 * plus the city this handler was created with.
 */
package markets;

import android.app.Activity;
import android.content.Intent;

import com.ralberia.app.ui.bet.PlaceBetActivity;

import app.ui.list.RowCallback;

public final class MarketRowHandler implements RowCallback {
    public final Activity activity;
    public final String city;

    public MarketRowHandler(Activity activity, String city) {
        this.activity = activity;
        this.city = city;
    }

    @Override
    public final void onRowClick(String name, int id, String status) {
        // The extras are keyed market_id, market_name and city, and the receiving screen must read
        // these same keys.
        this.activity.startActivity(new Intent(this.activity, PlaceBetActivity.class)
                .putExtra("market_id", id)
                .putExtra("market_name", name)
                .putExtra("city", this.city));
    }
}
