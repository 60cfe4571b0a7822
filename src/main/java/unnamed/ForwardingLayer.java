/*
 * A box layout panel that either behaves as a plain box layout or wraps a slider layout or
 * preferences panel. When it wraps one, it passes enabled-state changes down to a child of that
 * object.
 */
package unnamed;

public final class ForwardingLayer extends BoxLayoutPanel {

    /**
     * 0 from the orientation constructor, 1 when wrapping a SliderLayout, 2 when wrapping a
     * PreferencesPanel; it picks the branch taken in setEnabledState.
     */
    public final byte kind;
    public Object delegate;

    public ForwardingLayer(final Orientation orientation, final int wrapMode) {
        super(orientation, wrapMode);
        this.kind = 0;
    }

    public ForwardingLayer(final SliderLayout delegate) {
        super(Orientation.HORIZONTAL, 2);
        this.kind = 1;
        this.delegate = delegate;
    }

    public ForwardingLayer(final PreferencesPanel delegate) {
        super(Orientation.HORIZONTAL, 2);
        this.kind = 2;
        this.delegate = delegate;
    }

    @Override
    public void setEnabledState(final Enabled newEnabled) {
        // Kinds 1 and 2 record the state here and push it to the wrapped child instead of calling
        // the superclass; any other kind keeps the inherited behaviour.
        switch (this.kind) {
            case 1:
                this.enabledState = newEnabled;
                ((SliderLayout) this.delegate).previewPanel.setEnabledState(newEnabled);
                break;
            case 2:
                this.enabledState = newEnabled;
                ((PreferencesPanel) this.delegate).settings.setEnabledState(newEnabled);
                break;
            default: super.setEnabledState(newEnabled); break;
        }
    }
}
