package unnamed;

/**
 * The controller that a binder installs on a settings slider: once a drag has stored the knob's
 * value in the slider, the binder's change handler applies it (kind 22, the volume rows).
 */
public final class SliderCallback implements Task3 {
    public final WidgetBinder binder;
    public final byte kind;

    public SliderCallback(WidgetBinder binder, byte kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public final void execute2() {
        // No handler yet (the row is still being built) means the value is only kept in the slider.
        VolumeHandler handler = this.binder.onChange;
        if (handler != null) {
            handler.applySliderValue();
        }
    }
}
