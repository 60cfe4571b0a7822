package unnamed;

/**
 * The UiFactory helpers, with the label forms that some panels call on this name.
 */
public abstract class LayoutHelper extends UiFactory {
  /** The event kinds (major, minor) that the event editor's kind box offers, as Friend holds them. */
  public static final DiscoveryCashierAdapter MAJOR_MINOR_OPTIONS = Friend.MAJOR_MINOR_OPTIONS;

  public static String formatLabel(String pattern, Object[] args, StringBuilder builder, String suffix) {
    return GameUtils2.appendFormatted(pattern, args, builder, suffix);
  }

  public static void setHint(Localizer localizer, String key, StringBuilder builder, String suffix, TextBuffer field) {
    GameUtils2.appendLocalizedLine(localizer, key, builder, suffix, field);
  }
}
