/*
 * Receives a results response for one market and shows its rows in an alert titled with the market
 * name, or a toast when the call fails. The presenter supplies the activity in both cases, so it
 * must still be attached when the answer arrives.
 */
package presenter;

import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import e.AlertBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultCallback implements Callback<JsonObject> {
    public final ResultPresenter presenter;
    public final int type;
    public final String marketName;

    public ResultCallback(ResultPresenter presenter, int type, String marketName) {
        this.presenter = presenter;
        this.type = type;
        this.marketName = marketName;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        StringBuilder results = new StringBuilder();
        // Each row becomes date, four spaces, result and a newline. Two rows give "d1    r1\nd2
        // r2\n", and the trim below drops the final newline.
        for (JsonElement row : body.getAsJsonArray("data")) {
            JsonObject result = row.getAsJsonObject();
            results.append(result.get("date").getAsString()).append("    ").append(result.get("result").getAsString()).append('\n');
        }
        AlertBuilder builder = new AlertBuilder(this.presenter.requireActivity());
        builder.setTitle(this.marketName);
        // With no rows the builder stays empty, so the message falls back to "No results yet".
        builder.setMessage(results.length() == 0 ? "No results yet" : results.toString().trim());
        builder.setPositiveButton("OK", null);
        builder.show();
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        Toast.makeText(this.presenter.requireActivity(), "Could not load the results", Toast.LENGTH_SHORT).show();
    }
}
