/*
 * A text item with an optional icon: style and visibility flags, alignment and spacing, three
 * widths and a height measured against a layout and glyph, and applyStyle as a style hook.
 */
package unnamed;

public interface IconTextItem {
  boolean isEnabled();

  boolean isBold();

  boolean isUnderlined();

  float getMinWidth(TextLayout layout, Glyph glyph);

  float getMaxWidth(TextLayout layout, Glyph glyph);

  boolean isCentered();

  Drawable getIcon();

  boolean isItalic();

  boolean hasIcon();

  boolean isVisible();

  float getPreferredWidth(TextLayout layout, Glyph glyph);

  float getPreferredHeight(TextLayout layout, Glyph glyph);

  int getAlignment();

  ScoreCalculator applyStyle(ScoreCalculator obj);

  boolean isSelected();

  boolean isWrapped();

  int getSpacing();
}
