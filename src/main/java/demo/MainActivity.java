package demo;

import android.app.Activity;

/**
 * The screen that consent leads to. PrivacyActivity starts it after the user agrees, and on later
 * launches once consent is recorded. It has no content yet.
 */
public class MainActivity extends Activity {
}
