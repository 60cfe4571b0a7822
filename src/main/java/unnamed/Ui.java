package unnamed;

/**
 * The UI helpers (boxes, gaps, rows, logging) under the short name that screens use; the helpers
 * themselves are those of UiFactory and AppHelpers.
 */
public abstract class Ui extends UiFactory {
}
