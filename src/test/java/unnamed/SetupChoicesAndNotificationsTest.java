package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Constructor;
import org.junit.Test;

public class SetupChoicesAndNotificationsTest {
	/** Makes type from blanks: zeros, the default click, parts made bare, a skin as the boot makes it, a loaded config. */
	static Object blank(Class<?> type, ConfigStore config) throws Exception {
		Constructor<?> c = type.getConstructors()[0];
		Object[] args = new Object[c.getParameterCount()];
		for (int i = 0; i < args.length; i++) {
			Class<?> t = c.getParameterTypes()[i];
			args[i] = t == int.class ? (Object) 0 : t == boolean.class ? (Object) true : t == SoundPlayer.class ? SoundPlayer.DEFAULT_PLAYER : t == ConfigStore.class ? config
					: t == TextMeasurer.class ? ScaledFont.scaled(GameUtils.getFontCache(), 2f) : t == Texture.class ? new RefCountedBitmap(null, 0, 0, 280, 20) : null;
			if (args[i] == null && t != Object.class) try { args[i] = t.getConstructor().newInstance(); } catch (ReflectiveOperationException none) {}
		}
		return c.newInstance(args);
	}

	/** A loaded skin as the theme; nothing makes a dialog's frame (TableRowLayout) yet, so a blank one stands in. */
	static Context4 skinned() throws Exception {
		ConfigStore config = new ConfigStore();
		config.putString("view", "image");
		AppContext.theme = (UiSkin) blank(UiSkin.class, config);
		AppContext.shareTheme();
		AppLocale.CURRENT = AppLocale.EN;
		((ProbingObjectMap) AppContext.theme.cache.store).put(DialogNode.LAYOUT_TYPE, blank(TableRowLayout.class, null));
		return new Context4((byte) 0);
	}

	private static PlayerState nation(GameWorld world, int id, String league) {
		PlayerState nation = new PlayerState();
		nation.entityRef = nation.id = new UnsignedByte(id);
		nation.available = true;
		if (league != null) {
			ListEntry team = new ListEntry();
			team.key = new UnsignedByte(id);
			team.nameHolder = new KeyedItem();
			team.nameHolder.key = team.key;
			team.nameHolder.label = team.nameHolder.name = league;
			team.items = new ObjectList(4, 0);
			world.pacts.insert(team);
			nation.setObserver(team);
		}
		world.nations.insert(nation);
		return nation;
	}

	private static String refusal(ActionHandler players) {
		try { players.validateTeams(); return null; } catch (Exception e) { return e.getMessage(); }
	}

	/** The game setup's "Nations & Teams": a snapshot of the setup's teams, checked and applied at the start. */
	@Test
	public void theNationsAndTeamsChoiceIsCheckedAndAppliedToTheWorld() throws Exception {
		skinned();
		GameWorld world = new GameWorld(null);
		world.pacts = new KeyedSortedCollection(4, 0.5f, (byte) 0);
		world.nations = new KeyedSortedCollection(4, 0.5f, (byte) 0);
		PlayerState a = nation(world, 1, "Red"), b = nation(world, 2, "Blue"), c = nation(world, 3, null);
		ListEntry red = a.observerSlot;
		Entry setup = new Entry();
		setup.parent = world;
		ActionHandler players = new ActionHandler(setup); // as the setup dialog (CallbackDispatcher) makes it
		assertTrue(players.isSelected()); // untouched: the setup as it is
		assertEquals(3, players.countNations());
		assertNull(refusal(players));

		// the customize dialog: a select box (n/a, Red, Blue) and a toggle per nation
		SelectBox[] boxes = new SelectBox[3];
		PressableButton[] toggles = new PressableButton[3];
		for (int i = 0; i < 3; i++) {
			boxes[i] = new SelectBox(8);
			boxes[i].addItem("n/a").addItem("Red").addItem("Blue");
			toggles[i] = new PressableButton();
			toggles[i].toggled = true;
		}
		boxes[0].setSelectedIndex(1);
		boxes[1].setSelectedIndex(1); // b joins Red
		boxes[2].setSelectedIndex(1); // c joins Red
		SelectionTableView.syncCellSelections(players, boxes, toggles);
		assertFalse(players.isSelected());
		assertTrue(refusal(players).contains("Nations cannot all be assigned to the same team."));
		boxes[2].setSelectedIndex(0); // c stays teamless: not all on one team
		SelectionTableView.syncCellSelections(players, boxes, toggles);
		assertNull(refusal(players));

		GameUtil.applyChanges(world, players, 0, 0);
		assertEquals(3, world.nationCount());
		assertSame(red, b.observerSlot);
		assertNull(c.observerSlot);
		assertEquals(1, world.teamCount()); // no nation chose Blue

		toggles[0].toggled = toggles[1].toggled = false; // only c would play
		SelectionTableView.syncCellSelections(players, boxes, toggles);
		assertEquals(1, players.countNations());
		assertTrue(refusal(players).contains("Not enough nations available."));
	}

