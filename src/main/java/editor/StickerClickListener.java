/*
 * Handles a sticker tap by asking StickerActivity to show an interstitial, passing it a
 * StickerConfirmCallback bound to this listener's adapter and position.
 */
package editor;

import android.view.View;

class StickerClickListener implements View.OnClickListener {

    final StickerAdapter adapter;
    final int position;

    StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showInterstitial(adapter.activity, new StickerConfirmCallback(this));
    }

}
