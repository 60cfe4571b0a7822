package unnamed;

public final class BarFillPanel extends ComponentHandle {

    public final MessageDeleteScreen owner;

    public final DataHolder fills;

    public BarFillPanel(MessageDeleteScreen owner, DataHolder painters) {
        super();
        this.owner = owner;
        this.fills = painters;
    }

    /** The inset above the bar, as the message screen sets it; a new value asks for a new layout. */
    public final void setSpacing(int top) {
        setPadTop(top);
    }

    /** The inset below the bar, as the message screen sets it; a new value asks for a new layout. */
    public final void setAlignment(int bottom) {
        setPadBottom(bottom);
    }

    /**
     * Fill colour and painter follow the owner's selection state. The fill starts 11 px below the
     * top inset and is 12 px shorter than the inner height.
     */
    @Override
    public final void paint(final DrawSurface g2) {
        final boolean active = this.owner.isSelectionActive;
        final NinePatchPainter painter = active ? this.fills.activeFill : this.fills.inactiveFill;
        g2.setColor(active ? -12040120 : -11513776);
        painter.paintBounds(g2, this.left, 11 + this.top, this.width - this.left - this.right, this.height - this.top - 12
                        - this.bottom);
        // Restores the surface state before children paint over it.
        g2.restore();
        super.paint(g2);
    }
}
