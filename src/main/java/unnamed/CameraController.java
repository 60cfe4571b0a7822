/*
 * Screen of kind 9 whose content is fixed at construction: a RootContent of kind 1 wrapped around
 * the app context's root content, returned by every getContent call.
 */
package unnamed;

public final class CameraController extends CoinsScreenBase {
    public static final Defaults2 SERIALIZER = new Defaults2((byte) 5);
    public final RootContent defaultRoot;

    public CameraController(IconLinkResolver context) {
        super(context, (byte) 9);
        defaultRoot = new RootContent(AppContext.INSTANCE.getRootContent(), (byte) 1);
    }

    @Override
    public final Content getContent() {
        return defaultRoot;
    }
}
