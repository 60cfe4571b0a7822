package unnamed;

/** The static members of CanvasDocument under the name some callers use. */
public final class RenderContext {
    private RenderContext() {
    }

    public static final SignaturePattern CATEGORIES = CanvasDocument.CATEGORIES;

    public static CanvasDocument create() {
        return CanvasDocument.create();
    }
}
