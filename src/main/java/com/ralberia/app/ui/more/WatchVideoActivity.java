/*
 * Lists the videos fetched from the videos endpoint. Once the answer arrives, an inline adapter
 * shows each title as a text row. Every holder gets one shared ActivityRef to this activity as its
 * listener, and each row's click goes to RowClickListener type 2 with that row's video.
 */
package com.ralberia.app.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralberia.app.R;
import com.ralberia.app.model.YouTubeLinkResponse;

import java.util.List;

import R0.ApiClient;
import S0.BaseActivity;
import app.ui.list.RowClickListener;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import refs.ActivityRef;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import videos.VideoViewHolder;

public final class WatchVideoActivity extends BaseActivity implements Callback<YouTubeLinkResponse> {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        subscribe(ApiClient.get().videos(), this);
    }

    @Override
    public final void onResponse(Call<YouTubeLinkResponse> call, Response<YouTubeLinkResponse> response) {
        List<YouTubeLinkResponse.Video> videos = response.body().data;
        // One ActivityRef is shared by every holder the adapter creates.
        ActivityRef ref = new ActivityRef(this);
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new BaseRecyclerAdapter() {
            @Override
            public int getItemCount() {
                return videos.size();
            }

            @Override
            public BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
                // With attachToRoot false, the RecyclerView adds the row itself.
                VideoViewHolder holder = new VideoViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_video, recyclerView, false));
                holder.listener = ref;
                return holder;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                YouTubeLinkResponse.Video video = videos.get(position);
                ((TextView) holder.itemView).setText(video.title);
                // The listener is set on every bind, so a recycled row always gets the video now
                // at its position.
                holder.itemView.setOnClickListener(new RowClickListener(holder, 2, video));
            }
        });
    }

    @Override
    public final void onFailure(Call<YouTubeLinkResponse> call, Throwable t) {
        Toast.makeText(this, "Could not load the videos", Toast.LENGTH_SHORT).show();
    }
}
