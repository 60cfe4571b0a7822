package unnamed;

/**
 * The leading or separating blank cell of a settings row, as Ui.indent makes it.
 */
public interface Indent extends Content {
}
