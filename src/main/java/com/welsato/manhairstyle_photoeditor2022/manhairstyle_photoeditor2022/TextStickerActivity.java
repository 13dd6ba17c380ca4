/*
 * Collects a text and a colour for a new text sticker. Each colour string in
 * R.array.addtext_colors becomes an equal-width swatch, and a tap records its colour. Done copies
 * the text into a SpannableString coloured across its whole length, stores text, spannable and
 * colour in AdConfig's static fields, and puts a fresh TextSticker in
 * EditorActivity.editingTextSticker. The sticker gets no text here.
 */
package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ads.AdConfig;
import app.ads.AdsActivity;
import app.sticker.TextSticker;

/**
 * Takes a text and a colour from R.array.addtext_colors (white until one is tapped). Done hands
 * them to the editor through AdConfig and EditorActivity.editingTextSticker, with RESULT_OK.
 */
public class TextStickerActivity extends AdsActivity {

    private int color = Color.WHITE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sticker);
        final EditText textField = findViewById(R.id.textField);
        LinearLayout colorRow = findViewById(R.id.colorRow);
        for (String value : getResources().getStringArray(R.array.addtext_colors)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // would stop onCreate.
            final int swatchColor = Color.parseColor(value);
            View swatch = new View(this);
            swatch.setBackgroundColor(swatchColor);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only records the colour; nothing on screen marks which swatch is
                    // chosen.
                    color = swatchColor;
                }
            });
            // Width 0 with weight 1 shares the row equally among the swatches; the height of 48 is
            // in raw pixels, not dp.
            colorRow.addView(swatch, new LinearLayout.LayoutParams(0, 48, 1));
        }
        findViewById(R.id.doneButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textField.getText().toString();
                SpannableString spannable = new SpannableString(text);
                // The span runs from 0 to the text's length, so every character takes the chosen
                // colour.
                spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AdConfig.text = text;
                AdConfig.spannable = spannable;
                AdConfig.colorValue = color;
                // Built with this activity as its context, which TextSticker uses only to turn its
                // default 32sp size into pixels.
                EditorActivity.editingTextSticker = new TextSticker(TextStickerActivity.this);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
