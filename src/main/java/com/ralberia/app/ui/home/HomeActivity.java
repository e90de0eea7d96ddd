/*
 * Runs the main home screen. onCreate binds the drawer, header and bottom tab views, shows cached
 * profile and balance data, then sends profile, wallet and version requests whose replies go to
 * ResponseCallback instances told apart by an integer code. setupCityTabs chooses the starting
 * city fragment from the stored selection and the per-city enabled flags, and showFragment swaps
 * it into the shared container. Tab highlighting, balance refresh and support-chat launching are
 * shared helpers that listener objects call back into with this activity. The view fields must be
 * bound in onCreate before any of these helpers run.
 */
package com.ralberia.app.ui.home;

import C0.RequestFields;

import I.InsetsUtil;
import I.WindowInsetsHandler;

import N.InsetsPaddingListener;

import Q0.DialogActivityListener;

import R0.ApiClient;

import S0.BaseActivity;
import S0.DialogButtonListener;
import S0.MemberIdListener;

import X0.DelhiFragment;
import X0.KalyanFragment;

import Z0.NavClickListener;
import Z0.RefreshListener;
import Z0.ResponseCallback;
import Z0.SessionEndedListener;
import Z0.VersionCheckTask;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralberia.app.R;

import com.google.gson.JsonObject;

import e.AlertBuilder;

import e1.WalletFragment;

import z0.SessionManager;

