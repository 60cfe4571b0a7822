package unnamed;

/**
 * The value slider of a settings row: a horizontal SliderControl whose range runs from 0 to
 * maximum. The owner sets currentValue and calls refresh to move the knob; a drag stores the
 * knob's value back into currentValue and then runs the controller that the row's binder installs.
 */
public final class SliderWidget extends CoinsScreenBase implements Task3 {
    public static final SliderWidgetType TYPE = new SliderWidgetType();

    public final SliderControl view;
    public Task3 controller;
    public int maximum = 100;
    public int currentValue;
    /**
     * The slider look that the row's binder picks (WidgetBinder kind 17); the knob and track are
     * drawn by the view's own ValueSlider theme.
     */
    public SliderStyle style;

    public SliderWidget(Context4 context) {
        super(context, (byte) 9);
        this.view = new SliderControl(new ValueSlider(AppContext.theme));
        this.view.listener = this;
        refresh();
    }

    /** Moves the knob to currentValue on a track from 0 to maximum. */
    public final void refresh() {
        view.setValue(this.maximum);
        view.value = this.currentValue;
        view.requestLayout();
    }

    @Override
    public final void execute2() {
        this.currentValue = this.view.value;
        if (controller != null) {
            controller.execute2();
        }
    }

    @Override
    public final Content getContent() {
        return this.view;
    }
}
