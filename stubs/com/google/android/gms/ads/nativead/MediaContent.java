// Stand-in for the ads SDK's media content (not the real SDK): an empty marker type.
package com.google.android.gms.ads.nativead;

/**
 * Media content of a native ad. The placeholder ad has none.
 */
public class MediaContent {
}
