/*
 * Runs the photo editing screen. It loads the chosen photo in the background and shows it in an
 * image view, with a sticker layer sized to the same box, then hands the picture to separate tool
 * activities. Most tools first pass through showInterstitial and then start an activity for a
 * result under a request code. When a tool returns, onActivityResult either reads the new picture
 * from the static BitmapCache.iconBitmap or builds a sticker, so that cache and the static
 * AdConfig fields are the state shared with those activities. Saving merges the image and sticker
 * layers into AdConfig.logoBitmap and opens FilterActivity.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spannable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.ads.AdsActivity;
import app.ads.BitmapCache;
import app.ads.CacheCleaner;
import app.ads.AdConfig;
import app.ads.ExifReader;
import callbacks.ActionCallback;
import app.sticker.DrawableSticker;
import app.sticker.IconBehavior;
import app.sticker.ZoomIconBehavior;
import app.sticker.StickerIcon;
import app.sticker.TextSticker;

import com.welsato.manhairstyle_photoeditor2022.textact.StickerView;
import com.welsato.manhairstyle_photoeditor2022.textact.TextStickerIcon;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick method handles every toolbar button that
 * initViews registers.
 */
public class EditorActivity extends AdsActivity implements View.OnClickListener {

    /**
     * A text result (request 50) adds a sticker only while this static is non-null. The sticker
     * that gets added is built fresh from AdConfig values, not from this object.
     */
    public static TextSticker editingTextSticker;
    public static TextSticker savedTextSticker;
    /**
     * The flip button and every tool launch set this flag, and the revert button shows its dialog
     * only when it is true. No shown path sets it back to false, so once any edit is made, revert
     * stays available.
     */
    boolean edited = false;
    private RelativeLayout container;
    private LinearLayout cropButton, filterButton;
    private ImageView saveButton;
    private LinearLayout flipButton;
    private LinearLayout revertButton;
    private LinearLayout stickerButton;
    private LinearLayout textButton;
    private RelativeLayout canvasLayout;
    private LinearLayout adjustButton;
    private ImageView closeButton;
    private RelativeLayout toolbar;
    ImageView imageView;
    public StickerView stickerView;
    TextView titleView;
    String path = "";
    float zoom = 0.0f;
    boolean ready = true;
    private boolean locked = false;
    float[] matrixValues = new float[0];
    Matrix matrix = new Matrix();
    PointF lastPoint = new PointF();
    int touchMode = 0;
    float startDistance = 0;
    float scale = 1;
    boolean saving = false;
    Matrix tmpMatrix = new Matrix();
    float savedRotation = 0;
    PointF midPoint = new PointF();


    public int mode = 0;
    public boolean networkReady = false;
    /**
     * filterNames and filterThumbs both hold 24 entries, so an index that is valid in one array is
     * valid in the other.
     */
    public static String[] filterNames = new String[]{"Original", "Tint", "Sepia", "Gray scale", "Bright", "Shade", "Mirror", "Contrast", "Color depth", "Flea", "Black & White", "Invert", "Color filter", "Solarize", "Blue Tint", "Weave", "Green Tint", "Rounded", "Lomo", "Posterize", "Contour", "Water", "Marble", "Ripple"};

    public static int[] filterThumbs = new int[]{R.drawable.f1, R.drawable.f12, R.drawable.f18, R.drawable.f19, R.drawable.f110, R.drawable.f111, R.drawable.f112, R.drawable.f113, R.drawable.f114, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16, R.drawable.f17};

    LinearLayout rotateButton;
    LinearLayout blurButton;
    LinearLayout overlayButton ;
    /**
     * Copied from BitmapCache.iconBitmap when initViews runs, which is before the load task
     * finishes. The revert dialog restores this bitmap into both the cache and the view.
     */
    Bitmap originalBitmap;
    RelativeLayout imageContainer;

