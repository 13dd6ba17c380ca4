/*
 * Value callback contract: process takes a Kotlin continuation, consume does not.
 */
package app.handler;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ResultHandler {
    Object process(Object value, Continuation<? super Unit> continuation);

    void consume(Object value);
}
