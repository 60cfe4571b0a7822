package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From MainActivity's start against the stand-in server, logged in as a guest: the Coins window, Buy, the promo dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class CoinsAndPromoTest {
	StandInServer server;

	@Before
	public void start() throws Exception {
		server = StandInServer.start();
		server.trustIn();
		GameStart.toMenu();
		Listener user = ((NetworkInitializer) ClientState.session.appContext).peerStore;
		RegisterAction guest = new RegisterAction(LoginTest.dialog(), (byte) 1); // as LoginTest logs in
		guest.setState(true, false);
		guest.setState(false, false);
		LoginTest.until(() -> user.isLoggedIn());
	}

	@After
	public void stop() {
		server.stop();
	}

	/** The Coins window's balance, as the row after its "Balance:" label shows it. */
	static String balance() {
		List<Content> widgets = GameStart.widgets();
		int row = widgets.indexOf(GameStart.find("Balance:")) + 1;
		while (GameStart.caption(widgets.get(row)) == null) row++;
		return GameStart.caption(widgets.get(row));
	}

	@Test
	public void theCoinsWindowShowsTheBalanceAndTheProductAndBuyingItsOfferEndsUnpaid() {
		// the menu's overlay items open on a touch release (GameStart.click presses as a touch does)
		GameStart.click("Multiplayer Hub");
		assertNotNull(LoginTest.shown("Current Rankings"));
		for (Content widget : GameStart.widgets()) { // the overlay's Settings (the menu's own Settings entry is another)
			if (widget instanceof HoverTextNode && "Settings".equals(GameStart.caption(widget))) {
				Button settings = (Button) widget.getChild(0);
				settings.action.setState(true, false);
				settings.action.setState(false, false);
			}
		}
		GameStart.frames(30);
		assertTrue(GameStart.widgets().stream().anyMatch(widget -> widget instanceof SettingsPage));
		LoginTest.until(() -> ((ServiceRegistry) ClientState.session.iconProvider).findProduct(PurchaseRecord2.DEFAULT_PRODUCT) != null);
		GameStart.click("Coin Standings");
		assertNotNull(LoginTest.shown("Game coins are the game's currency."));
		assertEquals("0", balance());
		GameStart.click("Buy Coins...");
		LoginTest.until(() -> LoginTest.shown("100 Coins") != null);
		assertNotNull(LoginTest.shown("$0.99"));
		// the offer's card, pressed: what a release over it runs (its step; the card's box is 0 wide until windows lay out their content), to the billing stand-in, which answers unpaid
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof CardButton) ((CardButton) widget).card.M.execute3();
		}
		LoginTest.until(() -> LoginTest.shown("Error initializing billing") != null);
		assertNotNull(LoginTest.shown("Service connection is disconnected."));
		GameStart.click("OK");
		assertFalse(PurchaseManager.instance.isPurchaseApplied());
		GameStart.click("Coin Standings"); // the window again: nothing was granted
		assertEquals("0", balance());
		assertNotNull(GameStart.find("Buy Coins..."));
	}

	/** The profile screen as the game builds it under its key (the comm panel that opens it is issue 69/71's). */
	static Button profileButton(String caption) {
		ProfileScreen2 profile = (ProfileScreen2) MarkupText.dictionary.getCachedFont(ProfileScreen2.FACTORY);
		List<Content> all = new ArrayList<>();
		all.add(profile.content);
		for (int i = 0; i < all.size(); i++) {
			Content widget = all.get(i);
			if (widget instanceof Button && caption.equals(GameStart.caption(widget))) return (Button) widget;
			for (int j = 0; j < widget.getChildCount(); j++) all.add(widget.getChild(j));
		}
		throw new AssertionError("No " + caption);
	}

	/** Types the code into the open promo dialog's field and presses Enter there. */
	static void redeem(String code) {
		Button promo = profileButton("Promo...");
		promo.action.setState(true, false);
		promo.action.setState(false, false);
		GameStart.frames(5);
		AbstractTextEditor field = null;
		for (Content widget : GameStart.widgets()) {
			if (widget instanceof PromoInputField) field = (AbstractTextEditor) ((PromoInputField) widget).owner.getContent();
		}
		ActionRecorder keys = ActionHandler.getInput().stage;
		field.setFocused(true);
		for (char c : code.toCharArray()) field.onKeyChar(keys, c);
		field.onKeyEvent(keys, KeyCode.ENTER, true);
		field.onKeyEvent(keys, KeyCode.ENTER, false);
	}

	@Test
	public void thePromoDialogSendsTheTypedCodeAndShowsTheServersAnswer() {
		server.promoCodes.add("WELCOME");
		redeem("WELCOME");
		LoginTest.until(() -> LoginTest.shown("You have successfully redeemed the promo code.") != null);
		assertNotNull(LoginTest.shown("You have successfully redeemed the promo code."));
		GameStart.click("OK");
		redeem("WELCOME"); // redeemed once
		LoginTest.until(() -> LoginTest.shown("Unknown promo code.") != null);
		assertNotNull(LoginTest.shown("Unknown promo code."));
		GameStart.click("OK");
		redeem(""); // nothing typed: nothing is sent
		GameStart.frames(50);
		assertNull(LoginTest.shown("redeeming"));
		assertNull(LoginTest.shown("Unknown promo code."));
	}
}
