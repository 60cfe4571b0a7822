package unnamed;

/**
 * The UI helpers (boxes, gaps, rows, logging) under the short name that screens use; the helpers
 * themselves are those of UiFactory and AppHelpers.
 */
public abstract class Ui extends UiFactory {
  /** The state that the status checks (StatusCheck) read; nothing in the code sets it yet. */
  public static AppStatus appState;

  // A settings row, as GameDisplayOptionsPanel builds them: one format character per cell.
  public static GameDisplayOptionsPanel row(String format, Content... cells) {
    return createHorizontalGroup(format, cells);
  }

  // The leading (0) or separating (2) blank of such a row.
  public static RadialProgressView indent(int width) {
    return createHorizontalSpacer(width);
  }

  // The leading blank of a row that has no label cell (the rows' own indent(0)).
  public static RadialProgressView defaultIndent() {
    return indent(0);
  }

  // The sizes are only minimums, as withMinSize.
  public static LayoutWrapper minSized(Content content, int width, int height) {
    return withMinSize(content, width, height);
  }

  // A label or control kept at its own size, left and vertically centred.
  public static AlignedLayout wrap(Content content) {
    return createLeftMiddleBox(content);
  }

  // A control stretched over the width of its cell, vertically centred.
  public static AlignedLayout wrapInline(Content content) {
    return createFillXMiddleBox(content);
  }

  // The control cell of a row: a box of the given width (255 in the settings rows).
  public static SizeLimitedWrapper expand(int width, Content content) {
    return createFixedWidthBox(width, content);
  }

  // The control cell of a row whose content spans the cell, as expand (SettingsPage: the framed
  // fallback-font warning in the 255-wide control column).
  public static SizeLimitedWrapper expandWide(int width, Content content) {
    return expand(width, content);
  }

  // A box of at most the given width, the content aligned in its cell (SettingsPage: 490 wide, no
  // height limit).
  public static SizeLimitedWrapper limitSize(int width, int height, int alignX, Content content) {
    return createAlignedBox(width, height, alignX, content);
  }

  // The content kept at its own size, left and vertically centred, as wrap.
  public static AlignedLayout wrapped(Content content) {
    return wrap(content);
  }

  // The content at its own size with no padding given (as boxed: no insets).
  public static ComponentHandle padded(Content content) {
    return boxed(content);
  }

  // A warning whose "{0}" is filled with the value, as logWarningValue logs it.
  public static void warnFormat(Object value, String message) {
    logWarningValue(value, message);
  }

  // The box that a button bar page keeps its corner button in (OverlayBox: the content, and the
  // number it was made with).
  public static OverlayBox overlay(int layer, Content content) {
    return new OverlayBox(layer, content);
  }
}
