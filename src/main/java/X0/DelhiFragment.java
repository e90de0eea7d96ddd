/*
 * Loads a market list through BaseActivity.subscribe and fills two lists from one answer: the
 * markets, each wrapped as a ListItem, and the banners. Subclasses swap the endpoint and the row
 * adapter by overriding marketsCall and marketAdapter; the rest of the flow is shared. The banner
 * adapter gets this fragment as its AspectRatioCallback, and onAspectRatio resizes the banner
 * strip to match the content's shape.
 */
package X0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralberia.app.R;
import com.ralberia.app.model.DelhiMarketResponse;

import java.util.ArrayList;

import R0.ApiClient;
import S0.BaseActivity;
import app.ui.list.AspectRatioCallback;
import app.ui.list.ListAdapter;
import app.ui.list.ListItem;
import markets.MarketRowHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelhiFragment extends Fragment implements Callback, AspectRatioCallback {
    public RecyclerView banners;
    public RecyclerView markets;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_markets, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both lists must be found before the request starts, because onResponse writes into them.
        this.banners = view.findViewById(R.id.banners);
        this.markets = view.findViewById(R.id.list);
        ((BaseActivity) requireActivity()).subscribe(marketsCall(), this);
    }

    public Call marketsCall() {
        return ApiClient.get().delhiMarkets();
    }

    public ListAdapter marketAdapter(ArrayList items) {
        return new ListAdapter(items, new MarketRowHandler(requireActivity(), "delhi"));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The cast also covers a subclass's answer, since MumbaiMarketResponse extends
        // DelhiMarketResponse. subscribe only delivers responses that have a body.
        DelhiMarketResponse<?> body = (DelhiMarketResponse<?>) response.body();
        ArrayList<ListItem> items = new ArrayList<>();
        // Each market is copied into a ListItem; MumbaiMarket rows pass too, because they extend
        // DelhiMarket.
        for (DelhiMarketResponse.DelhiMarket market : body.data) items.add(new ListItem(market));
        this.markets.setAdapter(marketAdapter(items));
        this.banners.setAdapter(new ListAdapter(body.banners, this));
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Toast.makeText(requireActivity(), "Could not load the markets", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAspectRatio(float heightOverWidth) {
        // The height is the width times the ratio, rounded, so a 1080-pixel-wide strip with ratio
        // 0.5 becomes 540 tall. Before layout the width is 0, which gives a height of 0.
        // requestLayout makes the new height take effect.
        this.banners.getLayoutParams().height = Math.round(this.banners.getWidth() * heightOverWidth);
        this.banners.requestLayout();
    }
}
