/*
 * Rewrites the color bits of the sprites named by the inherited state keys and refreshes any
 * overlay that shows them. apply then reports the changed sprites to an optional consumer.
 */
package unnamed;

public final class FlagsUpdateCommand extends KeyedStateMatcher {

    public int setMask;
    public int clearMask;

    @Override
    public final void apply(CanvasDocument context, Consumer2 changes) {
        TintedSprite[] sprites = applyFlags(context, this.setMask, this.clearMask);

        // Without a consumer the flags still change; only the report is skipped.
        if (changes != null) {
            changes.addItems(sprites);
        }
    }

    public final TintedSprite[] applyFlags(CanvasDocument context, int set, int clear) {
        var document = context.movieSource;
        var metrics = document.metadata;

        int len = this.stateKeys.length;
        var out = new TintedSprite[len];
        for (int i = 0; i < len; i += 1) {
            var sprite = document.getSprite(this.stateKeys[i]);
            out[i] = sprite;
            // Clear runs before set, so a bit in both masks ends set: color 0b1010 with clear
            // 0b0010 and set 0b0001 gives 0b1001.
            int color = (sprite.color & ~clear) | set;
            var track = metrics.findLayerContaining(sprite);
            var selected = out[i];
            var attr = track.findOverlay(selected);
            selected.color = color;

            // refresh the overlay showing this sprite
            if (attr != null) {
                attr.copyFrom(selected);
                track.updateOverlays();
            }
        }

        return out;
    }

    public FlagsUpdateCommand(String key, MovieFrame document, TintedSprite[] sprites) {
        super(key, document, sprites);
    }
}
