package app.sticker;

import android.view.MotionEvent;

import com.welsato.manhairstyle_photoeditor2022.textact.StickerView;

/**
 * What a StickerIcon does when touched. This one removes the sticker; subclasses override the
 * steps they need.
 */
public class IconBehavior {

    public void onActionDown(StickerView view, Sticker sticker, MotionEvent event) {
        view.removeSticker(sticker);
    }

    /**
     * Called as the finger that went down on the icon moves.
     */
    public void onActionMove(StickerView view, Sticker sticker, MotionEvent event) {
    }
}
