/*
 * Robolectric tests that sign in through AppDriver, launch HomeActivity against the stub server,
 * and check both what the screen shows from stored prefs and what it shows once the server has
 * answered. Server-dependent checks go through waitFor. Checks meant to see the state before an
 * answer sit inside blocks synchronized on StubServer.class.
 */
package com.ralberia.app;

import static com.ralberia.app.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;

import com.ralberia.app.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The stored name, contact and balance fill the drawer header at once. The initials are the
     * name's first letter upper-cased, and the member ID comes from member_id.
     */
    @Test
    public void drawerHeaderShowsTheStoredMemberUntilTheServerAnswers() throws Exception {
        signIn(101, TOKEN).edit().putString("name", "asha").putString("contact", "555").putString("balance", "7").commit();
        HomeActivity home;
        synchronized (StubServer.class) {
            home = home(null);
            assertEquals("asha A 555 ₹ 7 ID: 101", text(home.nameText) + " " + text(home.initialsText) + " " + text(home.contactText)
                + " " + text(home.headerBalance) + " " + text(home.findViewById(R.id.nav_header_member_id)));
        }
        HomeActivity shown = home;
        // The server's profile then replaces the stored values in both the header and the wallet.
        waitFor(() -> text(shown.nameText).equals("ravi kumar") && text(shown.walletBalance).equals("₹ 1500"));
        assertEquals("R 9876543210 ₹ 1500", text(home.initialsText) + " " + text(home.contactText) + " " + text(home.headerBalance));
    }

    @Test
    public void cityTabFollowsTheStoredCityUnlessOnlyTheOtherIsActive() throws Exception {
        // With city "mumbai" stored, the Kalyan tab opens with its label in the highlight color
        // 0xFF7F5D99 and the Delhi label in 0xFF757575.
        signIn(101, TOKEN).edit().putString("city", "mumbai").commit();
        HomeActivity kalyan = home(null);
        waitFor(() -> screen(kalyan).contains("Main Bazar"));
        assertEquals(0xFF7F5D99, kalyan.kalyanLabel.getCurrentTextColor());
        assertEquals(0xFF757575, kalyan.delhiLabel.getCurrentTextColor());
        // When mumbai_active is false, the stored Mumbai choice is overridden and the Delhi tab is
        // shown highlighted instead.
        signIn(101, TOKEN).edit().putString("city", "mumbai").putBoolean("mumbai_active", false).commit();
        HomeActivity delhi = home(null);
        waitFor(() -> screen(delhi).contains("Disawar"));
        assertEquals(0xFF7F5D99, delhi.delhiLabel.getCurrentTextColor());
    }

    /**
     * The Kalyan tab turns pull-to-refresh off and the third tab turns it on. The fourth tab shows
     * bet entries with its own label highlighted.
     */
    @Test
    public void bottomTabsShowTheirScreensTintAndSetPullToRefresh() throws Exception {
        HomeActivity home = open();
        tap(home.kalyanTab);
        waitFor(() -> screen(home).contains("CLOSED"));
        assertFalse(home.swipeRefresh.isEnabled());
        tap(home.thirdTab);
        waitFor(() -> screen(home).contains("03:45 PM - 05:45 PM"));
        assertTrue(home.swipeRefresh.isEnabled());
        tap(home.fourthTab);
        waitFor(() -> screen(home).contains("Bet No.:"));
        assertEquals(0xFF7F5D99, home.fourthLabel.getCurrentTextColor());
        tap(home.delhiTab);
        waitFor(() -> screen(home).contains("Disawar"));
    }

    @Test
    public void pullAndLaterResumesRefreshTheBalanceOrToastAFailure() throws Exception {
        signIn(101, TOKEN);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        tap(home.thirdTab);
        // The local balance is made stale so the refresh has something to overwrite.
        home.session.setBalance("3");
        synchronized (StubServer.class) {
            // A downward pull from near the top starts the refresh, which is checked inside the
            // StubServer lock before the answer is handled.
            swipe(home.swipeRefresh, 50, 5, 50, 500);
            assertTrue(home.swipeRefresh.isRefreshing());
        }
        waitFor(() -> !home.swipeRefresh.isRefreshing());
        assertEquals("₹ 1500 ₹ 1500", text(home.walletBalance) + " " + text(home.headerBalance));
        home.session.setBalance("3");
        // Resuming shows the stored balance right away and fetches again; the header moves to the
        // server value only after the looper runs.
        controller.pause().resume();
        assertEquals("₹ 3", text(home.headerBalance));
        waitFor(() -> text(home.headerBalance).equals("₹ 1500"));
        // With the server stopped and its reference cleared, the next pull ends with the failure
        // toast.
        StubServer.server.stop(0);
        StubServer.server = null;
        swipe(home.swipeRefresh, 50, 5, 50, 500);
        waitFor(() -> !home.swipeRefresh.isRefreshing());
        StubServer.start();
        assertEquals("Could not reach the server", toast());
    }

    @Test
    public void settingsFromTheServerLandInThePrefs() throws Exception {
        // The settings call stores the support number, the about link and both market flags in the
        // session prefs.
        SharedPreferences prefs = open().session.prefs;
        assertEquals("98765 43210 https://r.example/about", prefs.getString("wa_no", "") + " " + prefs.getString("about_link", ""));
        assertTrue(prefs.getBoolean("delhi_active", false) && prefs.getBoolean("mumbai_active", false));
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogOnceADay() throws Exception {
        StubServer.start();
        // The server advertises a newer version before launch, so the update dialog appears.
        StubServer.data.getAsJsonObject("settings").addProperty("version", "2.0.1");
        HomeActivity home = open();
        StubServer.data.getAsJsonObject("settings").addProperty("version", "2.0");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Update opens the download link; Exit closes the dialog and finishes the activity.
        tap(dialog.findViewById(R.id.btnUpdate));
        assertEquals("https://r.example/app.apk", next().getDataString());
        tap(dialog.findViewById(R.id.btnExit));
        assertTrue(!dialog.isShowing() && home.isFinishing());
        // The time of the check is stored under version_check_timestamp.
        assertTrue(home.session.prefs.getLong("version_check_timestamp", 0) > 0);
        // isVersionNewer is false for "2.0", so that version does not count as newer than the app.
        assertFalse(HomeActivity.isVersionNewer("2.0"));
    }

    @Test
    public void supportOpensTelegramOrWhatsAppElseSaysItIsNotAvailable() throws Exception {
        HomeActivity home = open();
        View button = home.findViewById(R.id.wpBtn);
        // The default support_link opens as a link.
        tap(button);
        assertEquals("https://t.me/ralberia_help", next().getDataString());
        home.session.prefs.edit().putString("support_link", "98765 43210").commit();
        // A phone number in support_link opens a chat link built from its digits with 91 added in
        // front, and the intent's package is set.
        tap(button);
        Intent whatsApp = next();
        assertEquals("https://wa.me/919876543210 com.whatsapp", whatsApp.getDataString() + " " + whatsApp.getPackage());
        home.session.prefs.edit().putString("support_link", " ").putString("wa_no", "+44 20 7946").commit();
        // A blank support_link falls back to wa_no, which is reduced to its digits with no 91
        // added.
        tap(button);
        assertEquals("https://wa.me/44207946", next().getDataString());
        home.session.prefs.edit().remove("wa_no").commit();
        // With neither value usable, a toast says support is not available.
        tap(button);
        assertEquals("Support not available", toast());
    }

    @Test
    public void drawerItemsOpenTheirScreenTextOrLinkAndCloseTheDrawer() throws Exception {
        HomeActivity home = open();
        // A drag from the left edge opens the start drawer.
        swipe(home.drawer, 2, 300, 200, 300);
        assertTrue(home.drawer.isDrawerOpen(home.drawer.findDrawerWithGravity(Gravity.START)));
        tap(home.findViewById(R.id.menuAboutUs));
        // Each drawer item closes the drawer after acting. About opens the stored about link.
        assertEquals("https://r.example/about", next().getDataString());
        assertFalse(home.drawer.isDrawerOpen(home.drawer.findDrawerWithGravity(Gravity.START)));
        tap(home.findViewById(R.id.menuReferEarn));
        // Refer shares a text that ends with the member ID.
        assertEquals("Play on Ralberia: https://r.example/app\nMy referral ID: 101", next().getStringExtra(Intent.EXTRA_TEXT));
        tap(home.findViewById(R.id.menuLiveStream));
        assertTrue(next().getComponent().getClassName().endsWith("WatchVideoActivity"));
        tap(home.findViewById(R.id.menuScreenshot));
        // The screenshot item starts no activity and only shows a toast.
        assertNull(next());
        assertEquals("Not available yet", toast());
    }

    @Test
    public void tappingTheMemberIdCopiesIt() throws Exception {
        HomeActivity home = open();
        // Tapping the drawer's member ID puts "101" on the clipboard as the first item of the
        // primary clip.
        tap(home.findViewById(R.id.nav_header_member_id));
        assertEquals("101", home.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void backClosesTheDrawerElseAsksToCancelLogOutOrExit() throws Exception {
        HomeActivity home = open();
        swipe(home.drawer, 2, 300, 200, 300);
        // With the drawer open, back only closes the drawer and shows no dialog.
        home.onBackPressed();
        assertFalse(home.drawer.isDrawerOpen(home.drawer.findDrawerWithGravity(Gravity.START)) || ShadowDialog.getLatestDialog() != null);
        home.onBackPressed();
        // Cancel dismisses the dialog and keeps the activity running.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogCancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || home.isFinishing());
        home.onBackPressed();
        // Exit finishes the activity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogExit));
        assertTrue(home.isFinishing());
        HomeActivity again = open();
        again.onBackPressed();
        // Logout also finishes the activity and leaves member ID 0.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogLogout));
        assertTrue(again.isFinishing() && again.session.getMemberId() == 0);
    }

    @Test
    public void anUnknownTokenEndsTheSession() throws Exception {
        // A token the stub server does not recognise.
        signIn(101, "not-a-token");
        HomeActivity home = home(null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Session Ended: Your session has ended. Please sign in again.", shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        // The session is already cleared when the alert shows, before its button is tapped.
        assertEquals(0, home.session.getMemberId());
        // OK finishes the activity.
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
    }

    /**
     * open_tab set to "wallet" selects the wallet tab, both at launch and when it arrives later
     * through a new intent.
     */
    @Test
    public void openTabWalletInTheLaunchOrANewIntentOpensTheWallet() throws Exception {
        signIn(101, TOKEN);
        Intent wallet = new Intent().putExtra("open_tab", "wallet");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, wallet).setup();
        HomeActivity home = controller.get();
        assertTrue(screen(home).contains("Add Fund"));
        tap(home.delhiTab);
        home.session.setBalance("3");
        controller.newIntent(wallet);
        // On the new intent the wallet appears at once, with the stored balance and
        // pull-to-refresh off; the server balance follows after the looper runs.
        assertTrue(screen(home).contains("Add Fund") && text(home.headerBalance).equals("₹ 3") && !home.swipeRefresh.isEnabled());
        waitFor(() -> text(home.headerBalance).equals("₹ 1500"));
    }
}
