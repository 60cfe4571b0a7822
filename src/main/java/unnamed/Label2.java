package unnamed;

/**
 * The note label (a shadowed text in the note style, kind 0) under the name that the multiplayer
 * setup screen builds it by; the same label as AccountNotificationsScreen's note row.
 */
public class Label2 extends ShadowLabel {

    public Label2(Markup baseFont, CharSequence text, byte kind) {
        super(baseFont, text, kind);
    }
}
