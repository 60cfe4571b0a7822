package unnamed;

/**
 * A relation row's detail line as the relations tab places it (ActionCallback kind 1): a
 * forwarding view over the EntryRenderer that the tab's context builds.
 */
public final class RendererView extends Adapter {

    public RendererView(EntryRenderer renderer) {
        super(renderer);
    }
}
