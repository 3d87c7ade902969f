/*
 * Declares ValueBox, a final subclass of e_2 whose only field, value, is final and always null.
 */
package app.holder;

import ak.e_2;

public final class ValueBox<T> extends e_2<T> {

    public final T value = null;
}
