/*
 * Covers the pages ImagePagerAdapter creates, one per path. Each page is added to the pager and
 * holds a TouchImageView that decodes the file and zooms and pans on touch, plus a close button
 * that finishes the activity. A large photo is decoded downsampled to the screen. Images are
 * written as PNGs into a per-test temporary folder, and touch() feeds synthetic multi-pointer
 * events straight into the image view.
 */
package editor;

import static android.view.MotionEvent.*;
import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welsato.manhairstyle_photoeditor2022.mywork.TouchImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerAdapterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Event clock for touch(); each event is stamped 20 ms after the previous one, so gesture
     * detectors see time moving forward.
     */
    private long time;

    private File png(String name, int width, int height) throws Exception {
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void showsPagePerPathZoomsAndCloseFinishes() throws Exception {
        File file = png("a.png", 8, 8);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        ImagePagerAdapter adapter = new ImagePagerAdapter(activity, new ArrayList<>(Arrays.asList(file.getPath(), file.getPath())));
        // Duplicate paths still give one page each.
        assertEquals(2, adapter.getCount());
        View page = (View) adapter.instantiateItem(pager, 1);
        // instantiateItem attaches the page to the pager itself, rather than only returning it.
        assertSame(pager, page.getParent());
        TouchImageView image = page.findViewById(R.id.imgDisplay);
        assertNotNull(image.getDrawable());

        // pinch around x=0 from span 200 to 500 (x1.25), then drag 30 right
        page.measure(makeMeasureSpec(400, EXACTLY), makeMeasureSpec(400, EXACTLY));
        // A 400x400 page fits the 8x8 image at a scale of 400 / 8 = 50, the base of the scale
        // check below.
        page.layout(0, 0, 400, 400);
        touch(image, ACTION_DOWN, -100);
        // The second pointer joins at index 1. The first move, to a span of 400, starts the scale;
        // only the next step from 400 to 500 is applied, which is where the factor of 1.25 comes
        // from.
        touch(image, ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, -100, 100);
        touch(image, ACTION_MOVE, -200, 200);
        touch(image, ACTION_MOVE, -250, 250);
        // Zooming switches the view to the matrix scale type.
        assertEquals(TouchImageView.ScaleType.MATRIX, image.getScaleType());
        touch(image, ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, -250, 250);
        // After the second pointer lifts, pointer 0 moves from -250 to -220, a pan of 30. Because
        // the scale was centred on x = 0, the translation was still 0 before this move.
        touch(image, ACTION_MOVE, -220);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);
        assertEquals(50 * 1.25, values[Matrix.MSCALE_X], 0.01);

        page.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void largePhotoIsDownsampledToTheScreen() throws Exception {
        File file = png("big.png", 1600, 1200);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = (View) new ImagePagerAdapter(activity, new ArrayList<>(Arrays.asList(file.getPath())))
                .instantiateItem(new ViewPager(activity), 0);
        Bitmap shown = ((BitmapDrawable) ((TouchImageView) page.findViewById(R.id.imgDisplay)).getDrawable()).getBitmap();
        // The 320x470 screen fits twice across the photo's height, so every second pixel is kept.
        assertEquals(800, shown.getWidth());
    }

    /**
     * Pointer i gets id i and its x from xs[i], while y is always 0; the event goes to
     * onTouchEvent directly, bypassing dispatch.
     */
    private void touch(View view, int action, float... xs) {
        PointerCoords[] coords = new PointerCoords[xs.length];
        int[] ids = new int[xs.length];
        for (int i = 0; i < xs.length; i++) {
            coords[i] = new PointerCoords();
            coords[i].x = xs[i];
            ids[i] = i;
        }
        view.onTouchEvent(MotionEvent.obtain(0, time += 20, action, xs.length, ids, coords, 0, 1, 1, 0, 0, 0, 0));
    }
}
