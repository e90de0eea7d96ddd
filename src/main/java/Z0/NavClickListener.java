/*
 * One click handler serves many home-screen controls, chosen by the type number it is built with.
 * A case either switches content inside HomeActivity, starts another screen or share sheet, or
 * names a settings key whose stored URL is opened. The URLs and share text come from the prefs
 * that ResponseCallback's settings case fills from the server.
 */
package Z0;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ralberia.app.ui.bet.BetHistoryFragment;
import com.ralberia.app.ui.home.HomeActivity;
import com.ralberia.app.ui.more.WatchVideoActivity;
import com.ralberia.app.ui.wallet.AddFundActivity;

import presenter.ResultPresenter;

/**
 * The home screen's tabs (0, 1, 5, 6, 7), support button (2), fab (3), drawer items (4, 8 to 18:
 * the pages with no screen open the link that the settings give them) and the update button (19).
 */
public final class NavClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int type;

    public NavClickListener(HomeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        // A key missing from these prefs reads as an empty string.
        SharedPreferences prefs = activity.session.prefs;
        String link = null;
        // Cases that return skip closing the drawer at the end. Cases that break leave link null
        // unless they set it, and then the drawer closes.
        switch (this.type) {
            case 0:
                activity.session.setSelectedCity("mumbai");
                activity.setupCityTabs();
                return;
            case 5:
                activity.session.setSelectedCity("delhi");
                activity.setupCityTabs();
                return;
            case 1:
                activity.showFragment(new ResultPresenter());
                activity.highlightNavTab(activity.thirdTab);
                return;
            case 6:
                activity.showFragment(new BetHistoryFragment());
                activity.highlightNavTab(activity.fourthTab);
                return;
            case 7:
                activity.openWalletTab();
                return;
            case 2:
                HomeActivity.openWhatsApp(activity, prefs.getString("support_link", ""));
                return;
            case 3:
                activity.startActivity(new Intent(activity, AddFundActivity.class));
                break;
            case 16:
                activity.startActivity(new Intent(activity, WatchVideoActivity.class));
                break;
            case 11:
            case 13:
                String text = prefs.getString("share_text", "");
                // Case 13 appends the member id, so member 1042 shares the saved text followed by
                // a line reading "My referral ID: 1042".
                if (this.type == 13) text += "\nMy referral ID: " + activity.session.getMemberId();
                activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
                break;
            case 4: link = "about_link"; break;
            case 8: link = "profile_link"; break;
            case 9: link = "privacy_link"; break;
            case 10: link = "transactions_link"; break;
            case 12: link = "notifications_link"; break;
            case 14: link = "distribution_link"; break;
            case 15: link = "slots_link"; break;
            case 17: link = "dpboss_link"; break;
            case 18: link = "screenshot_link"; break;
            // Any other type, including the update button's 19, opens the update link.
            default: link = "update_link";
        }
        if (link != null) {
            // trim drops stray whitespace, so a key holding only spaces counts as missing.
            String url = prefs.getString(link, "").trim();
            try {
                // An empty URL goes through the same catch as a device with no app for the link,
                // so both show one message.
                if (url.isEmpty()) throw new ActivityNotFoundException(link);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException notAvailable) {
                Toast.makeText(activity, "Not available yet", Toast.LENGTH_SHORT).show();
            }
        }
        // Reached by every case that breaks out of the switch, whether or not a link opened.
        activity.drawer.closeDrawers();
    }
}
