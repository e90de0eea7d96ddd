/*
 * Handles three kinds of home-screen answers in one Callback, chosen by the type number. The
 * profile and balance cases save values into the session and copy them into the activity's views.
 * The settings case copies every top-level field of the answer into the prefs that
 * NavClickListener reads. A failure of any type only shows a toast and stops the refresh spinner.
 */
package Z0;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralberia.app.ui.home.HomeActivity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home screen's server answers: 0 profile, 1 wallet balance, 2 settings. */
public final class ResponseCallback implements Callback<JsonObject> {
    public final HomeActivity activity;
    public final int type;

    public ResponseCallback(HomeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        HomeActivity activity = this.activity;
        JsonObject body = response.body();
        switch (this.type) {
            case 0:
                // The profile case expects both name and contact in the body, as strings.
                String name = body.get("name").getAsString();
                String contact = body.get("contact").getAsString();
                activity.session.setName(name);
                activity.session.setContact(contact);
                activity.nameText.setText(name);
                // Only the first character is shown, upper-cased, so "xyz" gives "X". An empty
                // name leaves the initials view as it was.
                if (!name.isEmpty()) activity.initialsText.setText(name.substring(0, 1).toUpperCase());
                activity.contactText.setText(contact);
                return;
            case 1:
                String balance = body.get("balance").getAsString();
                activity.session.setBalance(balance);
                // Either balance view may be absent, so each is updated only when present. The
                // text gets the rupee prefix, so 250 shows as "₹ 250".
                if (activity.walletBalance != null) activity.walletBalance.setText("₹ " + balance);
                if (activity.headerBalance != null) activity.headerBalance.setText("₹ " + balance);
                // Stops the pull-to-refresh spinner once the balance has arrived.
                activity.swipeRefresh.setRefreshing(false);
                return;
            default:
                SharedPreferences.Editor editor = activity.session.prefs.edit();
                for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                    JsonElement value = entry.getValue();
                    // Booleans keep their type so they can be read back with getBoolean. Numbers
                    // and strings are stored as strings, so 5 becomes "5". Objects, arrays and
                    // JSON null are stored as their JSON text.
                    if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
                        editor.putBoolean(entry.getKey(), value.getAsBoolean());
                    } else {
                        editor.putString(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
                // apply writes every entry as one batch; readers in this process see the values at
                // once, and the disk write happens in the background.
                editor.apply();
        }
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        Toast.makeText(this.activity, "Could not reach the server", Toast.LENGTH_SHORT).show();
        // The spinner is stopped here too, whatever the type.
        this.activity.swipeRefresh.setRefreshing(false);
    }
}
