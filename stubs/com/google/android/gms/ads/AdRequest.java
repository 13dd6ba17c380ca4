// Stand-in for the ads SDK's ad request (not the real SDK): an empty request object.
package com.google.android.gms.ads;

/**
 * An ad request. It carries no data; build one with {@code new AdRequest.Builder().build()}.
 */
public class AdRequest {

    /**
     * Builder for an ad request.
     */
    public static class Builder {

        public Builder() {
        }

        /** Builds a new request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
