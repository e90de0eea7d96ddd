/*
 * Reuses the market screen's flow but loads the mumbai markets. Its rows are built for the mumbai
 * city, with an extra true flag passed to ListAdapter.
 */
package X0;

import java.util.ArrayList;

import R0.ApiClient;
import app.ui.list.ListAdapter;
import markets.MarketRowHandler;
import retrofit2.Call;

public final class KalyanFragment extends DelhiFragment {
    @Override
    public final Call marketsCall() {
        return ApiClient.get().mumbaiMarkets();
    }

    @Override
    public final ListAdapter marketAdapter(ArrayList items) {
        return new ListAdapter(items, new MarketRowHandler(requireActivity(), "mumbai"), true);
    }
}
