package unnamed;

/**
 * Builds the vote screen for its key (VoteScreen.CENTER_ALIGN, kind 13 of ScreenFactory5), as
 * the kind-0 provider of TypeProvider4: the screen is made without a star theme, the way
 * DialogFactory2 makes the kind-1 screen without one (TargetFactory is the themed builder that a
 * game scene registers).
 */
public final class RestoreGameScreen extends TypeProvider4 {

    public RestoreGameScreen(byte kind) {
        super(kind);
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new VoteScreen(context, null);
    }
}
