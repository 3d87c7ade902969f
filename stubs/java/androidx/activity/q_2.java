// Stand-in for Compose foundation's internal text break helpers under the R8 name androidx.activity.q_2:
// A(text, index) is the following and B(text, index) the preceding character break, as BreakIterator gives them.
package androidx.activity;

import java.text.BreakIterator;

public final class q_2 {

    private q_2() {
    }

    public static int A(String text, int index) {
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(text);
        return it.following(index);
    }

    public static int B(String text, int index) {
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(text);
        return it.preceding(index);
    }
}
