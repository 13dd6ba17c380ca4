package app.sticker;

import android.graphics.drawable.Drawable;

public class StickerIcon {
    public StickerIcon(Drawable drawable, int position) {
    }

    public void setIconBehavior(IconBehavior behavior) {
    }
}
