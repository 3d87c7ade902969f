package navigation;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A navigation destination: its route and named arguments.
 */
public class Destination {

    public final Map<String, Object> arguments = new LinkedHashMap<>();

    public String route;

    public void setRoute(String route) {
        this.route = route;
    }
}
