/*
 * An aligned text style that passes padding, font, colour, fit modes and wrap to its base and
 * reports SettingsView.VIEW_TYPE as its codec.
 */
package unnamed;

public final class TextAlignWidget extends AlignedTextStyle {

    @Override
    public final ModeDispatcher2 getCodec() {
        return SettingsView.VIEW_TYPE;
    }

    public TextAlignWidget(Insets2 padding, TextMeasurer font, int color, FitMode horizontal, FitMode vertical, boolean wrap) {
        super(padding, font, color, horizontal, vertical, wrap);
    }
}
