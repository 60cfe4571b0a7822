package unnamed;

/**
 * Creates the TextPanel presenter, with no second argument.
 */
public final class ViewFactory extends ByteCodedType {
    @Override
    public final DelegatingWrapper create(Context4 imageMap) {
        return new TextPanel(imageMap, null);
    }

    public ViewFactory(byte b) {
        super(b);
    }

/**
 * Supplies the action handler for a view.
 */
public interface HandlerSource {
   ActionHandler handler();
}
}
