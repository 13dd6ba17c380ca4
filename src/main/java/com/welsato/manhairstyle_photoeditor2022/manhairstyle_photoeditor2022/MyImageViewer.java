/*
 * Lists image paths from GalleryScanner.listImages in a two-column grid. Tapping a cell opens
 * ShareActivity with that path from showInterstitial's callback. removeFromMediaStore deletes a
 * file's MediaStore row by its path.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.ads.AdsActivity;

import callbacks.ActionCallback;

import editor.GalleryScanner;
import editor.ImageAdapter;

public class MyImageViewer extends AdsActivity {

    private RecyclerView recyclerView;
    private ImageAdapter adapter;
    /**
     * Replaced in onCreate by the scanner's list; the click handler reads from this field, so grid
     * positions refer to it.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    private ImageView backButton;
    private GalleryScanner mediaLoader;

    /**
     * Deletes MediaStore rows whose _data column equals the file's canonical path. If nothing
     * matched and the absolute path differs, for example because it passes through a symbolic
     * link, it tries the absolute form. Only the index entry is removed; the file itself is not
     * touched here.
     */
    public void removeFromMediaStore(ContentResolver contentResolver, File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            // If resolving the canonical path fails, the absolute path is used for the first
            // attempt instead.
            canonicalPath = file.getAbsolutePath();
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        int deleted = contentResolver.delete(uri, "_data=?", new String[]{canonicalPath});
        // retry with the absolute path when no row matched the canonical one
        if (deleted == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri, "_data=?", new String[]{absolutePath});
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Sends the back arrow through the same handling as the system back key, which defers
            // to AdsActivity.
            MyImageViewer.this.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_image_viewer);

        loadNativeAdRetry(MyImageViewer.this, MyImageViewer.this.findViewById(R.id.native_ads));

        backButton = findViewById(R.id.back_img);
        backButton.setOnClickListener(new BackClickListener());



        // Any exception while building the grid is printed and the screen stays open without a
        // list.
        try {


            recyclerView = findViewById(R.id.myrecycler_view);

            GridLayoutManager mLayoutManager = new GridLayoutManager(MyImageViewer.this, 2);
            recyclerView.setLayoutManager(mLayoutManager);


            mediaLoader = new GalleryScanner(this);
            imagePaths = mediaLoader.listImages(this);

            adapter = new ImageAdapter(MyImageViewer.this, imagePaths, new ImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {


                    showInterstitial(MyImageViewer.this, new ActionCallback() {
                        @Override
                        public void onAction() {
                            // position comes from onItemClick and is looked up in imagePaths when
                            // the callback runs.
                            startActivity(new Intent(MyImageViewer.this, ShareActivity.class).putExtra("getPath", imagePaths.get(position)));
                        }
                    });

                }
            });


            recyclerView.setAdapter(adapter);

        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}
