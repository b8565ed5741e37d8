package com.syterix.fitmama;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.syterix.fitmama.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static com.syterix.fitmama.Screens.*;

/**
 * The app's start on its host: Robolectric runs MainActivity, against the REST server that
 * -Dfitmama.server.url names or else the stand-in server in this JVM, and saves a picture of the
 * screen to target/screen.png. Not one of the tests: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        if (System.getProperty(HappyModule.SERVER_URL_PROPERTY) == null) {
            serve();
        }
        MainActivity activity = start();
        View decor = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
