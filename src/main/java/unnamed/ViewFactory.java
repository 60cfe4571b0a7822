package unnamed;

/**
 * Creates the ViewPanelScreen presenter, with no second argument.
 */
public final class ViewFactory extends ByteCodedType {
    @Override
    public final Presenter createPresenter(IconLinkResolver imageMap) {
        return new ViewPanelScreen(imageMap, null);
    }

    public ViewFactory(byte b) {
        super(b);
    }
}
