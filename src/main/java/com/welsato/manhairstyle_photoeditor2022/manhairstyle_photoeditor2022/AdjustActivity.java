/*
 * Adjusts the shared edit bitmap on a GL surface. Picking an entry in the horizontal list moves
 * the seek bar to that entry's stored position, and every progress change applies the selected
 * adjustment at the matching 0..1 strength. Done copies the rendered result back into
 * BitmapCache.iconBitmap for the caller and finishes with RESULT_OK.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.wysaid.view.ImageGLSurfaceView;

import app.ads.AdsActivity;
import app.ads.BitmapCache;
import editor.AdjustmentAdapter;
import editor.OnAdjustmentListener;

/**
 * Applies the adjustment picked in the list with the seek bar; "Done" puts the result into
 * BitmapCache.iconBitmap and returns RESULT_OK.
 */
public class AdjustActivity extends AdsActivity implements OnAdjustmentListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private ImageGLSurfaceView glView;
    private SeekBar seekBar;
    private AdjustmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust);
        glView = findViewById(R.id.glView);
        glView.setImageBitmap(BitmapCache.iconBitmap);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        // The activity is passed both as context and as the listener, so list taps arrive in
        // onAdjustmentSelected.
        adapter = new AdjustmentAdapter(this, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.doneButton).setOnClickListener(this);
    }

    @Override
    public void onAdjustmentSelected(AdjustmentAdapter.Adjustment adjustment, int position, AdjustmentAdapter adapter) {
        // Converts the stored fraction to a bar value, e.g. 0.5 with a max of 100 gives 50; a
        // changed progress then fires onProgressChanged, which applies it.
        seekBar.setProgress((int) (adjustment.position * seekBar.getMax()));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps progress back to a fraction, e.g. 25 of 100 gives 0.25, for whichever adjustment
        // the adapter has selected.
        adapter.getSelectedAdjustment().applyTo(glView, progress / (float) seekBar.getMax(), true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        // Reads the image as the GL view renders it, so the applied adjustment is kept.
        BitmapCache.iconBitmap = glView.getResultBitmap();
        setResult(RESULT_OK);
        finish();
    }
}
