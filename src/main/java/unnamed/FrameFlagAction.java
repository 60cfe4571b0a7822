/*
 * Rewrites flag bits on the movie frames named by stateKeys. Each frame's flags become (old &
 * ~clearMask) | setMask, which is stored on the frame and, when the frame has an overlay in its
 * layer, copied there too. The changed frames are then handed to the listener, if one is given.
 */
package unnamed;

public final class FrameFlagAction extends KeyedStateMatcher {
    public final short setMask;
    public final short clearMask;

    public FrameFlagAction(MovieFrame h, int setMask, int clearMask, TintedSprite... cs) {
        super("Frame[i18n]: Frame", h, cs);
        this.setMask = (short) setMask;
        this.clearMask = (short) clearMask;
    }

    @Override
    public final void apply(CanvasDocument context, Consumer2 listener) {
        MovieFrame h = context.movieSource;
        LayerManager outer = h.metadata;
        int[] keys = stateKeys;
        int ls = keys.length;
        var cs = new TintedSprite[ls];
        for (int i = 0 ; i < ls ; ++i) {
            TintedSprite cell = h.getFrame(keys[i]);
            cs[i] = cell;
            // Clear happens before set, so a bit in both masks ends up set. For example, old 0110
            // with clear 0010 and set 1000 gives 1100.
            int flags = cell.flags & ~clearMask | setMask;
            InnerRecord inner = outer.findLayerContaining(cell);
            Attribute attribute = inner.findOverlay(cs[i]);
            cs[i].flags = (byte) flags;
            if (attribute != null) {
                attribute.copyFrom(cs[i]);
                // Overlays are refreshed only for layers where a matching overlay was found.
                inner.updateOverlays();
            }
        }
        if (listener != null) {
            listener.addItems(cs);
        }
    }
}
