/*
 * One click listener class serves several screens: type selects the action, and target and payload
 * are cast to that action's types. Type 0 forwards a market row to the adapter's RowCallback, and
 * 1 dismisses a dialog and finishes the home screen. Type 2 opens a video in the YouTube app, then
 * as a web watch link, then as the raw URL. Types 3 and 4 request Delhi or Mumbai results for a
 * market id, 5 fills the add-fund amount field, and any other type copies a UPI id to the
 * clipboard. A type that does not match its target throws a ClassCastException on click.
 */
package app.ui.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ralberia.app.model.DelhiMarketResponse;
import com.ralberia.app.model.MumbaiMarketResponse;
import com.ralberia.app.model.QrResponse;
import com.ralberia.app.model.YouTubeLinkResponse;
import com.ralberia.app.ui.home.HomeActivity;
import com.ralberia.app.ui.more.WatchVideoActivity;
import com.ralberia.app.ui.wallet.AddFundActivity;
import com.ralberia.app.ui.wallet.AddFundQrActivity;
import com.google.gson.JsonObject;

import api.ApiService;
import presenter.ResultCallback;
import presenter.ResultPresenter;
import qr.QrScreen;
import refs.ActivityRef;
import results.DelhiResultScreen;
import results.MumbaiResultScreen;
import videos.VideoViewHolder;

