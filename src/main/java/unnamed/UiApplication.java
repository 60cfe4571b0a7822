package unnamed;

/**
 * The root window, one per run: UiFactory.initApp() makes it, AppHelpers.app (also c, screens,
 * dialogs, UiFactory.root and UiFactory.screenSize) names it and the display (its window) sizes,
 * updates and draws it each frame. Its content is a crossfade that holds the current state's
 * view; panels, dialogs and screens open above it as modal panels, the last one on top.
 */
public final class UiApplication extends CompositeWidget {
   /** The current state's view; StateBase fades from one state's view to the next in it. */
   public final CrossfadeContainer crossfade;
   public final CrossfadeContainer container;
   public final CrossfadeContainer mainContainer;
   /** The stack of modal layers, which the window keeps itself (see push). */
   public final UiApplication layers;
   /** The input sensors that the platform registered, or null when it has none. */
   public MultiListener sensors;
   /** The width, which wide layouts (800 and more) compare against. */
   public int screenWidth;
   public int screenSize;
   /**
    * The display's safe-area insets at the window's current size, which bar layouts keep clear of;
    * taken again each time the window is sized.
    */
   public SafeArea insets = SafeArea.EMPTY;

   public UiApplication(SettingsListener host) {
      super(host);
      CrossfadeContainer view = new CrossfadeContainer();
      this.crossfade = view;
      this.container = view;
      this.mainContainer = view;
      this.layers = this;
      this.setContent(view);
      // The pointer that wheel input goes to when no panel is open (zoomBy).
      PlatformBase platform = GameContext.platform();
      if (platform != null) {
         this.mouseInput = (MouseInput) platform.getService(MouseInput.TYPE);
      }
   }

   @Override
   public void setSize(int width, int height) {
      super.setSize(width, height);
      this.screenWidth = width;
      this.screenSize = width;
      PlatformBase platform = GameContext.platform();
      DisplayController display = platform != null ? platform.getDisplay() : null;
      this.insets = display != null ? display.computeInsets() : SafeArea.EMPTY;
   }

   /** Sizes the window to the display; an unchanged size lays out nothing again. */
   public void resize(int width, int height) {
      if (width != this.width || height != this.height) {
         this.setSize(width, height);
      }
   }

   /** The display's size, each time its virtual size changes. */
   public void onResize(int width, int height) {
      this.resize(width, height);
   }

   /** Runs once a frame before render: panels update, closed ones drop out, layout catches up. */
   public void prepare(NestedScreen canvas) {
      this.update(canvas);
   }

   public void render(NestedScreen canvas) {
      this.paint(canvas);
   }

   /** Opens the panel centred on top of the others, or brings it to the top when it is open. */
   public void show(ModalPanel panel) {
      this.drawCentered(panel);
   }

   /** Opens a screen that a launcher wraps, centred on top. */
   public void show(DelegatingWrapper screen) {
      this.draw(screen);
   }

   /**
    * Opens a document view (a coin screen's root) on top: the view is itself a modal panel, shown
    * like any panel, or brought to the top when it is open.
    */
   public void attach(ImageDocumentView view) {
      this.show(view);
   }

   /** The name under which a screen installs its root view again on each layout: attach. */
   public void setRootView(ImageDocumentView view) {
      this.attach(view);
   }

   /**
    * A passing message ("Surface area is too small!"), shown like the other toasts in the status
    * bar of the session's setup screen; without a session it is only logged.
    */
   public void toast(String text) {
      NetworkComponentsProvider session = ClientState.session;
      if (session != null) {
         session.getNetworkState().showToast(text);
      } else {
         AppHelpers.logNotice(text);
      }
   }

   /** Lays the widget out again, after its rows were shown or hidden or its layers changed. */
   public void relayout(Content widget) {
      widget.requestLayout();
   }

   public void refresh(Content widget) {
      this.relayout(widget);
   }

   /**
    * A play screen side panel (PlayPanel) is laid out again after a command put something on it,
    * under the names the settings buttons and the piece menu refresh it by.
    */
   public void store(Content widget) {
      this.relayout(widget);
   }

   public void refreshAll(Content widget) {
      this.relayout(widget);
   }

   /** A game panel (relations, province detail) is refreshed by showing it again on top. */
   public void refresh(SizedDialog panel) {
      this.show(panel);
   }

   public void add(ModalPanel panel) {
      this.show(panel);
   }

   /** Closes the panel when this window shows it; update() then drops it from the stack. */
   public void remove(ModalPanel panel) {
      if (this.children.contains(panel)) {
         panel.close();
      }
   }

   public void push(ModalPanel panel) {
      this.show(panel);
   }

   public void push(DelegatingWrapper screen) {
      this.show(screen);
   }

   public void showDialog(ModalPanel panel) {
      this.show(panel);
   }

   public void showDialog(DelegatingWrapper screen) {
      this.show(screen);
   }

   public void showPanel(ModalPanel panel) {
      this.show(panel);
   }

   public void showPanel(DelegatingWrapper screen) {
      this.show(screen);
   }

   public void open(ModalPanel panel) {
      this.show(panel);
   }

   public void open(DelegatingWrapper screen) {
      this.show(screen);
   }

   public void showWindow(ModalPanel panel) {
      this.show(panel);
   }

   public void post(ModalPanel panel) {
      this.show(panel);
   }

   public void showScreen(DelegatingWrapper screen) {
      this.show(screen);
   }

   public void showPopup(DelegatingWrapper screen) {
      this.show(screen);
   }

   public void showPresenter(DelegatingWrapper screen) {
      this.show(screen);
   }

   public void pushScreen(DelegatingWrapper screen) {
      this.show(screen);
   }

   public void openPage(DelegatingWrapper screen) {
      this.show(screen);
   }

   public void showPage(DelegatingWrapper screen) {
      this.show(screen);
   }

   public void execute(DelegatingWrapper screen) {
      this.show(screen);
   }

   public void createTransparentBox(DelegatingWrapper screen) {
      this.show(screen);
   }

   /**
    * Closes every panel, lets go of focus and hover and empties the view, so nothing of this
    * window is drawn or reached any more.
    */
   public void shutdown() {
      this.setFocusedChild(null);
      this.clearHover();
      while (this.children.size > 0) {
         ModalPanel panel = (ModalPanel) this.children.removeIndex(this.children.size - 1);
         panel.close();
         panel.owner = null;
      }

      this.markClean();
      this.crossfade.setContent(null);
      // The names that initApp gave this window let go of it; dispose() clears app itself.
      if (AppHelpers.c == this) {
         AppHelpers.c = null;
      }

      if (AppHelpers.screens == this) {
         AppHelpers.screens = null;
      }

      if (AppHelpers.dialogs == this) {
         AppHelpers.dialogs = null;
      }

      if (UiFactory.root == this) {
         UiFactory.root = null;
      }

      if (UiFactory.screenSize == this) {
         UiFactory.screenSize = null;
      }

      PlatformBase platform = GameContext.platform();
      DisplayController display = platform != null ? platform.getDisplay() : null;
      if (display != null && display.window == this) {
         display.window = null;
      }
   }
}
