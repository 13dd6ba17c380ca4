// Stand-in for the ads SDK's banner view (not the real SDK): a placeholder box saying "Ad".
package w1;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner view. Loading always succeeds and reports i() on the main looper to the listener
 * set at that time.
 */
public class i_2 extends FrameLayout {

    private h_2 adSize;
    private String adUnitId;
    private d_2 adListener;

    public i_2(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(238, 238, 238));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        int height = Math.round(adSize.getHeight() * density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(d_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads the banner; the listener field is read when the posted call runs. */
    public void b(g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.i();
            }
        });
    }
}
