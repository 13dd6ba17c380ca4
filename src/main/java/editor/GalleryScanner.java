/*
 * Collects the paths of jpg, jpeg and png files directly inside Pictures/<app name> on external
 * storage, without descending into subfolders. An empty folder produces a toast; a missing one
 * produces a dialog whose OK button finishes the activity. Both messages use the constructor's
 * context, while the method parameter only supplies the app name.
 */
package editor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022.MyImageViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class GalleryScanner {

    public static boolean hasWarned = false;
    private Context context;

    public GalleryScanner(Context context) {
        this.context = context;
    }

    /**
     * Compares the lowercased text after the last dot with AppPaths.SUPPORTED_EXTENSIONS:
     * "/x/a.JPG" gives "jpg" and matches, while a path without a dot gives lastIndexOf -1, so the
     * whole path is compared and is rejected.
     */
    private boolean isSupportedImage(String path) {
        String extension = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase(Locale.getDefault());
        if (AppPaths.SUPPORTED_EXTENSIONS.contains(extension)) {
            return true;
        } else {
            return false;
        }
    }

    public ArrayList<String> listImages(Context mContext) {
        ArrayList<String> listFile = new ArrayList<>();

        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File directory = new File(path + "/Pictures/" + mContext.getString(R.string.app_name));

        //Checks whether path exists
        if (directory.isDirectory()) {
            //Getting list of all files in a directory
            File[] fList = directory.listFiles();
            // listFiles returns null on an I/O error, so null and empty both lead to the toast; a
            // folder holding only other file types returns an empty list with no message.
            if (fList != null && fList.length > 0) {
                for (File file : fList) {
                    String mPath = file.getAbsolutePath();
                    if (isSupportedImage(mPath))
                        listFile.add(mPath);
                }
            } else {
                Toast.makeText(context, "manhairstyle_photoeditor2022 is empty. Please load some images in it !", Toast.LENGTH_LONG).show();
            }
        } else {
            AlertDialog.Builder builderDialog = new AlertDialog.Builder(context);
            builderDialog.setTitle("My Work");
            builderDialog.setMessage("manhairstyle_photoeditor2022 You have't added any images yet...");
            builderDialog.setPositiveButton("OK", new ExitDialogListener());
            builderDialog.show();
        }
        return listFile;
    }

    /**
     * Casts the constructor's context to MyImageViewer, so the scanner must be built with that
     * activity or the OK tap throws ClassCastException.
     */
    class ExitDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            ((MyImageViewer) context).finish();
        }
    }
}
