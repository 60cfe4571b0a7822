package unnamed;

/**
 * The style of the selected characters of a text field (SwitchableCharSequence gives it for each
 * character inside the selection): the character's own style as delegate, marked selected and
 * coloured with the field's selection colour (TextEditBase.style) when the field has one.
 */
public final class ScrollHelper extends DelegatingTextStyle {
    public final TextEditBase owner;

    public ScrollHelper(TextEditBase owner) {
        this.owner = owner;
        this.checked = true;
    }

    @Override
    public ScoreCalculator applyStyle(ScoreCalculator style) {
        FixedValue selection = this.owner.style;
        return selection != null ? selection : super.applyStyle(style);
    }
}
