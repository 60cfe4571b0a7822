package unnamed;

/**
 * A modal panel whose host is the state source, label state or builder node it is made with:
 * subclasses read that host back under their own names (getHost, getContext, getNode) and take
 * the frame's update in onFrame.
 */
public abstract class AbstractRenderPanel extends ModalPanel {

   /**
    * The viewport that the panel shows: it holds the panel's frame, and a builder node's host sizes
    * it within the node's range and draws the node's background behind it (ViewportController).
    * The same container under the name that the panel's users fill it by.
    */
   public final BaseContainerView renderer;
   public final BaseContainerView container;

   public AbstractRenderPanel(ScreenContext context) {
      super(context);
      this.renderer = new BaseContainerView(context instanceof AbstractBuilderNode ? new ViewportController((AbstractBuilderNode) context) : new FixedLayout((byte) 1));
      this.container = this.renderer;
   }

   @Override
   public Content createContent() {
      return this.renderer;
   }

   // The host under the names that subclasses read it by; each narrows it to its own type.

   public Object getHost() {
      return this.host;
   }

   public Object getContext() {
      return this.host;
   }

   public Object getNodeView() {
      return this.host;
   }

   public Object getNodeStyle() {
      return this.host;
   }

   public Object getContentHost() {
      return this.host;
   }

   public ScreenContext getNode() {
      return this.getScreenContext();
   }

   /** The content this panel shows; subclasses name the part of it they hold. */
   public Content getContent() {
      return this.getContentChild();
   }

   /** The window's keys reach the panel through handleInput, which subclasses extend. */
   @Override
   public boolean onKeyEvent(ActionRecorder recorder, KeyCode keyCode, boolean down) {
      return this.handleInput(recorder, keyCode, down);
   }

   public boolean handleInput(ActionRecorder recorder, KeyCode keyCode, boolean down) {
      return super.onKeyEvent(recorder, keyCode, down);
   }

   /**
    * Whether the pointer is over the panel: set on hover enter; a subclass keeps its own flag by
    * overriding setHovered. (CompositeWidget.hovered is the child under the pointer.)
    */
   public boolean pointerOver;

   public void setHovered(boolean hovered) {
      this.pointerOver = hovered;
   }

   /** The pointer entered the panel; a subclass that follows the pointer extends this and calls super. */
   public void onHoverEnter() {
      this.setHovered(true);
   }

   /** Opens this panel on the root window, centred on top of the others. */
   public void show() {
      UiApplication window = AppHelpers.app;
      if (window != null) {
         window.show(this);
      }
   }

   @Override
   public void onUpdate(Canvas frame) {
      this.onFrame(frame);
   }

   /** The frame's update of this panel; an override that calls super keeps the panel running. */
   public void onFrame(Canvas frame) {
      super.onUpdate(frame);
   }
}
