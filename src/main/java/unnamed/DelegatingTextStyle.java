/*
 * Answers each text-style query from its own MenuItemState fields first, then from an optional
 * delegate IconTextItem, then with a plain default. Boolean flags act as an OR of the local flag
 * and the delegate's answer, numbers treat 0 as unset, and references treat null as unset. The
 * four size methods have no local value: they report only the delegate's sizes, or 0 without a
 * delegate.
 */
package unnamed;

public class DelegatingTextStyle extends MenuItemState {
    /**
     * When null, every query returns its local value or the default: false, 0, null, or the passed
     * style.
     */
    public IconTextItem delegate = null;

    @Override
    public boolean isEnabled() {
        // A local false never hides the delegate's true; only a local true stops the lookup.
        if (this.focusable) {
            return true;
        }
        if (this.delegate != null) {
            return this.delegate.isEnabled();
        }
        return false;
    }

    @Override
    public final boolean isBold() {
        if (this.selectable) {
            return true;
        }
        if (this.delegate != null) {
            return this.delegate.isBold();
        }
        return false;
    }

    @Override
    public final boolean isUnderlined() {
        if (this.pressed) {
            return true;
        }
        if (this.delegate != null) {
            return this.delegate.isUnderlined();
        }
        return false;
    }

    @Override
    public float getMinWidth(TextLayout layout, Glyph table) {
        if (this.delegate != null) {
            return 0.0f + this.delegate.getMinWidth(layout, table);
        }
        return 0.0f;
    }

    @Override
    public float getMaxWidth(TextLayout layout, Glyph table) {
        if (this.delegate != null) {
            return 0.0f + this.delegate.getMaxWidth(layout, table);
        }
        return 0.0f;
    }

    @Override
    public final boolean isCentered() {
        if (this.enabled) {
            return true;
        }
        if (this.delegate != null) {
            return this.delegate.isCentered();
        }
        return false;
    }

    @Override
    public final Drawable getIcon() {
        if (this.icon != null) {
            return this.icon;
        }
        if (this.delegate != null) {
            return this.delegate.getIcon();
        }
        return null;
    }

    @Override
    public final boolean isItalic() {
        // Unlike the other flags, the local italic state comes from the superclass method rather
        // than from a field.
        if (super.isItalic()) {
            return true;
        }
        if (this.delegate != null) {
            return this.delegate.isItalic();
        }
        return false;
    }

    @Override
    public final boolean isVisible() {
        if (this.visible) {
            return true;
        }
        if (this.delegate != null) {
            return this.delegate.isVisible();
        }
        return false;
    }

    @Override
    public float getPreferredWidth(TextLayout layout, Glyph table) {
        if (this.delegate != null) {
            return 0.0f + this.delegate.getPreferredWidth(layout, table);
        }
        return 0.0f;
    }

    @Override
    public float getPreferredHeight(TextLayout layout, Glyph table) {
        if (this.delegate != null) {
            return 0.0f + this.delegate.getPreferredHeight(layout, table);
        }
        return 0.0f;
    }

    @Override
    public int getAlignment() {
        // The width field supplies the alignment here; a local 0 cannot override a delegate's
        // non-zero alignment.
        if (this.width != 0) {
            return this.width;
        }
        if (this.delegate != null) {
            return this.delegate.getAlignment();
        }
        return 0;
    }

    @Override
    public ScoreCalculator applyStyle(ScoreCalculator style) {
        // If customFace is the same object as style, the comparison sees no change and the
        // delegate is asked instead; only a distinct customFace ends the lookup.
        ScoreCalculator result = this.customFace != null ? this.customFace : style;
        if (result != style) {
            return result;
        }
        if (this.delegate != null) {
            return this.delegate.applyStyle(style);
        }
        return style;
    }

    @Override
    public final boolean isSelected() {
        if (this.checked) {
            return true;
        }
        if (this.delegate != null) {
            return this.delegate.isSelected();
        }
        return false;
    }

    @Override
    public int getSpacing() {
        // As with alignment, a local index of 0 counts as unset, so the delegate's spacing is
        // used.
        if (this.index != 0) {
            return this.index;
        }
        if (this.delegate != null) {
            return this.delegate.getSpacing();
        }
        return 0;
    }
}
