/*
 * Checked exception whose message constructor rejects an empty detail message through
 * Preconditions.checkNotEmpty; the no-argument constructor sets no message.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;

public class DetailMessageException extends Exception {
    @Deprecated
    public DetailMessageException() {
    }

    public DetailMessageException(String str) {
        super(str);
        Preconditions.checkNotEmpty(str, "Detail message must not be empty");
    }
}
