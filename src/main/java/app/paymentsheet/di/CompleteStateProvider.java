/*
 * Returns the vh.c_2.a_2.Complete constant from get(); CompleteStateHolder.INSTANCE is the shared
 * instance that PaymentSheetRootComponent passes to yj.c_2.b.
 */
package app.paymentsheet.di;

/**
 * Provides the {@code Complete} status.
 */
public final class CompleteStateProvider implements yj.d_2 {

    @Override
    public Object get() {
        return vh.c_2.a_2.Complete;
    }

    public static final class CompleteStateHolder {
        public static final CompleteStateProvider INSTANCE = new CompleteStateProvider();
    }
}
