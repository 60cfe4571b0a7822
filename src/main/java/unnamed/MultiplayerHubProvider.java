package unnamed;

/**
 * Builds the multiplayer hub for its key (MultiplayerHubScreen.FACTORY, kind 16 of
 * ComponentFactory2; TypedRecord2 kind 5 gives that key) where no game scene has registered its
 * own builder (TwoSourceFactory): the hub is made from the published slot images, the same
 * ranking and profile icons that the scene hands to TwoSourceFactory, as RotatingButtonScreen's
 * FACTORY builds its screen.
 */
public final class MultiplayerHubProvider extends TypedRecord2 {

    public MultiplayerHubProvider(byte kind) {
        super(kind);
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        final SlotHolder2 slots = GdxUtils.cacheHolder;
        return new MultiplayerHubScreen(context, new IconSet(new BandLayout(slots.soundButton, (byte) 1)), new SplitPair(slots.bulletSprite, (byte) 1));
    }
}
