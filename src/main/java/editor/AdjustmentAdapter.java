/*
 * Presents seven image adjustments as a selectable RecyclerView list and turns their values into
 * filter settings. buildAdjustments fills two parallel lists in the same order and with identical
 * ranges: adjustments carries the theme-specific icons, defaultAdjustments the icons shown on the
 * selected row. A tap stores selectedIndex, reports the Adjustment to the OnAdjustmentListener and
 * rebinds every row. Adjustment.applyTo maps a 0..1 slider position to a value and sends it to an
 * ImageGLSurfaceView, while buildFilterString fills filterTemplate from each adjustment's
 * currentValue.
 */
package editor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import settings.ThemeHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.wysaid.view.ImageGLSurfaceView;

public class AdjustmentAdapter extends RecyclerView.Adapter<AdjustmentAdapter.ViewHolder> {

    /**
     * Used to read the theme mode, strings and drawables while the lists are built.
     */
    private Context context;

    /**
     * MessageFormat pattern with placeholders {0} to {6}; buildFilterString supplies its arguments
     * in template order, which is not the list order for the sharpen, exposure and hue slots.
     */
    public String filterTemplate = " @adjust brightness {0} @adjust contrast {1} @adjust saturation {2} @adjust sharpen {3} @adjust exposure {4} @adjust hue {5} @vigblend mix 0 0 0 255 {6} 0 1.0 0.5 0.5 3";

    /**
     * Rows in display order: brightness, contrast, saturation, hue, sharpen, highlight, vignette;
     * binding, clicks and buildFilterString all index this list by position.
     */
    public List<Adjustment> adjustments = new ArrayList<>();
    /**
     * Only its icons are read, for the selected row, so it must keep the same size and order as
     * adjustments.
     */
    public List<Adjustment> defaultAdjustments = new ArrayList<>();

    public OnAdjustmentListener listener;
    /**
     * Position of the highlighted row; it starts at 0, so brightness counts as selected before any
     * tap.
     */
    public int selectedIndex = 0;

    public AdjustmentAdapter(Context context, OnAdjustmentListener listener) {
        this.context = context;
        this.listener = listener;
        buildAdjustments();
    }

