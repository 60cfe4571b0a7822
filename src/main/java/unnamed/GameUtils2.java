/*
 * Static helpers in three groups: integer and float scaling, text assembly with optional
 * translation, and UI assembly that nests UiFactory boxes around widgets. Most theme helpers take
 * two ThemeFactory arguments, use getClass() on the first only to throw NullPointerException when
 * it is null, and build their result from the second alone. Many of the named variants forward to
 * createScrollPane, createOverlayRenderer, createScrollLayout or wrapInGroup, so changing one of
 * those targets changes every look that forwards to it. The builder helpers append to the caller's
 * StringBuilder, so text already in it appears in the result and the builder stays changed
 * afterwards.
 */
package unnamed;

import com.badlogic.gdx.graphics.g3d.particles.values.ScaledNumericValue;
import com.google.android.gms.internal.play_billing.zzfc;

public abstract class GameUtils2 {
  /**
   * Passes all four sequences to TextJoiner.appendAll and returns whatever that returns.
   */
  public static CsvWriter appendAll(CsvWriter out, CharSequence a, CharSequence b, CharSequence c, CharSequence d) {
    return TextJoiner.appendAll(out, a, b, c, d);
  }

  /**
   * Scales the value at the given percent, then multiplies and adds the offset: a scale of 0.5
   * with multiplier 4 and offset 1 gives 3.0.
   */
  public static float scaleValue(ScaledNumericValue value, float percent, float multiplier, float offset) {
    return value.getScale(percent) * multiplier + offset;
  }

  /**
   * Adds first and second to the result of zzfc.zzy(value); value itself is not added to the sum.
   */
  public static int sumVarintSizes(int value, int first, int second) {
    return zzfc.zzy(value) + first + second;
  }

  /**
   * Multiplies before dividing, so truncation happens only once: 30, 200, 50, 10 gives 6000 / 50 +
   * 10 = 130. A c of 0 throws ArithmeticException, and a large a * b overflows int before the
   * division.
   */
  public static int scaleInt(int a, int b, int c, int d) {
    return a * b / c + d;
  }

  /**
   * A percentage change applied to a span and added to a base, as scaleInt computes it: a
   * province's defence takes bonus - 100 percent of the defence cap per 50 on top of its total.
   */
  public static int scalePercent(int percent, int span, int per, int base) {
    return scaleInt(percent, span, per, base);
  }

  /**
   * clearKey stores GameUtils.emptyArray under the entity instead of removing the entry; if that
   * array has no elements, RuleSet.matchesAny then matches every value for the entity. The method
   * returns a new empty RuleSet, not ruleSet and not added.
   */
  public static RuleSet resetAndCreate(RuleSet ruleSet, EntityId entityId, DialogController dialogController, RuleSet added) {
    ruleSet.clearKey(entityId);
    dialogController.add(added);
    return RuleSet.create();
  }

  /**
   * The margin box takes its size from widget.getCount() but wraps other, and duration becomes the
   * first argument of createColorBox; widget itself is not placed in the result.
   */
  public static ColorBox wrapWithDuration(TextWidget2 widget, TextWidget2 other, int duration) {
    SizeLimitedWrapper margin = UiFactory.createMarginBox(widget.getCount(), other);
    return UiFactory.createColorBox(duration, margin);
  }

  /**
   * Adds panel2 to panel with a false flag, then returns a fresh PressableButton that is linked to
   * neither panel.
   */
  public static PressableButton appendNew(GameDisplayOptionsPanel panel, GameDisplayOptionsPanel panel2) {
    panel.addChild(panel2, false);
    return new PressableButton();
  }

  /**
   * Nests from the inside out: the label is aligned left and middle, then wrapped in a colour box,
   * and the left padding box is the outermost layer.
   */
  public static LayoutWrapper wrapInGroup(TextWidget2 widget, int color, int padding) {
    AlignedLayout aligned = UiFactory.createLeftMiddleBox(widget);
    ColorBox colored = UiFactory.createColorBox(color, aligned);
    return UiFactory.createLeftPaddingBox(padding, colored);
  }

  /**
   * Sizes a margin box from objKey's count around objChangeNum and aligns that box right and
   * middle.
   */
  public static AlignedLayout createIdentity(TextWidget2 objKey, TextWidget2 objChangeNum) {
    SizeLimitedWrapper margin = UiFactory.createMarginBox(objKey.getCount(), objChangeNum);
    return UiFactory.createRightMiddleBox(margin);
  }

