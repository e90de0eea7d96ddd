/*
 * Screen where the member enters a number and an amount for the market passed in the intent, then
 * sends them as a bet. The intent is expected to carry market_name, market_id and city. onClick
 * checks the inputs, builds the body with the session's member id and token, and sends it through
 * subscribe. The server's message is always shown; on success the returned balance is saved and
 * the screen closes.
 */
package com.ralberia.app.ui.bet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.ralberia.app.R;

import C0.RequestFields;
import R0.ApiClient;
import S0.BaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import z0.SessionManager;

public final class PlaceBetActivity extends BaseActivity implements View.OnClickListener, Callback<JsonObject> {
    public SessionManager session;
    public EditText numberInput;
    public EditText amountInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bet);
        this.session = new SessionManager(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("market_name"));
        this.numberInput = findViewById(R.id.etNumber);
        this.amountInput = findViewById(R.id.amountInput);
        findViewById(R.id.btnPlaceBet).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        String number = this.numberInput.getText().toString().trim();
        String amount = this.amountInput.getText().toString().trim();
        // Only emptiness is checked; the amount goes out as the typed text, such as "100", without
        // parsing.
        if (number.isEmpty() || amount.isEmpty()) {
            Toast.makeText(this, "Enter the number and the amount", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject body = new JsonObject();
        RequestFields.addMemberId(this.session, body, "member_id");
        body.addProperty("auth_token", this.session.getAuthToken());
        // A missing market_id extra is sent as 0.
        body.addProperty("market_id", getIntent().getIntExtra("market_id", 0));
        body.addProperty("city", getIntent().getStringExtra("city"));
        body.addProperty("number", number);
        body.addProperty("amount", amount);
        subscribe(ApiClient.get().placeBet(body), this);
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        Toast.makeText(this, body.get("message").getAsString(), Toast.LENGTH_SHORT).show();
        // A false status keeps the screen open with the inputs intact, and the toast has already
        // shown the server's message.
        if (body.get("status").getAsBoolean()) {
            // The new balance is taken from the answer, not computed here.
            this.session.setBalance(body.get("balance").getAsString());
            finish();
        }
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        Toast.makeText(this, "Could not reach the server", Toast.LENGTH_SHORT).show();
    }
}
