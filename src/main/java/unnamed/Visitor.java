package unnamed;

/**
 * Callback run once per CanvasDocument visit.
 */
public interface Visitor {
    void visit(CanvasDocument document);
}
