/*
 * Launches whichever activity the manifest marks as launcher, prints its class name and saves its
 * window as a picture. The class is read from the launch intent and driven through Robolectric's
 * lifecycle, then its decor view is drawn onto a bitmap and written out as PNG.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: does the launcher's part, with Robolectric standing in for the device. Run with
 * {@code mvn -q test -Dtest=Launch}; the screen lands in target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when no activity answers the launcher intent, which would make the next statement
        // throw.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> started =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(started, intent).setup().get();
        System.out.println(activity.getClass().getName());

        View decor = activity.getWindow().getDecorView();
        // Sized from the decor view after setup has laid it out; the NATIVE graphics mode makes
        // draw produce real pixels.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
