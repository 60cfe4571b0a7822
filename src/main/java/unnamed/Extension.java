package unnamed;

/**
 * A declaration container: something that declares members, such as a class reference.
 */
public interface Extension {
}
