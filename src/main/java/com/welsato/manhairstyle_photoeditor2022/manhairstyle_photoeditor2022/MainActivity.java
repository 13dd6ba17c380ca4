/*
 * Home screen that starts the image flows and asks for media and camera permissions. Picking from
 * the gallery (request 2) resolves the file path, decodes it into BitmapCache.backgroundBitmap and
 * hands the path to CropActivity (request 102). When cropping returns RESULT_OK, EditorActivity
 * starts from showInterstitial's callback. Request 1 loads the camera file named by photoFileName,
 * turns it upright from its EXIF orientation and opens RotateActivity. The screen also runs an
 * update check that can show a rate dialog, asks before exiting on back, and recreates itself on
 * resume when GalleryScanner.hasWarned is set.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

import app.ads.AdConfig;
import app.ads.AdsActivity;
import app.ads.BitmapCache;

import callbacks.ActionCallback;

import editor.GalleryScanner;

import updatecheck.UpdateChecker;
import updateerror.UpdateError;
import updatemodel.UpdateInfo;

public class MainActivity extends AdsActivity {
    /**
     * Path handed to openCropper; after cropping it is sent to EditorActivity as SELECTED_PHOTOS.
     */
    private String selectedPhotos;
    /**
     * galleryPath is filled from the gallery result and sent to EditorActivity as urv.
     */
    private String photoFileName,galleryPath;
    private String picFolderPath;
    /**
     * Request code passed with both permission prompts.
     */
    private int permissionRequestCode = 0;
    private boolean pickingFromGallery = false;

    /**
     * Wires the four home buttons. onCreate calls it, and a grant for request 101 calls it again;
     * setOnClickListener replaces the earlier listeners, so a second call adds no duplicates.
     */
    private void setupButtons() {
        findViewById(R.id.gallery_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pickingFromGallery=true;
                // Request code 2 is matched in onActivityResult. AdConfig.adShowing is set to
                // false again only in the gallery branch there, after the image has been decoded.
                AdConfig.adShowing = true;
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
            }
        });

        findViewById(R.id.select_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved-images viewer opens from showInterstitial's callback, not directly on
                // the click.
                showInterstitial(MainActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        startActivity(new Intent(MainActivity.this, MyImageViewer.class));
                    }
                });
            }
        });

        findViewById(R.id.rate_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });

        findViewById(R.id.setting_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupButtons();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery branch: needs RESULT_OK and a non-null intent.
        if (requestCode == 2 && resultCode == RESULT_OK
                && null != data) {
            try {

                pickingFromGallery = false;
                Uri selectedImage = data.getData();
                // The DATA column holds the file system path of the picked image, which
                // openCropper and EditorActivity need as a path rather than a Uri.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                galleryPath  = cursor.getString(columnIndex);
                cursor.close();

                // The old bitmap is released before the new one is decoded; decodeFile returns
                // null when the file cannot be decoded.
                BitmapCache.backgroundBitmap = null;
                BitmapCache.backgroundBitmap = BitmapFactory.decodeFile(galleryPath);

                AdConfig.adShowing = false;

                openCropper(galleryPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == 1){

            // Camera branch: entered for request code 1 with any result code. An exception from
            // loading, reading EXIF or rotating is caught and printed, and RotateActivity is then
            // not started.
            try {

                pickingFromGallery = false;

                Uri photoURI = getCameraImageUri();
                BitmapCache.backgroundBitmap = null;
                BitmapCache.backgroundBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoURI);
                ExifInterface ei = new ExifInterface(photoURI.getPath());
                // A missing orientation tag defaults to NORMAL, which leaves the bitmap as loaded.
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                // Only the three pure rotations are handled; flipped orientations fall through and
                // keep the bitmap unchanged.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        BitmapCache.backgroundBitmap = rotateBitmap(BitmapCache.backgroundBitmap, 90);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        BitmapCache.backgroundBitmap = rotateBitmap(BitmapCache.backgroundBitmap, 180);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        BitmapCache.backgroundBitmap = rotateBitmap(BitmapCache.backgroundBitmap, 270);
                        break;
                }


                showInterstitial(MainActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        startActivity(new Intent(MainActivity.this,RotateActivity.class));
                    }
                });

            } catch (Exception e) {

                pickingFromGallery = false;

                e.printStackTrace();
            }
        }else if (requestCode==102 && resultCode==RESULT_OK){


            // Crop branch: only RESULT_OK continues; in the gallery flow selectedPhotos and
            // galleryPath hold the same path.
            showInterstitial(MainActivity.this, new ActionCallback() {
                @Override
                public void onAction() {
                    startActivity(new Intent(MainActivity.this,EditorActivity.class).putExtra("urv",galleryPath).putExtra("SELECTED_PHOTOS", selectedPhotos));
                }
            });

        }

    }

    /**
     * Returns a new bitmap rotated by angle degrees. createBitmap moves the result back to start
     * at 0,0, so 90 or 270 swap the sides: 4000 by 3000 becomes 3000 by 4000. The true flag turns
     * on bilinear filtering.
     */
    private Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Window features must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        loadNativeAd(MainActivity.this, findViewById(R.id.native_ads));

        // When the check reports an available update, the rate dialog is shown
        new UpdateChecker(this).setListener(new UpdateChecker.UpdateListener() {
            @Override
            public void onFailed(UpdateError error) {
                // A failed update check is only logged; no dialog is shown.
                Log.d("AppUpdater Error", "Something went wrong");
            }

            @Override
            public void onResult(UpdateInfo update, Boolean isUpdateAvailable) {
                if (isUpdateAvailable) {
                    showRateDialog(MainActivity.this);
                }
            }
        }).start();

        // Permission is requested, but setupButtons below runs at once whatever the answer.
        if (!hasStoragePermissions()) {
            requestStoragePermissions();
        }
        setupButtons();

        // Creates Pictures/picFolder/ in public storage; mkdirs returns false when the folder
        // already exists, and that result is ignored.
        picFolderPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/picFolder/";

        File folder = new File(picFolderPath);
        folder.mkdirs();

    }


