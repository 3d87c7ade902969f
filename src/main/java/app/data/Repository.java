package app.data;

/**
 * A repository whose component's source holds the current value (AppUtils.withRepository).
 */
public class Repository {

    public Component component;

    public static class Component {

        public Source source;
    }

    public interface Source {

        Object current();
    }
}
