/*
 * Declares the server's endpoints for Retrofit, which generates the implementation that ApiClient
 * builds. POST endpoints take a JSON body built by the caller, usually holding member_id and
 * auth_token; GET endpoints take none. Answers either stay raw as JsonObject or map onto the model
 * classes through ApiClient's snake_case naming policy.
 */
package api;

import com.google.gson.JsonObject;
import com.ralberia.app.model.DelhiBettingHistoryResponse;
import com.ralberia.app.model.DelhiMarketResponse;
import com.ralberia.app.model.MumbaiBettingHistoryResponse;
import com.ralberia.app.model.MumbaiMarketResponse;
import com.ralberia.app.model.QrResponse;
import com.ralberia.app.model.YouTubeLinkResponse;

import R0.ApiClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Shortcut to the shared client; every call returns the same cached instance.
     */
    static ApiService getInstance() {
        return ApiClient.get();
    }

    /**
     * Paths are relative, so each one is appended to ApiClient's base URL.
     */
    @POST("profile")
    Call<JsonObject> getProfile(@Body JsonObject body);

    @POST("wallet")
    Call<JsonObject> getWallet(@Body JsonObject body);

    /** The settings, with the latest version and its update link. */
    @GET("settings")
    Call<JsonObject> getVersionInfo();

    @GET("delhi_markets")
    Call<DelhiMarketResponse<DelhiMarketResponse.DelhiMarket>> delhiMarkets();

    @GET("mumbai_markets")
    Call<MumbaiMarketResponse> mumbaiMarkets();

    @POST("delhi_result")
    Call<JsonObject> delhiResult(@Body JsonObject body);

    @POST("mumbai_result")
    Call<JsonObject> mumbaiResult(@Body JsonObject body);

    @POST("delhi_bets")
    Call<DelhiBettingHistoryResponse> delhiBets(@Body JsonObject body);

    @POST("mumbai_bets")
    Call<MumbaiBettingHistoryResponse> mumbaiBets(@Body JsonObject body);

    @POST("place_bet")
    Call<JsonObject> placeBet(@Body JsonObject body);

    @POST("payment_details")
    Call<QrResponse> paymentDetails(@Body JsonObject body);

    @GET("videos")
    Call<YouTubeLinkResponse> videos();
}
