/*
 * Checks that TracerBase accepts only its own INVALID_CONTEXT and that its hooks have no effect,
 * handing back the shared default instances.
 */
package trace;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TracerBaseTest {

    @Test(expected = AssertionError.class)
    public void rejectsAnyContextButTheInvalidOne() {
        new TracerBase(new SpanContext("", Long.MIN_VALUE));
    }

    @Test
    public void hooksDoNothingAndReturnTheDefaults() {
        TracerBase tracer = new TracerBase(TracerBase.INVALID_CONTEXT);
        tracer.addLink("a", TracerBase.INVALID_CONTEXT);
        tracer.setOptions(new TraceOptions(1));
        tracer.endSpan("a", TracerBase.INVALID_CONTEXT);
        // assertSame checks identity, so a new but equal context would fail.
        assertSame(TracerBase.INVALID_CONTEXT, tracer.startSpan("span", 42));
        assertSame(TracerBase.DEFAULT_OPTIONS, tracer.getOptions());
    }
}
