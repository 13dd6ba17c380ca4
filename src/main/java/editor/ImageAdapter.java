/*
 * Fills one RecyclerView row per file path. Each holder inflates item_image, finds its ImageView
 * once and sends taps to the listener given at construction. Each bind decodes the file at the
 * row's position into that view. The caller's path list is kept as is, so the item count is read
 * from it each time.
 */
package editor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Grid cells for saved images, one per path; a tap reports the cell's position to the listener.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    private ArrayList<String> paths;
    private OnItemClickListener listener;

    public ImageAdapter(Context context, ArrayList<String> paths, OnItemClickListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Decoded at a quarter of each side on every bind, on the main thread.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 keeps a sixteenth of the pixels; for example, a 4000x3000 file
        // decodes to 1000x750.
        options.inSampleSize = 4;
        // decodeFile returns null when the file cannot be decoded, which leaves the cell empty.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookup happens once per holder, and every later bind reuses the result.
            image = itemView.findViewById(R.id.item_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be NO_POSITION (-1) while the row is being removed or
                    // laid out; the listener gets that value unchanged.
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
