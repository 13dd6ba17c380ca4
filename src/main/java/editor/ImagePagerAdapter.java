/*
 * Pages through a list of image file paths, one full-screen view per path. instantiateItem
 * inflates a page, decodes its file scaled against the display size into a TouchImageView, wires
 * the close button to finish the activity, adds the page to the ViewPager and returns the root
 * view as the page key. isViewFromObject and destroyItem cast that key to RelativeLayout, so the
 * page layout's root must be one.
 */
package editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welsato.manhairstyle_photoeditor2022.mywork.TouchImageView;

import java.util.ArrayList;

/**
 * Image pager adapter to show fullscreen image with swipe and zoom option
 */

public class ImagePagerAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * The caller's list, held directly; getCount reads its size on every call.
     */
    private ArrayList<String> imagePaths;
    private LayoutInflater inflater;

    public ImagePagerAdapter(Activity act, ArrayList<String> paths) {
        this.activity = act;
        this.imagePaths = paths;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return this.imagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchImageView imgDisplay;
        ImageButton btnClose;

        inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.editimage_item_fullscreen_view,
                container, false);

        imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
        btnClose = viewLayout.findViewById(R.id.btnClose);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each page decodes its file at 4 bytes per pixel, downsampled while it still covers the
        // screen, so large photos don't take tens of megabytes a page.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePaths.get(position), options);
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // Takes the smaller of the width and height ratios, floored by integer division, so the
        // decoded image still covers the screen in both directions. A 4000×3000 photo on 1080×1920
        // gives min(3, 1) = 1; a 4320×7680 photo gives 4. Smaller images, or a failed bounds read
        // reporting -1 sizes, give 0, which clamps to 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / screen.widthPixels, options.outHeight / screen.heightPixels));
        // Must be reset, or the second decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(position),
                options);
        imgDisplay.setImageBitmap(bitmap);

        // close button click event
        btnClose.setOnClickListener(new CloseClickListener());

        ((ViewPager) container).addView(viewLayout);

        return viewLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    /**
     * Close button click event
     */
    class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

}
