/*
 * Mutable state behind an IconTextItem, whose getters mostly return raw fields under different
 * names. Every size query returns 0. copy builds an independent item with a rebuilt face, and
 * setLevel creates the face on first use.
 */
package unnamed;

public class MenuItemState implements IconTextItem {

  public boolean checked = false;
  public boolean enabled = false;
  public FixedValue customFace = null;
  public int index = 0;
  public int width = 0;
  public boolean visible = false;
  public boolean selectable = false;
  public boolean focusable = false;
  public boolean pressed = false;
  public Drawable icon = null;

  /**
   * Reports focusable, not the enabled field.
   */
  @Override
  public boolean isEnabled() {
    return focusable;
  }

  @Override
  public boolean isBold() {
    return selectable;
  }

  @Override
  public boolean isUnderlined() {
    return pressed;
  }

  @Override
  public float getMinWidth(TextLayout layout, Glyph annotation) {
    return 0;
  }

  @Override
  public float getMaxWidth(TextLayout layout, Glyph annotation) {
    return 0;
  }

  /**
   * Centering is driven by the enabled field.
   */
  @Override
  public boolean isCentered() {
    return enabled;
  }

  @Override
  public Drawable getIcon() {
    return icon;
  }

  /**
   * Italic when either checked or enabled is set.
   */
  @Override
  public boolean isItalic() {
    return checked || enabled;
  }

  @Override
  public final boolean hasIcon() {
    return getIcon() != null;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public float getPreferredWidth(TextLayout layout, Glyph annotation) {
    return 0;
  }

  @Override
  public float getPreferredHeight(TextLayout layout, Glyph annotation) {
    return 0;
  }

  /**
   * Alignment is read from the width field.
   */
  @Override
  public int getAlignment() {
    return width;
  }

  @Override
  public ScoreCalculator applyStyle(ScoreCalculator fallback) {
    // A set custom face takes priority; otherwise the caller's fallback is returned.
    return customFace != null ? customFace : fallback;
  }

  @Override
  public boolean isSelected() {
    return checked;
  }

  @Override
  public final boolean isWrapped() {
    // Goes through getSpacing, so an override of getSpacing also changes wrapping; with the base
    // class, an index of 0 means not wrapped.
    return getSpacing() != 0;
  }

  @Override
  public int getSpacing() {
    return index;
  }

  public final MenuItemState copy() {
    MenuItemState mir = new MenuItemState();

    mir.checked = checked;
    mir.enabled = enabled;
    // The face is rebuilt from its value through FixedValue.of, while the icon reference is shared
    // with the original.
    mir.customFace = customFace != null ? FixedValue.of(customFace.value) : null;
    mir.index = index;
    mir.width = width;
    mir.visible = visible;
    mir.selectable = selectable;
    mir.focusable = focusable;
    mir.pressed = pressed;
    mir.icon = icon;

    return mir;
  }

  public final void setLevel(int level) {
    // On the first call the face is created with -1 and then overwritten, so setLevel(3) on a
    // fresh item leaves the value at 3.
    if (customFace == null) {
      customFace = FixedValue.of(-1);
    }

    customFace.value = level;
  }
}
