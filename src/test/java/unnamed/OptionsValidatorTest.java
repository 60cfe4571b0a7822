/*
 * These tests check that GameOptionsValidator rejects inconsistent game options with a message
 * key. The validator is built once over the players, rules and cart fields, and a change to those
 * objects alters the next validate call's outcome, so each test edits the shared objects and
 * validates again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class OptionsValidatorTest {
	private final PlayerRestriction players = PlayerRestriction.createDefault();
	private final Rules rules = Rules.create();
	private final PurchaseCart cart = PurchaseCart.create();
	private final GameOptionsValidator validator = GameOptionsValidator.create(players, rules, cart, new ConstantsHolder());

	/**
	 * Passes only when validate throws a LocalizedException2 whose key starts with the given text,
	 * so keys that carry more text after it still match.
	 */
	private void rejects(String key) {
		try {
			validator.validate();
			fail("accepted: " + key);
		} catch (Throwable e) {
			assertEquals(key, ((LocalizedException2) e).messageData.key.substring(0, key.length()));
		}
	}

	@Test
	public void rankAndRatingRangesNeedMinBelowMaxAndNotBoth() throws Exception {
		validator.validate();
		players.minLevel = new Milliseconds(1);
		players.maxLevel = new Milliseconds(5);
		validator.validate();
		players.minLevel = new Milliseconds(5);
		players.maxLevel = new Milliseconds(1);
		rejects("RequiredMinRatingLessThanMax");
		// The rating is still inverted here, yet the key changes, so the rank-and-rating check is
		// reported ahead of the min-below-max check.
		players.minRank = 3L;
		rejects("RequiredRankingAndRatingCannotBeUsedTogether");
		players.minLevel = players.maxLevel = null;
		// minRank and maxRank are both 3: equal bounds are rejected, so the minimum must be
		// strictly below.
		players.maxRank = 3L;
		rejects("RequiredMinRankingLessThanMax");
	}

	@Test
	public void playerClanAndRankedRules() {
		players.minLimit = players.maxLimit = 0L;
		rejects("RequiredPlayersIsNone");
		players.maxLimit = 2L;
		// A clan limit of 0 is rejected while clan mode is off; turning clan mode on gets past it
		// to the ranked check.
		players.clanLimit = 0L;
		players.clanMode = false;
		rejects("RequiredNumberOfClanPlayersIs0");
		players.clanMode = true;
		rules.strict = true;
		rejects("Ranked games always need to be rated.");
	}

	@Test
	public void negativeSponsoringAndBettingOddsAboveOneAreRejected() throws Exception {
		TimeUnitValue coins = new TimeUnitValue(1L);
		cart.addItem(1, coins, -5);
		rejects("Play sponsoring amount");
		cart.entries.clear();
		CacheEntry stake = new CacheEntry();
		stake.cache = coins;
		stake.timestamp = 10;
		cart.totals.add(stake);
		// The odds sum to 1/2 + 1/3 = 5/6, at most one, so they pass; 1/2 + 2/3 = 7/6 below is
		// rejected.
		cart.counts.add(new AlbumFraction[] { new AlbumFraction(1, coins, Fraction.of(1, 2)), new AlbumFraction(2, coins, Fraction.of(1, 3)) });
		validator.validate();
		cart.counts.set(0, new AlbumFraction[] { new AlbumFraction(1, coins, Fraction.of(1, 2)), new AlbumFraction(2, coins, Fraction.of(2, 3)) });
		rejects("Total winnings add up");
		// With a timestamp of 0 the stake counts as a product without a cost.
		stake.timestamp = 0;
		rejects("Product needs a cost");
	}
}
