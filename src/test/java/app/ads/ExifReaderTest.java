/*
 * Tests ExifReader.readExif twice: once on a real JPEG written to a temporary folder, and once on
 * a stream that throws on every read.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ExifReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTheOrientationTagOfAJpeg() throws Exception {
        File jpeg = folder.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // A blank 8x4 bitmap saved as JPEG gives a file with no orientation tag yet.
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface writer = new ExifInterface(jpeg.getPath());
        // In EXIF, orientation 6 means the picture must turn 90 degrees clockwise.
        writer.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        // saveAttributes rewrites the file in place, so the stream opened below sees the tag.
        writer.saveAttributes();
        try (InputStream in = new FileInputStream(jpeg)) {
            // The default 1 appears only when the tag is missing, so reading 6 shows the tag came
            // through.
            assertEquals(6, ExifReader.readExif(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1));
        }
    }

    /** The framework's reader swallows a failing read: the orientation is then undefined (no turn). */
    @Test
    public void aFailingStreamGivesNoOrientation() throws Exception {
        ExifInterface exif = ExifReader.readExif(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        });
        // ORIENTATION_UNDEFINED differs from the default 1 passed here, so the check passes only
        // if the returned object carries that value.
        assertEquals(ExifInterface.ORIENTATION_UNDEFINED, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1));
    }
}