  /**
   * Wraps the drawable in a RecursiveCallback and aligns it left and middle.
   */
  public static AlignedLayout wrapCallback(ImageDrawable drawable) {
    RecursiveCallback callback = new RecursiveCallback(drawable);
    return UiFactory.createLeftMiddleBox(callback);
  }

  /**
   * getClass() is called only to throw NullPointerException on a null theme; the placer is built
   * from theme2.
   */
  public static TextPlacer createTextPlacer(ThemeFactory theme, ThemeFactory theme2) {
    theme.getClass();
    return new TextPlacer(theme2);
  }

  public static OverlayRenderer createOverlayRenderer(ThemeFactory theme, ThemeFactory theme2) {
    theme.getClass();
    return new OverlayRenderer(theme2);
  }

  // The hover tooltip that HoverTextNode draws with, as createOverlayRenderer makes it.
  public static OverlayRenderer createHoverStyle(ThemeFactory theme, ThemeFactory theme2) {
    return createOverlayRenderer(theme, theme2);
  }

  public static OverlayRenderer createOverlay(ThemeFactory theme, ThemeFactory theme2) {
    return createOverlayRenderer(theme, theme2);
  }

  // The hover tooltip of a profile action row (add as friend, block), as createOverlayRenderer makes it.
  public static OverlayRenderer createRowStyle(ThemeFactory theme, ThemeFactory theme2) {
    return createOverlayRenderer(theme, theme2);
  }

