package unnamed;

/**
 * A loaded result that can be shown as a text page: the release history popup shows it in a
 * message dialog (TaggedCallback2 kind 24) or hands it on as a guide document (kind 25).
 */
public interface TextResult {
    Document getText();
}
