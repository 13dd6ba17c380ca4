/*
 * Drives FilterActivity under Robolectric through two save outcomes. In the first, a picked filter
 * is previewed, written as a JPEG into the picture folder under external storage, and handed to
 * ShareActivity by path. In the second, a save that cannot create that folder neither toasts nor
 * starts anything. Both tests put a bitmap in AdConfig.logoBitmap before building the activity,
 * and the first test's expected pixels follow from that bitmap's flat fill.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @Test
    public void pickedFilterIsPreviewedAndSavedThenShared() {
        AdConfig.logoBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // With luma weights 0.299, 0.587 and 0.114, this fill gives 59.8 + 58.7 + 5.7 = 124.2,
        // which is the grey of 124 asserted below; a plain average of the three channels would
        // give 116.7 instead.
        AdConfig.logoBitmap.eraseColor(Color.rgb(200, 100, 50));
        // Runs AsyncTask bodies inline on the calling thread, so filtering and saving finish
        // inside the click; only results posted to the main looper still need the idle calls that
        // follow.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Twenty-four rows are expected, and the holder at position 3 must already be laid out by
        // setup(), or findViewHolderForAdapterPosition returns null.
        assertEquals(24, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(3).itemView.performClick(); // Gray scale
        ShadowLooper.idleMainLooper();
        ImageView preview = activity.findViewById(R.id.imageView);
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(Color.rgb(124, 124, 124), shown.getPixel(5, 5));

        activity.findViewById(R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pictures/Man Hairstyle Changer").listFiles();
        assertEquals(1, saved.length);
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertNotNull(jpeg);
        int c = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        // A tolerance of 4 absorbs the JPEG compression error in the decoded grey.
        assertEquals(124, Color.red(c), 4);
        assertEquals(124, Color.blue(c), 4);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        // The share screen gets the saved file's absolute path under the "getPath" extra, the key
        // MyImageViewerTest also uses.
        assertEquals(saved[0].getAbsolutePath(), started.getStringExtra("getPath"));
    }

    @Test
    public void unwrittenImageIsNeitherReportedNorShared() throws Exception {
        AdConfig.logoBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A file stands where the save folder goes, so the JPEG can't be written.
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        new File(pictures, "Man Hairstyle Changer").createNewFile();
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        activity.findViewById(R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        // A failed write is silent: no toast of any kind is shown and no next screen is started.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
