package unnamed;

/**
 * Every member forwards to whatever owner.getContent() returns at the moment of the call, so
 * replacing the owner's content redirects the whole view without rebuilding this wrapper.
 */
public abstract class DelegatingView2 implements Engine, Content {

    /**
     * Nothing is cached from the owner; each call reads getContent() again, so a null content
     * makes every forwarding method throw.
     */
    public final CoinsScreenBase owner;

    public DelegatingView2(CoinsScreenBase owner) {
        this.owner = owner;
    }

    @Override
    public final DelegatingWrapper getCachedFont(GameUtil type) {
        return owner.getCachedFont(type);
    }

    @Override
    public final Content createSubView(int x, int y, CallbackHandler2 callback) {
        return owner.getContent().createSubView(x, y, callback);
    }

    @Override
    public final int getLeft() {
        return owner.getContent().getLeft();
    }

    @Override
    public final void attachTo(Component2 parent) {
        owner.getContent().attachTo(parent);
    }

    @Override
    public void addListener(Canvas canvas) {
        owner.getContent().addListener(canvas);
    }

    @Override
    public final boolean isFocused() {
        return owner.getContent().isFocused();
    }

    @Override
    public final Content childAt(int x, int y) {
        return owner.getContent().childAt(x, y);
    }

    @Override
    public void setTarget(Enabled target) {
        owner.getContent().setTarget(target);
    }

    @Override
    public final ViewStyle getStyle() {
        return owner.getContent().getStyle();
    }

    @Override
    public final Enabled getTarget() {
        return owner.getContent().getTarget();
    }

    @Override
    public final int getTop() {
        return owner.getContent().getTop();
    }

    @Override
    public final int computeWidth(int widthSpec, int heightSpec) {
        return owner.getContent().computeWidth(widthSpec, heightSpec);
    }

    @Override
    public final void setSize(int width, int height) {
        owner.getContent().setSize(width, height);
    }

    @Override
    public final boolean isEnabled() {
        return owner.getContent().isEnabled();
    }

    @Override
    public final void refresh() {
        owner.getContent().refresh();
    }

    @Override
    public final boolean contains(Component2 component) {
        return owner.getContent().contains(component);
    }

    @Override
    public void setVisible(boolean visible) {
        owner.getContent().setVisible(visible);
    }

    @Override
    public final void bindTarget(Enabled target) {
        owner.getContent().bindTarget(target);
    }

    @Override
    public final boolean handleKey(ActionRecorder recorder, char key) {
        return owner.getContent().handleKey(recorder, key);
    }

    @Override
    public final void dispose() {
        owner.getContent().dispose();
    }

    @Override
    public final boolean isShowing() {
        return owner.getContent().isShowing();
    }

    @Override
    public final int getWidth() {
        return owner.getContent().getWidth();
    }

    @Override
    public final Content getChild(int index) {
        return owner.getContent().getChild(index);
    }

    @Override
    public boolean handleMouse(ActionRecorder recorder, KeyCode keyCode, boolean pressed) {
        return owner.getContent().handleMouse(recorder, keyCode, pressed);
    }

    @Override
    public final int measureWidth(int spec) {
        return owner.getContent().measureWidth(spec);
    }

    @Override
    public final int measureHeight(int widthSpec, int heightSpec) {
        return owner.getContent().measureHeight(widthSpec, heightSpec);
    }

    /**
     * Centre is left plus half the width and top plus half the height; for left 10, width 31, top
     * 0, height 20 that is (25, 10), since integer division drops the half pixel.
     */
    @Override
    public final void drawCentered(DelegatingWrapper wrapper) {
        int centerX = this.getLeft();
        centerX += this.getWidth() / 2;
        int centerY = this.getTop();
        centerY += this.getHeight() / 2;
        // The wrapped content, not this wrapper, is handed to the renderer, so the renderer sees
        // the delegate's own identity.
        wrapper.getRenderer().drawAt(this.owner.getContent(), centerX, centerY);
    }

    /**
     * Equality also holds against the delegate itself, so a collection lookup by the content
     * object finds this wrapper; hashCode is not overridden, so the two can still hash
     * differently.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || this.owner.getContent() == other;
    }

    @Override
    public final int getBaseline() {
        return owner.getContent().getBaseline();
    }

    @Override
    public final int measureMinimum(int spec) {
        return owner.getContent().measureMinimum(spec);
    }

    @Override
    public final Component2 getParent() {
        return owner.getContent().getParent();
    }

    @Override
    public final Visibility getVisibility() {
        return owner.getContent().getVisibility();
    }

    @Override
    public final int getX() {
        return owner.getContent().getX();
    }

    @Override
    public final int getY() {
        return owner.getContent().getY();
    }

    @Override
    public final int getDepth() {
        return owner.getContent().getDepth();
    }

    @Override
    public void paint(DrawSurface surface) {
        owner.getContent().paint(surface);
    }

    @Override
    public final boolean setAlpha(float alpha) {
        return owner.getContent().setAlpha(alpha);
    }

    @Override
    public final void layoutCell(DrawSurface surface) {
        owner.getContent().layoutCell(surface);
    }

    @Override
    public final int getHeight() {
        return owner.getContent().getHeight();
    }

    @Override
    public final void paintAt(ModalPanel panel, int x, int y) {
        owner.getContent().paintAt(panel, x, y);
    }

    @Override
    public final void setFocusable(boolean focusable) {
        owner.getContent().setFocusable(focusable);
    }

    /**
     * Same centring arithmetic as drawCentered, but it goes through this.paintAt, which is final
     * and forwards to the content.
     */
    @Override
    public final void paintAtCenter(ModalPanel panel) {
        int centerX = this.getLeft();
        centerX += this.getWidth() / 2;
        int centerY = this.getTop();
        centerY += this.getHeight() / 2;
        this.paintAt(panel, centerX, centerY);
    }

    @Override
    public final void setVisibility(Visibility visibility) {
        owner.getContent().setVisibility(visibility);
    }

    @Override
    public final void requestLayout() {
        owner.getContent().requestLayout();
    }

    @Override
    public final int getScrollOffset() {
        return owner.getContent().getScrollOffset();
    }

    @Override
    public final void setBounds(int x, int y, int width, int height) {
        owner.getContent().setBounds(x, y, width, height);
    }

    @Override
    public final CompositeWidget getLayout() {
        return owner.getContent().getLayout();
    }

    @Override
    public final void addEventListener(ThemeFactory factory) {
        owner.getContent().addEventListener(factory);
    }

    @Override
    public final boolean handleEvent(boolean first, boolean second, int x, int y, GestureTracker tracker) {
        return owner.getContent().handleEvent(first, second, x, y, tracker);
    }

    @Override
    public final boolean dispatchDrag(int pointer, boolean active, float distance, int x, int y, GestureTracker tracker) {
        return owner.getContent().dispatchDrag(pointer, active, distance, x, y, tracker);
    }
}
