package com.ralberia.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralberia.app.ui.home.HomeActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;
import z0.SessionManager;

/**
 * Drives the app as a person would, on the stand-in server: signs in, waits for answers, reads
 * what is shown, taps and swipes.
 */
public final class AppDriver {
    public static final String TOKEN = "tok-101-ravi";

    /** Writes a member's id and token into SessionManager's prefs, as the app has no sign-in screen. */
    public static SharedPreferences signIn(int memberId, String token) throws Exception {
        StubServer.start();
        SharedPreferences prefs = new SessionManager(RuntimeEnvironment.getApplication()).prefs;
        prefs.edit().clear().putInt("member_id", memberId).putString("auth_token", token).commit();
        return prefs;
    }

    public static HomeActivity home(Intent intent) {
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Member 101 on the home screen, once the server's balance and settings have come. */
    public static HomeActivity open() throws Exception {
        SharedPreferences prefs = signIn(101, TOKEN);
        HomeActivity home = home(null);
        waitFor(() -> prefs.contains("balance") && prefs.contains("version"));
        return home;
    }

    /** Runs the main looper until the condition holds; server answers arrive in between. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
        }
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The texts of the shown text views under the view, one a line. */
    public static String texts(View view) {
        String texts = view.isShown() && view instanceof TextView && text(view).length() > 0 ? text(view) + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts += texts(((ViewGroup) view).getChildAt(i));
        return texts;
    }

    /** The rows of the list with this id. */
    public static ViewGroup rows(View root, int listId) {
        return (ViewGroup) ((ViewGroup) root.findViewById(listId)).getChildAt(0);
    }

    public static void tap(View view) {
        swipe(view, 1, 1, 1, 1);
    }

    /** A touch from one point to another, in the view's own coordinates. */
    public static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
