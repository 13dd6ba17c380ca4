/*
 * Lets the user preview one of 24 fixed filters on the shared AdConfig.logoBitmap and save the
 * result as a JPEG. Tapping a thumbnail in the horizontal list stores its position in
 * selectedFilter and starts a FilterTask, which runs applyFilter off the UI thread and shows the
 * result in imageView. The confirm button snapshots what imageView currently draws and writes it
 * under Pictures plus the app_folder_name string in external storage. It then registers the file
 * with the media scanner and, from showInterstitial's callback, opens ShareActivity with the file
 * path. AdConfig.logoBitmap must be set before this activity starts, because the first preview and
 * every filter read it.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import filters.BlackWhiteFilter;
import filters.BrightnessFilter;
import filters.ColorDepthFilter;
import filters.ColorFilterEffect;
import filters.ContrastFilter;
import filters.EffectFilters;
import filters.FleaFilter;
import filters.GrayscaleFilter;
import filters.InvertFilter;
import filters.MirrorFilter;
import filters.SepiaFilter;
import filters.ShadeFilter;
import filters.TintFilter;

import adapters.FilterAdapter;
import app.ads.AdConfig;
import app.ads.AdsActivity;
import callbacks.ActionCallback;

public class FilterActivity extends AdsActivity {

    /**
     * The preview is both where filter results appear and the source of the saved pixels, because
     * saveImage snapshots this view; its size after fitPreviewLayout therefore sets the size of
     * the saved image.
     */
    private ImageView imageView;
    private RecyclerView recyclerView;
    /**
     * previewContainer's height is the vertical limit that fitPreviewLayout fits the preview into.
     */
    private RelativeLayout previewContainer,topBar;
    private ImageView confirmButton;
    /**
     * Position of the last tapped thumbnail, read by FilterTask; it is used directly as the
     * applyFilter case, so 0 means the unfiltered original.
     */
    public int selectedFilter = 0;
    /**
     * Result of the latest FilterTask, written in doInBackground and put on screen in
     * onPostExecute.
     */
    private Bitmap bitmap;
    boolean saveRequested = false;
    boolean ready = true;
    private boolean saved = false;




    /**
     * Saves what the preview shows on screen rather than re-running the filter, so the file
     * matches the view at its current size. Any exception outside the write step is caught and
     * only printed, and the user sees no message.
     */
    private void saveImage() {
        // Enabling and building the drawing cache renders the view into an offscreen bitmap;
        // createBitmap takes a snapshot of it before the cache is switched off again.
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache(true);
        // The snapshot replaces AdConfig.logoBitmap, so filters chosen afterwards on this screen
        // start from the saved, already filtered image instead of the original.
        AdConfig.logoBitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        imageView.setDrawingCacheEnabled(false);

        try {

            if (!saved) {
                saved = true;
            }

            long timeInMillis = System.currentTimeMillis();

            Log.i("fileDeletion", "saveImage: " + timeInMillis);


            String rootfolder = Environment.getExternalStorageDirectory().getAbsolutePath();

            // mkdirs creates any missing parent folders; its result is not checked, so a failure
            // shows up only when the output stream cannot be opened.
            File directory = new File(rootfolder+ "/Pictures/" +getString(R.string.app_folder_name));
            if (!directory.exists()) {

                directory.mkdirs();

            }


            // Names are unique per millisecond: a clock reading of 1234567 ms gives
            // Image-1234567.jpg, and an existing file with that exact name is deleted first.
            String fileName = "Image-" + timeInMillis + ".jpg";
            File file = new File(directory, fileName);
            if (file.exists()) {
                file.delete();
            }
            // try-with-resources closes the stream even when compress throws; quality 100 is the
            // highest JPEG quality setting.
            try (FileOutputStream out = new FileOutputStream(file)) {
                AdConfig.logoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } catch (Exception e) {
                // Nothing was saved, so there is nothing to scan or share.
                e.printStackTrace();
                return;
            }

            // Reached only after the write succeeded, because a failed write returns from the
            // inner catch.
            Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();

            final String path = file.getAbsolutePath();
            // Asks the media scanner to index the new file so gallery apps can list it; the
            // completion callback is empty and the share step below does not wait for it.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String scannedPath, Uri uri) {

                }
            });


            // ShareActivity is started inside the ActionCallback, so the share screen opens only
            // when showInterstitial invokes it; path is final so the anonymous class can capture
            // it.
            showInterstitial(this, new ActionCallback() {
                @Override
                public void onAction() {
                    startActivity(new Intent(FilterActivity.this, ShareActivity.class).putExtra("getPath", path));

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Labels for the 24 filters. Both arrays go to FilterAdapter and the tapped position is passed
     * straight to applyFilter, so index i here, in filterThumbs and in applyFilter should name the
     * same filter; a new filter needs all three extended together.
     */
    public static String filterNames[] = {"Original", "Tint", "Sepia", "Gray scale", "Bright",
            "Shade", "Mirror", "Contrast", "Color depth", "Flea",
            "Black & White", "Invert", "Color filter", "Solarize", "Blue Tint",
            "Weave", "Green Tint", "Rounded", "Lomo","Posterize", "Contour", "Water",
            "Marble", "Ripple",
    };

    /**
     * Thumbnail drawables, 24 entries in the same order as filterNames.
     */
    public static int filterThumbs[] = {
            R.drawable.orignal,
            R.drawable.blackwhite,
            R.drawable.sepia,
            R.drawable.gray,
            R.drawable.bright,
            R.drawable.shade,
            R.drawable.mirror0,
            R.drawable.contrust,
            R.drawable.colordepth,
            R.drawable.flea,
            R.drawable.blackwhite1,
            R.drawable.invert,
            R.drawable.colorfilter,
            R.drawable.solarize,
            R.drawable.bluetint,
            R.drawable.weave,
            R.drawable.greentint,
            R.drawable.rounded,
            R.drawable.lomo,
            R.drawable.posterize,
            R.drawable.contour,
            R.drawable.water,
            R.drawable.marble,
            R.drawable.ripple,
    };


    /**
     * Maps an index to one filter call with fixed arguments and returns that filter's result;
     * index 0 and any value outside 0 to 23 return bitmapOrg itself. For example, index 6 yields
     * MirrorFilter.apply(bitmapOrg, 2). It is called from FilterTask's background thread, so it
     * must not touch views.
     */
    public Bitmap applyFilter(Bitmap bitmapOrg, int filterIndex) {

        switch (filterIndex) {

            case 0:
                return bitmapOrg;
            case 1:
                return TintFilter.apply(bitmapOrg, 50);
            case 2:
                return SepiaFilter.apply(bitmapOrg);
            case 3:
                return GrayscaleFilter.apply(bitmapOrg);
            case 4:
                return BrightnessFilter.apply(bitmapOrg, 1, 40f);
            case 5:
                return ShadeFilter.apply(bitmapOrg, -15000);
            case 6:
                return MirrorFilter.apply(bitmapOrg, 2);
            case 7:
                return ContrastFilter.apply(bitmapOrg, 1, 0);
            case 8:
                return ColorDepthFilter.apply(bitmapOrg, 128);
            case 9:
                return FleaFilter.apply(bitmapOrg);
            case 10:
                return BlackWhiteFilter.apply(bitmapOrg);
            case 11:
                return InvertFilter.apply(bitmapOrg);
            case 12:
                return ColorFilterEffect.apply(bitmapOrg);
            case 13:
                return EffectFilters.solarize(bitmapOrg);
            case 14:
                return EffectFilters.blueTint(bitmapOrg);
            case 15:
                return EffectFilters.weave(bitmapOrg);
            case 16:
                return EffectFilters.greenTint(bitmapOrg);
            case 17:
                return EffectFilters.rounded(bitmapOrg, 26f);
            case 18:
                return EffectFilters.lomo(bitmapOrg);
            case 19:
                return EffectFilters.posterize(bitmapOrg);
            case 20:
                return EffectFilters.contour(bitmapOrg);
            case 21:
                return EffectFilters.water(bitmapOrg);
            case 22:
                return EffectFilters.marble(bitmapOrg);
            case 23:
                return EffectFilters.ripple(bitmapOrg);
            default:
                return bitmapOrg;
        }
    }


    /**
     * Runs the selected filter on AdConfig.logoBitmap off the UI thread, then shows it.
     * AsyncTask.execute queues tasks on a single serial executor, so rapid taps are filtered one
     * after another in tap order.
     */
    public class FilterTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {

            // Every case from 0 to 23 makes the same applyFilter call; any other value leaves
            // bitmap as it was, so the preview shows the previous result again.
            switch (selectedFilter) {


                case 0:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;

                case 1:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 2:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 3:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 4:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 5:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 6:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 7:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 8:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 9:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 10:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 11:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 12:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 13:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 14:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 15:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 16:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 17:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 18:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 19:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 20:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 21:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 22:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;
                case 23:
                    bitmap = applyFilter(AdConfig.logoBitmap, selectedFilter);
                    break;

            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // onPostExecute runs on the UI thread after doInBackground returns, which is why the
            // view is updated here and not in the background method.
            imageView.setImageBitmap(bitmap);
        }
    }


    /**
     * Fits imageView to the screen width when its aspect ratio allows, otherwise to the container
     * height, treating the view's current layout params as the image size. Example: screen width
     * 1080 and params 500 by 750 give a height of 1080 * 750 / 500 = 1620. In a 1400 px container
     * that is too tall, so the width becomes 1400 * 500 / 750 = 933 at full height. Any exception
     * is printed and the layout is left as it was.
     */
    public void fitPreviewLayout() {
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int screenWidth = size.x;

            int containerHeight = previewContainer.getHeight();

            float bitmapHeight = imageView.getLayoutParams().height;
            float bitmapWidth = imageView.getLayoutParams().width;

            int calculatedBitmapHeight = (int) (screenWidth * bitmapHeight / bitmapWidth);

            // Fitting by width: full width, height wrapped to the content, centred in the
            // container.
            if (calculatedBitmapHeight <= containerHeight) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(params);

            } else {
                // calculate width from the aspect ratio
                int calculatedBitmapWidth = (int) (containerHeight * bitmapWidth / bitmapHeight);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(calculatedBitmapWidth,ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);



        loadGoogleBanner(FilterActivity.this, findViewById(R.id.main_layout_banner_google));


        topBar = findViewById(R.id.top_bar);


        imageView = findViewById(R.id.imageView);
        // The first preview is the source bitmap unfiltered, which matches the initial
        // selectedFilter of 0.
        imageView.setImageBitmap(AdConfig.logoBitmap);

        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaves the screen without saving anything.
                finish();
            }
        });

        recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FilterActivity.this, RecyclerView.HORIZONTAL, false);

        recyclerView.setLayoutManager(mLayoutManager);


        previewContainer = findViewById(R.id.preview_container);
        recyclerView.setAdapter(new FilterAdapter(FilterActivity.this, filterNames, filterThumbs, new FilterAdapter.OnFilterClickListener() {
            @Override
            public void onFilterSelected(int position) {
                // The tapped position becomes selectedFilter before the task starts, because
                // FilterTask reads the field and takes no argument.
                selectedFilter = position;
                new FilterTask().execute();

            }
        }));


        confirmButton = findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRequested = true;
                // Saves the current preview; no filter is re-run at this point.
                saveImage();
            }
        });

        // fitPreviewLayout needs previewContainer's real height, and getHeight() returns 0 until
        // the first layout pass. The 300 ms delay gives that pass time to run.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                fitPreviewLayout();
            }
        }, 300);


    }


}
