// Stand-in for the Android support library's AppCompatActivity, which no reachable registry serves.
package android.support.v7.app;

import android.app.Activity;

/**
 * Adds nothing to Activity, unlike the library class.
 */
public class AppCompatActivity extends Activity {
}
