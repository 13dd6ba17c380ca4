/*
 * Builds an ExifInterface from a stream; read failures reach callers as IOException.
 */
package app.ads;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifReader {
    public static ExifInterface readExif(InputStream stream) throws IOException {
        return new ExifInterface(stream);
    }
}
