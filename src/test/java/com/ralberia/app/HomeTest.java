package com.ralberia.app;

import static com.ralberia.app.AppDriver.*;
import static org.junit.Assert.assertEquals;

import com.ralberia.app.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void drawerHeaderShowsStoredMemberUntilServerAnswers() throws Exception {
        signIn(101, TOKEN).edit().putString("name", "asha").putString("contact", "555").putString("balance", "7").commit();
        HomeActivity home;
        synchronized (StubServer.class) {
            // The server cannot answer while the test holds its lock.
            home = home(null);
            assertEquals("asha A 555 ₹ 7 ID: 101", text(home.nameText) + " " + text(home.initialsText) + " " + text(home.contactText)
                    + " " + text(home.headerBalance) + " " + text(home.findViewById(R.id.nav_header_member_id)));
        }
        HomeActivity shown = home;
        waitFor(() -> text(shown.nameText).equals("ravi kumar") && text(shown.headerBalance).equals("₹ 1500"));
        assertEquals("R 9876543210 ₹ 1500", text(home.initialsText) + " " + text(home.contactText) + " " + text(home.walletBalance));
    }

    @Test
    public void cityTabFollowsStoredCityUnlessOnlyTheOtherIsActive() throws Exception {
        signIn(101, TOKEN).edit().putString("city", "mumbai").commit();
        HomeActivity kalyan = home(null);
        waitFor(() -> texts(kalyan.findViewById(R.id.fragmentContainer)).contains("Main Bazar"));
        assertEquals(0xFF7F5D99, kalyan.kalyanLabel.getCurrentTextColor());
        assertEquals(0xFF757575, kalyan.delhiLabel.getCurrentTextColor());

        signIn(101, TOKEN).edit().putString("city", "mumbai").putBoolean("mumbai_active", false).commit();
        HomeActivity delhi = home(null);
        waitFor(() -> texts(delhi.findViewById(R.id.fragmentContainer)).contains("Disawar"));
        assertEquals(0xFF7F5D99, delhi.delhiLabel.getCurrentTextColor());
        assertEquals(0xFF757575, delhi.kalyanLabel.getCurrentTextColor());
    }
}