public class HomeActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Built in onCreate and read by nearly every method here for cached name, contact, balance,
     * member id, auth token and preferences.
     */
    public SessionManager session;
    public DrawerLayout   drawer;

    public TextView walletBalance, initialsText, nameText, contactText, headerBalance;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Starts false so the onResume that follows onCreate is skipped; onCreate has already fetched
     * the balance by then.
     */
    public boolean resumed = false;

    // ── City tabs (bottom nav) ─────────────────────────────────────────────────
    public LinearLayout delhiTab, kalyanTab, thirdTab, fourthTab,walletTab;
    /**
     * Labels and icons are looked up inside their tab views; the fourth and wallet ones stay null
     * when that tab is missing from the layout.
     */
    public TextView delhiLabel, kalyanLabel, thirdLabel, fourthLabel,walletLabel;
    public ImageView delhiIcon, kalyanIcon, thirdIcon, fourthIcon,walletIcon ;
    /**
     * Overwritten from the session in onCreate and setupCityTabs, so this default holds only until
     * onCreate reads the session.
     */
    public String selectedCity = "delhi";

    // ── Support chat ───────────────────────────────────────────────────────────
    // Opens the given Telegram/WhatsApp link, or the stored WhatsApp number when none is given
    public static void openWhatsApp(HomeActivity activity, String supportLink) {
        // A non-blank link is always handled here and the method returns, even if opening it
        // fails; the stored number below is used only when no link is given.
        if (supportLink != null && !supportLink.trim().isEmpty()) {
            try {
                Intent intent;
                if (supportLink.contains("t.me") || supportLink.contains("telegram")) {
                    String url = supportLink.startsWith("http") ? supportLink : "https://" + supportLink;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                } else {
                    // Any other link is treated as a phone number: every non-digit is stripped,
                    // and exactly ten remaining digits get "91" in front, so "(012) 345-6789"
                    // becomes "910123456789".
                    String normalized = supportLink.replaceAll("[^0-9]", "");
                    if (normalized.length() == 10) normalized = "91" + normalized;
                    try {
                        Intent waIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://wa.me/" + normalized));
                        // Restricting the intent to the WhatsApp package throws
                        // ActivityNotFoundException when that app is absent, which drops to the
                        // unrestricted wa.me link so a browser can open it.
                        waIntent.setPackage("com.whatsapp");
                        activity.startActivity(waIntent); return;
                    } catch (ActivityNotFoundException e) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://wa.me/" + normalized));
                        // If this fallback also fails, the outer catch shows the toast.
                        activity.startActivity(intent); return;
                    }
                }
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, "Support link not available", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Same digit normalisation as above, applied to the number saved in preferences under
        // "wa_no".
        String waNo = activity.session.prefs.getString("wa_no", "");
        if (waNo != null && !waNo.trim().isEmpty()) {
            String raw = waNo.replaceAll("[^0-9]", "");
            if (raw.length() == 10) raw = "91" + raw;
            try {
                Intent waIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://wa.me/" + raw));
                waIntent.setPackage("com.whatsapp");
                activity.startActivity(waIntent);
            } catch (ActivityNotFoundException e) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://wa.me/" + raw)));
                } catch (Exception ex) {
                    Toast.makeText(activity, "Could not open WhatsApp", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(activity, "Support not available", Toast.LENGTH_SHORT).show();
        }
    }

    // ── Bottom tab selector ────────────────────────────────────────────────────
    public static void tintNavItem(LinearLayout tab, ImageView icon, TextView label, LinearLayout active) {
        // Compares by reference, so only the exact view passed as active gets the highlight
        // colour; every other tab is greyed.
        boolean isActive = (tab == active);
        int color = isActive ? 0xFF7F5D99 : 0xFF757575;
        if (icon != null) icon.setColorFilter(color);
        if (label != null) label.setTextColor(color);
    }

    /**
     * Compares dot-separated numeric parts against the fixed current version "2.0", padding the
     * shorter list with zeros. "2.1" gives 2=2, then 1>0, so true; "2" or "2.0.0" is equal
     * throughout, so false; "2.0.1" is true at the third part. A null input, an empty part such as
     * "beta", or a part too large for an int throws and ends up false.
     */
    public static boolean isVersionNewer(String remoteVersion) {
        try {
            String current = "2.0";
            String[] r = remoteVersion.split("\\."), c = current.split("\\.");
            int max = Math.max(r.length, c.length);
            for (int i = 0; i < max; i++) {
                int rv = i < r.length ? Integer.parseInt(r[i].replaceAll("[^0-9]", "")) : 0;
                int cv = i < c.length ? Integer.parseInt(c[i].replaceAll("[^0-9]", "")) : 0;
                if (rv > cv) return true;
                if (rv < cv) return false;
            }
        } catch (Exception ignored) {}
        return false;
    }

    public final void highlightNavTab(LinearLayout activeTab) {
        // Returns without tinting anything when any of the three required labels is unbound; the
        // fourth and wallet tabs are tinted only if present.
        if (delhiLabel == null || kalyanLabel == null || thirdLabel == null) return;
        tintNavItem(delhiTab,  delhiIcon,  delhiLabel,  activeTab);
        tintNavItem(kalyanTab, kalyanIcon, kalyanLabel, activeTab);
        tintNavItem(thirdTab,  thirdIcon,  thirdLabel,  activeTab);
        if (fourthTab  != null) tintNavItem(fourthTab,  fourthIcon, fourthLabel, activeTab);
        if (walletTab  != null) tintNavItem(walletTab,  walletIcon,  walletLabel,  activeTab);
    }
    // ─────────────────────────────────────────────────────────────────────────

    public final void setupCityTabs() {
        selectedCity = session.getSelectedCity();
        // Missing flags default to enabled.
        boolean delhiOn  = session.prefs.getBoolean("delhi_active", true);
        boolean mumbaiOn = session.prefs.getBoolean("mumbai_active", true);

        boolean mumbaiSelected = "mumbai".equalsIgnoreCase(selectedCity);
        boolean useMumbaiFrag;
        // Falls back to the other city only when the selected one is disabled and the other is
        // enabled. Selected "mumbai" with Mumbai off and Delhi on shows Delhi; any non-Mumbai
        // selection with Delhi off and Mumbai on shows Kalyan. If both are off, or both on, the
        // selection is followed as is.
        if (mumbaiSelected && !mumbaiOn && delhiOn)       useMumbaiFrag = false;
        else if (!mumbaiSelected && !delhiOn && mumbaiOn) useMumbaiFrag = true;
        else                                              useMumbaiFrag = mumbaiSelected;

        Fragment desired =
                useMumbaiFrag ? new KalyanFragment() : new DelhiFragment();

        if (delhiLabel  != null) delhiLabel .setText("Delhi");
        if (kalyanLabel != null) kalyanLabel.setText("Kalyan");

        showFragment(desired);
        // The Mumbai choice highlights the Kalyan tab, matching the fragment picked above.
        highlightNavTab(useMumbaiFrag ? kalyanTab : delhiTab);
    }

    // ── Fragment switcher ──────────────────────────────────────────────────────
    public final void showFragment(Fragment fragment) {
        try {
            if (swipeRefresh != null) {
                // Pull-to-refresh is disabled for the two city fragments and the wallet fragment
                // and enabled for any other fragment shown here.
                boolean isHomeFragment = fragment instanceof DelhiFragment
                        || fragment instanceof KalyanFragment
                        || fragment instanceof WalletFragment;
                swipeRefresh.setEnabled(!isHomeFragment);
            }
            FragmentManager fm       = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fm);
            // Each call adds the new fragment to the single shared container through a transaction
            // committed right away.
            transaction.doAddOp(R.id.fragmentContainer, fragment, null, 2);
            transaction.commitInternal(true, true);
        } catch (Exception e) {
            // Failures are shown as a toast and logged instead of being allowed to crash the
            // activity.
            Toast.makeText(this,
                    "Error loading fragment: " + e.getMessage(),
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_t);

        session = new SessionManager(this);
        drawer  = findViewById(R.id.drawerLayout);

        delhiTab  = findViewById(R.id.delhiTab);
        kalyanTab = findViewById(R.id.kalyanTab);
        thirdTab  = findViewById(R.id.thirdTab);
        fourthTab = findViewById(R.id.fourthTab);

        walletTab = findViewById(R.id.walletTab);
        // ── Null checks for bottom nav ─────────────────────────────────────────

        if (delhiTab == null || kalyanTab == null || thirdTab == null) {
            // The first three tabs are required; without them the activity closes before any
            // listener or request is set up.
            Toast.makeText(this, "Error loading navigation menu", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // ── Get nav tab labels and icons ────────────────────────────────────────
        delhiLabel  = delhiTab.findViewById(R.id.delhiLabel);
        kalyanLabel = kalyanTab.findViewById(R.id.kalyanLabel);
        thirdLabel  = thirdTab.findViewById(R.id.thirdLabel);
        if (fourthTab != null) fourthLabel = fourthTab.findViewById(R.id.fourthLabel);
        if (walletTab != null) walletLabel = walletTab.findViewById(R.id.walletLabel);
        delhiIcon  = delhiTab.findViewById(R.id.delhiIcon);
        kalyanIcon = kalyanTab.findViewById(R.id.kalyanIcon);
        thirdIcon  = thirdTab.findViewById(R.id.thirdIcon);
        if (fourthTab != null) fourthIcon = fourthTab.findViewById(R.id.fourthIcon);
        if (walletTab != null) walletIcon  = walletTab.findViewById(R.id.walletIcon);

        // Verify labels exist
        if (delhiLabel == null || kalyanLabel == null || thirdLabel == null) {
            Toast.makeText(this, "Error loading navigation labels", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        // Initialize labels safely
        if (delhiLabel  != null) delhiLabel.setText("Delhi");
        if (kalyanLabel != null) kalyanLabel.setText("Kalyan");

        // Keyboard insets are handled on the main content, while the app bar listener also
        // receives the nav bar view.
        InsetsUtil.setOnApplyWindowInsetsListener(findViewById(R.id.mainContent), new WindowInsetsHandler(WindowInsets.Type.ime()));

        View navBar = findViewById(R.id.navBar);
        InsetsUtil.setOnApplyWindowInsetsListener(findViewById(R.id.appBarLayout), new InsetsPaddingListener(navBar));

        TextView headerTitle    = findViewById(R.id.headerTitle);
        TextView headerSubtitle = findViewById(R.id.headerSubtitle);
        walletBalance  = findViewById(R.id.walletBalance);
        ImageButton wpBtn = findViewById(R.id.wpBtn);
        initialsText   = findViewById(R.id.profile_initials);
        nameText       = findViewById(R.id.nav_header_name);
        contactText    = findViewById(R.id.nav_header_contact);
        headerBalance  = findViewById(R.id.nav_header_balance);

        View shimmerView = findViewById(R.id.shimmerView);
        // The placeholder animation runs only if its background is an AnimationDrawable.
        if (shimmerView != null && shimmerView.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) shimmerView.getBackground()).start();
        }

        String name    = session.getName();
        String phone   = session.getContact();

        if (name != null && !name.isEmpty()) {
            nameText.setText(name);
            // The first character of the stored name, upper-cased, fills the avatar initials.
            initialsText.setText(name.substring(0, 1).toUpperCase());
        }
        if (phone != null && !phone.isEmpty()) contactText.setText(phone);
        if (headerBalance != null) headerBalance.setText("₹ " + session.getBalance());
        TextView navHeaderId = findViewById(R.id.nav_header_member_id);
        if (navHeaderId != null) {
            int mid = session.getMemberId();
            navHeaderId.setText("ID: " + mid);
            // The listener gets the member id that was read here, so a later change in the session
            // does not update it.
            navHeaderId.setOnClickListener(new MemberIdListener(mid, 3, this));
        }
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The refresh listener calls back into this activity; it is usable only while showFragment
        // leaves it enabled.
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        // Initial balance fetch
        refreshBalance();

        // Fetch member profile
        JsonObject profileBody = new JsonObject();
        // The profile request carries the member id and auth token; its reply is handled by
        // callback code 0, the wallet reply by code 1 and the version reply by code 2.
        RequestFields.addMemberId(session, profileBody, "member_id");
        profileBody.addProperty("auth_token", session.getAuthToken());
        subscribe(ApiClient.get().getProfile(profileBody), new ResponseCallback(this, 0));

        wpBtn.setOnClickListener(new NavClickListener(this, 2));

        findViewById(R.id.fab).setOnClickListener(new NavClickListener(this, 3));

        findViewById(R.id.menuAboutUs).setOnClickListener(new NavClickListener(this, 4));

        findViewById(R.id.menuProfile).setOnClickListener(new NavClickListener(this, 8));

        findViewById(R.id.menuTransactions).setOnClickListener(new NavClickListener(this, 10));

        findViewById(R.id.menuShare).setOnClickListener(new NavClickListener(this, 11));

        findViewById(R.id.menuNotifications).setOnClickListener(new NavClickListener(this, 12));

        findViewById(R.id.menuReferEarn).setOnClickListener(new NavClickListener(this, 13));

        findViewById(R.id.menuDistribution).setOnClickListener(new NavClickListener(this, 14));

        findViewById(R.id.menuSlots).setOnClickListener(new NavClickListener(this, 15));

        findViewById(R.id.menuLiveStream).setOnClickListener(new NavClickListener(this, 16));

        findViewById(R.id.menuDpBoss).setOnClickListener(new NavClickListener(this, 17));

        findViewById(R.id.menuScreenshot).setOnClickListener(new NavClickListener(this, 18));

        findViewById(R.id.menuPrivacy).setOnClickListener(new NavClickListener(this, 9));

        subscribe(ApiClient.get().getVersionInfo(), new ResponseCallback(this, 2));

        selectedCity = session.getSelectedCity();

        // The starting fragment is added only on a fresh start; on recreation the fragment manager
        // restores the one already in the container.
        if (savedInstanceState == null) {
            try {
                setupCityTabs();
            } catch (Exception e) {
                Toast.makeText(this, "Error loading home: " + e.getMessage(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }

        // ── Tab click listeners ────────────────────────────────────────────────
        delhiTab.setOnClickListener(new NavClickListener(this, 5));
        if (fourthTab != null) fourthTab.setOnClickListener(new NavClickListener(this, 6));
        if (walletTab != null) walletTab.setOnClickListener(new NavClickListener(this, 7));
        if (kalyanTab != null) kalyanTab.setOnClickListener(new NavClickListener(this, 0));
        thirdTab.setOnClickListener(new NavClickListener(this, 1));

        // Start directly on wallet tab when requested
        if ("wallet".equals(getIntent().getStringExtra("open_tab"))) {
            openWalletTab();
        }

        // Run the version check at most once per day
        long lastVersionCheck = session.prefs.getLong("version_check_timestamp", 0);
        if (System.currentTimeMillis() - lastVersionCheck > DateUtils.DAY_IN_MILLIS) {
            // The check runs on a new background thread so it does not block onCreate.
            new Thread(new VersionCheckTask(this, 0)).start();
        }
    }

    @Override
    public final boolean isBackEnabled() { return false; }

    public final void refreshBalance() {
        // The cached balance is shown at once; the wallet request below fetches a fresh one for
        // callback code 1 to handle.
        if (walletBalance  != null) walletBalance.setText( "₹ " + session.getBalance());
        if (headerBalance  != null) headerBalance.setText( "₹ " + session.getBalance());
        JsonObject body = new JsonObject();
        RequestFields.addMemberId(session, body, "member_id");
        body.addProperty("auth_token", session.getAuthToken());
        subscribe(ApiClient.get().getWallet(body), new ResponseCallback(this, 1));
    }

    @Override
    public final void onBackPressed() {
        View drawerView = drawer.findDrawerWithGravity(Gravity.START);
        // Back first closes an open start drawer; only when it is closed does it show the exit
        // dialog.
        if (drawerView != null && drawer.isDrawerOpen(drawerView)) {
            drawer.closeDrawers();
        } else {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_exit);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                // The dialog is 82% of the screen width, e.g. 1080 px gives 885 after the cast
                // truncates 885.6.
                dialog.getWindow().setLayout(
                        (int) (getResources().getDisplayMetrics().widthPixels * 0.82),
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }
            // Not cancelable, so back or an outside tap cannot dismiss it; only its three buttons
            // act.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(new DialogButtonListener(dialog, 1));
            dialog.findViewById(R.id.btnDialogLogout).setOnClickListener(new DialogActivityListener(this, 1, dialog));
            dialog.findViewById(R.id.btnDialogExit).setOnClickListener(new DialogButtonListener(dialog, 2));
            dialog.show();
        }
    }

    @Override
    public final void showSessionExpired(String apiMessage) {
        // Session data is cleared before the alert appears, so the user is already signed out
        // whether or not they tap OK.
        session.clear();

        AlertBuilder builder = new AlertBuilder(this);
        builder.setTitle("Session Ended");
        builder.setMessage(apiMessage);
        // The alert can't be dismissed without pressing OK, which hands control to
        // SessionEndedListener.
        builder.params.cancelable = false;
        builder.setPositiveButton("OK", new SessionEndedListener(this, 0));
        builder.show();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means later getIntent calls see the new extras, not the
        // launch ones.
        setIntent(intent);
        if ("wallet".equals(intent.getStringExtra("open_tab"))) openWalletTab();
    }

    public final void openWalletTab() {
        // Highlights the wallet tab and fetches a fresh balance before showing the wallet
        // fragment.
        highlightNavTab(walletTab);
        refreshBalance();
        showFragment(new WalletFragment());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume after the first refreshes the balance, e.g. on returning from another
        // screen.
        if (resumed) {
            refreshBalance();
        } else {
            resumed = true;
        }
    }
}
