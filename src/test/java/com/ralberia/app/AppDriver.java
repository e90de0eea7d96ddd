/*
 * Test helpers that sign a member in through prefs, launch HomeActivity under Robolectric, run the
 * main looper until a condition holds, and read or touch the view tree. Tests call signIn or open
 * first, then wrap anything that depends on a server answer in waitFor.
 */
package com.ralberia.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import com.ralberia.app.ui.home.HomeActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;
import z0.SessionManager;

public final class AppDriver {
    public static final String TOKEN = "tok-101-ravi";

    /** Signs a member in: the app has no sign-in screen. */
    public static SharedPreferences signIn(int memberId, String token) throws Exception {
        // The stub server is started before the prefs are written, so the activity built next has
        // something to call.
        StubServer.start();
        SharedPreferences prefs = new SessionManager(RuntimeEnvironment.getApplication()).prefs;
        // The clear drops values left by an earlier test before the new member_id and token go in.
        // commit() writes them synchronously.
        prefs.edit().clear().putInt("member_id", memberId).putString("auth_token", token).commit();
        return prefs;
    }

    public static HomeActivity home(Intent intent) {
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    public static HomeActivity open() throws Exception {
        SharedPreferences prefs = signIn(101, TOKEN);
        HomeActivity home = home(null);
        // Both keys appear only after the home screen's server answers have been stored, so open
        // returns a loaded screen.
        waitFor(() -> prefs.contains("balance") && prefs.contains("version"));
        return home;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds. The looper is idled before each check, so posted
        // callbacks have already run.
        for (long end = System.currentTimeMillis() + 10_000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
        }
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String screen(HomeActivity home) {
        return texts(home.findViewById(R.id.fragmentContainer));
    }

    public static String texts(View view) {
        // Depth first: each shown TextView with text adds one line, then its children follow in
        // order.
        String texts = view.isShown() && view instanceof TextView && text(view).length() > 0 ? text(view) + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts += texts(((ViewGroup) view).getChildAt(i));
        return texts;
    }

    public static View row(View root, int listId, int i) {
        // Assumes the list's first child is the group that holds its rows.
        return ((ViewGroup) ((ViewGroup) root.findViewById(listId)).getChildAt(0)).getChildAt(i);
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void tap(View view) {
        // A tap is a swipe that starts and ends at (1, 1).
        swipe(view, 1, 1, 1, 1);
    }

    public static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp and a single move, which is enough for the drawer
        // and refresh layout in the tests to react. The looper is idled afterward so any resulting
        // posts run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
