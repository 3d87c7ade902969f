package collections;

import java.util.List;

/**
 * Reads a list counting from its end: 1 is the last item.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static Object fromEnd(List<?> list, int positionFromEnd) {
        return list.get(list.size() - positionFromEnd);
    }

    public static Object getItem(List<?> list, int positionFromEnd) {
        return fromEnd(list, positionFromEnd);
    }
}
