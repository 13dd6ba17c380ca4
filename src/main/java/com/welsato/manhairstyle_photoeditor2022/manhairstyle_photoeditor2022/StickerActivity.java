package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

import app.ads.AdsActivity;
import editor.StickerAdapter;

/**
 * Lists the sticker images in assets/stickers; a tap returns the chosen one's asset path in the
 * extra "sticker" after the interstitial (see StickerAdapter).
 */
public class StickerActivity extends AdsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        ArrayList<String> paths = new ArrayList<>();
        try {
            for (String name : getAssets().list("stickers")) {
                paths.add("stickers/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        RecyclerView stickerList = findViewById(R.id.stickerList);
        stickerList.setLayoutManager(new GridLayoutManager(this, 3));
        stickerList.setAdapter(new StickerAdapter(paths, this));
    }
}
