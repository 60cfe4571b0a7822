/*
 * Resizes one child balloon of a scene group, found by the index it had when this control was
 * made. update merges new bounds into the stored ones and applies them at once; apply reads the
 * stored bounds and hands the resized balloon to a consumer.
 */
package unnamed;

public final class ScaleControl extends FormattedMessage {
    public final int targetIndex;
    // Bounds set in update(); Integer.MIN_VALUE keeps the current value
    public int minX;
    public int minY;
    public int maxX;
    public int maxY;

    public ScaleControl(final SceneGroup comicsSource, final BalloonPopup balloonSource) {
        super("Scale[i18n]: Scale");
        // The index is taken once; if the children are later reordered, getChild returns whatever
        // sits at this position.
        this.targetIndex = comicsSource.indexOfChild(balloonSource);
        this.minX = Integer.MIN_VALUE;
        this.minY = Integer.MIN_VALUE;
        this.maxX = Integer.MIN_VALUE;
        this.maxY = Integer.MIN_VALUE;
    }

    @Override
    public final void apply(final CanvasDocument documentHolder, final Consumer2 commandConsumer) {
        // Stored sides still at Integer.MIN_VALUE keep the balloon's current layout values.
        final BalloonPopup value = this.computeValue(documentHolder, this.minX, this.minY, this.maxX, this.maxY);
        if (commandConsumer != null) {
            commandConsumer.setTool(value);
        }
    }

    public final void update(final CanvasDocument documentHolder, final int minX, final int minY, final int maxX,
                             final int maxY) {
        this.minX = minX != Integer.MIN_VALUE ? minX : this.minX;
        this.minY = minY != Integer.MIN_VALUE ? minY : this.minY;
        this.maxX = maxX != Integer.MIN_VALUE ? maxX : this.maxX;
        this.maxY = maxY != Integer.MIN_VALUE ? maxY : this.maxY;
        // Uses the raw arguments, not the merged fields, so a side passed as MIN_VALUE keeps the
        // balloon's current layout value. For example update(doc, 10, MIN_VALUE, 200, MIN_VALUE)
        // stores minX 10 and maxX 200 and calls setBounds(10, origin.y, 200, size.height).
        this.computeValue(documentHolder, minX, minY, maxX, maxY);
    }

    public final void apply(final CanvasDocument documentHolder, final int minX, final int minY, final int maxX,
                            final int maxY) {
        this.update(documentHolder, minX, minY, maxX, maxY);
    }

    public final BalloonPopup computeValue(final CanvasDocument documentHolder, final int minX, final int minY,
                                           final int maxX, final int maxY) {
        final BalloonPopup value = documentHolder.comicSource.getChild(this.targetIndex);
        // Integer.MIN_VALUE for a side keeps that side's current layout value; minX of MIN_VALUE
        // keeps origin.x.
        value.setBounds(minX == Integer.MIN_VALUE ? value.layout.origin.x : minX,
                minY == Integer.MIN_VALUE ? value.layout.origin.y : minY,
                maxX == Integer.MIN_VALUE ? value.layout.size.width : maxX,
                maxY == Integer.MIN_VALUE ? value.layout.size.height : maxY);
        return value;
    }
}
