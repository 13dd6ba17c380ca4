package com.welsato.manhairstyle_photoeditor2022.textact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import app.sticker.Sticker;
import app.sticker.StickerIcon;

public class StickerView extends FrameLayout {
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<StickerIcon> icons) {
    }

    public void addSticker(Sticker sticker, String tag) {
    }

    public void setEditable(boolean editable) {
    }

    public void setLocked(boolean locked) {
    }

    public void removeAllStickers() {
    }
}
