package runtime;

import kotlin.jvm.functions.Function2;

/**
 * The composer calls that CommonUtils' composable helpers make: groups, remembered values,
 * change checks and composition-local reads.
 */
public interface Composer {

    boolean isInserting();

    Object rememberedValue();

    void updateRememberedValue(Object value);

    void applyValue(Object value, Function2<Object, Object, kotlin.Unit> block);

    void startGroup(int key);

    void endGroup();

    Object consume(Object local);

    boolean changed(Object value);

    final class Companion {

        /** The value rememberedValue() answers for a slot that holds nothing yet. */
        public static final Object empty = new Object();

        private Companion() {
        }
    }
}
