/*
 * Checks the saved-images gallery and its share screen. MyImageViewer lists the picture files it
 * finds in the folder FilterActivity saves to, handles both an empty folder and a missing one, and
 * opens ShareActivity for a tapped image. The share screen then sends that file through a content
 * URI. image() creates files on Robolectric's external storage, and a tapped cell passes its path
 * on in the "getPath" extra.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewerTest {

    /**
     * This is the same folder in which FilterActivityTest expects the saved JPEG.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/Man Hairstyle Changer");

    private File image(String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Every file gets real 8x8 PNG bytes whatever its name, so the .txt file can only be
            // excluded by its extension, not by its content.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void gridListsImagesAndTapOpensShare() throws Exception {
        image("a.png");
        image("b.jpg");
        image("c.txt");
        MyImageViewer activity = Robolectric.buildActivity(MyImageViewer.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.myrecycler_view);
        // Two of the three files are listed: a.png and b.jpg.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Child 1 is an ImageView cell, and a non-null drawable shows that its thumbnail was
        // decoded.
        ImageView cell = (ImageView) grid.getChildAt(1);
        assertNotNull(cell.getDrawable());
        cell.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries the path at the same index in imagePaths as the tapped cell,
        // so grid order and list order agree.
        assertEquals(activity.imagePaths.get(1), started.getStringExtra("getPath"));
    }

    @Test
    public void emptyFolderToastsAndMissingFolderDialogCloses() {
        dir.mkdirs();
        MyImageViewer activity = Robolectric.buildActivity(MyImageViewer.class).setup().get();
        // An existing but empty folder gives a toast whose text contains "empty", plus an empty
        // adapter.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("empty"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.myrecycler_view)).getAdapter().getItemCount());

        // delete() succeeds here only because the folder is empty; the next launch then finds no
        // folder and shows a dialog.
        dir.delete();
        activity = Robolectric.buildActivity(MyImageViewer.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button finishes the viewer once its posted work has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsContentUriAndBackCloses() throws Exception {
        File file = image("a.png");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("getPath", file.getPath())).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.share_img)).getDrawable());
        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a content URI under an authority ending in ".provider", not a file path,
        // and the read-grant flag lets the receiving app open it.
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority().endsWith(".provider"));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        activity.findViewById(R.id.back_img).performClick();
        assertTrue(activity.isFinishing());
    }
}
