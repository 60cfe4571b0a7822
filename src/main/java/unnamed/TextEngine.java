package unnamed;

/**
 * The text engine that AppHelpers.initGame builds for a theme: the scaled base font, whether the
 * platform is a desktop one, and the font name chosen for the locale. initGame disposes the
 * previous engine before it builds the next.
 */
public final class TextEngine {
  public final ScaledFont font;
  public final boolean desktop;
  public final String fontName;

  public TextEngine(ScaledFont font, boolean desktop, String fontName) {
    this.font = font;
    this.desktop = desktop;
    this.fontName = fontName;
  }

  /** Releases the engine's font (the scaled font passes the release on to the font it wraps). */
  public void dispose() {
    font.release();
  }
}
