/*
 * Lazily builds one shared Retrofit client for the ApiService endpoints and hands the same
 * instance to every caller. Gson maps snake_case JSON keys onto camelCase fields, so market_name
 * fills marketName.
 */
package R0;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import api.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static final String BASE_URL = "http://localhost:8765/";
    public static ApiService service;

    /**
     * Synchronized so that two threads calling at once cannot build two clients; later calls
     * return the cached one.
     */
    public static synchronized ApiService get() {
        if (service == null) {
            // Posting callbacks to the main looper lets onResponse and onFailure touch views
            // directly.
            Handler main = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                    .callbackExecutor(main::post)
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
