package unnamed;

/**
 * The PageController that a WidgetBinder leaves on the screen it binds (kind 13 on a board
 * screen, kind 15 on the account page), under the name the binders make it by.
 */
public final class MarkerHandler extends PageController {

    public MarkerHandler(Object value, byte kind) {
        super(value, kind);
    }
}
