// Stand-in for the store update check's error (not a real library): a message holder.
package updateerror;

/**
 * Why an update check failed.
 */
public class UpdateError {

    private final String message;

    public UpdateError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "UpdateError: " + message;
    }
}
