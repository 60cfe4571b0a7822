package unnamed;

/** The handler of a player setup card (UiActionTask kind 24): the display panel it replaces and the product it shows. */
public final class GameOptionsHolder {
    public Object display;
    public Object product;
}
