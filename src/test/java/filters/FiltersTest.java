/*
 * Checks the filter package on a fixed gradient bitmap. FilterActivity.applyFilter must return a
 * new, changed bitmap of the same size for each listed filter and leave its input intact. Colour
 * filters must keep channel rules that follow from their names, and shape filters must move or
 * mask pixels without producing new colours. check() applies a rule to each input and output pixel
 * pair at the same index.
 */
package filters;

import static android.graphics.Color.alpha;
import static android.graphics.Color.blue;
import static android.graphics.Color.green;
import static android.graphics.Color.red;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022.FilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiPredicate;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    private static final int W = 60, H = 64;
    /**
     * Built once per test instance; the first test asserts that applyFilter leaves it unchanged.
     */
    private final Bitmap in = gradient();

    private static Bitmap gradient() {
        int[] p = new int[W * H];
        // Red is 4x (0 to 236), green is 4y (0 to 252) and blue is (i mod 7) times 36 (0 to 216),
        // all fully opaque. No channel passes 255, and red and green together make every pixel's
        // colour distinct.
        for (int i = 0; i < p.length; i++) p[i] = 0xFF000000 | i % W * 4 << 16 | i / W * 4 << 8 | i % 7 * 36;
        return Bitmap.createBitmap(p, W, H, Bitmap.Config.ARGB_8888);
    }

    private static int[] px(Bitmap b) {
        int[] p = new int[W * H];
        // The stride W matches the bitmap width, so index i is x = i mod W and y = i / W, as in
        // gradient().
        b.getPixels(p, 0, W, 0, 0, W, H);
        return p;
    }

    /** Checks rule(input pixel, output pixel) at every position. */
    private void check(Bitmap out, BiPredicate<Integer, Integer> rule) {
        int[] a = px(in), b = px(out);
        for (int i = 0; i < a.length; i++) assertTrue("pixel " + i, rule.test(a[i], b[i]));
    }

    @Test
    public void everyListedFilterMakesANewChangedBitmapAndLeavesItsInput() {
        FilterActivity activity = new FilterActivity();
        int[] before = px(in);
        // Index 0 is left out of the loop because it returns the input itself, which is checked
        // below.
        for (int i = 1; i < FilterActivity.filterNames.length; i++) {
            Bitmap out = activity.applyFilter(in, i);
            assertEquals(W, out.getWidth());
            assertEquals(H, out.getHeight());
            assertFalse(FilterActivity.filterNames[i], Arrays.equals(before, px(out)));
            assertArrayEquals(before, px(in));
        }
        // Indices 0 and 24 both return the input object itself rather than a copy.
        assertSame(in, activity.applyFilter(in, 0));
        assertSame(in, activity.applyFilter(in, 24));
    }

    @Test
    public void colourFiltersChangeChannelsAsNamed() {
        // XOR with 0xFFFFFF inverts the three colour channels and keeps alpha.
        check(InvertFilter.apply(in), (a, b) -> b == (a ^ 0xFFFFFF));
        check(GrayscaleFilter.apply(in), (a, b) -> red(b) == green(b) && green(b) == blue(b));
        check(SepiaFilter.apply(in), (a, b) -> red(b) >= green(b) && green(b) >= blue(b));
        check(BlackWhiteFilter.apply(in), (a, b) -> b == 0xFF000000 || b == 0xFFFFFFFF);
        // A depth of 128 must clear the low 7 bits of each channel, leaving only 0 or 128.
        check(ColorDepthFilter.apply(in, 128), (a, b) -> (b & 0x7F7F7F) == 0);
        // Every channel must be a multiple of 85: 0, 85, 170 or 255.
        check(EffectFilters.posterize(in), (a, b) -> red(b) % 85 + green(b) % 85 + blue(b) % 85 == 0);
        // On this input, every output channel is below 128.
        check(EffectFilters.solarize(in), (a, b) -> (b & 0x808080) == 0);
        // Adding 40 is capped at 255, so a red of 236 becomes 255, not 276.
        check(BrightnessFilter.apply(in, 1, 40f), (a, b) -> red(b) == Math.min(255, red(a) + 40));
        check(ContrastFilter.apply(in, 1, 0), (a, b) -> red(a) < 128 ? red(b) <= red(a) : red(b) >= red(a));
        check(ShadeFilter.apply(in, 0xFFFFC568), (a, b) -> red(b) == red(a) && blue(b) <= blue(a));
        check(EffectFilters.blueTint(in), (a, b) -> blue(b) == Math.min(255, blue(a) + 60) && green(b) == green(a));
        check(EffectFilters.greenTint(in), (a, b) -> green(b) == Math.min(255, green(a) + 60) && blue(b) == blue(a));
        // Two runs give identical pixels, so the flea output is repeatable.
        assertArrayEquals(px(FleaFilter.apply(in)), px(FleaFilter.apply(in)));
    }

    @Test
    public void shapeFiltersMoveOrMaskPixels() {
        // Mode 2 keeps the left half and mirrors it onto the right: with W = 60, column x is
        // copied to 59 − x for every x below 30.
        Bitmap mirror = MirrorFilter.apply(in, 2);
        for (int y = 0; y < H; y++)
            for (int x = 0; x < W / 2; x++) {
                assertEquals(in.getPixel(x, y), mirror.getPixel(x, y));
                assertEquals(in.getPixel(x, y), mirror.getPixel(W - 1 - x, y));
            }
        Bitmap rounded = EffectFilters.rounded(in, 26f);
        // All four corners become fully transparent.
        for (int[] p : new int[][]{{0, 0}, {W - 1, 0}, {0, H - 1}, {W - 1, H - 1}})
            assertEquals(0, alpha(rounded.getPixel(p[0], p[1])));
        // Edge midpoints are untouched, because a radius of 26 is below half of 60 and half of 64,
        // so the midpoints lie on straight edges.
        assertEquals(in.getPixel(W / 2, 0), rounded.getPixel(W / 2, 0));
        assertEquals(in.getPixel(0, H / 2), rounded.getPixel(0, H / 2));
        Set<Integer> colours = new HashSet<>();
        for (int c : px(in)) colours.add(c);
        // Since every input colour is distinct, each output pixel must be an exact copy of some
        // input pixel, so these filters displace pixels without blending them.
        for (Bitmap moved : new Bitmap[]{EffectFilters.water(in), EffectFilters.marble(in), EffectFilters.ripple(in)})
            check(moved, (a, b) -> colours.contains(b));
    }
}
