/*
 * Callback for a chosen adjustment, with its list position and owning adapter.
 */
package editor;

public interface OnAdjustmentListener {
    public void onAdjustmentSelected(AdjustmentAdapter.Adjustment adjustment, int position, AdjustmentAdapter adapter);
}
