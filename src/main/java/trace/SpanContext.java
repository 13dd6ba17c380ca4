/*
 * Immutable pairing of a span name with a numeric span id.
 */
package trace;

public final class SpanContext {
  final String name;
  final long spanId;

  SpanContext(String name, long spanId) {
    this.name = name;
    this.spanId = spanId;
  }
}
