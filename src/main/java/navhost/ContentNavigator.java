package navhost;

import composables.ContentLambda;
import navigation.Destination;

/**
 * Navigator of destinations that show composable content.
 */
public class ContentNavigator {

    public static class ContentDestination extends Destination {

        public final ContentNavigator navigator;
        public final ContentLambda content;

        public ContentDestination(ContentNavigator navigator, ContentLambda content) {
            this.navigator = navigator;
            this.content = content;
        }
    }
}
