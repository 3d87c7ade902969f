package navigation;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Navigators by name.
 */
public class NavigatorRegistry {

    private final Map<String, Object> navigators = new LinkedHashMap<>();

    public Object getNavigator(String name) {
        return navigators.get(name);
    }

    public static final class Companion {

        private Companion() {
        }

        /** A navigator's name: its class's simple name. */
        public static String nameFor(Class<?> navigatorClass) {
            return navigatorClass.getSimpleName();
        }
    }
}
