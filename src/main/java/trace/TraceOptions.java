/*
 * Immutable wrapper around a single long options value.
 */
package trace;

public final class TraceOptions {

  final long options;

  TraceOptions(long options) {
    this.options = options;
  }
}
