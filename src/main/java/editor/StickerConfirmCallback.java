/*
 * When its action runs, puts the tapped sticker's asset path in the "sticker" extra, sets
 * RESULT_OK on the sticker activity and finishes it, so the starting activity receives that path.
 */
package editor;

import android.app.Activity;
import android.content.Intent;

import callbacks.ActionCallback;

class StickerConfirmCallback implements ActionCallback {

    final StickerClickListener listener;

    StickerConfirmCallback(StickerClickListener stickerClickListener) {
        this.listener = stickerClickListener;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent();
        intent.putExtra("sticker", listener.adapter.stickerPaths.get(listener.position));
        listener.adapter.activity.setResult(Activity.RESULT_OK, intent);
        listener.adapter.activity.finish();
    }

}
