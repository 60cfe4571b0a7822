package unnamed;

/**
 * Abstract UiFactory subtype that declares no members.
 */
public abstract class LayoutHelper extends UiFactory {
}
