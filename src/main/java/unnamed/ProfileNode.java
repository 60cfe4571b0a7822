/*
 * Wraps a SubtitleRenderer whose CaptionOverlay is built from the ViewBinding held by the given
 * widget's host. setLabel appends text to the current renderer, and rebuild swaps in a fresh
 * renderer through replaceDelegate.
 */
package unnamed;

public final class ProfileNode extends ContainerWrapper {
    public final CompositeWidget source;

    @Override
    public final Component2 getParent() {
        return this.source;
    }

    @Override
    public final ContentHandler getStateView() {
        // Both views cast the same delegate, which holds a SubtitleRenderer from construction and
        // after every rebuild.
        return (SubtitleRenderer)super.getDelegate();
    }

    @Override
    public final NodeMarker getDelegate() {
        return (SubtitleRenderer)super.getDelegate();
    }

    public final void setLabel(String text) {
        ((SubtitleRenderer)super.getDelegate()).texts.add(text);
    }

    @Override
    public final void rebuild(ThemeFactory engine) {
        // The host is read again on each rebuild, so binding values changed since construction
        // reach the new overlay.
        ViewBinding binding = (ViewBinding)this.source.host;
        SubtitleRenderer view = new SubtitleRenderer(new CaptionOverlay(binding.padding, binding.textRenderer, binding.index, binding.scale, binding.offset, binding.ratio, binding.handle));
        this.replaceDelegate(engine, view);
    }

    public ProfileNode(CompositeWidget result) {
        // The overlay takes the same seven binding values, in the same order, as rebuild uses.
        super(new SubtitleRenderer(new CaptionOverlay(((ViewBinding)result.host).padding, ((ViewBinding)result.host).textRenderer, ((ViewBinding)result.host).index, ((ViewBinding)result.host).scale, ((ViewBinding)result.host).offset, ((ViewBinding)result.host).ratio, ((ViewBinding)result.host).handle)));
        this.source = result;
    }
}
