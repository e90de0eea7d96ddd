/*
 * Renders the home screen in a fixed 411 by 891 dp configuration with native graphics. It waits
 * until the home content and the stored name are both shown, then prints the visible texts and
 * saves the screen as target/home.png.
 */
package com.ralberia.app;

import android.graphics.*;
import android.view.View;

import com.ralberia.app.ui.home.HomeActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;

/** The start, which mvn test leaves out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class HomeScreenshot {
    @Test
    public void home() throws Exception {
        HomeActivity home = AppDriver.open();
        View root = home.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.texts(root).contains("PLAY") && AppDriver.text(home.nameText).equals(home.session.getName()));
        // The pause lets late work queue up, and the always-true wait idles the looper once more
        // so that work runs before drawing.
        Thread.sleep(500);
        AppDriver.waitFor(() -> true);
        System.out.print(AppDriver.texts(root));
        // The bitmap is sized to the decor view's laid-out bounds, which setup has already
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
