package unnamed;

public class BaseScreen extends ModalPanel {
  public BaseScreen(RootScreen screen) {
    super(screen);
  }

  //the parent of THIS dialogue (might be null) so we can tell the parent when we are doing something 'cause no one else knows! :-)
  public DelegatingHitTarget parentHolder = null;
  /**
   * Tracks whether activeChild is currently attached, so attach() and detach() are each called
   * only once per open/close cycle.
   */
  public boolean attached = false;

  //the most down the stack content
  public PanelContent activeChild;

  public final DragScrollPane scrollPane = new DragScrollPane(this);

  @Override
  public final Content createContent() {
    return scrollPane;
  }

  public void onShow() {
    //do nothing
  }

  /** Closes the screen, as its menu does once an entry has run and its pane does when the pointer leaves. */
  public final void closeMenu() {
    close();
  }

  public final void dismiss() {
    close();
  }

  @Override
  public void markClean() {
    // Deactivates first; the child is then detached only if open() attached it.
    setActive(false);
    if (attached) {
      attached = false;
      if (activeChild != null) activeChild.detach();
    }
  }

  @Override
  public final void open() {
    // The scroll view is pointed at the current child before super.open(), so it is in place when
    // the screen is shown.
    scrollPane.scrollBar.setView(activeChild);
    //open layouts (about to be shown)
    if (true != attached) {
      attached = true;
      if (activeChild != null) activeChild.attach();
    }

    super.open();
  }

  public BaseScreen() {
    this(new RootScreen(AppContext.colors));
  }

  @Override
  public ScreenContext getScreenContext() {
    return getScreen();
  }

  @Override
  public SettingsListener getOwnerAsEq() {
    return getScreen();
  }

  public RootScreen getScreen() {
    return (RootScreen) (ScreenContext) host;
  }

  public void closeScreen() {
    close();
    // The parent, if any, lays out its children again once this screen has closed.
    if (parentHolder != null) parentHolder.layoutChildren();
  }

  /**
   * A child swapped in while the screen is closed is not attached until open() runs; while the
   * screen is open, the old child is detached and the new one attached.
   */
  public final void setActiveChild(PanelContent content) {
    //detatch browser
    if (activeChild != null) {
      if (attached) activeChild.detach();
    }
    //change browser
    activeChild = content;
    if (activeChild != null) {
      if (attached) activeChild.attach();
    }
  }

  @Override
  public final boolean onKeyEvent(ActionRecorder pointer, KeyCode code, boolean down) {
    // ESC is handled only when the superclass did not already consume the event.
    boolean consumed = super.onKeyEvent(pointer, code, down);
    if (consumed) {
      return true;
    }
    else {
      //ESC: close and go to parent
      if (KeyCode.isEscape(code, pointer)) {
        closeScreen();
        return true;
      }
      else {
        return false;
      }
    }
  }

  public boolean handlePointer(boolean isPress, boolean isDrag, int mx, int my, GestureTracker mouseData) {
    //consumed or trace
    return false;
  }

  public boolean handleScroll(int direction, boolean intermediate, float delta, int mx, int my, GestureTracker mouseData) {
    //consumed or trace
    return false;
  }
}
