/*
 * A builder node that makes a text-block painter for itself and, on bind, stores the host, which
 * must be an OptionPanel, in host, value and styledHost.
 */
package unnamed;

public final class ChildWidget extends AbstractBuilderNode {
    public OptionPanel value;
    public final static ModeDispatcher2 LAYOUT_KEY = new ModeDispatcher2((byte) 16);

    public ChildWidget(AbstractStyleSpec selector) {
        super(selector);
    }

    @Override
    public final TextBlockPainter createPeer() {
        return new TextBlockPainter(this, (byte) 1);
    }

    @Override
    public final void bind(UiHost host) {
        // The cast throws ClassCastException for a host that is not an OptionPanel, before any
        // field is set.
        OptionPanel value = (OptionPanel) host;
        this.host = value;
        this.value = value;
        super.styledHost = value;
    }
}
