/*
 * Shows the image whose path arrives in the "getPath" extra and offers to share it. The File is
 * kept in a field so the share listener can build a content URI for it later. Back finishes
 * without setting a result.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.File;

import app.ads.AdsActivity;

/**
 * Shows the image at the "getPath" extra and shares it to other apps through the FileProvider.
 */
public class ShareActivity extends AdsActivity {

    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // getStringExtra returns null when the extra is absent, and the File constructor then
        // throws NullPointerException.
        file = new File(getIntent().getStringExtra("getPath"));
        ((ImageView) findViewById(R.id.share_img)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        findViewById(R.id.back_img).setOnClickListener(new BackClickListener());
        findViewById(R.id.share_btn).setOnClickListener(new ShareClickListener());
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The receiving app reads the file through a content URI granted for this intent only.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // The authority must match a FileProvider declared as the package name plus
            // ".provider"; getUriForFile throws IllegalArgumentException for a file outside that
            // provider's configured paths.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".provider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Wrapping the intent in a chooser shows the app list on every share rather than
            // reusing a default.
            startActivity(Intent.createChooser(intent, "Share"));
        }
    }
}
