/*
 * Feeds a RecyclerView with filter rows built from arrays it keeps by reference, without copying
 * them, and reports taps through the listener given at construction. The row count comes from
 * names alone, so thumbs must hold at least as many entries as names, or binding reads past its
 * end. Each row's view is inflated once in onCreateViewHolder and then refilled for whichever
 * position it is bound to.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022.R;

/**
 * One item per filter name, with its thumbnail and label; names and thumbs are parallel arrays.
 * A tap passes the item's position to the listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    public interface OnFilterClickListener {
        void onFilterSelected(int position);
    }

    private final Context context;
    private final String[] names;
    private final int[] thumbs;
    private final OnFilterClickListener listener;

    public FilterAdapter(Context context, String[] names, int[] thumbs, OnFilterClickListener listener) {
        this.context = context;
        this.names = names;
        this.thumbs = thumbs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.thumb.setImageResource(thumbs[position]);
        // Index position reads the same slot in both arrays, so reordering one array without the
        // other mismatches labels and thumbnails.
        holder.name.setText(names[position]);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumb;
        TextView name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.filter_thumb);
            name = itemView.findViewById(R.id.filter_name);
            // The position is read when tapped, not when the holder is built, because the same
            // holder is rebound to different positions as the list scrolls.
            itemView.setOnClickListener(v -> listener.onFilterSelected(getAdapterPosition()));
        }
    }
}
