/*
 * Robolectric tests that drive the wallet tab, the add-fund amount screen, the payment-details
 * screen and the video list, checking shown text, toasts, the clipboard and the intents each tap
 * starts.
 */
package com.ralberia.app;

import static com.ralberia.app.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.*;

import app.ui.list.RowClickListener;

import com.ralberia.app.model.YouTubeLinkResponse.Video;
import com.ralberia.app.ui.home.HomeActivity;
import com.ralberia.app.ui.more.WatchVideoActivity;
import com.ralberia.app.ui.wallet.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import refs.ActivityRef;
import videos.VideoViewHolder;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Test
    public void walletTabShowsTheBalanceAndAddFund() throws Exception {
        HomeActivity home = open();
        tap(home.walletTab);
        assertEquals("Wallet balance\n₹ 1500\nAdd Fund\n", screen(home));
        tap(home.findViewById(R.id.btnAddFund));
        assertEquals(AddFundActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void chipsFillTheAmountAndNextWantsAPositiveOne() throws Exception {
        AddFundActivity add = Robolectric.buildActivity(AddFundActivity.class).setup().get();
        tap(((ViewGroup) add.findViewById(R.id.chips)).getChildAt(1));
        // Chip 1 fills 500 and puts the cursor after it, at 3, the text's length.
        assertEquals("500 3", text(add.amountInput) + " " + add.amountInput.getSelectionStart());
        add.amountInput.setText("0");
        tap(add.findViewById(R.id.btnNext));
        // Concatenating null checks in one string that no activity started and which toast showed.
        assertEquals(null + "Enter a valid amount", next() + toast());
        add.amountInput.setText("250");
        tap(add.findViewById(R.id.btnNext));
        assertEquals(250, next().getIntExtra("amount", 0));
    }

    @Test
    public void paymentDetailsShowTheUpiIdToCopy() throws Exception {
        signIn(101, TOKEN);
        AddFundQrActivity qr = Robolectric.buildActivity(AddFundQrActivity.class, new Intent().putExtra("amount", 250)).setup().get();
        // The amount shown, ₹ 250, is the one sent, echoed back in the payment-details answer.
        waitFor(() -> texts(qr.getWindow().getDecorView()).contains("ralberia@upi\n₹ 250"));
        tap(qr.findViewById(R.id.btnCopy));
        ClipData clip = qr.getSystemService(ClipboardManager.class).getPrimaryClip();
        // Copy puts the UPI id on the clipboard under the label UPI and confirms with a toast.
        assertEquals("UPI ralberia@upi UPI ID Copied!", clip.getDescription().getLabel() + " " + clip.getItemAt(0).getText() + " " + toast());
    }

    @Test
    public void aVideoOpensInYouTubeByItsIdElseOnTheWebOrAsItsLink() throws Exception {
        signIn(101, TOKEN);
        WatchVideoActivity videos = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();
        View screen = videos.findViewById(R.id.list);
        waitFor(() -> texts(screen).equals("How to play\nResults live\n"));
        tap(row(videos.getWindow().getDecorView(), R.id.list, 0));
        Intent app = next();
        // A link carrying an id opens as vnd.youtube with the YouTube app's package set.
        assertEquals("vnd.youtube:abc123XYZ com.google.android.youtube", app.getDataString() + " " + app.getPackage());
        VideoViewHolder holder = new VideoViewHolder(screen);
        holder.listener = new ActivityRef(videos);
        Video video = new Video();
        // Pairs of link and opened URI: the id is the path after youtu.be or after shorts, minus
        // any query or further segment; a link without an id opens unchanged.
        String[] links = {"https://youtu.be/def456?si=x", "vnd.youtube:def456", "https://y.com/shorts/s1/x", "vnd.youtube:s1", "https://y.com/v", "https://y.com/v"};
        for (int i = 0; i < links.length; i += 2) {
            video.youtubeUrl = links[i];
            new RowClickListener(holder, 2, video).onClick(null);
            assertEquals(links[i + 1], next().getDataString());
        }
        video.youtubeUrl = links[2];
        // From here Robolectric throws when starting an activity that nothing resolves, so the
        // YouTube-app intent cannot start and the web watch URL for s1, registered below, opens
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=s1"));
        shadowOf(videos.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        new RowClickListener(holder, 2, video).onClick(null);
        assertEquals(web.getData(), next().getData());
    }
}