	/** The balloon editor's template box: a template locks shape, centring and tail to its own. */
	@Test
	public void aBalloonTemplateLocksShapeCentringAndTail() throws Exception {
		skinned();
		SelectBox shapes = new SelectBox(8), tails = new SelectBox(8), templates = new SelectBox(8);
		PressableButton centred = new PressableButton();
		templates.popupController = new ActionHandler(templates, shapes, centred, tails, (byte) 15, false); // as BalloonEditAction
		templates.addItem("custom");
		for (CaptionStyle style : CaptionStyle.VALUES) templates.addItem(style.label);
		for (Shape shape : Shape.ALL) shapes.addItem(shape.label);
		tails.addItem("none");
		for (IndicatorStyle tail : IndicatorStyle.ALL) tails.addItem(tail.label);
		templates.setSelectedIndex(0);
		shapes.setSelectedIndex(Shape.RECT.ordinal());

		templates.select(1 + CaptionStyle.OVAL.ordinal());
		assertEquals(Shape.OVAL.ordinal(), shapes.selectedIndex);
		assertEquals(IndicatorStyle.NEEDLE.ordinal() + 1, tails.selectedIndex);
		assertTrue(centred.toggled);
		assertEquals(Enabled.DISABLED, shapes.enabledState);
		assertEquals(Enabled.DISABLED, tails.enabledState);
		assertEquals(Enabled.DISABLED, centred.enabledState);
		templates.select(1 + CaptionStyle.RECT.ordinal());
		assertEquals(0, tails.selectedIndex); // no tail
		assertFalse(centred.toggled);

		templates.select(0); // custom frees them
		assertEquals(Enabled.ENABLED, shapes.enabledState);
		assertEquals(Enabled.ENABLED, tails.enabledState);
		assertEquals(Enabled.ENABLED, centred.enabledState);
	}

	/** The account's notification page: a changed toggle lights up the settings editor's Update. */
	@Test
	public void aChangedNotificationToggleHighlightsTheEditorsUpdate() throws Exception {
		Context4 context = skinned();
		RenderPanel editor = (RenderPanel) context.get(RenderPanel.KEY);
		AccountNotificationsScreen page = (AccountNotificationsScreen) editor.emailField.owner; // the page it shows
		editor.dialog.setButtonState(0, Enabled.DISABLED); // as after an update went out
		PressableButton news = page.newsToggle;
		news.focused = true;
		news.onKeyEvent(null, KeyCode.BUTTON_A, true);
		news.onKeyEvent(null, KeyCode.BUTTON_A, false);
		assertTrue(news.toggled);
		assertEquals(Enabled.ENABLED_HIGHLIGHTED, ((NoLayoutTextRun) editor.dialog.children.get(0)).enabledState);
	}
}
