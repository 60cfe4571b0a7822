package unnamed;

/**
 * A one-line text field of a relation row (RelationView): a label in the shared label style, in
 * the small font, whose colour the nation screen sets with the text (the stance colour for the
 * relation, black for the penalty or the turns left).
 */
public final class ZoneField extends TextFieldHolder {

    public ZoneField() {
        super((LabelFieldView) MarkupText.dictionary.getCachedFont(LabelFieldView.TYPE));
        setLimit(-3092272);
        setTarget(ModMusicAssets.fontSmall);
    }

    /** The colour the text is drawn in (ARGB), kept on the label's style as the labels keep it. */
    public final void setColor(int color) {
        setLimit(color);
    }
}
