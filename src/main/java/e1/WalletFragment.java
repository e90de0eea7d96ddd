/*
 * Wallet tab that shows the stored balance and wires the add-fund button. It needs a HomeActivity
 * host, since it reads that activity's session and hands the activity to NavClickListener.
 */
package e1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralberia.app.R;
import com.ralberia.app.ui.home.HomeActivity;

import Z0.NavClickListener;

public final class WalletFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        HomeActivity activity = (HomeActivity) requireActivity();
        ((TextView) view.findViewById(R.id.tvAmount)).setText("₹ " + activity.session.getBalance());
        view.findViewById(R.id.btnAddFund).setOnClickListener(new NavClickListener(activity, 3));
    }
}
