// Stand-in for the ads SDK's ad error (not the real SDK): a message holder.
package com.google.android.gms.ads;

/**
 * An error reported when a loaded ad fails to show.
 */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