    /**
     * Only the constructor calls this, so the icons follow the theme mode read at construction
     * time.
     */
    private void buildAdjustments() {
        adjustments = new ArrayList<>();

        // Mode 1 picks the _dark icon set and any other mode the _light set; labels, keys and
        // ranges are the same in both branches.
        if (new ThemeHelper(context).getThemeMode() == 1) {
            // The three floats are minimum, default (stored as currentValue) and maximum;
            // brightness runs from -1 through 0 to 1.
            Adjustment brightnessAdjustment = new Adjustment(Adjustment.BRIGHTNESS, context.getString(R.string.brightness), "brightness", context.getDrawable(R.drawable.brightness_dark), -1f, 0f, 1f);
            adjustments.add(brightnessAdjustment);

            Adjustment contrastAdjustment = new Adjustment(Adjustment.CONTRAST, context.getString(R.string.contrast), "contrast", context.getDrawable(R.drawable.contrast_dark), 0.1f, 1f, 3f);
            adjustments.add(contrastAdjustment);

            Adjustment saturationAdjustment = new Adjustment(Adjustment.SATURATION, context.getString(R.string.saturation), "saturation", context.getDrawable(R.drawable.saturation_dark), 0f, 1f, 3f);
            adjustments.add(saturationAdjustment);

            Adjustment hueAdjustment = new Adjustment(Adjustment.HUE, context.getString(R.string.hue), "hue", context.getDrawable(R.drawable.hue_dark), -2f, 0f, 2f);
            adjustments.add(hueAdjustment);

            Adjustment sharpenAdjustment = new Adjustment(Adjustment.SHARPEN, context.getString(R.string.sharpen), "sharpen", context.getDrawable(R.drawable.sharpen_dark), -1f, 0f, 10f);
            adjustments.add(sharpenAdjustment);

            Adjustment highlightAdjustment = new Adjustment(Adjustment.HIGHTLIGHTS, context.getString(R.string.hightlight), "hightlight", context.getDrawable(R.drawable.highlights_dark), -2f, 0f, 2f);
            adjustments.add(highlightAdjustment);

            Adjustment vignetteAdjustment = new Adjustment(Adjustment.VIGNETTE, context.getString(R.string.vignette), "vignette", context.getDrawable(R.drawable.vignette_dark), -2f, 0f, 12f);
            adjustments.add(vignetteAdjustment);
        } else {
            Adjustment brightnessAdjustment = new Adjustment(Adjustment.BRIGHTNESS, context.getString(R.string.brightness), "brightness", context.getDrawable(R.drawable.brightness_light), -1f, 0f, 1f);
            adjustments.add(brightnessAdjustment);

            Adjustment contrastAdjustment = new Adjustment(Adjustment.CONTRAST, context.getString(R.string.contrast), "contrast", context.getDrawable(R.drawable.contrast_light), 0.1f, 1f, 3f);
            adjustments.add(contrastAdjustment);

            Adjustment saturationAdjustment = new Adjustment(Adjustment.SATURATION, context.getString(R.string.saturation), "saturation", context.getDrawable(R.drawable.saturation_light), 0f, 1f, 3f);
            adjustments.add(saturationAdjustment);

            Adjustment hueAdjustment = new Adjustment(Adjustment.HUE, context.getString(R.string.hue), "hue", context.getDrawable(R.drawable.hue_light), -2f, 0f, 2f);
            adjustments.add(hueAdjustment);

            Adjustment sharpenAdjustment = new Adjustment(Adjustment.SHARPEN, context.getString(R.string.sharpen), "sharpen", context.getDrawable(R.drawable.sharpen_light), -1f, 0f, 10f);
            adjustments.add(sharpenAdjustment);

            Adjustment highlightAdjustment = new Adjustment(Adjustment.HIGHTLIGHTS, context.getString(R.string.hightlight), "hightlight", context.getDrawable(R.drawable.highlights_light), -2f, 0f, 2f);
            adjustments.add(highlightAdjustment);

            Adjustment vignetteAdjustment = new Adjustment(Adjustment.VIGNETTE, context.getString(R.string.vignette), "vignette", context.getDrawable(R.drawable.vignette_light), -2f, 0f, 12f);
            adjustments.add(vignetteAdjustment);
        }


        // Rebuilt alongside adjustments so the two lists stay parallel.
        defaultAdjustments = new ArrayList<>();

        Adjustment brightnessAdjustment = new Adjustment(Adjustment.BRIGHTNESS, context.getString(R.string.brightness), "brightness", context.getDrawable(R.drawable.brightness_default), -1f, 0f, 1f);
        defaultAdjustments.add(brightnessAdjustment);

        Adjustment contrastAdjustment = new Adjustment(Adjustment.CONTRAST, context.getString(R.string.contrast), "contrast", context.getDrawable(R.drawable.contrast_default), 0.1f, 1f, 3f);
        defaultAdjustments.add(contrastAdjustment);

        Adjustment saturationAdjustment = new Adjustment(Adjustment.SATURATION, context.getString(R.string.saturation), "saturation", context.getDrawable(R.drawable.saturation_default), 0f, 1f, 3f);
        defaultAdjustments.add(saturationAdjustment);

        Adjustment hueAdjustment = new Adjustment(Adjustment.HUE, context.getString(R.string.hue), "hue", context.getDrawable(R.drawable.hue_default), -2f, 0f, 2f);
        defaultAdjustments.add(hueAdjustment);

        Adjustment sharpenAdjustment = new Adjustment(Adjustment.SHARPEN, context.getString(R.string.sharpen), "sharpen", context.getDrawable(R.drawable.sharpen_default), -1f, 0f, 10f);
        defaultAdjustments.add(sharpenAdjustment);

        Adjustment highlightAdjustment = new Adjustment(Adjustment.HIGHTLIGHTS, context.getString(R.string.hightlight), "hightlight", context.getDrawable(R.drawable.highlights_default), -2f, 0f, 2f);
        defaultAdjustments.add(highlightAdjustment);

        Adjustment vignetteAdjustment = new Adjustment(Adjustment.VIGNETTE, context.getString(R.string.vignette), "vignette", context.getDrawable(R.drawable.vignette_default), -2f, 0f, 12f);
        defaultAdjustments.add(vignetteAdjustment);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adjustment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.titleText.setText(adjustments.get(position).label);
        holder.thumbnail.setImageDrawable(adjustments.get(position).icon);

        // The selected row swaps in the icon from defaultAdjustments at the same position,
        // replacing the icon set just above; other rows keep their theme icon.
        if (selectedIndex == position)
            holder.thumbnail.setImageDrawable(defaultAdjustments.get(position).icon);
        else
            holder.thumbnail.setImageDrawable(adjustments.get(position).icon);
    }

