package navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * A navigation graph builder: the navigators to build with and the destinations added so far.
 */
public class PowerCurveParams {

    public final NavigatorRegistry navigators = new NavigatorRegistry();

    public final List<Destination> destinations = new ArrayList<>();
}
