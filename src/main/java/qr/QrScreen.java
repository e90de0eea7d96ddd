/*
 * Fills the payment screen from a QrResponse. The UPI value goes to the title and the amount to
 * the amount view with a rupee prefix. The copy button gets a RowClickListener carrying this
 * screen, code 6 and the response. A failed call shows a toast instead.
 */
package qr;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.ralberia.app.R;
import com.ralberia.app.model.QrResponse;

import app.ui.list.RowClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QrScreen implements Callback<QrResponse> {
    public final Activity activity;

    public QrScreen(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<QrResponse> call, Response<QrResponse> response) {
        // The views are found in the activity at response time, so its layout must already be set.
        QrResponse qrResponse = response.body();
        ((TextView) this.activity.findViewById(R.id.tvTitle)).setText(qrResponse.upi);
        ((TextView) this.activity.findViewById(R.id.tvAmount)).setText("₹ " + qrResponse.amount);
        this.activity.findViewById(R.id.btnCopy).setOnClickListener(new RowClickListener(this, 6, qrResponse));
    }

    @Override
    public final void onFailure(Call<QrResponse> call, Throwable t) {
        Toast.makeText(this.activity, "Could not load the payment details", Toast.LENGTH_SHORT).show();
    }
}
