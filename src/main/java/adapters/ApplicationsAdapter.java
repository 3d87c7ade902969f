package adapters;

/**
 * Creates the list an adapter holds (CommonUtils, ComponentHelpers).
 */
public interface ApplicationsAdapter {

    Object createList();
}
