package unnamed;

public class BaseScreen extends ModalPanel {
  public BaseScreen(StyledTextRenderer screen) {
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
  public MenuModel activeChild;

  public final DragScrollPane scrollPane = new DragScrollPane(this);

  /** The submenu screen that an item of this menu opened last (TableModel.openSubmenu), or null. */
  public DelegatingHitTarget popup;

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
      if (activeChild != null) activeChild.onStart();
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
      if (activeChild != null) activeChild.onStop();
    }

    super.open();
  }

  public BaseScreen() {
    this(new StyledTextRenderer(AppContext.colors));
  }

  @Override
  public ScreenContext getScreenContext() {
    return getScreen();
  }

  @Override
  public SettingsListener getOwnerAsEq() {
    return getScreen();
  }

  public StyledTextRenderer getScreen() {
    return (StyledTextRenderer) (ScreenContext) host;
  }

  /** The menu style that this screen was made with (its host), under the names that its pane and items read it by. */
  public StyledTextRenderer getRootNode() {
    return getScreen();
  }

  public StyledTextRenderer getContext() {
    return getScreen();
  }

  /** A press that nothing on the screen took has been let go: the screen closes, as a menu does on a click beside it. */
  public void endDrag() {
    closeScreen();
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
  /** The menu that this screen shows, under the name that a submenu is given its entries by. */
  public final void setMenu(MenuModel menu) {
    setActiveChild(menu);
  }

  public final void setActiveChild(MenuModel content) {
    //detatch browser
    if (activeChild != null) {
      if (attached) activeChild.onStart();
    }
    //change browser
    activeChild = content;
    if (activeChild != null) {
      if (attached) activeChild.onStop();
    }
  }

  @Override
  public boolean onKeyEvent(ActionRecorder pointer, KeyCode code, boolean down) {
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
