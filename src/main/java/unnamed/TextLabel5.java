package unnamed;

public final class TextLabel5 extends StyledText {
    public CharSequence text3;
    /**
     * A null text leaves the label without text instead of calling setText.
     */
    public static TextLabel5 of(final String text) {
        final TextLabel5 label = new TextLabel5();
        if (text != null) {
            label.setText(text);
        }
        return label;
    }
    @Override
    public final void refresh() {
        // throw null raises a NullPointerException whenever refresh is called.
        throw null;
    }
    @Override
    public final void onDetached() {
    }
}
