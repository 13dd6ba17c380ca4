/*
 * Follows the editor's two sticker paths end to end. The sticker button opens StickerActivity,
 * whose chosen asset comes back and is drawn on the editor's sticker view. The text button opens
 * TextStickerActivity, whose typed text appears in the picked colour, together with an edit icon
 * that reopens it. Each picker screen is built from the intent the editor started, and its result
 * is fed back through receiveResult. find() then renders the sticker view and counts pixels of one
 * exact colour to prove what was drawn.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.ads.BitmapCache;

@RunWith(RobolectricTestRunner.class)
public class StickerFlowTest {

    private EditorActivity editor;

    @Before
    public void setUp() {
        BitmapCache.iconBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Cleared because the field is static, so a text sticker left behind by another test would
        // otherwise be seen by this editor.
        EditorActivity.editingTextSticker = null;
        editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
    }

    private Intent click(int buttonId) {
        editor.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        // Returns the for-result intent, which must later be passed unchanged to receiveResult so
        // the editor can match it to its request.
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    /** Draws the sticker view; returns how many pixels have the colour, and where the last is. */
    private int[] find(int color) {
        View v = editor.stickerView;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int[] found = new int[3];
        // Scans column by column, so the match kept last has the greatest x and, among those, the
        // greatest y; with no match the result stays {0, 0, 0}.
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) == color) found = new int[]{found[0] + 1, x, y};
        return found;
    }

    @Test
    public void chosenStickerAppearsOnEditor() {
        Intent started = click(R.id.stickerButton);
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class, started).setup().get();
        ((RecyclerView) picker.findViewById(R.id.stickerList)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = shadowOf(picker);
        // The picker finishes with RESULT_OK and the asset path of its first list entry.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("stickers/sticker_1.png", shadow.getResultIntent().getStringExtra("sticker"));
        // Before the result reaches the editor, no pixel of this colour is on the canvas, so the
        // count after delivery can only come from the new sticker.
        assertEquals(0, find(0xFFF21818)[0]);
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, shadow.getResultIntent());
        assertTrue(find(0xFFF21818)[0] > 1000);
    }

    @Test
    public void typedTextAppearsInChosenColourAndEditIconReopensIt() {
        Intent started = click(R.id.textButton);
        TextStickerActivity screen = Robolectric.buildActivity(TextStickerActivity.class, started).setup().get();
        ((EditText) screen.findViewById(R.id.textField)).setText("HIHI");
        ((ViewGroup) screen.findViewById(R.id.colorRow)).getChildAt(2).performClick();
        // The third swatch of the colour row was picked just above; pressing done must return
        // RESULT_OK.
        screen.findViewById(R.id.doneButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result is delivered with no data intent, yet the text is still expected on the
        // canvas.
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, null);
        // More than 20 pixels in the third swatch's colour show that the text was drawn in it.
        assertTrue(find(0xFFF44336)[0] > 20);
        // The last pixel in the edit icon's colour gives a point on that icon to touch.
        int[] editIcon = find(0xFF1976D2);
        editor.stickerView.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, editIcon[1], editIcon[2], 0));
        ShadowActivity.IntentForResult again = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(TextStickerActivity.class.getName(), again.intent.getComponent().getClassName());
        // The reopened screen is started for a result with request code 50.
        assertEquals(50, again.requestCode);
    }
}
