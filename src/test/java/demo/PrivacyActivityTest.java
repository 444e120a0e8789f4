/*
 * Checks the consent screen under Robolectric: first launch shows the agreement and waits,
 * agreeing stores the agree key and moves to MainActivity, refusing closes without storing, and
 * any stored value skips to MainActivity. Each test reads what the screen started from its shadow.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.igame.mfsflymn.R;

import demo.common.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup runs create, start and resume, so any redirect made in onCreate is already recorded
     * when this returns.
     */
    private PrivacyActivity launch() {
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null means nothing was started; getNextStartedActivity also consumes the intent, so a
        // second call would see the following one.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherOpensPrivacyTextWithBothButtons() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

        // The manifest's launcher entry must be PrivacyActivity itself, not a screen that forwards
        // to it.
        assertEquals(PrivacyActivity.class, activity.getClass());
        String text = ((TextView) activity.findViewById(R.id.privacy)).getText().toString();
        assertTrue(text.startsWith("隐私协议\n"));
        assertTrue(text.endsWith("更新日期：2022/7/24"));
        assertEquals("同意", ((Button) activity.findViewById(R.id.agree)).getText().toString());
        assertEquals("拒绝", ((Button) activity.findViewById(R.id.refuse)).getText().toString());
        // With no consent stored, the screen waits for a choice instead of starting anything.
        assertNull(nextStarted(activity));
    }

    @Test
    public void agreeRecordsConsentThenStartsMain() {
        PrivacyActivity activity = launch();
        activity.findViewById(R.id.agree).performClick();

        assertTrue(SPUtils.contains(context, "agree"));
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refuseClosesAndStoresNothing() {
        PrivacyActivity activity = launch();
        activity.findViewById(R.id.refuse).performClick();

        assertTrue(activity.isFinishing());
        // Preferences start empty in each Robolectric test, so absence here shows refuse wrote
        // nothing.
        assertFalse(SPUtils.contains(context, "agree"));
        assertNull(nextStarted(activity));

        // A second launch after refusing must show the agreement again, since nothing was
        // recorded.
        PrivacyActivity again = launch();
        assertNull(nextStarted(again));
        assertTrue(((TextView) again.findViewById(R.id.privacy)).getText().toString().startsWith("隐私协议"));
    }

    @Test
    public void laterLaunchWithConsentStartsMainWhateverTheValue() {
        for (boolean value : new boolean[] {true, false}) {
            // False counts as consent too: only the key's presence is tested, as contains ignores
            // the value.
            SPUtils.put(context, "agree", value);
            PrivacyActivity activity = launch();
            assertEquals(MainActivity.class.getName(), nextStarted(activity));
            assertTrue(activity.isFinishing());
        }
    }
}
