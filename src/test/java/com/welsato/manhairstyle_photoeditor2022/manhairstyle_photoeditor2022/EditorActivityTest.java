/*
 * Robolectric tests of EditorActivity and the tools it starts for a result, all from a 6x3 photo
 * placed in BitmapCache.iconBitmap. open() clicks a tool button, checks which activity was started
 * and builds that activity from the same intent. confirm() presses done in the tool and then hands
 * RESULT_OK, with no data, back to the editor. It returns the bitmap the editor then shows, so a
 * changed image must reach the editor without the result intent.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

import app.ads.AdConfig;
import app.ads.BitmapCache;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    /**
     * 6 pixels wide and 3 high.
     */
    private Bitmap photo = Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888);
    private EditorActivity editor;
    private Intent request;

    @Before
    public void setUp() {
        for (int i = 0; i < 18; i++) {
            // Pixel i sits at (i % 6, i / 6), with red 40 per column, green 100 per row and blue
            // 50; for example, i = 17 is (5, 2) = rgb(200, 200, 50).
            photo.setPixel(i % 6, i / 6, Color.rgb(i % 6 * 40, i / 6 * 100, 50));
        }
        BitmapCache.iconBitmap = photo;
        // The load task runs at once; it fails on the missing file, then shows
        // BitmapCache.iconBitmap.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor = Robolectric.buildActivity(EditorActivity.class,
                new Intent().putExtra("SELECTED_PHOTOS", "missing.jpg")).setup().get();
        // Runs the posted work so that the fallback image is on screen before any test starts.
        ShadowLooper.idleMainLooper();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap();
    }

    private <T extends Activity> T open(int button, Class<T> tool) {
        editor.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        // The intent is kept so that confirm can answer the same request.
        request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(tool.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(tool, request).setup().get();
    }

    private Bitmap confirm(Activity tool) {
        tool.findViewById(R.id.doneButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(tool).getResultCode());
        // receiveResult passes the result to the editor's onActivityResult.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null);
        return shown();
    }

    @Test
    public void rotateTurnsLeftThenRightBack() {
        RotateActivity rotate = open(R.id.rotateButton, RotateActivity.class);
        rotate.findViewById(R.id.leftButton).performClick();
        Bitmap turned = confirm(rotate);
        // The width becomes the photo's height of 3, and the top-right pixel (5, 0) ends up at the
        // top left.
        assertEquals(3, turned.getWidth());
        assertEquals(photo.getPixel(5, 0), turned.getPixel(0, 0));
        rotate = open(R.id.rotateButton, RotateActivity.class);
        rotate.findViewById(R.id.rightButton).performClick();
        // sameAs compares size and every pixel, so the right turn must undo the left turn exactly.
        assertTrue(confirm(rotate).sameAs(photo));
    }

    @Test
    public void blurAveragesNeighbours() {
        BlurActivity blur = open(R.id.blurButton, BlurActivity.class);
        ((SeekBar) blur.findViewById(R.id.seekBar)).setProgress(1);
        // Radius 1 at the left edge: red (0 + 0 + 40) / 3 along the row, equal rows below.
        assertEquals(13, Color.red(confirm(blur).getPixel(0, 0)));
    }

    @Test
    public void overlayBlendsPickedImage() {
        OverlayActivity overlay = open(R.id.overlayButton, OverlayActivity.class);
        ViewGroup list = overlay.findViewById(R.id.overlayList);
        // There is one entry for each id in AdConfig.iconResIds.
        assertEquals(AdConfig.iconResIds.length, list.getChildCount());
        list.getChildAt(0).performClick();
        ((SeekBar) overlay.findViewById(R.id.seekBar)).setProgress(0);
        // At progress 0 the picked overlay leaves the photo unchanged; the second run keeps the
        // default progress and changes it.
        assertTrue(confirm(overlay).sameAs(photo));
        overlay = open(R.id.overlayButton, OverlayActivity.class);
        ((ViewGroup) overlay.findViewById(R.id.overlayList)).getChildAt(0).performClick();
        assertFalse(confirm(overlay).sameAs(photo));
    }

    @Test
    public void adjustAppliesSelectedAdjustment() {
        AdjustActivity adjust = open(R.id.adjustButton, AdjustActivity.class);
        SeekBar seekBar = adjust.findViewById(R.id.seekBar);
        // Setting 75 first means the check of 50 proves the click reset the bar.
        seekBar.setProgress(75);
        ((ViewGroup) adjust.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        assertEquals(50, seekBar.getProgress());
        // Red at (0, 0) is 0 in the photo, so a value over 100 shows a strong change.
        assertTrue(Color.red(confirm(adjust).getPixel(0, 0)) > 100);
    }

    private void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void flipRevertAndClose() {
        editor.findViewById(R.id.revertButton).performClick();
        // No edit has been made yet, so revert asks nothing.
        assertNull(ShadowDialog.getLatestDialog());
        editor.findViewById(R.id.flipButton).performClick();
        // The flip mirrors left and right: column 5 of row 1 moves to column 0.
        assertEquals(photo.getPixel(5, 1), shown().getPixel(0, 1));
        // The other tools start from the flipped image.
        assertSame(shown(), BitmapCache.iconBitmap);
        editor.findViewById(R.id.revertButton).performClick();
        yes();
        // Revert brings back the original bitmap object itself.
        assertSame(photo, shown());
        editor.onBackPressed();
        yes();
        // Back also asks for confirmation, and answering yes finishes the editor.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveMergesIntoLogoBitmapAndOpensFilter() {
        // Let the delayed fitImageLayout size the image and sticker views first.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        editor.findViewById(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(FilterActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The snapshot has the image view's size, with the photo's right column at its right edge.
        Bitmap saved = AdConfig.logoBitmap;
        assertEquals(editor.imageView.getHeight(), saved.getHeight());
        // The photo's column 5 has red 5 * 40 = 200; a sample 2 pixels in from the right at mid
        // height lands in it.
        assertEquals(200, Color.red(saved.getPixel(saved.getWidth() - 2, saved.getHeight() / 2)));
    }
}
