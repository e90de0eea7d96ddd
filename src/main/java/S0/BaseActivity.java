/*
 * Wraps Retrofit calls so that every screen handles an ended session the same way, and lets
 * subclasses switch off the back button. Subclasses call subscribe instead of enqueue. Their
 * callback then only sees responses that carry a body. A 401 instead shows the server's message
 * and closes the screen through showSessionExpired, which subclasses may override.
 */
package S0;

import android.widget.Toast;

import java.io.IOException;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends FragmentActivity {

    /** Enqueues the call; a 401 answer goes to showSessionExpired, one with no body to onFailure. */
    public final <T> void subscribe(Call<T> call, Callback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit leaves the body null on any non-2xx code, so a 500 reaches the caller's
                // onFailure as IOException "HTTP 500". A 2xx with no body, such as a 204, goes the
                // same way.
                if (response.code() != 401) {
                    if (response.body() == null) callback.onFailure(call, new IOException("HTTP " + response.code()));
                    else callback.onResponse(call, response);
                    return;
                }
                String message = "Your session has ended.";
                try {
                    // Any failure reading the error JSON, such as a missing or non-string message
                    // field, keeps the default text.
                    message = JsonParser.parseString(response.errorBody().string()).getAsJsonObject().get("message").getAsString();
                } catch (Exception unreadable) {
                }
                // On a 401 the caller's callback is never invoked.
                showSessionExpired(message);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    public void showSessionExpired(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // When isBackEnabled returns false, the press is dropped.
        if (isBackEnabled()) super.onBackPressed();
    }
}
