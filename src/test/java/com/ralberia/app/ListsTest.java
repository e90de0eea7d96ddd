/*
 * Robolectric tests that open HomeActivity, wait for its lists to fill from the server's answers,
 * and compare each row's rendered text with fixed strings, tab by tab. They cover the Delhi and
 * Kalyan markets, row taps into PlaceBetActivity, a full bet, banners through ListAdapter, the
 * results dialogs and the bet history. Fetched text arrives asynchronously, so every check on it
 * sits behind waitFor.
 */
package com.ralberia.app;

import static com.ralberia.app.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.*;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.*;

import com.ralberia.app.model.DelhiMarketResponse.DelhiMarket;
import com.ralberia.app.ui.bet.PlaceBetActivity;
import com.ralberia.app.ui.home.HomeActivity;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Row texts plus the resource id its content view's background was loaded from, so one string
     * pins both the labels and the background the row's state chose.
     */
    static String rowOf(View screen, int i) {
        View row = row(screen, R.id.list, i);
        return texts(row) + shadowOf(row.findViewById(R.id.content).getBackground()).getCreatedFromResId();
    }

    static String dialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle() + ": " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    @Test
    public void delhiAndKalyanListTheServersMarkets() throws Exception {
        HomeActivity home = open();
        View screen = home.findViewById(R.id.fragmentContainer);
        waitFor(() -> texts(screen).contains("Gali"));
        // Badges take a one-word name's first two letters (Disawar gives DI) or a two-word name's
        // initials (Main Bazar gives MB).
        assertEquals("DI\nDisawar\n***-**-***\n06:00 AM\n05:00 AM\n▶\nPLAY\n2131165373", rowOf(screen, 0));
        // Gali has a result, 81, shown in place of the mask and again where open rows show the
        // arrow and PLAY.
        assertEquals("GA\nGali\n81\n06:00 AM\n11:30 PM\n81\n2131165374", rowOf(screen, 2));
        tap(home.kalyanTab);
        waitFor(() -> texts(screen).contains("Main Bazar"));
        assertEquals("KA\nKalyan\n123-68-459\n03:45 PM\n05:45 PM\n▶\nPLAY\n2131165373", rowOf(screen, 0));
        assertEquals("MB\nMain Bazar\n***-**-***\n09:35 PM\n11:55 PM\n▶\nCLOSED\n2131165372", rowOf(screen, 1));
    }

    @Test
    public void anActiveRowOpensTheBetScreenAndAClosedRowNothing() throws Exception {
        View screen = open().findViewById(R.id.fragmentContainer);
        waitFor(() -> texts(screen).contains("Gali"));
        // Row 2, Gali, starts nothing when tapped, so next() gives null; row 1, Faridabad, passes
        // its name, id 2 and city.
        tap(row(screen, R.id.list, 2).findViewById(R.id.content));
        assertNull(next());
        tap(row(screen, R.id.list, 1).findViewById(R.id.content));
        Intent bet = next();
        assertEquals("Faridabad 2 delhi", bet.getStringExtra("market_name") + " " + bet.getIntExtra("market_id", 0) + " " + bet.getStringExtra("city"));
    }

    @Test
    public void aBetIsCheckedByTheServerLowersTheBalanceAndJoinsTheHistory() throws Exception {
        // The city is stored as mumbai before the activity is built, so home opens on the Kalyan
        // list, with member 102 at ₹ 40.
        signIn(102, "tok-102-sita").edit().putString("city", "mumbai").commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View screen = home.findViewById(R.id.fragmentContainer);
        waitFor(() -> texts(screen).contains("Main Bazar") && text(home.headerBalance).equals("₹ 40"));
        tap(row(screen, R.id.list, 0).findViewById(R.id.content));
        PlaceBetActivity bet = Robolectric.buildActivity(PlaceBetActivity.class, next()).setup().get();
        tap(bet.findViewById(R.id.btnPlaceBet));
        // Read with no wait, so the empty-field message comes straight from the tap.
        assertEquals("Enter the number and the amount", toast());
        // Number, amount, expected toast: 50 exceeds the balance of 40; 127 with 30 passes and
        // leaves 40 - 30 = 10.
        String[][] tries = {{"7", "50", "Insufficient balance"}, {"127", "30", "Bet placed"}};
        for (String[] attempt : tries) {
            bet.numberInput.setText(attempt[0]);
            bet.amountInput.setText(attempt[1]);
            tap(bet.findViewById(R.id.btnPlaceBet));
            waitFor(() -> attempt[2].equals(toast()));
        }
        assertTrue(bet.isFinishing());
        // The test relies on this pause and resume to bring the header from ₹ 40 to ₹ 10.
        controller.pause().resume();
        waitFor(() -> text(home.headerBalance).equals("₹ 10"));
        tap(home.fourthTab);
        // A three-digit number files the bet as Panna; the lowered balance and the new bet stay
        // for the rest of the run.
        waitFor(() -> texts(screen).contains("Kalyan - Panna\n"));
        assertTrue(texts(screen).contains("Bet No.: 127\n30 ₹"));
    }

    @Test
    public void bannersLoadAboveTheMarketsAndTheFirstSetsTheirHeight() throws Exception {
        HomeActivity home = open();
        RecyclerView banners = home.findViewById(R.id.banners);
        waitFor(() -> banners.rows.getChildCount() == 2 && ((ImageView) banners.rows.getChildAt(1)).getDrawable() instanceof PictureDrawable
                && ((ImageView) banners.rows.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        // The height is the width times 0.5, taken from the first banner: 1080 wide gives 540.
        assertEquals(Math.round(banners.getWidth() * 0.5f), banners.getLayoutParams().height);
        float[] ratios = {0};
        RecyclerView other = new RecyclerView(home, null);
        other.setAdapter(new ListAdapter(List.of("http://localhost:8765/img/none.png", "http://localhost:8765/img/banner2.jpg"), ratio -> ratios[0] += ratio));
        // findViewById returns the first match, the first row's image, which fails to load and
        // shows a grey ColorDrawable.
        ImageView missing = other.findViewById(R.id.imageView);
        ImageView jpeg = (ImageView) other.rows.getChildAt(1);
        waitFor(() -> missing.getDrawable() instanceof ColorDrawable && jpeg.getDrawable() != null);
        assertEquals(0xFFB0B0B0, ((ColorDrawable) missing.getDrawable()).getColor());
        assertEquals(300, jpeg.getDrawable().getIntrinsicWidth());
        // The failed first image reports no ratio and the loaded second one adds none, so the
        // total stays 0.
        assertEquals(0f, ratios[0], 0f);
    }

    @Test
    public void resultsTabListsTheCitysMarketsAndARowShowsItsDatedResults() throws Exception {
        HomeActivity home = open();
        View screen = home.findViewById(R.id.fragmentContainer);
        tap(home.thirdTab);
        waitFor(() -> texts(screen).contains("Gali"));
        assertEquals("Disawar\n05:00 AM\n***-**-***\nActive\n", texts(row(screen, R.id.list, 0)));
        tap(row(screen, R.id.list, 0));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // One dated result per line, date and result split by four spaces.
        assertEquals("Disawar: 14-12-2026    45\n13-12-2026    09", dialog());
        DelhiMarket unnamed = new DelhiMarket();
        // A DelhiMarket with nothing set, clicked directly at position 3, gives an empty title and
        // the no-results message.
        new RowClickListener(((RecyclerView) screen.findViewById(R.id.list)).adapter, 3, unnamed).onClick(null);
        waitFor(() -> dialog().equals(": No results yet"));
        tap(home.kalyanTab);
        tap(home.thirdTab);
        waitFor(() -> texts(screen).contains("Main Bazar"));
        tap(row(screen, R.id.list, 0));
        waitFor(() -> dialog().equals("Kalyan: 14-12-2026    123-68-459"));
    }

    @Test
    public void betHistoryListsTheMembersDelhiAndMumbaiBets() throws Exception {
        HomeActivity home = open();
        View screen = home.findViewById(R.id.fragmentContainer);
        tap(home.fourthTab);
        waitFor(() -> texts(screen).contains("Kalyan"));
        // The Delhi bet shows R.Date with a time and a separate B.Date; the Kalyan bet shows one
        // date with a time and its session after the game.
        assertEquals("Disawar - Jodi\nR.Date 14-12-2026 10:15 AM\nBet No.: 45\n50 ₹\nB.Date: 13-12-2026\n"
                + "Kalyan - Single - Open\n14-12-2026 11:00 AM\nBet No.: 5\n20 ₹\n", texts(screen));
    }
}
