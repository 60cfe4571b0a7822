package unnamed;

/** Hands the widget of a shop screen to TaskCallbackImpl kind 22. */
public final class ScreenProvider2 {
    public final BaseWidget widget;

    public ScreenProvider2(BaseWidget widget) {
        this.widget = widget;
    }
}
