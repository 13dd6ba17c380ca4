// Stand-in for the ads SDK's load error (not the real SDK): a message holder.
package w1;

/**
 * An error reported when an ad fails to load.
 */
public class m_2 {

    private final String message;

    public m_2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadError: " + message;
    }
}
