package com.renvezo.picspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.renvezo.picspro.utils.StringUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import database.CreationDbHelper;

/** Helpers of the save-area tests: clicks, installed share targets, shared intents, recorded rows. */
final class SaveSupport {

    /**
     * Library state that outlives a test: ButterKnife re-enables debounced clicks through the main
     * looper, which is reset between tests, and FileProvider caches the roots of the first test's
     * app folders.
     */
    static void resetLibraries() throws Exception {
        TestSupport.enableClicks();
        // Reads FileProvider's private field by name. If the field is renamed, this throws
        // NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Clicks a view of the activity, then lets the click debounce (1.5 s) run out. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // 1600 ms is just past the 1.5 s debounce, so the next click counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    /** Installs a package with a launcher activity. */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        Context context = RuntimeEnvironment.getApplication();
        // Registers the package. The launcher entry below lets launch-intent lookups for it
        // resolve.
        shadowOf(context.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    /** The next started activity is a chooser sending the named file, to the package when one is given. */
    static void assertShared(Activity activity, String pkg, String fileName) {
        // Takes the next started activity off the queue, so each call checks one share.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // A null package means the share is not tied to any app.
        assertEquals(pkg, send.getPackage());
        assertEquals(StringUtils.SHARE_TEXT + " " + StringUtils.PLAY_STORE_URL, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Must match the FileProvider authority the app declares.
        assertEquals("com.renvezo.picspro.provider", uri.getAuthority());
        // On failure, the message shows the whole Uri.
        assertTrue(uri.toString(), uri.getPath().endsWith("/" + fileName));
    }

    /** The paths recorded in SaveTable, in table order. */
    static String[] recordedPaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        // Column 1 holds the path. The cursor is closed by try-with-resources.
        try (Cursor cursor = new CreationDbHelper(context).getReadableDatabase().rawQuery("Select * from SaveTable", null)) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(1));
            }
        }
        return paths.toArray(new String[0]);
    }
}
