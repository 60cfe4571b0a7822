package unnamed;

/**
 * The small note label (a shadowed text in the theme's small style, ThemeFactory.smallStyle(),
 * kind 0) under the name that the product list builds it by: the SKU lines under a bargain's
 * title (CallbackTask kind 8). The same label as Label2 and the note rows of
 * AccountNotificationsScreen.
 */
public class SmallLabel extends ShadowLabel {

    public SmallLabel(Markup style, CharSequence text, byte kind) {
        super(style, text, kind);
    }
}