    /**
     * Looks up the views, routes every tool button to onClick, keeps the starting bitmap for
     * revert, and starts loading the photo whose path arrives in the SELECTED_PHOTOS extra.
     */
    private void initViews() {
        imageView = findViewById(R.id.imageView);
        titleView = findViewById(R.id.titleView);
        filterButton = findViewById(R.id.filterButton);
        stickerButton = findViewById(R.id.stickerButton);
        cropButton = findViewById(R.id.cropButton);
        adjustButton = findViewById(R.id.adjustButton);
        flipButton = findViewById(R.id.flipButton);
        saveButton = findViewById(R.id.saveButton);
        textButton = findViewById(R.id.textButton);
        revertButton = findViewById(R.id.revertButton);
        blurButton = findViewById(R.id.blurButton);
        rotateButton = findViewById(R.id.rotateButton);
        closeButton = findViewById(R.id.closeButton);
        container = findViewById(R.id.container);
        canvasLayout = findViewById(R.id.canvasLayout);
        toolbar = findViewById(R.id.toolbar);
        imageContainer = findViewById(R.id.imageContainer);
       overlayButton= findViewById(R.id.overlayButton);

        overlayButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        adjustButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        revertButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        blurButton.setOnClickListener(this);


        // When the cache is empty, originalBitmap stays null and the user only sees a toast; the
        // code below still runs and still starts the load.
        if (BitmapCache.iconBitmap != null) {
            originalBitmap = BitmapCache.iconBitmap;
        } else {
            Toast.makeText(EditorActivity.this, "Please Select image", Toast.LENGTH_LONG).show();
        }

        String[] colors = getApplicationContext().getResources().getStringArray(R.array.addtext_colors);
        List<Integer> colorPickerColors = new ArrayList<>();
        // Color.parseColor throws IllegalArgumentException for an entry it cannot parse, which
        // would stop initViews at this point.
        for (String color : colors) {
            colorPickerColors.add(Color.parseColor(color));
        }
        // With no extras, no photo is loaded at all. A null SELECTED_PHOTOS value fails inside
        // doInBackground, which catches the exception and returns null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = extras.getString("SELECTED_PHOTOS");
            new LoadImageTask().execute(value);
        }
    }

    /**
     * Yes calls finish through ExitClickListener. No only dismisses the dialog, so the user stays
     * in the editor with image and stickers as they were.
     */
    private void showBackDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Do you really want to back Without Save Work?");
        alertDialogBuilder.setTitle("Man Hairstyle Changer");
        alertDialogBuilder.setPositiveButton("Yes", new ExitClickListener());
        alertDialogBuilder.setNegativeButton("No", new CancelClickListener());
        alertDialogBuilder.create().show();
    }


    /**
     * Request code 102 brings the result back through the crop branch of onActivityResult, which
     * reads BitmapCache.iconBitmap rather than the returned intent.
     */
    private void startCrop(String str) {
        startActivityForResult(new Intent(this, CropActivity.class).putExtra("selectedImg", str), 102);
    }

    private boolean isNetworkAvailable() {
        // The result is true only when an active network is connected or connecting, and false
        // when there is none.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }



    /**
     * The output takes the first bitmap's size and config. The second bitmap is drawn at the
     * top-left corner without scaling, so anything beyond the first bitmap's bounds is cut off.
     * Example: a 1080x1350 image with a 1080x1400 sticker layer gives a 1080x1350 result, and the
     * bottom 50 rows of the sticker layer are dropped. Both inputs are recycled, so callers must
     * not touch them after this call.
     */
    public static Bitmap mergeBitmaps(Bitmap bitmap, Bitmap bitmap2) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(bitmap, matrix, null);
        canvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);
        bitmap.recycle();
        bitmap2.recycle();
        return createBitmap;
    }


    // Applies an EXIF orientation value to the bitmap.
    public static Bitmap rotateBitmap(Bitmap src, int orientation) {
        // Orientations with no case below, such as ORIENTATION_NORMAL, return src itself with no
        // copy made and nothing recycled.
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            // Rotating by 180 maps (x, y) to (-x, -y), and the mirror then maps that to (x, -y),
            // which is a pure vertical flip.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // For TRANSPOSE and TRANSVERSE the mirror is applied after the rotation (postScale).
                // These two steps do not commute: using preScale instead would give TRANSPOSE the
                // matrix of TRANSVERSE, and the reverse.
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            // A rotation of -90 degrees is the same turn as 270 degrees clockwise.
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return src;
        }
        // createBitmap applies the matrix to the whole bitmap and places the result at the origin,
        // so for the 90 and 270 cases width and height swap: a 4000x3000 bitmap becomes 3000x4000.
        // src is recycled only after the copy succeeds. On OutOfMemoryError, null is returned, so
        // callers must handle null.
        try {
            Bitmap bmRotated = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
            src.recycle();
            return bmRotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Takes snapshots of the image view and the sticker layer through their drawing caches and
     * stacks them with mergeBitmaps into AdConfig.logoBitmap. After the interstitial callback it
     * opens FilterActivity with plain startActivity, so no result comes back here.
     */
    private void saveImage(String action) {
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        imageView.setDrawingCacheEnabled(false);
        // The sticker layer first takes the image view's layout width and height, keeping both
        // snapshots based on the same box that fitImageLayout gives both views.
        stickerView.getLayoutParams().width = imageView.getLayoutParams().width;
        stickerView.getLayoutParams().height = imageView.getLayoutParams().height;
        stickerView.setDrawingCacheEnabled(true);
        stickerView.buildDrawingCache(true);
        Bitmap stickerBitmap = Bitmap.createBitmap(stickerView.getDrawingCache());
        stickerView.setDrawingCacheEnabled(false);
        AdConfig.logoBitmap = mergeBitmaps(bitmap, stickerBitmap);
        // FilterActivity starts only inside the callback, so it opens only once showInterstitial
        // invokes onAction.
        showInterstitial(EditorActivity.this, new ActionCallback() {
            @Override
            public void onAction() {
                startActivity(new Intent(EditorActivity.this, FilterActivity.class));

            }
        });
    }

    // Fits the image and sticker views inside the canvas while keeping the image's aspect ratio.
    public void fitImageLayout() {
        try {
            // The width is the full screen width and the height is the canvas's measured height.
            // The variable width is then reused to hold the image height needed at full width,
            // screenWidth * imageHeight / imageWidth. If that fits, the views fill the width and
            // wrap their height; otherwise they fill the height and get width = canvasHeight *
            // imageWidth / imageHeight. Example: a 1080 px screen, a 1500 px canvas and 800x1200
            // params give 1620 > 1500, so the width becomes 1500 * 800 / 1200 = 1000.
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = this.canvasLayout.getHeight();
            float imageHeight = this.imageView.getLayoutParams().height;
            float imageWidth = this.imageView.getLayoutParams().width;
            float distance = width;
            width = (int) ((distance * imageHeight) / imageWidth);
            int distance1 = (int) ((height * imageWidth) / imageHeight);
            if (width <= height) {
                // The image and sticker views share one params object, so the sticker layer
                // always covers the same centred box as the image.
                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.imageView.setLayoutParams(lp1);
                this.stickerView.setLayoutParams(lp1);
            } else {
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(distance1, ViewGroup.LayoutParams.MATCH_PARENT);
                lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.imageView.setLayoutParams(lp2);
                this.stickerView.setLayoutParams(lp2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        InputStream open = null;
        // Request codes: 50 is text, 15 adjust, 25 overlay and
        // rotate, 60 blur, 102 crop, 10 filter, 155 sticker.
        if (resultCode == RESULT_OK && requestCode == 50) {
            // This branch builds a brand-new TextSticker from the AdConfig text, typeface, span,
            // gradient, shadow and counter values. editingTextSticker only gates whether any
            // sticker is added.
            if (editingTextSticker != null) {
                this.edited = true;

                CharSequence text = AdConfig.text;
                Shader shader = AdConfig.gradient;
                Spannable spannable = AdConfig.spannable;
                float shadowRadius = AdConfig.shadowRadius;
                float shadowDx = AdConfig.shadowDx;
                float shadowDy = AdConfig.shadowDy;
                int shadowColor = AdConfig.shadowColor;
                Typeface typeface = AdConfig.typeface;
                int color = 0;
                TextSticker textSticker = new TextSticker(this);
                if (text != null) {
                    textSticker.setText(text);
                }
                textSticker.setTypeface(typeface);
                // When a spannable is present, its colour comes from AdConfig. Otherwise the
                // text is white.
                if (spannable != null) {
                    textSticker.setShader(null);
                    textSticker.setSpannable(spannable);
                    color = AdConfig.colorValue;
                } else {
                    color = getResources().getColor(R.color.pure_white);
                }
                textSticker.setColor(color);
                textSticker.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                // A shader always wins: it is set after the spannable branch cleared it, and it
                // removes the shadow set just above.
                if (shader != null) {
                    textSticker.setShadowLayer(0, 0.0f, 0.0f, 0);
                    textSticker.setShader(shader);
                }
                textSticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
                // The counter is only applied when its start is positive.
                if (AdConfig.startCount > 0) {
                    textSticker.setCounter(AdConfig.startCount, AdConfig.clickCount);
                }
                textSticker.build();
                this.stickerView.setEditable(true);
                this.stickerView.addSticker(textSticker, "Text");
            }
        } else {
            // Each bitmap-returning tool (15, 25, 60, 102 and 10) hands its picture back through
            // BitmapCache.iconBitmap, not through data. A null cache returns early and leaves the
            // current image in place.
            if (resultCode == RESULT_OK && requestCode == 15) {
                bitmap = BitmapCache.iconBitmap;
                if (bitmap == null) {
                    return;
                }
            } else if (resultCode == RESULT_OK && requestCode == 25) {
                bitmap = BitmapCache.iconBitmap;
                if (bitmap == null) {
                    return;
                }
            } else if (resultCode == RESULT_OK && requestCode == 60) {
                bitmap = BitmapCache.iconBitmap;
                if (bitmap == null) {
                    return;
                }
            } else if (resultCode == RESULT_OK && requestCode == 102) {
                bitmap = BitmapCache.iconBitmap;
                if (bitmap == null) {
                    return;
                }
            } else {
                // This inverted test sends every case except an OK filter result (10) here. An OK
                // sticker result (155) adds a sticker, and canceled results or unknown codes
                // return without touching the image.
                if (resultCode != RESULT_OK || requestCode != 10) {
                    if (resultCode == RESULT_OK && requestCode == 155) {
                        try {
                            // The sticker extra holds an asset path, which is opened from the
                            // app's assets and decoded into a DrawableSticker.
                            open = getAssets().open(data.getStringExtra("sticker"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        this.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(BitmapFactory.decodeStream(open))), "sticker");
                    }
                    return;
                }
                bitmap = BitmapCache.iconBitmap;
                if (bitmap == null) {
                    return;
                }
            }
            // Each bitmap branch ends here by showing the tool's result; stickers already on the
            // sticker view stay where they are.
            this.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }


    @Override
    public void onClick(View v) {
        // Tool buttons wrap their launch in showInterstitial, so edited is set and the activity
        // starts only when the callback runs. Flip, revert and close act at once. Save takes its
        // snapshot first and then waits on the interstitial.
        switch (v.getId()) {
            case R.id.adjustButton:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        EditorActivity.this.edited = true;
                        Intent intent = new Intent(EditorActivity.this, AdjustActivity.class);
                        EditorActivity.this.startActivityForResult(intent, 15);
                    }
                });
                return;
            case R.id.blurButton:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        EditorActivity.this.edited = true;
                        Intent intent = new Intent(EditorActivity.this, BlurActivity.class);
                        EditorActivity.this.startActivityForResult(intent, 60);
                    }
                });
                return;
            case R.id.closeButton:
                showBackDialog();
                return;
            case R.id.cropButton:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        EditorActivity.this.edited = true;
                        // Crop receives the path from this activity's urv extra, not the
                        // SELECTED_PHOTOS path that was loaded at start.
                        startCrop(getIntent().getStringExtra("urv"));

                    }
                });
                return;
            case R.id.filterButton:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        EditorActivity.this.edited = true;
                        // FilterActivity works on AdConfig.logoBitmap: hand it the image shown here.
                        AdConfig.logoBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                        startActivityForResult(new Intent(EditorActivity.this, FilterActivity.class), 10);
                    }
                });
                return;
            case R.id.flipButton:
                this.edited = true;
                // preScale(-1, 1) on an identity matrix mirrors about the vertical axis.
                // createBitmap moves the mirrored result back to the origin, so an 800x600 image
                // stays 800x600, and filtering is on.
                Matrix matrix = new Matrix();
                matrix.preScale(-1.0f, 1.0f);
                // A hidden image view makes the flip do nothing, but edited is still set.
                if (this.imageView.getVisibility() == View.VISIBLE) {
                    Bitmap bmp = ((BitmapDrawable) this.imageView.getDrawable()).getBitmap();
                    // BitmapCache.iconBitmap and the view both get a horizontally mirrored copy,
                    // so the other tools start from the flipped image. The cast requires the
                    // drawable to be a BitmapDrawable.
                    BitmapCache.iconBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                    this.imageView.setImageBitmap(BitmapCache.iconBitmap);
                    return;
                }
                return;
            case R.id.overlayButton:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        EditorActivity.this.edited = true;
                        Intent intent = new Intent(EditorActivity.this, OverlayActivity.class);
                        // Overlay and rotate share request code 25, so both results go through the
                        // same branch, which only shows BitmapCache.iconBitmap.
                        EditorActivity.this.startActivityForResult(intent, 25);
                    }
                });
                return;
            case R.id.revertButton:

                // Before any edit has been made, this button does nothing.
                if (this.edited) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setMessage("Do you want to revert all Changes");
                    alertDialogBuilder.setTitle("Man Hairstyle Changer");
                    alertDialogBuilder.setPositiveButton("Yes", new RevertClickListener());
                    alertDialogBuilder.setNegativeButton("No", new DismissClickListener());
                    alertDialogBuilder.create().show();
                    return;
                }
                return;
            case R.id.rotateButton:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        EditorActivity.this.edited = true;
                        Intent intent = new Intent(EditorActivity.this, RotateActivity.class);
                        EditorActivity.this.startActivityForResult(intent, 25);
                    }
                });

                return;
            case R.id.saveButton:
                // The sticker view is locked before the snapshot; onResume unlocks it, so the lock
                // lasts only until this activity comes back to the foreground.
                this.stickerView.setLocked(true);
                isNetworkAvailable();
                this.saving = true;
                saveImage("save");
                return;
            case R.id.stickerButton:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        EditorActivity.this.edited = true;
                        Intent intent = new Intent(EditorActivity.this, StickerActivity.class);
                        // The chosen sticker comes back under request 155 as an asset path in the
                        // sticker extra.
                        EditorActivity.this.startActivityForResult(intent, 155);
                    }
                });

                return;
            case R.id.textButton:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        EditorActivity.this.edited = true;
                        Intent intent = new Intent(EditorActivity.this, TextStickerActivity.class);
                        // The text result comes back under request 50 and is read from AdConfig,
                        // not from the returned intent.
                        EditorActivity.this.startActivityForResult(intent, 50);
                    }
                });

                return;
            default:
                return;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // It has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        RelativeLayout adview = findViewById(R.id.adView);
        loadGoogleBanner(EditorActivity.this, adview);

        // The three icons pair the close drawable with IconBehavior, the scale drawable with
        // TextStickerIcon and the zoom drawable with ZoomIconBehavior.
        this.stickerView = findViewById(R.id.sticker_view);
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 1);
        deleteIcon.setIconBehavior(new IconBehavior());
        StickerIcon editIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 2);
        editIcon.setIconBehavior(new TextStickerIcon());
        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_zoom_white_18dp), 0);
        zoomIcon.setIconBehavior(new ZoomIconBehavior());
        this.stickerView.setIcons(Arrays.asList(new StickerIcon[]{deleteIcon, editIcon, zoomIcon}));
        // stickerView must be found before this call, because the load task started here ends in
        // fitImageLayout, which sets stickerView's layout params.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undoes the setLocked(true) made when saving, so stickers are unlocked again after
        // returning from FilterActivity.
        this.stickerView.setLocked(false);
    }

    class RevertClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

            // Puts the bitmap captured in initViews back into both the cache and the view, so
            // later tools start from it, and removes every sticker. edited stays true. When
            // originalBitmap is null, the view is simply cleared.
            Bitmap bitmap = EditorActivity.this.originalBitmap;
            BitmapCache.iconBitmap = bitmap;
            EditorActivity.this.imageView.setImageBitmap(bitmap);
            EditorActivity.this.stickerView.removeAllStickers();
        }
    }

    class DismissClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // DismissClickListener and CancelClickListener behave the same way: each one only
            // dismisses its dialog.
            dialogInterface.dismiss();
        }
    }

    class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    class ExitClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Ends this activity without saving, so image and sticker changes are lost.
            finish();
        }
    }

    // Loads the selected photo, scaled down to at most 1280 px and rotated by its EXIF orientation.
    class LoadImageTask extends AsyncTask<String, Bitmap, Bitmap> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public Bitmap doInBackground(String... paths) {
            try {
                // Uri.fromFile turns the plain path into a file URI. Both the decode and the EXIF
                // read open it through the content resolver, so the file is read twice.
                Uri uri = Uri.fromFile(new File(paths[0]));
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(EditorActivity.this.getContentResolver(), uri);
                float width = bitmap.getWidth();
                float height = bitmap.getHeight();
                // The larger of the two ratios decides the scale, which keeps the aspect ratio.
                // Example: 4000x3000 gives max(3.125, 2.34) = 3.125 and a 1280x960 bitmap, while a
                // 1000x800 photo gives 0.78 and is kept at full size.
                float max = Math.max(width / 1280f, height / 1280f);
                if (max > 1.0f) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width / max), (int) (height / max), false);
                }
                CacheCleaner.clear();
                // A missing orientation tag defaults to ORIENTATION_NORMAL, and then rotateBitmap
                // hands back the same bitmap.
                Bitmap rotateBitmap = EditorActivity.rotateBitmap(bitmap, ExifReader.readExif(EditorActivity.this.getContentResolver().openInputStream(uri)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                // The check keeps the bitmap alive when rotateBitmap returned it unchanged.
                if (rotateBitmap != bitmap) {
                    bitmap.recycle();
                }
                return rotateBitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            EditorActivity.this.imageView.setImageBitmap(BitmapCache.iconBitmap);
            // fitImageLayout runs 300 ms later, after this image update. It reads
            // canvasLayout.getHeight(), which is 0 until the canvas has been laid out.
            EditorActivity.this.imageView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    EditorActivity.this.fitImageLayout();
                }
            }, 300);
        }
    }
}
