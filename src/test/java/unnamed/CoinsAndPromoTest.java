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

	@Test
	public void theCoinsWindowShowsTheBalanceAndTheProductAndBuyListsItsOfferWithNothingGranted() {
		LoginTest.until(() -> ((ServiceRegistry) ClientState.session.iconProvider).findProduct(PurchaseRecord2.DEFAULT_PRODUCT) != null);
		GameStart.click("Coin Standings");
		assertNotNull(LoginTest.shown("Game coins are the game's currency."));
		List<Content> widgets = GameStart.widgets();
		int balance = widgets.indexOf(GameStart.find("Balance:")) + 1;
		while (GameStart.caption(widgets.get(balance)) == null) balance++;
		assertEquals("0", GameStart.caption(widgets.get(balance)));
		GameStart.click("Buy Coins...");
		LoginTest.until(() -> LoginTest.shown("100 Coins") != null);
		assertNotNull(LoginTest.shown("$0.99"));
		assertFalse(PurchaseManager.instance.isPurchaseApplied());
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