    @Override
    public int getItemCount() {
        return adjustments.size();
    }

    /**
     * Non-static, so its click handler can write selectedIndex and reach the enclosing adapter's
     * listener and list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        ImageView thumbnail;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.adjustment);
            titleText = itemView.findViewById(R.id.title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row's position at click time rather than one captured at bind
                    // time.
                    selectedIndex = getAdapterPosition();
                    listener.onAdjustmentSelected(adjustments.get(selectedIndex), selectedIndex, AdjustmentAdapter.this);
                    // A full rebind is what moves the selected icon: the old row reverts to its
                    // theme icon and the new row gets its selected icon.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Returns the row at selectedIndex; before any tap that is brightness at position 0.
     */
    public Adjustment getSelectedAdjustment() {
        return adjustments.get(selectedIndex);
    }


    public String buildFilterString() {
        return MessageFormat.format(filterTemplate,
                adjustments.get(Adjustment.BRIGHTNESS).currentValue + "",
                adjustments.get(Adjustment.CONTRAST).currentValue + "",
                adjustments.get(Adjustment.SATURATION).currentValue + "",
                // By list position: sharpen is 4, highlight 5 and hue 3 (see buildAdjustments).
                adjustments.get(4).currentValue + "",
                adjustments.get(5).currentValue + "",
                adjustments.get(3).currentValue + "",
                adjustments.get(Adjustment.VIGNETTE).currentValue + ""
        );
    }

    /**
     * Fires the listener for a position without changing selectedIndex or rebinding, so the
     * highlighted icon stays where it was.
     */
    public void notifyAdjustmentSelected(int position) {
        listener.onAdjustmentSelected(adjustments.get(position), position, this);
    }

    /**
     * One adjustment's identity, range and slider state; as a non-static inner class each instance
     * belongs to an AdjustmentAdapter.
     */
    public class Adjustment {
        /**
         * These codes are the filter index that applyTo passes to the view; for brightness,
         * contrast, saturation and vignette buildFilterString also uses them as list positions.
         */
        public static final int BRIGHTNESS = 0;
        public static final int CONTRAST = 1;
        public static final int SATURATION = 2;
        public static final int SHARPEN = 3;
        public static final int HIGHTLIGHTS = 4;
        public static final int HUE = 5;
        public static final int VIGNETTE = 6;

        public int type;
        String key;
        public String label;
        Drawable icon;

        /**
         * Starts at the constructor's default; valueAt returns it at slider position 0.5.
         */
        public float currentValue;
        /**
         * Last position passed to applyTo; it starts at the midpoint, where valueAt yields
         * currentValue.
         */
        public float position = 0.5f;
        /**
         * Result of the latest applyTo; currentValue is left alone, so the midpoint of the mapping
         * never drifts.
         */
        public float value;
        public float minValue;
        public float maxValue;


        Adjustment(int type, String label, String key, Drawable icon, float minvalue, float defaultValue, float maxvalue) {
            this.type = type;
            this.label = label;
            this.key = key;
            this.icon = icon;
            this.minValue = minvalue;
            this.currentValue = defaultValue;
            this.maxValue = maxvalue;
        }

        /**
         * Piecewise linear: positions 0 to 0.5 run from minValue to currentValue and 0.5 to 1 from
         * currentValue to maxValue, so each half of the slider covers one side of the default. For
         * contrast (0.1, 1, 3), position 0.25 gives 0.1 + 0.9·0.5 = 0.55 and 0.75 gives 3 + (1 −
         * 3)·0.25·2 = 2.
         */
        public float valueAt(float position) {
            // Positions outside 0..1 clamp to the range ends.
            if (position <= 0) return minValue;
            if (position >= 1f) return maxValue;
            if (position <= 0.5f)
                return minValue + (currentValue - minValue) * position * 2;
            else
                return maxValue + (currentValue - maxValue) * (1 - position) * 2;
        }

        public void applyTo(ImageGLSurfaceView imageGLSurfaceView, float position, boolean fast) {
            // With no view nothing is recorded either; position and value keep their previous
            // values.
            if (imageGLSurfaceView == null) return;
            this.position = position;
            this.value = valueAt(this.position);
            // type picks which filter receives the intensity; fast is passed through unchanged.
            imageGLSurfaceView.setFilterIntensityForIndex(value, type, fast);
        }
    }
}
