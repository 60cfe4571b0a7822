package unnamed;

/**
 * Top-bar status label. Mode 0 starts a session task once the time stored in {@code lastValue} is reached; other
 * modes show a count prefixed with a lightning sign and clear the text while the count is zero.
 */
public final class TimedStatusLabel extends TextLayoutElement {
    public final GuidePanel panel;
    public long lastValue;
    public final byte mode;

    public TimedStatusLabel(GuidePanel panel, TextPlacer labelLayout, Button iconLayout, byte mode) {
        super(labelLayout, iconLayout);
        this.mode = mode;
        this.panel = panel;
        switch (mode) {
            // Mode 1 counts from zero; any other mode starts at the minimum value so its first
            // draw always differs or fires.
            case 1 ->
                this.lastValue = 0L;
            default ->
                lastValue = Long.MIN_VALUE;
        }
    }

    @Override
    public final void onUpdate(Canvas canvas) {
        byte m = mode;
        GuidePanel panel = this.panel;
        switch (m) {
            case 0 -> {
                if (panel.dialog != null) {
                    long now = Clock.currentMillis();
                    // Setting the time to the maximum value stops the save from firing again on
                    // later draws.
                    if (now >= lastValue) {
                        lastValue = Long.MAX_VALUE;
                        PackDataSource app = ((NetworkInitializer) panel.dialog.appContext).packSource;
                        app.saveAsync(new TaggedCallback2(new DispatchCallback(this, (byte) 8), (byte) 15));
                    }
                }
            }
            default -> {
                long s;
                if (panel.dialog != null) {
                    RemoteDataSource state = ((NetworkInitializer) panel.dialog.appContext).pool.get(MarkerValue.START);
                    state.refreshIfStale();
                    s = state.totalSize();
                } else {
                    s = 0;
                }
                // Text is set only when the count changes, so unchanged counts cost no string work
                // per frame.
                if (s != lastValue) {
                    // Update the UI.
                    lastValue = s;
                    if (s > 0) {
                        setText("\u21af\u2009" + s);
                    } else {
                        clearText();
                    }
                }
            }
        }
        super.onUpdate(canvas);
    }
}
