package com.welsato.manhairstyle_photoeditor2022.textact;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022.TextStickerActivity;

import app.sticker.IconBehavior;
import app.sticker.Sticker;
import app.sticker.TextSticker;

/**
 * On a text sticker, opens the text screen again with request code 50; on other stickers it does
 * nothing.
 */
public class TextStickerIcon extends IconBehavior {

    @Override
    public void onActionDown(StickerView view, Sticker sticker, MotionEvent event) {
        if (sticker instanceof TextSticker) {
            Activity activity = (Activity) view.getContext();
            activity.startActivityForResult(new Intent(activity, TextStickerActivity.class), 50);
        }
    }
}
