// Stand-in for the ads SDK's ad request (not the real SDK): an empty request object.
package w1;

/**
 * An ad request. It carries no data; build one with {@code new g_2.a_2().g()}.
 */
public class g_2 {

    /**
     * Builder for an ad request.
     */
    public static class a_2 {

        public a_2() {
        }

        /** Builds a new request. */
        public g_2 g() {
            return new g_2();
        }
    }
}
