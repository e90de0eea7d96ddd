package com.ralberia.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralberia.app.ui.home.HomeActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the stand-in server on localhost, a member of its data signed in, and the home screen
 * under Robolectric; prints the screen's texts and writes target/home.png.
 */
public final class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    public static final class Screen {
        @Test
        public void home() throws Exception {
            HomeActivity home = AppDriver.open();
            View root = home.getWindow().getDecorView();
            AppDriver.waitFor(() -> AppDriver.texts(root).contains("PLAY") && AppDriver.text(home.nameText).equals(home.session.getName()));
            Thread.sleep(500);
            AppDriver.waitFor(() -> true);
            System.out.print(AppDriver.texts(root));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/home.png");
        }
    }
}
