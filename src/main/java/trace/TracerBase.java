/*
 * Nothing is recorded: startSpan and getOptions hand back shared sentinels, and every other hook
 * ignores its arguments.
 */
package trace;

/**
 * No-op tracing base: every hook does nothing and only the invalid context is accepted.
 */
public class TracerBase {

  /**
   * Shared sentinels; both use Long.MIN_VALUE as their number.
   */
  static final SpanContext INVALID_CONTEXT = new SpanContext("",Long.MIN_VALUE);
  static final TraceOptions DEFAULT_OPTIONS = new TraceOptions(Long.MIN_VALUE);

 protected TracerBase(SpanContext context) {
    // Identity comparison: only the INVALID_CONTEXT object itself passes, and a new SpanContext
    // with equal fields still throws AssertionError.
    if (context != INVALID_CONTEXT) {
      throw new AssertionError("nope");
    }
  }

  protected SpanContext startSpan(String name, long startTime) {
    return INVALID_CONTEXT;
  }

  protected void addLink(String name, SpanContext parent) {}

  protected void setOptions(TraceOptions options) {}

  protected TraceOptions getOptions() {
    return DEFAULT_OPTIONS;
  }

  protected void addMessage(String message) {}

  protected void endSpan(String name, SpanContext parent) {}

  protected void addEvent(String event) {}

  protected void recordChild(String name, SpanContext parent) {}
}
