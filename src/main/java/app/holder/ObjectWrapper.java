/*
 * Declares ObjectWrapper, a final generic class that extends ak.a_2 and adds no members of its
 * own.
 */
package app.holder;

public final class ObjectWrapper<T> extends ak.a_2 {
}
