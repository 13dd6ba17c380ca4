package app.handler;

import T4.s_2;

import V4.d_2;

/**
 * Two entry points for a value: one with a continuation, one plain.
 */
public interface ResultHandler {
    Object process(Object value, d_2<? super s_2> continuation);

    void consume(Object value);
}
