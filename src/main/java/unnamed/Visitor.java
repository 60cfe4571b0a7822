package unnamed;

/**
 * Callback run once per CanvasDocument visit.
 */
public interface Visitor {
    /**
     * The interface's companion holder, as Kotlin names it: SpriteButtonScreen touches it before it
     * builds its frames. It has no members of its own.
     */
    Object Companion = new Object();

    void visit(CanvasDocument document);
}
