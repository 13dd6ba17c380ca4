package okhttp;

/**
 * The version of OkHttp that is currently executing.
 */
public final class Version {

    /**
     * Returns the version of OkHttp that is currently executing.
     */
    public static String userAgent() {
        // A fixed string; nothing is read at runtime.
        return "okhttp/3.10.0";
    }
}
