package unnamed;

/**
 * The common part of a layout style that a theme provides: the effects when enabled and disabled,
 * background, padding, actual and preferred size and frame; a subclass gives the key it is
 * registered under.
 */
public abstract class LayoutFactoryBase implements ActionSupplier {
    public final AbstractEffect syncEffect2;
    public final AbstractEffect coroutine;
    public final Drawable attachmentNotifier;
    public final Insets2 contentSizeChangedNotifier;
    public final BoxSize gameDataRefresher;
    public final BoxSize viewProps;
    public final Drawable scrollBarEnableHandler;

    public LayoutFactoryBase(AbstractEffect syncEffect2, AbstractEffect coroutine, Drawable attachmentNotifier, Insets2 contentSizeChangedNotifier, BoxSize gameDataRefresher, BoxSize viewProps, Drawable scrollBarEnableHandler) {
        this.syncEffect2 = syncEffect2;
        this.coroutine = coroutine;
        this.attachmentNotifier = attachmentNotifier;
        this.contentSizeChangedNotifier = contentSizeChangedNotifier;
        this.gameDataRefresher = gameDataRefresher;
        this.viewProps = viewProps;
        this.scrollBarEnableHandler = scrollBarEnableHandler;
    }
}
