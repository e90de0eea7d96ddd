/*
 * Results fragment that picks the Mumbai or Delhi market list from the stored city, requests it
 * through the host BaseActivity, and installs the matching adapter when the response arrives. It
 * is its own callback, so list and mumbai, set in onViewCreated, are in place before onResponse
 * can run.
 */
package presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralberia.app.R;
import com.ralberia.app.model.DelhiMarketResponse;

import R0.ApiClient;
import S0.BaseActivity;
import results.DelhiResultScreen;
import results.MumbaiResultScreen;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import z0.SessionManager;

public final class ResultPresenter extends Fragment implements Callback {
    public RecyclerView list;
    public boolean mumbai;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.list = view.findViewById(R.id.list);
        // Only a stored city equal to "mumbai", in any letter case, selects Mumbai; the default
        // "delhi" or any other value selects Delhi.
        this.mumbai = "mumbai".equalsIgnoreCase(new SessionManager(requireActivity()).getSelectedCity());
        request(this.mumbai ? ApiClient.get().mumbaiMarkets() : ApiClient.get().delhiMarkets(), this);
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws ClassCastException.
     */
    public final void request(Call call, Callback callback) {
        ((BaseActivity) requireActivity()).subscribe(call, callback);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        DelhiMarketResponse<?> body = (DelhiMarketResponse<?>) response.body();
        // Both branches read body.data from the same response type. The adapters differ only in
        // the type code that reaches each row's click listener: 4 for Mumbai and 3 for Delhi.
        this.list.setAdapter(this.mumbai ? new MumbaiResultScreen(body.data, this) : new DelhiResultScreen(body.data, this, 3));
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Toast.makeText(requireActivity(), "Could not load the results", Toast.LENGTH_SHORT).show();
    }
}