  // The look of a scroll container (ScrollBar's Layout), as createScrollPane makes it.
  public static ScrollPane createScrollStyle(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  /** The same look, as the information panels look it up for their scroll containers. */
  public static ScrollPane lookupStyle(ThemeFactory theme, ThemeFactory theme2) {
    // Builds a ScrollBarStyle directly rather than going through createScrollPane, so its runtime
    // class differs from the other ScrollPane variants here.
    theme.getClass();
    return new ScrollBarStyle(theme2);
  }

  /** The look of a dialog's scroll view (the release notes box, UpdateNoticeDialog), as ScrollConfig. */
  public static ScrollConfig createScrollConfig(ThemeFactory theme, ThemeFactory theme2) {
    theme.getClass();
    return new ScrollConfig(theme2);
  }

  /** The look of the cheat investigation's results scroll bar (InvestigationScreen), as ScrollArea. */
  public static ScrollArea createScrollArea(ThemeFactory theme, ThemeFactory theme2) {
    theme.getClass();
    return new ScrollArea(theme2);
  }

  public static ScrollPane createView(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  public static ScrollPane createScrollPaneStyle(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  public static ScrollPane createScrollBarStyle(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  public static LayoutSpec createScrollLayout(ThemeFactory theme, ThemeFactory theme2) {
    theme.getClass();
    return new LayoutSpec(theme2);
  }

  /** The same scroll layout, under the name the friends screen builds its tile and account panes by. */
  public static LayoutSpec scrollLayout(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollLayout(theme, theme2);
  }

  public static ScrollPane createScrollSource(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  public static ScrollPane createScrollModel(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  public static ScrollPane createScrollPolicy(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  public static ScrollPane createListStyle(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  public static ScrollPane createLayout(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  public static ScrollPane scrollStyle(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  public static ScrollPane layoutFor(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  // The look of an editor's scroll container; a ScrollPane is the EditorCallback that ScrollBar takes.
  public static ScrollPane createEditorCallback(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  public static ScrollPane createEditorStyle(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  public static ScrollPane createCallback(ThemeFactory theme, ThemeFactory theme2) {
    return createScrollPane(theme, theme2);
  }

  // The hover tooltip of an icon or a framed box, as createOverlayRenderer makes it.
  public static OverlayRenderer createIcon(ThemeFactory theme, ThemeFactory theme2) {
    return createOverlayRenderer(theme, theme2);
  }

  public static OverlayRenderer createTooltipStyle(ThemeFactory theme, ThemeFactory theme2) {
    return createOverlayRenderer(theme, theme2);
  }

  public static MuLayer createMuLayer(ThemeFactory theme, ThemeFactory theme2) {
    theme.getClass();
    return new MuLayer(theme2);
  }

  /** The look of the cell grid screen (DualLayerView kind 1, CellLayer): the layer theme, as the other looks are made from it. */
  public static ThemeFactory createCells(ThemeFactory theme, ThemeFactory theme2) {
    // Returns theme2 itself and creates no new object; theme is only null-checked.
    theme.getClass();
    return theme2;
  }

  /**
   * Shared target of most scroll variants: it null-checks theme and builds a fresh ScrollPane from
   * theme2 on each call.
   */
  public static ScrollPane createScrollPane(ThemeFactory theme, ThemeFactory theme2) {
    theme.getClass();
    return new ScrollPane(theme2);
  }

  /**
   * Advances the reader with readUntil(tag) first; nothing read from the stream goes into the new
   * IdAllocator.
   */
  public static IdAllocator readAndCreateAllocator(TagAwareReader reader, int tag) {
    reader.readUntil(tag);
    return new IdAllocator();
  }

  /**
   * Appends the translation and then MarkupText.defaultText(), and converts the whole builder
   * contents, including any earlier text, into a CharSequence.
   */
  public static CharSequence localizeAndAppend(Localizer localizer, String key, StringBuilder builder) {
    builder.append(localizer.translateDefault(key));
    builder.append(MarkupText.defaultText());
    String text = builder.toString();
    return MarkupText.toCharSequence(text);
  }

  /**
   * Prefix "Page ", 2, "/", 5 gives "Page 2/5".
   */
  public static String concatNumbered(int first, int second, String prefix, String separator) {
    StringBuilder builder = new StringBuilder(prefix);
    return builder.append(first).append(separator).append(second).toString();
  }

  public static String concat(String prefix, String suffix) {
    StringBuilder builder = new StringBuilder(prefix);
    return builder.append(suffix).toString();
  }

  /**
   * Translates through the global LogSettings.logger rather than a passed Localizer, always in the
   * default language.
   */
  public static String appendLocalized(String key, String suffix, StringBuilder builder) {
    builder.append(LogSettings.logger.translateDefault(key));
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * The formatted text is appended after whatever the builder already holds, and then the suffix
   * follows it.
   */
  public static String appendFormatted(String pattern, Object[] args, StringBuilder builder, String suffix) {
    String formatted = GdxUtils.formatText(pattern, args);
    builder.append(formatted);
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * Returns the builder rather than a String, so the caller can keep appending to it.
   */
  public static StringBuilder newBuilderWithNumber(int value, String prefix, String suffix) {
    StringBuilder builder = new StringBuilder(prefix);
    return builder.append(value).append(suffix);
  }

  public static StringBuilder newBuilderWith(String prefix, String suffix) {
    StringBuilder builder = new StringBuilder(prefix);
    return builder.append(suffix);
  }

  /**
   * Writes the four cells in argument order through writeCell.
   */
  public static void writeFourStrings(CsvWriter writer, String first, String second, String third, String fourth) {
    writer.writeCell(first);
    writer.writeCell(second);
    writer.writeCell(third);
    writer.writeCell(fourth);
  }

  public static void appendTranslated(Localizer localizer, AppLocale locale, String key, StringBuilder builder, String suffix) {
    builder.append(localizer.translate(locale, key));
    builder.append(suffix);
  }

  /**
   * The field's hint becomes the whole builder text, including anything that was in it before this
   * call.
   */
  public static void appendLocalizedLine(Localizer localizer, String key, StringBuilder builder, String suffix, TextBuffer field) {
    builder.append(localizer.translateDefault(key));
    builder.append(suffix);
    String text = builder.toString();
    field.setHint(text);
  }

  public static void setHint(Localizer localizer, String key, StringBuilder builder, String suffix, TextBuffer field) {
    appendLocalizedLine(localizer, key, builder, suffix, field);
  }

  public static String formatWithSuffix(String pattern, Object[] args, StringBuilder builder, String suffix) {
    return appendFormatted(pattern, args, builder, suffix);
  }

  public static IdAllocator readIdAllocator(TagAwareReader reader, int tag) {
    return readAndCreateAllocator(reader, tag);
  }

  // A label in a coloured, indented cell, as wrapInGroup makes it.
  public static LayoutWrapper styled(TextWidget2 widget, int color, int padding) {
    return wrapInGroup(widget, color, padding);
  }

  public static LayoutWrapper colored(TextWidget2 widget, int color, int padding) {
    return wrapInGroup(widget, color, padding);
  }

  public static LayoutWrapper styleLabel(TextWidget2 widget, int color, int padding) {
    return wrapInGroup(widget, color, padding);
  }

  /**
   * Same as sumVarintSizes, but with a third size added.
   */
  public static int sumVarintSizes4(int value, int first, int second, int third) {
    return zzfc.zzy(value) + first + second + third;
  }
}
