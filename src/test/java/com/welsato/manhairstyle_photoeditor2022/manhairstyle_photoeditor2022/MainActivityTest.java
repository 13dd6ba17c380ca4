/*
 * Exercises the launcher activity's home screen: each home button's outgoing intent, the gallery
 * pick to crop to editor chain, theme switching from SettingActivity, and the exit and rate
 * dialogs. launch() looks up the launcher class from the manifest, so the tests follow whichever
 * activity the manifest names. The gallery chain needs Picker registered under the "picker"
 * authority, so that the picked content URI resolves through its "_data" column to a PNG written
 * on external storage. The property that rateDialogOnUpdate sets is cleared after every test, so
 * it cannot reach later launches.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.BitmapCache;
import editor.GalleryScanner;
import settings.ThemeHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Shared by Picker and galleryCropEditor: the provider reports this path, and the test asserts
     * that it reappears in the crop and editor intents.
     */
    private static final File PNG = new File(Environment.getExternalStorageDirectory(), "p.png");

    /** Answers any query with one row whose "_data" is PNG's path. */
    public static class Picker extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{PNG.getPath()});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void clear() {
        System.clearProperty("updatecheck.latestVersion");
    }

    /** Builds the activity the manifest's launcher entry names. */
    private ActivityController<? extends Activity> launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // asSubclass throws ClassCastException when the resolved class is not an Activity, which
        // fails the test before any view is touched; the launcher intent is passed so the activity
        // sees the same action and category as a real launch.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
    }

    private static String next(ShadowActivity s) {
        // Idles first so that starts queued on the main looper have happened before the shadow is
        // asked; if nothing was started, the chained call throws NullPointerException.
        ShadowLooper.idleMainLooper();
        return s.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeButtons() throws Exception {
        var a = launch().setup().get();
        ShadowActivity s = shadowOf(a);
        a.findViewById(R.id.gallery_btn).performClick();
        // The gallery button starts its screen for a result, so the pick is read from the
        // for-result queue rather than the plain one.
        var pick = s.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);
        a.findViewById(R.id.select_btn).performClick();
        assertEquals(MyImageViewer.class.getName(), next(s));
        a.findViewById(R.id.rate_btn).performClick();
        Intent rate = s.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The home rate button uses the https store URL, whereas the update rate dialog tested
        // below uses the market: scheme.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());
        a.findViewById(R.id.setting_btn).performClick();
        assertEquals(SettingActivity.class.getName(), next(s));
    }

    @Test
    public void galleryCropEditor() throws Exception {
        try (FileOutputStream out = new FileOutputStream(PNG)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Picker.class, "picker");
        var a = launch().setup().get();
        ShadowActivity s = shadowOf(a);
        a.findViewById(R.id.gallery_btn).performClick();
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picker/1")));
        var crop = s.getNextStartedActivityForResult();
        // Picking leads straight to a crop screen started with request code 102, carrying the
        // plain file path in "selectedImg".
        assertEquals(102, crop.requestCode);
        assertEquals(PNG.getPath(), crop.intent.getStringExtra("selectedImg"));
        // The picked PNG is decoded into BitmapCache.iconBitmap at full size; 40 is the width
        // written above.
        assertEquals(40, BitmapCache.iconBitmap.getWidth());
        // The crop result carries no data intent, yet the editor still receives the original path
        // in both "urv" and "SELECTED_PHOTOS".
        s.receiveResult(crop.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        Intent editor = s.getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(PNG.getPath(), editor.getStringExtra("urv"));
        assertEquals(PNG.getPath(), editor.getStringExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void settingsThemeRecreatesHome() throws Exception {
        Activity set = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Clicking the switch leaves theme mode 1 stored and sets GalleryScanner.hasWarned.
        set.findViewById(R.id.theme_switch).performClick();
        assertEquals(1, new ThemeHelper(set).getThemeMode());
        assertTrue(GalleryScanner.hasWarned);
        // The controller's activity is read before setup() so it can be checked afterwards:
        // setup() must destroy that first instance, showing that the home screen recreates itself
        // for the changed theme, and hasWarned is cleared along the way.
        var c = launch();
        Activity first = c.get();
        c.setup();
        assertTrue(first.isDestroyed());
        assertFalse(GalleryScanner.hasWarned);
        // This is the theme id for mode 1; AdjustmentAdapterTest expects the same id after setting
        // the same mode.
        assertEquals(0x7f13032c, (int) shadowOf(c.get()).callGetThemeResId());
    }

    @Test
    public void exitDialog() throws Exception {
        var a = launch().setup().get();
        // Back shows a confirmation dialog instead of finishing.
        a.onBackPressed();
        var d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_no).performClick();
        assertFalse(d.isShowing());
        // No only dismisses the dialog, and the activity stays open.
        assertFalse(a.isFinishing());
        a.onBackPressed();
        // A second back press builds a fresh dialog, so the latest dialog is looked up again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rateDialogOnUpdate() throws Exception {
        // A latest version of 9.0 read from this property is enough for the launch to show the
        // rate dialog.
        System.setProperty("updatecheck.latestVersion", "9.0");
        var a = launch().setup().get();
        var d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_rate).performClick();
        // The dialog's rate button opens a market: URI for the app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        d.findViewById(R.id.btn_close).performClick();
        assertFalse(d.isShowing());
    }
}