public final class RowClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; each value fixes which classes target and payload must be.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public RowClickListener(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ListAdapter listAdapter = (ListAdapter) this.target;
                ListItem listItem = (ListItem) this.payload;
                // listener is cast to RowCallback, so this type only works with a market-mode
                // adapter; a null listener makes the tap do nothing.
                RowCallback rowCallback = (RowCallback) listAdapter.listener;
                if (rowCallback != null) {
                    rowCallback.onRowClick(listItem.name, listItem.id, listItem.status);
                    return;
                }
                return;
            case 1:
                Activity activity = (HomeActivity) this.target;
                Dialog dialog = (Dialog) this.payload;
                // The dialog is dismissed before its host activity finishes.
                dialog.dismiss();
                activity.finish();
                return;
            case 2:
                VideoViewHolder videoViewHolder = (VideoViewHolder) this.target;
                YouTubeLinkResponse.Video video = (YouTubeLinkResponse.Video) this.payload;
                // With no listener set, the tap is ignored.
                ActivityRef activityRef = videoViewHolder.listener;
                if (activityRef != null) {
                    String url = video.youtubeUrl;
                    WatchVideoActivity watchVideoActivity = (WatchVideoActivity) activityRef.activity;
                    // A missing or blank URL does nothing, not even the raw-URL fallback.
                    if (url == null || url.trim().isEmpty()) {
                        return;
                    }
                    // Extracts the video id from watch, youtu.be, embed, shorts and live links
                    String videoId = null;
                    if (!url.trim().isEmpty()) {
                        String trimmed = url.trim();
                        // Patterns are tried in order, so a v= parameter wins over any other
                        // pattern; example: "watch?v=abc&t=5" gives "abc".
                        int paramIndex = trimmed.indexOf("v=");
                        if (paramIndex >= 0) {
                            int start = paramIndex + 2;
                            videoId = trimmed.substring(start);
                            // 38 is the char code of '&', so the id stops before the next
                            // parameter; with no '&' the rest of the string is the id.
                            int end = videoId.indexOf(38);
                            if (end > 0) {
                                videoId = videoId.substring(0, end);
                            }
                        } else {
                            int shortLinkIndex = trimmed.indexOf("youtu.be/");
                            if (shortLinkIndex >= 0) {
                                // 9 is the length of "youtu.be/", and the id is cut at '?' (code
                                // 63), so "youtu.be/abc?si=x" gives "abc".
                                int start = shortLinkIndex + 9;
                                videoId = trimmed.substring(start);
                                int end = videoId.indexOf(63);
                                if (end > 0) {
                                    videoId = videoId.substring(0, end);
                                }
                            } else {
                                int embedIndex = trimmed.indexOf("/embed/");
                                if (embedIndex >= 0) {
                                    // 7 skips "/embed/", and the id is again cut at '?'.
                                    int start = embedIndex + 7;
                                    videoId = trimmed.substring(start);
                                    int end = videoId.indexOf(63);
                                    if (end > 0) {
                                        videoId = videoId.substring(0, end);
                                    }
                                } else {
                                    int shortsIndex = trimmed.indexOf("/shorts/");
                                    if (shortsIndex >= 0) {
                                        // 8 skips "/shorts/"; the id is cut at '?' and then at '/'
                                        // (code 47), so "/shorts/abc/?x" becomes "abc/" and then
                                        // "abc".
                                        int start = shortsIndex + 8;
                                        videoId = trimmed.substring(start);
                                        int queryEnd = videoId.indexOf(63);
                                        if (queryEnd > 0) {
                                            videoId = videoId.substring(0, queryEnd);
                                        }
                                        int slashEnd = videoId.indexOf(47);
                                        if (slashEnd > 0) {
                                            videoId = videoId.substring(0, slashEnd);
                                        }
                                    } else {
                                        int liveIndex = trimmed.indexOf("/live/");
                                        if (liveIndex >= 0) {
                                            // 6 skips "/live/", with the same cuts at '?' and then
                                            // '/'.
                                            videoId = trimmed.substring(liveIndex + 6);
                                            int queryEnd = videoId.indexOf(63);
                                            if (queryEnd > 0) {
                                                videoId = videoId.substring(0, queryEnd);
                                            }
                                            int slashEnd = videoId.indexOf(47);
                                            if (slashEnd > 0) {
                                                videoId = videoId.substring(0, slashEnd);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A link that matches no pattern leaves videoId null and goes straight to
                    // opening the raw URL.
                    if (videoId != null && !videoId.isEmpty()) {
                        try {
                            // The app is tried first through its vnd.youtube scheme, pinned to its
                            // package; if startActivity throws, for instance because the app is
                            // missing, the web watch URL is tried next.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:".concat(videoId)));
                            intent.setPackage("com.google.android.youtube");
                            watchVideoActivity.startActivity(intent);
                            return;
                        } catch (Exception appFailed) {
                            try {
                                watchVideoActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=".concat(videoId))));
                                return;
                            } catch (Exception browserFailed) {
                            }
                        }
                    }
                    // Reached when no id was found or both id-based launches failed; a toast is
                    // shown if this last attempt also throws.
                    try {
                        watchVideoActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return;
                    } catch (Exception openFailed) {
                        Toast.makeText(watchVideoActivity, "YouTube open nahi ho paya", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            case 3:
                DelhiResultScreen delhiResultScreen = (DelhiResultScreen) this.target;
                DelhiMarketResponse.DelhiMarket delhiMarket = (DelhiMarketResponse.DelhiMarket) this.payload;
                // A null market name becomes "" before it reaches the result callback.
                int delhiMarketId = delhiMarket.marketId;
                String delhiMarketName = delhiMarket.marketName;
                if (delhiMarketName == null) {
                    delhiMarketName = "";
                }
                ResultPresenter delhiPresenter = delhiResultScreen.presenter;
                JsonObject delhiRequest = new JsonObject();
                // The request body carries only market_id; the screen's presenter runs the call,
                // and ResultCallback gets the type code and market name as given.
                delhiRequest.addProperty("market_id", delhiMarketId);
                delhiPresenter.request(ApiService.getInstance().delhiResult(delhiRequest), new ResultCallback(delhiPresenter, 5, delhiMarketName));
                return;
            case 4:
                MumbaiResultScreen mumbaiResultScreen = (MumbaiResultScreen) this.target;
                MumbaiMarketResponse.MumbaiMarket mumbaiMarket = (MumbaiMarketResponse.MumbaiMarket) this.payload;
                int mumbaiMarketId = mumbaiMarket.marketId;
                String mumbaiMarketName = mumbaiMarket.marketName;
                if (mumbaiMarketName == null) {
                    mumbaiMarketName = "";
                }
                ResultPresenter mumbaiPresenter = mumbaiResultScreen.presenter;
                JsonObject mumbaiRequest = new JsonObject();
                mumbaiRequest.addProperty("market_id", mumbaiMarketId);
                // Same flow as the Delhi branch, with the Mumbai endpoint and callback code.
                mumbaiPresenter.request(ApiService.getInstance().mumbaiResult(mumbaiRequest), new ResultCallback(mumbaiPresenter, 6, mumbaiMarketName));
                return;
            case 5:
                final AddFundActivity addFundActivity = (AddFundActivity) this.target;
                String amount = (String) this.payload;
                // Sets the chosen amount, moves the cursor to its end and focuses the field so the
                // user can edit it at once.
                addFundActivity.amountInput.setText(amount);
                addFundActivity.amountInput.setSelection(amount.length());
                addFundActivity.amountInput.requestFocus();
                return;
            default:
                QrScreen qrScreen = (QrScreen) this.target;
                QrResponse qrResponse = (QrResponse) this.payload;
                // The QR screen's activity must be an AddFundQrActivity; the UPI id is copied
                // under the label "UPI" and a toast confirms it.
                AddFundQrActivity addFundQrActivity = (AddFundQrActivity) qrScreen.activity;
                ClipboardManager clipboardManager = (ClipboardManager) addFundQrActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("UPI", qrResponse.upi));
                Toast.makeText(addFundQrActivity, "UPI ID Copied!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
