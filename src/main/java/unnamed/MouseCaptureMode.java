/*
 * Lists the mouse capture choices, each with a stored key and a label that toString localizes for
 * the current locale on every call.
 */
package unnamed;

/** Three-state option whose toString() returns the translated label. */
public enum MouseCaptureMode {
  DISABLE("disable", "disabled[i18n]: disabled"),
  ENABLED("enabled", "enabled[i18n]: enabled"),
  ENABLED_FULLSCREEN("enabledFS", "enabledInFullscreen[i18n]: enabled in Fullscreen");

  /**
   * values() builds a new array per call; this one is built once.
   */
  public static final MouseCaptureMode[] VALUES = values();
  public final String key;
  public final String label;

  MouseCaptureMode(String key, String label) {
    this.key = key;
    this.label = label;
  }

  @Override
  public final String toString() {
    return Localizer.logger.localize(AppLocale.getCurrent(), label);
  }
}
