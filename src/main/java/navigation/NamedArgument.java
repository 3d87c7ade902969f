package navigation;

/**
 * An argument with its name.
 */
public final class NamedArgument {

    public final String name;
    public final Object argument;

    public NamedArgument(String name, Object argument) {
        this.name = name;
        this.argument = argument;
    }
}
