/*
 * Loads the member's bet history from two endpoints in turn and shows them as one list. The delhi
 * bets are requested first. When they arrive they are appended to bets, and the mumbai request
 * starts with the same callback. The adapter is set only after the mumbai answer, so delhi bets
 * come first. If either request fails, a toast shows and the list stays empty.
 */
package com.ralberia.app.ui.bet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralberia.app.R;
import com.ralberia.app.model.DelhiBettingHistoryResponse;
import com.ralberia.app.model.MumbaiBettingHistoryResponse;

import java.util.ArrayList;

import C0.RequestFields;
import R0.ApiClient;
import S0.BaseActivity;
import app.ui.list.BettingHistoryAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import z0.SessionManager;

public final class BetHistoryFragment extends Fragment implements Callback {
    /**
     * Shared by both answers so that the second can be appended after the first; it is never
     * cleared here.
     */
    public final ArrayList bets = new ArrayList();
    public RecyclerView list;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.list = view.findViewById(R.id.list);
        ((BaseActivity) requireActivity()).subscribe(ApiClient.get().delhiBets(memberBody()), this);
    }

    /**
     * Each call makes a fresh SessionManager from the activity and builds a new body holding
     * member_id and auth_token.
     */
    public final JsonObject memberBody() {
        SessionManager session = new SessionManager(requireActivity());
        JsonObject body = new JsonObject();
        RequestFields.addMemberId(session, body, "member_id");
        body.addProperty("auth_token", session.getAuthToken());
        return body;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Object body = response.body();
        // Both requests share this callback, so the answer's type tells which step just finished.
        if (body instanceof DelhiBettingHistoryResponse) {
            this.bets.addAll(((DelhiBettingHistoryResponse) body).data);
            ((BaseActivity) requireActivity()).subscribe(ApiClient.get().mumbaiBets(memberBody()), this);
        } else {
            this.bets.addAll(((MumbaiBettingHistoryResponse) body).data);
            // Set only once both lists are in.
            this.list.setAdapter(new BettingHistoryAdapter(this.bets));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Toast.makeText(requireActivity(), "Could not load the bets", Toast.LENGTH_SHORT).show();
    }
}
