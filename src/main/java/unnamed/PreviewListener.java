package unnamed;

/**
 * The listener a piece preview (PreviewNode.listener) is told through. Nothing sets it or calls it yet, so no member is used; the type only lets the field be declared.
 */
public interface PreviewListener {
}
