/*
 * A node in a menu tree. Each node has localised text, a list of child entries, and a
 * MainMenuState listener that shows it and receives its actions. A child node's first entry links
 * back to its parent. A root node on an active desktop session gets a trailing quit entry, and
 * later children are kept in front of it. toString caches the translated text for the current
 * locale.
 */
package unnamed;

public abstract class MenuNode {

	public static final int TYPE_FIRST = 0x00000003;
	public static final int TYPE_SECOND = 0x00000004;
	public static final int TYPE_THIRD = 0x00000005;
	public static final int TYPE_FOURTH = 0x00000006;
	public static final int TYPE_FIFTH = 0x00000007;
	public static final int TYPE_SIXTH = 0x00000009;
	public static final int TYPE_SEVENTH = 0x0000000A;
	public static final int TYPE_EIGHTH = 0x0000000B;
	public static final int TYPE_NINTH = 0x0000000C;
	public static final int TYPE_TENTH = 0x0000000D;
	public static final int TYPE_ELEVENTH = 0x0000000E;
	public static final int TYPE_TWELFTH = 0x0000000F;
	public static final int TYPE_THIRTEENTH = 0x00000010;
	public static final int TYPE_FOURTEENTH = 0x00000011;
	public MainMenuState listener;
	public String cachedText;
	public AppLocale cachedLocale;
	public final MenuNode parent;
	public final String text;
	public boolean hidden;
	public final ObjectList children;

	public MenuNode(String text, MenuNode parent, int mode) {
		this.parent = parent;
		this.text = Localizer.instance.normalizeKey(text);
		this.hidden = false;
		this.children = new ObjectList(10, 0);
		if(parent != null) {
			// At construction the list is empty, so the back link is always entry 0 of a child
			// node.
			this.addChild(new BackLink(this));
		}
		else if(ClientSession.getInstance().isActive()) {
			DeviceInfo ci = ClientSession.getInstance().getClientInfo();
			PlatformType clt = (ci != null) ? (PlatformType)ci.type : PlatformType.UNKNOWN;
			if(clt.kind == ClientKind.DESKTOP) {
				this.addChild(new LabeledRange("Quit[i18n]: Quit", -65526, false, 1));
				// hidden is set only after the quit entry is inserted. At that point addChild used
				// index size + 0 = 0, while setting it first would have asked for index -1.
				this.hidden = true;
			}
		}
	}

	public final void addChild(TabButton child) {
		// when the quit entry is present, new children go in front of it
		this.children.insert(this.children.size + (!this.hidden ? 0: -1), child);
	}

	public final void add(TabButton child) {
		addChild(child);
	}

	public void setHidden(boolean hidden) {
	}

	public abstract boolean handleEvent(FlexContainer container);

	public final void notifyAction(StateBase action) {
		StateBase listener = this.listener;
		if(listener != null) {
			// The sound plays only when a listener exists, and before the listener gets the
			// action.
			App.getLog().play(ClientSession.getInstance().getSound("scn_menu_begin.mp3", false));
			listener.onAction(action);
		}
	}

	/** Called when the node becomes (true) or stops being (false) the shown node; nodes that react override it. */
	public void onActivated(boolean active) {
	}

	/** Lays this node out again in the menu state that shows it. */
	public final void onLayout() {
		MainMenuState listener = this.listener;
		if(listener != null) {
			listener.attach(this);
		}
	}

	/**
	 * Attaches the given node, not this one, to this node's listener. Nothing happens without a
	 * listener.
	 */
	public final void forwardToParent(MenuNode ap) {
		MainMenuState listener = this.listener;
		if(listener != null) {
			listener.attach(ap);
		}
	}

	@Override
	public final String toString() {
		AppLocale px = AppLocale.getCurrent();
		String c = this.text;
		if(c == null) {
			return null;
		}
		else {
			// The locales are compared by identity. The translation is redone only when the
			// current locale object changes, and a null text never reaches the cache.
			if(px != this.cachedLocale) {
				this.cachedLocale = px;
				this.cachedText = Localizer.instance.translate(px, c);
			}

			return this.cachedText;
		}
	}
}
