/*
 * Builds a payment-details request from the stored session and the launch intent's amount, sends
 * it through the activity's subscribe method, and lets QrScreen fill this screen's views with the
 * answer.
 */
package com.ralberia.app.ui.wallet;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.ralberia.app.R;

import C0.RequestFields;
import R0.ApiClient;
import S0.BaseActivity;
import qr.QrScreen;
import z0.SessionManager;

public final class AddFundQrActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before subscribing, because QrScreen looks up tvTitle, tvAmount
        // and btnCopy in this activity when the response arrives.
        setContentView(R.layout.activity_add_fund_qr);
        SessionManager session = new SessionManager(this);
        JsonObject body = new JsonObject();
        RequestFields.addMemberId(session, body, "member_id");
        body.addProperty("auth_token", session.getAuthToken());
        // A missing extra sends amount 0.
        body.addProperty("amount", getIntent().getIntExtra("amount", 0));
        subscribe(ApiClient.get().paymentDetails(body), new QrScreen(this));
    }
}
