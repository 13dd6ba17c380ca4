package callbacks;

/**
 * The follow-up step that runs once an interstitial has been shown, skipped or failed.
 */
public interface ActionCallback {
    void onAction();
}
