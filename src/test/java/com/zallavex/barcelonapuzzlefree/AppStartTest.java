/*
 * Robolectric tests that check the running application's identity: its label and icon come from
 * the app_name string and icon mipmap, and the package info the package manager reports agrees
 * with the generated BuildConfig values.
 */
package com.zallavex.barcelonapuzzlefree;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsWithItsLabelAndIcon() {
        ApplicationInfo info = app.getApplicationInfo();
        // The label is loaded through the package manager, so it reflects the label resource
        // declared for the application.
        CharSequence label = info.loadLabel(app.getPackageManager());
        System.out.println("Started " + app.getPackageName() + ": " + label);
        assertEquals(app.getString(R.string.app_name), label.toString());
        assertEquals(R.mipmap.icon, info.icon);
    }

    @Test
    public void installedPackageMatchesBuildConfig() throws PackageManager.NameNotFoundException {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
        assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        // DEBUG must be true exactly when the debuggable bit is set in the application flags, and
        // false otherwise.
        assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
