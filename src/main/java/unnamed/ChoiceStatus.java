/*
 * Draws a centred drop-file prompt over its host while the host has no children. All four size
 * queries return 0, so it takes no layout space. The prompt text is cached with the locale it was
 * built for, and the text layout with the font size it was built for. Each is rebuilt only when
 * that locale or size changes.
 */
package unnamed;

public final class ChoiceStatus extends Popup {
  public CharSequence dropText;
  public AppLocale textLocale;
  public CachedTextLayout textRenderer;
  public int fontSize;
  public ChoiceStatus() {
    super();
  }
  @Override
  public final int preferredWidth(int v) {
    return 0;
  }
  @Override
  public final int minWidth() {
    return 0;
  }
  @Override
  public final int preferredHeight(int v) {
    return 0;
  }
  @Override
  public final int minHeight() {
    return 0;
  }

  @Override
  public final void draw(DrawSurface w) {
    CompositeWidget host = this.getHost();
    if (host != null) {
      // As soon as the host holds any child, nothing is drawn.
      if (host.children.size > 0) {
        return;
      }

      // Re-create the prompt text when the locale changes.
      if (this.dropText == null
          || this.textLocale != AppLocale.current()) {
        this.textLocale = AppLocale.current();
        this.dropText =
            AppContext.createText(
                "DropFile[i18n]: Drop File");
      }

      int wid = this.width;
      int hit = this.height;
      int[] table = MathHelper.sharedInts;
      // The font size is a tenth of the larger side, clamped to 12..32. For example, a 500x200
      // area gives 50, which is lowered to 32, and a 90x60 area gives 9, which is raised to 12.
      int textSize =
          MathHelper.clampInt((wid >= hit ? wid : hit) / 10, 12, 32);
      CachedTextLayout align = this.textRenderer;
      // The layout is rebuilt only on the first draw or when the size changed, so fontSize always
      // matches the cached layout.
      if (this.textRenderer == null || textSize != this.fontSize) {
        int pad = textSize;
        this.fontSize = textSize;
        ThemeFactory textFont = AppContext.theme;
        TextMeasurer fontStyle =
            ScaledFont.of(
                AppContext.theme.fontSource(),
                pad);
        TextStyle ts = TextStyle.create();
        ts.centered = true;
        this.textRenderer = CachedTextLayout.of(fontStyle, ts);
        align = this.textRenderer;
      }

      CharSequence dropPrompt = this.dropText;
      int textWidth =
          align.fontImpl
              .measureWidth(dropPrompt);
      int textHeight =
          this.textRenderer.fontImpl
              .lineHeight();
      // Offsets centre the measured text. For example, text 200 wide in a 300-wide area starts at
      // x=50.
      this.textRenderer
          .drawText(
              w,
              this.dropText,
              1077952576,
              (wid - textWidth) / 2,
              (hit - textHeight) / 2,
              textWidth,
              textHeight);
    }
  }
}
