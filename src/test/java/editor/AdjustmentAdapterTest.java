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
        new ThemeHelper(RuntimeEnvironment.getApplication()).setThemeMode(1);
        assertFalse(light.sameAs(rowIcon(0x7f13032c)));
    }
}
