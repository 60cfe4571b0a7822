/*
 * Scaling effect over a set of sprites named by its state keys. It keeps target width, height, x
 * and y, where Integer.MIN_VALUE means the value is not set. create registers the effect with the
 * board with every target unset. apply recomputes the sprites from the stored targets, update
 * merges new targets and recomputes them, and computeScaled looks up each keyed sprite in the
 * document's frame and writes its bounds through the layer that holds it.
 */
package unnamed;

public final class ScaleEffect extends KeyedStateMatcher {

    public int targetWidth;
    public int targetHeight;
    public int targetX;
    public int targetY;

    public ScaleEffect(String name, MovieFrame frame, TintedSprite[] sprites) {
        super(name, frame, sprites);
    }

    public static ScaleEffect create(MapHost board, TintedSprite... sprites) {
        ScaleEffect state = new ScaleEffect("Scale[i18n]: Scale", board.getDocument().movieSource, sprites);

        // Integer.MIN_VALUE marks each target as not yet given, so a later update can change only
        // some of them.
        state.targetWidth = Integer.MIN_VALUE;
        state.targetHeight = Integer.MIN_VALUE;
        state.targetX = Integer.MIN_VALUE;
        state.targetY = Integer.MIN_VALUE;
        board.addEffect(state);
        return state;
    }

    @Override
    public final void apply(CanvasDocument context, Consumer2 handle) {
        // The sprites are recomputed on every apply even when no handle is given; a null handle
        // just receives nothing.
        TintedSprite[] tintedSprites = this.computeScaled(context, targetWidth, targetHeight, targetX, targetY);

        if (handle != null) {
            handle.addItems(tintedSprites);
        }
    }

    public final void update(CanvasDocument context, int width, int height, int x, int y) {
        // Only arguments other than Integer.MIN_VALUE replace a stored target, e.g. update(ctx,
        // 40, MIN_VALUE, MIN_VALUE, 10) sets width 40 and y 10 and keeps the stored height and x.
        this.targetWidth = (width != Integer.MIN_VALUE) ? width : this.targetWidth;
        this.targetHeight = (height != Integer.MIN_VALUE) ? height : this.targetHeight;
        this.targetX = (x != Integer.MIN_VALUE) ? x : this.targetX;
        this.targetY = (y != Integer.MIN_VALUE) ? y : this.targetY;

        // The recompute uses the arguments as passed, not the merged targets.
        this.computeScaled(context, width, height, x, y);
    }

    public final TintedSprite[] computeScaled(CanvasDocument context, int width, int height, int x, int y) {
        MovieFrame frame = context.movieSource;

        LayerManager layers = frame.metadata;

        // One sprite per state key, in key order, so the result has the same length as stateKeys.
        TintedSprite[] sprites = new TintedSprite[this.stateKeys.length];

        for (int i = 0; i < sprites.length; i++) {
            sprites[i] = frame.getSprite(this.stateKeys[i]);

            // Each sprite's bounds are written through the layer that contains it in the frame's
            // layer metadata.
            FrameTrack layerInfo = layers.findLayerContaining(sprites[i]);
            // Integer.MIN_VALUE keeps the sprite's current value
            layerInfo.setFrameBounds(
                    sprites[i],
                    width != Integer.MIN_VALUE ? width : (int) sprites[i].left,
                    height != Integer.MIN_VALUE ? height : (int) sprites[i].top,
                    x != Integer.MIN_VALUE ? x : (int) sprites[i].width,
                    y != Integer.MIN_VALUE ? y : sprites[i].height
            );
        }

        return sprites;
    }
}
