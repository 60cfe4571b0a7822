package unnamed;

/**
 * The provider of the chess screen itself (ChartScreen.SPEC, type id 0) that TaskCallbackImpl kind 2
 * registers on Engine.events last, after the sidebar's (ThemeInitStep) and the board's
 * (ThemeApplyStep), once the piece sheet has loaded: the same trio that ServiceFactory2 variants
 * 14 to 16 give by default (ScreenFactory6, HandlerFactory2, KindFactory). The screen pulls its
 * board and sidebar from the dictionary, so it is registered after both. The variant picks the
 * build as ScreenFactory6's does (0: on the shared dictionary).
 */
public final class ThemeFinishStep extends TypeProvider {
    public final ScreenFactory6 factory;

    public ThemeFinishStep(byte variant) {
        super((byte) 0);
        this.factory = new ScreenFactory6(variant);
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return this.factory.create(context);
    }
}
