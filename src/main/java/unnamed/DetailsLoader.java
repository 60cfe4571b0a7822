package unnamed;

/**
 * The loader of a profile's details: target is the profile view that the loaded location is shown
 * in (TaskRunner2 kind 7).
 */
public final class DetailsLoader {
    public Object target;
}
