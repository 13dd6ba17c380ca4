/*
 * Holds app-wide path settings: the image extensions GalleryScanner accepts, a save folder under
 * external storage, and a mutable current path.
 */
package editor;

import android.os.Environment;

import java.util.Arrays;
import java.util.List;

/**
 * Stores global application paths
 */

public class AppPaths {

    public static final List<String> SUPPORTED_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png");

    public static String SAVE_DIRECTORY = Environment.getExternalStorageDirectory().toString() + "/Man Hairstyle Changer/";
    public static String currentPath = "";
}
