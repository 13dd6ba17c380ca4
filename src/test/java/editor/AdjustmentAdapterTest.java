/*
 * Checks AdjustmentAdapter against the theme mode that ThemeHelper keeps, and against the filter
 * string the adapter builds. rowIcon builds a themed RotateActivity, binds row 1 into a fresh
 * holder and returns that row's icon bitmap, so that the icons under two themes can be compared
 * pixel for pixel.
 */
package editor;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022.RotateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.ThemeHelper;

@RunWith(RobolectricTestRunner.class)
public class AdjustmentAdapterTest {

    // Opens a screen, checks its theme and returns the icon of an unselected adjustment row.
    private Bitmap rowIcon(int theme) {
        Activity activity = Robolectric.buildActivity(RotateActivity.class).setup().get();
        assertEquals(theme, activity.getThemeResId());
        AdjustmentAdapter adapter = new AdjustmentAdapter(activity, null);
        AdjustmentAdapter.ViewHolder row = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(row, 1);
        return ((BitmapDrawable) row.thumbnail.getDrawable()).getBitmap();
    }

    @Test
    public void themeModeSwitchesThemeAndIcons() {
        Bitmap light = rowIcon(0x7f13032d);
        // Set on the application, so the next activity built reads mode 1.
        new ThemeHelper(RuntimeEnvironment.getApplication()).setThemeMode(1);
        // The icon bitmaps themselves must differ, not only the theme ids.
        assertFalse(light.sameAs(rowIcon(0x7f13032c)));
    }

    @Test
    public void filterStringPutsEachAdjustmentInItsSlot() {
        AdjustmentAdapter adapter = new AdjustmentAdapter(RuntimeEnvironment.getApplication(), null);
        // Each value is set to its row index, so every number in the expected string names the row
        // it came from. Hue's 3.0 follows exposure's 5.0, which shows that the builder fixes the
        // order, and vignette's 6.0 sits among the vigblend arguments.
        for (int i = 0; i < adapter.adjustments.size(); i++) {
            adapter.adjustments.get(i).currentValue = i;
        }
        // List order: brightness, contrast, saturation, hue, sharpen, highlight (exposure), vignette.
        assertEquals(" @adjust brightness 0.0 @adjust contrast 1.0 @adjust saturation 2.0 @adjust sharpen 4.0"
                + " @adjust exposure 5.0 @adjust hue 3.0 @vigblend mix 0 0 0 255 6.0 0 1.0 0.5 0.5 3",
                adapter.buildFilterString());
    }
}
