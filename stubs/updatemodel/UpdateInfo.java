// Stand-in for the store update check's result (not a real library): the latest version.
package updatemodel;

/**
 * The latest published version found by an update check.
 */
public class UpdateInfo {

    private final String latestVersion;

    public UpdateInfo(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }
}
