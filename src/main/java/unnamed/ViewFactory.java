package unnamed;

/**
 * Creates the ViewPanelScreen presenter, with no second argument.
 */
public final class ViewFactory extends ByteCodedType {
    @Override
    public final DelegatingWrapper create(Context4 imageMap) {
        return new ViewPanelScreen(imageMap, null);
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
