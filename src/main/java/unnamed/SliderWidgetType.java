package unnamed;

/**
 * The view type of SliderWidget: the key that a screen's createView takes, and the provider that
 * builds a fresh slider for it.
 */
public final class SliderWidgetType extends GameUtil implements ScreenProvider {

    public SliderWidgetType() {
        // 21 is the code that the view-type keys pass to the base class.
        super((byte) 21);
    }

    @Override
    public final ScreenProvider getSettings() {
        return this;
    }

    @Override
    public final GameUtil getType() {
        return this;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new SliderWidget(context);
    }
}
