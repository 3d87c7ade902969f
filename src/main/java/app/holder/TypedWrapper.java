/*
 * Declares TypedWrapper, a final class that passes its type parameter T to ak.c_2 and adds
 * nothing.
 */
package app.holder;

public final class TypedWrapper<T> extends ak.c_2<T> {
}
