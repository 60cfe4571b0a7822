/*
 * Passes its seven constructor arguments unchanged to LayoutFactoryBase; its only own behaviour is
 * returning ContentView.TYPE as the layout key from get.
 */
package unnamed;

public final class ScreenLayoutFactory extends LayoutFactoryBase {

    public ScreenLayoutFactory(AbstractEffect syncEffect2, AbstractEffect coroutine, Drawable attachmentNotifier, Insets2 contentSizeChangedNotifier, BoxSize gameDataRefresher, BoxSize viewProps, Drawable scrollBarEnableHandler) {
        super(syncEffect2, coroutine, attachmentNotifier, contentSizeChangedNotifier, gameDataRefresher, viewProps, scrollBarEnableHandler);
    }

    @Override
    public final ModeDispatcher2 get() {
        return ContentView.TYPE;
    }
}
