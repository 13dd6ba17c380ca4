/*
 * Checks that NamedRunnable runs execute() with the thread name built from a format string and its
 * arguments, and that the earlier name comes back after a normal return and after a throw.
 */
package okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class NamedRunnableTest {

    @Test
    public void runsUnderFormattedNameAndRestoresOldNameEvenOnThrow() {
        String old = Thread.currentThread().getName();
        // A one-slot array lets the anonymous subclass write back, since captured locals must be
        // effectively final.
        String[] seen = new String[1];
        new NamedRunnable("OkHttp %s #%d", "pool", 3) {
            @Override
            protected void execute() {
                seen[0] = Thread.currentThread().getName();
            }
        }.run();
        assertEquals("OkHttp pool #3", seen[0]);
        assertEquals(old, Thread.currentThread().getName());

        try {
            new NamedRunnable("failing") {
                @Override
                protected void execute() {
                    throw new IllegalStateException();
                }
            }.run();
            // Reached only if run() swallowed the exception.
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(old, Thread.currentThread().getName());
        }
    }
}
