/*
 * Opens each activity the manifest declares under the app's own package, one by one. Before that
 * it signs in, and it gives each activity the same bank extras. Failures are gathered rather than
 * thrown, so one run reports every screen that breaks.
 */
package cn.telrator.qds.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import cn.telrator.qds.host.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every Activity of the app opens, for a signed-in shop owner, with the extras its callers pass, without throwing. */
@RunWith(RobolectricTestRunner.class)
public class EveryScreenTest {
    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOpens() throws Exception {
        // Sign in first so screens that read the saved user find one.
        Host.signIn("13800138000");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(BuildConfig.APPLICATION_ID, PackageManager.GET_ACTIVITIES).activities;
        // Guards against the manifest query returning too few activities, which would let the test
        // pass with little checked.
        assertTrue(activities.length > 45);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Library activities whose names lie outside the application id are skipped.
            if (!info.name.startsWith(BuildConfig.APPLICATION_ID)) {
                continue;
            }
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                        .putExtra("bankId", "1").putExtra("bankNumber", "6222020200112233445");
                // setup drives create, start, postCreate and resume.
                Robolectric.buildActivity(cls, intent).setup();
                // Lets posted work and pending responses run so failures that happen after startup
                // are caught here too.
                Host.idle();
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        // The message lists every failure, one per line.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
