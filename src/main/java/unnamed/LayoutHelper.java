package unnamed;

/**
 * The UiFactory helpers, with the label forms that some panels call on this name.
 */
public abstract class LayoutHelper extends UiFactory {
  public static String formatLabel(String pattern, Object[] args, StringBuilder builder, String suffix) {
    return GameUtils2.appendFormatted(pattern, args, builder, suffix);
  }

  public static void setHint(Localizer localizer, String key, StringBuilder builder, String suffix, TextBuffer field) {
    GameUtils2.appendLocalizedLine(localizer, key, builder, suffix, field);
  }
}
