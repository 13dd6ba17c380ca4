package app.sticker;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;

public class TextSticker extends Sticker {
    public TextSticker(Context context) {
    }

    public void setText(CharSequence text) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setShader(Shader shader) {
    }

    public void setSpannable(Spannable spannable) {
    }

    public void setColor(int color) {
    }

    public void setTextSize(float radius, float dx, float dy, int color) {
    }

    public void setAlignment(Layout.Alignment alignment) {
    }

    public void setCounter(int start, int clicks) {
    }

    public TextSticker build() {
        return this;
    }
}
