package unnamed;

/**
 * Contract for a UI host: hit testing, painting, input and message boxes.
 */
public interface UiHost extends TextLayout2
{
	Content contentAt(int x, int y);
	int indexOf(Content pComponent);	
	void setCursor(ButtonState pCursor);
	ButtonState getCursor();
	HostState getHostState();

	void paint(Canvas pCanvas);
	void show(DelegatingWrapper pRenderable);	
	void dispatch(Canvas e);
	
	Content getChild(int c);
	
	Content createContent(int targetWidth, int targetHeight, CallbackHandler2 c);
	int scale(int w, int h);
	int measure(int fontSize, int x);

	void press(ButtonState p);	

	/**
	 * Each message box shown here should be closed later with closeMessage.
	 */
	void showMessage(ModalPanel pMessageBox, int errorLevel, int ammend);

	void closeMessage(ModalPanel pMessageBox);

	void setColor(ThemeFactory pColor);
	
	int getWidth();
	int getHeight();	
	
	int getLayer();
	
	boolean isActive();

	boolean handlesInput();

	boolean onChar(ActionRecorder ctrl, char ch);
	boolean onKey(ActionRecorder ctrl, KeyCode vk, boolean isDown);

	CompositeWidget getSize();
	
	Component2 getParent();
	
	Visibility getVisibility();

	/** A screen's layout hook shows its window on this host, as show does (centred, on top). */
	default void showWindow(ModalPanel window) {
		show(window);
	}

	/** The overlay window of a screen, shown as any other window. */
	default void setOverlay(ModalPanel window) {
		show(window);
	}

	/** A screen's render hook that draws its one panel: the panel is shown on this host. */
	default void drawChild(ModalPanel window) {
		show(window);
	}

	/**
	 * A screen's layout hook that places a panel (the keyboard's ScreenRenderer) with its anchor at
	 * (x, y) (the keyboard uses the bottom centre of the app). A plain host has no per-window
	 * position, so the panel is shown as showWindow shows it; Component2 hosts place it themselves.
	 */
	default void drawAt(ModalPanel panel, int x, int y) {
		showWindow(panel);
	}

	/** A screen's render hook that shows a whole screen: as show. */
	default void showScreen(DelegatingWrapper screen) {
		show(screen);
	}
}
