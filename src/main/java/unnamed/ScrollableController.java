/*
 * Wraps a TakeButtonPanel's panel and forwards its size queries, bounds, position and overlay
 * drawing to that panel. onFocusChanged(true) subscribes a MouseListenerAdapter to the mouse input
 * stream and a kind 1 ModeCallback to a sensor source, each only when its source exists.
 * onFocusChanged(false) removes and drops those listeners, so gaining and losing focus must come
 * in pairs. On each input, while the panel is visible, it passes the stored source position to the
 * stream listener and the stored drag id, active flag, scale and drag position to the sensor
 * listener.
 */
package unnamed;

public final class ScrollableController extends ConfigProvider {

    public final TakeButtonPanel host;
    public MouseInput stream;
    public MultiListener sensor;
    public MouseListenerAdapter streamListener;
    public ModeCallback sensorListener;
    public final GestureTracker pressPoint;
    public int sourceX;
    public int sourceY;
    public final GestureTracker dragPoint;
    public int dragX;
    public int dragY;
    public int dragId;
    public boolean active;
    public float scale;

    public ScrollableController(TakeButtonPanel host) {
        super();
        this.pressPoint = new GestureTracker();
        // -1 marks that no source point is stored. onInput sends nothing to the stream listener
        // while sourceX is negative.
        this.sourceX = -1;
        this.sourceY = -1;
        this.dragPoint = new GestureTracker();
        // The same -1 rule applies to the drag point: the sensor listener is called only once
        // dragX is zero or more.
        this.dragX = -1;
        this.dragY = -1;
        this.dragId = -1;
        this.active = false;
        this.scale = 0;
        this.host = host;
    }

    @Override
    public final void onInput(Canvas event) {
        TakeButtonPanel host = this.host;
        if (host.panel.isVisible()) {
            // Each listener is called only while its source is subscribed, because losing focus
            // nulls the source.
            if (null != this.stream && this.sourceX >= 0)
                this.streamListener.onResize(this.sourceX, this.sourceY);
            if (null != this.sensor && this.dragX >= 0)
                this.sensorListener.onUpdate(this.dragId, this.active, this.scale, this.dragX, this.dragY);
        }
        host.panel.getClass();
    }

    @Override
    public final void setPosition(int x, int y) {
        // Only the panel's x and y change; this wrapper stores no position of its own.
        ViewComponent view = this.host.panel;
        view.x = x;
        view.y = y;
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            MouseInput stream = AppContext.getMouseInput();
            this.stream = stream;
            if (null != stream) {
                this.streamListener = new MouseListenerAdapter(this);
                stream.listeners.add(this.streamListener);
            }
            UiApplication context = UiFactory.app;
            // The sensor source is taken from the running UiApplication when there is one,
            // otherwise from the GameContext service registry under MultiListener.TYPE. When it is
            // null, no listener is added.
            MultiListener sensor = null != context ? context.sensors : ((MultiListener) GameContext.getInstance().getService(MultiListener.TYPE));
            this.sensor = sensor;
            if (null != sensor) {
                this.sensorListener = new ModeCallback(this, (byte) 1);
                sensor.listeners.add(this.sensorListener);
            }
        } else {
            // Each source is unsubscribed with the same listener instance added on focus. Both
            // references are then nulled, so onInput stops forwarding and the next focus registers
            // new listeners.
            if (null != this.stream) {
                MouseInput stream = this.stream;
                MouseListenerAdapter listener = this.streamListener;
                stream.listeners.remove(listener);
                this.stream = null;
                this.streamListener = null;
            }
            if (null != this.sensor) {
                MultiListener sensor = this.sensor;
                ModeCallback listener = this.sensorListener;
                sensor.listeners.remove(listener);
                this.sensor = null;
                this.sensorListener = null;
            }
        }
    }

    @Override
    public final int getPreferredWidth(int hint) {
        return this.host.panel.getPreferredWidth(hint);
    }

    @Override
    public final int getMinWidth() {
        return this.host.panel.getMinWidth();
    }

    @Override
    public final int getPreferredHeight(int hint) {
        return this.host.panel.getPreferredHeight(hint);
    }

    @Override
    public final int getMinHeight() {
        return this.host.panel.getMinHeight();
    }

    @Override
    public final void applyOverlay(DrawSurface canvas) {
        this.host.panel.applyOverlay(canvas);
    }

    @Override
    public final void setBounds(int x, int y, int width, int height) {
        this.host.panel.setBounds(x, y, width, height);
    }
}