/**
 * Stores path for the editor step, decodes it into BitmapCache.iconBitmap, and starts CropActivity
 * for result 102 with the path as selectedImg.
 */
private void openCropper(String path){
    selectedPhotos = path;
    BitmapCache.iconBitmap = BitmapFactory.decodeFile(selectedPhotos);
    startActivityForResult(new Intent(MainActivity.this, CropActivity.class).putExtra("selectedImg",path),102);
}
    /**
     * Builds the Uri for photoFileName in the external storage root. From API 23 it goes through
     * FileProvider, whose authority, the package name plus .provider, must match the provider
     * declared in the manifest or getUriForFile throws. Older versions get a plain file Uri.
     */
    private Uri getCameraImageUri() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getPath());
        File mediaFile = new File(mediaStorageDir, photoFileName);

        Uri photoURI;
        if (Build.VERSION.SDK_INT >= 23)
            photoURI = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", mediaFile);
        else
            photoURI = Uri.fromFile(mediaFile);
        Log.e("URI", ">> " + photoURI);
        return photoURI;
    }


    /**
     * Shows an exit dialog that cannot be cancelled, so only its two buttons close it. Yes
     * finishes every activity in this task with finishAffinity; No only dismisses the dialog. The
     * native ad is loaded into the dialog's own view after it is shown.
     */
    private void showExitDialog() {

        final AlertDialog.Builder alertDialog = new
                    AlertDialog.Builder(MainActivity.this,
                    R.style.alertDialogStyle);
            alertDialog.setCancelable(false);

            LayoutInflater factory = getLayoutInflater();
            final View view = factory.inflate(R.layout.layout_dialog_exit, null);
            alertDialog.setView(view); // inflate view in alert dialog.

            TextView yesButton = view.findViewById(R.id.btn_yes);
            TextView noButton = view.findViewById(R.id.btn_no);
            // below line is for showing our alert dialog.

            final AlertDialog alert = alertDialog.create();
            alert.show();
            alert.show();
            // getWindow() is set once the dialog is created; clearing its background leaves only
            // the inflated layout visible.
            alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // native ad container inside the exit dialog
        loadNativeAd(MainActivity.this, view.findViewById(R.id.exit_native_ads));



            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // calling a method to dismiss the dialog.
                    alert.cancel();
                    finishAffinity();
                }
            });
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // on noButton just dismiss the dialog box.
                    alert.cancel();
                }
            });

        }



    /**
     * Called when the update check reports an update. The close button or the back key dismisses
     * it; tapping rate opens the market link but leaves the dialog open.
     */
    public void showRateDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rate_us_layout);

        ImageView closeButton = dialog.findViewById(R.id.btn_close);
        ImageView rateBtn = dialog.findViewById(R.id.btn_rate);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            }
        });

        dialog.show();
    }


    @Override
    public void onBackPressed() {

        showExitDialog();
       }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before recreate() so the new instance's onResume does not recreate
        // it again.
        if (GalleryScanner.hasWarned){
            GalleryScanner.hasWarned = false;
            this.recreate();
            return;
        }
    }

    /**
     * Every listed permission must be granted: from API 33 READ_MEDIA_IMAGES and CAMERA; before
     * that, read and write external storage plus CAMERA.
     */
    public  boolean hasStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        } else {
            return ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        }


    }

    /**
     * Asks for the same set that hasStoragePermissions checks, with the same API 33 split; the
     * answer arrives in onRequestPermissionsResult under permissionRequestCode.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA
                    },
                    permissionRequestCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    },
                    permissionRequestCode);
        }

    }

}
