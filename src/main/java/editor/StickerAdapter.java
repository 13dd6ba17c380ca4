/*
 * Shows sticker thumbnails from asset paths and starts the flow that hands a tapped sticker's path
 * back from StickerActivity. Each bind decodes the asset bitmap synchronously, with no caching,
 * and attaches a new StickerClickListener for that position. That listener and
 * StickerConfirmCallback reach back into the package-visible activity and stickerPaths fields.
 */
package editor;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022.StickerActivity;

import java.io.InputStream;
import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
    
    StickerActivity activity;
    ArrayList<String> stickerPaths;

    public StickerAdapter(ArrayList<String> stickerPaths, StickerActivity activity) {
        this.stickerPaths = stickerPaths;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.editimage_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.thumbnail.setImageBitmap(loadAssetBitmap(activity, stickerPaths.get(position)));
        holder.itemView.setOnClickListener(new StickerClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return stickerPaths.size();
    }

    // get bitmap from assets
    public Bitmap loadAssetBitmap(Context context, String path) {
        AssetManager assetManager = context.getAssets();
        try (InputStream stream = assetManager.open(path)) {
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.img_sticker);
        }
    }
    
    
}
