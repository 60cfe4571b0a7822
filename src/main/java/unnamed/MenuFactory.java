package unnamed;

/**
 * Builds the donate dialog, the screen that ScreenFactory key 28 (DonateDialogScreen.
 * DONATE_ICON_STYLE) fetches; ScreenFactory hands out kind 1 and the game scene registers kind 0
 * (GameScene, at the head of its run of TypeSelector providers). Like the other screens built from
 * an Object and a kind, it takes the context and the screen kind 9.
 */
public final class MenuFactory extends TypeSelector {
    public final byte variant;

    public MenuFactory(byte variant) {
        super((byte) 10);
        this.variant = variant;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (this.variant) {
            case 0:
                return new DonateDialogScreen(context, (byte) 9);
            default:
                return new DonateDialogScreen(context, (byte) 9);
        }
    }
}
