// Stand-in for the store update check (not a real library): compares against a system property.
package updatecheck;

import android.content.Context;
import android.content.pm.PackageManager;

import updateerror.UpdateError;
import updatemodel.UpdateInfo;

/**
 * Checks for an update without a network. The latest published version comes from the Java
 * system property {@code updatecheck.latestVersion}; results are reported synchronously.
 */
public class UpdateChecker {

    /**
     * Receives the outcome of a check.
     */
    public interface UpdateListener {
        void onFailed(UpdateError error);

        void onResult(UpdateInfo update, Boolean isUpdateAvailable);
    }

    private final Context context;
    private UpdateListener listener;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    public UpdateChecker setListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /** Runs the check and reports to the listener before returning. */
    public void start() {
        if (listener == null) {
            return;
        }
        String latest = System.getProperty("updatecheck.latestVersion");
        if (latest == null || latest.trim().isEmpty()) {
            listener.onFailed(new UpdateError("No published version available"));
            return;
        }
        String installed;
        try {
            installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            listener.onFailed(new UpdateError("Installed version not found"));
            return;
        }
        boolean newer = compare(latest.trim(), installed == null ? "" : installed.trim()) > 0;
        listener.onResult(new UpdateInfo(latest.trim()), newer);
    }

    /** Compares dotted versions part by part; missing or non-numeric parts count as 0. */
    private static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        int count = Math.max(left.length, right.length);
        for (int i = 0; i < count; i++) {
            long l = i < left.length ? part(left[i]) : 0;
            long r = i < right.length ? part(right[i]) : 0;
            if (l != r) {
                return l < r ? -1 : 1;
            }
        }
        return 0;
    }

    private static long part(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
