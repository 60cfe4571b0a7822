/*
 * Game-client callbacks that share one object type, with the behaviour of each method picked by
 * the byte kind fixed at construction. Each override switches on kind: it formats coin amounts,
 * picks a wall-clock or since-boot timer, routes failures to a popup, to the shared handler in
 * Callback4 or to a logout log line, checks server results, validates imported clip bytes, orders
 * effect nodes by morale or troop count, and builds the localized game manual with its FAQ
 * appendix for a sink. Apart from kind, the methods share only static globals such as
 * Defaults4.instance, Callback4.handler, UiFactory.app and Dialogs.assetManager. fail forwards to
 * onError and getTime to currentTime; no other call order is required.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Every switch in this class has a default branch. A kind value that a method does not list
 * therefore never throws from the switch; it takes that method's default behaviour. One instance
 * answers whichever of the implemented interfaces the caller holds it as.
 */
public final class GameEventHandler implements CompositeHandler, Combinable, Measurable, ResultCallback4, Refreshable5, Subscriber, Callback2, ResponseListener, MessageListener2, Sampler, GuideProvider {

	/**
	 * Selects the behaviour of every switch below. The case labels used anywhere are 0, 1, 2, 3,
	 * 5, 7, 8, 9, 10, 13, 16 and 22. A value that a given method does not list, including one
	 * listed only in other methods, runs that method's default branch. Because the field is final,
	 * a handler's behaviour is fixed for its lifetime.
	 */
	public final byte kind;
	/**
	 * Stores the kind as given, with no range check. Negative or unlisted byte values are accepted
	 * and simply reach the default branches.
	 */
	public GameEventHandler(byte kind) {
		this.kind = kind;
	}

	private final void onPause() {

	}

	private final void onResume() {

	}

	private final void onStop() {

	}

	private final void onDestroy() {

	}

	private final void onCreate() {

	}

	private final void onAttach() {

	}

	private final void onDetach() {

	}

	private final void handleUpdate(PlayerState key) {

	}

	private final void handleNotice(PlayerState key) {

	}

	/**
	 * Kind 16 gives a plain numeric rendering. Every other kind gives a decorated coin string for
	 * positive amounts and a placeholder for zero and negatives. The result is a CharSequence
	 * because the default path goes through ClientContext.toCharSequence rather than returning a
	 * String directly.
	 */
	@Override
	public final CharSequence formatCoins(long amount) {
		switch (kind) {
		default:
			// For amount 250, the string " 250" (note the leading space) goes to
			// AppContext.formatAmount with the fixed first argument. Its result is concatenated
			// after the ":coin:" reference tag from Context4.toRefTag and then converted. For 0 or
			// -5 the condition fails, and the method returns two U+2212 minus signs instead of a
			// number, so zero and negative balances are never shown as digits here.
			return amount > 0 ? ClientContext.toCharSequence(Context4.toRefTag(":coin:").concat(AppContext.formatAmount(-19456, " " + amount))) : "\u2212\u2212";
		case 16:
			// Here only zero is special. 0 becomes "n/a", while negatives such as -5 come back as
			// "-5", unlike the default branch, which hides them.
			return amount == 0 ? "n/a" : String.valueOf(amount);
		}
	}

	/**
	 * Kind 5 reads a clock that counts from device boot. Every other kind reads wall-clock
	 * milliseconds since the epoch. The two values are on different scales, so a time read under
	 * one kind must not be compared with a time read under the other.
	 */
	public final long currentTime() {
		switch (kind) {
		default:
			return System.currentTimeMillis();
		// elapsedRealtime keeps counting through deep sleep and does not jump when the user or
		// network changes the system clock. That makes it suitable for measuring intervals, but
		// not for producing dates.
		case 5:
			return SystemClock.elapsedRealtime();
		}
	}

	/** The same as currentTime, under the name that the event store's clock is read by. */
	public final long getTime() {
		return currentTime();
	}

	/**
	 * The switch has only a default branch, so onBegin has no effect for any kind. The same holds
	 * for onEnd below.
	 */
	@Override
	public final void onBegin() {
		switch (kind) {
		default:
			break;
		}
	}

	@Override
	public final void onEnd() {
		switch (kind) {
		default:
			break;
		}
	}

	/**
	 * Shows the exception in a popup through Dialogs.showThrowablePopup with null as the second
	 * argument, for every kind. fail also ends up here, so both failure entry points look the same
	 * to the user.
	 */
	@Override
	public final void onError(Exception e) {
		Dialogs.showThrowablePopup(e, null);
	}

	/** Completion and cancel carry nothing for these handlers; only their error paths act. */
	@Override
	public final void onComplete() {
	}

	@Override
	public final void onCancel() {
	}

	/**
	 * Kinds 0, 1 and 13 leave the global overlay alone. Every other kind swaps Defaults4.instance
	 * back to the engine's default handler, releasing the overlay that was installed before.
	 */
	@Override
	public final void refresh() {
		switch (kind) {
		default: {
			Overlay current = Defaults4.instance;
			NullEngine defaultHandler = EngineBase.DEFAULT_HANDLER;
			// The comparison is by reference. Once the default handler is installed, later refresh
			// calls find them identical and do nothing, so the default handler itself is never
			// released by this path, and each replaced overlay is released only once.
			if (defaultHandler != current) {
				// The old overlay is released before the static slot is overwritten. After the
				// assignment, no reference to it would remain here to release it by.
				current.release();
				Defaults4.instance = defaultHandler;
			}
			break;
		}
		// These kinds share the empty branch, so a refresh from them keeps whatever overlay is
		// currently installed.
		case 0:
		case 1:
		case 13:
			break;
		}
	}

	/**
	 * The switch has only a default branch, so the key is not read and nothing happens for any
	 * kind.
	 */
	@Override
	public final void handleTarget(PlayerState key) {
		switch (kind) {
		default:
			break;
		}
	}

	/**
	 * The minimum size depends only on the application width, not on kind. A width of 800 or more
	 * gives 488; for example, width 800 gives 488 and width 799 gives 350.
	 */
	@Override
	public final int getMinSize() {
		return UiFactory.app.width >= 800 ? 488 : 350;
	}

	/**
	 * Failure path matching the not-ok branches of onResult3. Kind 7 writes the exception to the
	 * log with a logout message. Kinds 8, 9 and 10, and every kind not listed, pass it to the
	 * shared handler's onError, so those four branches behave identically.
	 */
	@Override
	public final void onError2(Exception e) {
		// The handler is read from the static field once, before the switch, so all branches use
		// the same instance even if the field is reassigned while the call runs.
		LoggingErrorHandler handler = Callback4.handler;
		switch (kind) {
		default:
			handler.onError(e);
			break;
		case 9:
			handler.onError(e);
			break;
		case 10:
			handler.onError(e);
			break;
		case 8:
			handler.onError(e);
			break;
		case 7:
			// Kind 7 does not go through the shared handler, so a failed logout leaves no trace in
			// that handler and shows no popup from here; it appears only through
			// UiFactory.logException.
			UiFactory.logException("Error during logout.", e);
			break;
		}
	}

	/**
	 * Builds the full help text as one Document and hands it to the sink in a single deliver call
	 * at the end. The method first builds the manual sections into the document returned by
	 * LayoutBase.buildHelpSection, then builds a separate appendix document and appends it. The
	 * result does not depend on kind. Every string is localized through Localizer.translator with
	 * the current locale, and inline markup such as {BOLD}, {CODE}, {LINE}, {WRAP} and {LINK:...}
	 * is left in the text for the document to interpret.
	 */
	@Override
	public final void buildModeratorGuide(CallbackDispatcher sink) {
		// The locale is read once and reused for every manual section. The appendix reads it again
		// further down into its own variable.
		AppLocale locale = AppLocale.getCurrent();
		// The asset manager supplies the software information. It is passed to buildHelpSection
		// here and to addFurtherInformation at the end of the manual part.
		SoftwareInfoBuilder model = Dialogs.assetManager;
		// Returns the document that every later manual section is appended to. The translated
		// title becomes part of it through this call, which is why no level-1 heading is added for
		// the manual here.
		Document document = LayoutBase.buildHelpSection(locale, model, "GameManual[i18n]: Game Manual");
		// Manual sections use heading level 2 throughout. Only the appendix, built separately
		// below, opens with a level-1 heading, which places the appendix one level above the
		// manual's own sections.
		document.appendHeading(2, Localizer.translator.translate(locale, "Objectives[i18n]: Objectives"));
		// Each translation key starts with an identifier and the [i18n] marker, followed by the
		// English text with its inline markup. Numbers shown to the player, such as the point
		// total here, sit inside {CODE} tags within that text rather than being passed in as
		// arguments.
		document.appendParagraph(Localizer.translator.translate(locale, "ObjectivesMainETC[i18n]: Based on the objectives chosen at game start there are various ways to win a game. You generally win by reaching {CODE}100{/CODE} points. Alternatively, you can win a game by eliminating all other parties from the map and are the last man/team standing. The game supports the following game objectives."));
		// The first argument selects the list style and the last is a further list parameter.
		// Lists in this method use style 1 or 4, each with trailing values 0, 1 or 3. Each list
		// item is translated separately, so the entries can be reordered without touching the
		// others' keys.
		document.appendList(1, new String[] {
			Localizer.translator.translate(locale, "SupremacyObjectiveETC[i18n]: {BOLD}Supremacy{/BOLD}: Control a majority of the map for victory."),
			Localizer.translator.translate(locale, "DominationObjectiveETC[i18n]: {BOLD}Domination{/BOLD}: Control the whole map for victory."),
			Localizer.translator.translate(locale, "AnnihilationObjectiveETC[i18n]: {BOLD}Annihilation{/BOLD}: Eliminate all enemy troops for victory."),
			Localizer.translator.translate(locale, "CapturetheFlagObjectiveETC[i18n]: {BOLD}Capture the Flag{/BOLD}: Control a location for a certain number of turns for victory."),
			Localizer.translator.translate(locale, "DefenseObjectiveETC[i18n]: {BOLD}Defense{/BOLD}: Defense vs. Offense between two parties with limited turns.")
		}, 0);
		// Follows the objectives list so that the tie and loss rule reads after every victory
		// condition.
		document.appendParagraph(Localizer.translator.translate(locale, "ObjectivesAdditionalETC[i18n]: The game is considered a {BOLD}Tie{/BOLD}/{BOLD}Loss{/BOLD} if it ends (e.g. by reaching the turn limit if one was set) and no one was able to claim victory."));
		document.appendHeading(2, Localizer.translator.translate(locale, "HowToPlay[i18n]: How to Play"));
		// The turn model is described before the activity list because the list items, such as
		// viewing events and ending the turn, rely on orders being deferred to the next turn.
		document.appendParagraph(Localizer.translator.translate(locale, "GameManualINFMovementWEGOETC[i18n]: The game is played in turn-based {BOLD}We-Go{/BOLD} (WEGO) mode. As opposed to traditional I-Go-You-Go (IGOYGO) mode, all players can enter their turns at the same time. This means the actions you enter will not directly be executed but will be deferred and executed for the next turn. The units will try to move to the best of their abilities as you ordered them to do, but can fail to do so if for example a unit is destroyed beforehand."));
		document.appendParagraph(Localizer.translator.translate(locale, "HowToPlayActivitiesETC[i18n]: For each turn, the following activities are available:"));
		// Style 4 with trailing value 3 is also used for the tips list further down. The other
		// step lists in the appendix use style 4 with trailing value 1.
		document.appendList(4, new String[] {
			Localizer.translator.translate(locale, "ActivityViewEventsETC[i18n]: {BOLD}View Events{/BOLD} from the actions that took place from the last turn."),
			Localizer.translator.translate(locale, "ActivityEnterOrdersETC[i18n]: {BOLD}Enter Orders{/BOLD} for the next turn."),
			Localizer.translator.translate(locale, "ActivityEndTurnETC[i18n]: Select {BOLD}End Turn{/BOLD} to commit your orders and finish the current turn.")
		}, 3);
		// The caution about interfering moves is placed after the activity list, so the reader
		// sees how turns are entered before seeing their limits.
		document.appendParagraph(Localizer.translator.translate(locale, "GameManualINFMovementWEGODrawbackETC[i18n]: Please be aware that because the game is played in {BOLD}We-Go{/BOLD} mode, there will be cases where other player's movements interfere with your movements. A unit will try to follow your original orders as closely as possible, but sometimes it will be different."));
		document.appendHeading(2, Localizer.translator.translate(locale, "Interaction[i18n]: Interaction"));
		document.appendParagraph(Localizer.translator.translate(locale, "InteractionInterfaceETC[i18n]: The game makes all actions available via touch screen or mouse pointer. There are no hidden keyboard combinations to remember."));
		// This intro paragraph leads into the eight action entries of the list that follows. A new
		// action needs both a list entry and its own translation key.
		document.appendParagraph(Localizer.translator.translate(locale, "InteractionAvailableActionsETC[i18n]: Various panels allow you to fine-tune your nation as well as viewing stats. In addition, the following actions are available:"));
		// Style 1 with trailing value 0 is the combination used for most descriptive lists in this
		// method, both in the manual and in the appendix.
		document.appendList(1, new String[] {
			Localizer.translator.translate(locale, "ActionBuildTroopsETC[i18n]: {BOLD}Build Troops{/BOLD}: Allows you to build troops for combat."),
			Localizer.translator.translate(locale, "ActionBuildWatchTowerETC[i18n]: {BOLD}Build Watch Tower{/BOLD}: Allows you to build a watch tower that can view neighboring provinces."),
			Localizer.translator.translate(locale, "ActionDisbandETC[i18n]: {BOLD}Disband{/BOLD}: Allows you to disband troops to lower your expenses."),
			Localizer.translator.translate(locale, "ActionFortifyETC[i18n]: {BOLD}Fortify{/BOLD}: Allows you to fortify a city to increase defensive strength."),
			Localizer.translator.translate(locale, "ActionPillageETC[i18n]: {BOLD}Pillage{/BOLD}: Allows you to extort money from a province in the short-term with bad long-term effects."),
			Localizer.translator.translate(locale, "ActionAbandonETC[i18n]: {BOLD}Abandon{/BOLD}: Allows you to abandon a city to, for example, pass it on to another player."),
			Localizer.translator.translate(locale, "ActionDeclareWarETC[i18n]: {BOLD}Declare War{/BOLD}: It is required to declare war before you can attack another nation."),
			Localizer.translator.translate(locale, "ActionMessagingETC[i18n]: {BOLD}Messaging{/BOLD}: Allows you to message your opponents and make diplomatic arrangements.")
		}, 0);
		document.appendHeading(2, Localizer.translator.translate(locale, "ActionsAndEvents[i18n]: Actions & Events"));
		// Action-point figures are part of the translated text, not values computed by the client.
		// If the rules change, the wording has to be updated by hand for every locale.
		document.appendParagraph(Localizer.translator.translate(locale, "ActionPointsETC[i18n]: If enabled, your action points each turn are limited. You cannot execute any more orders once your action points are used up. Each turn you receive a base of {CODE}2.2{/CODE} action points. In addition you receive {CODE}25%{/CODE} of the action points you didn't use the previous turn plus additional action points increasing non-linearly based on the number of provinces you own."));
		document.appendParagraph(Localizer.translator.translate(locale, "ActionOrderETC[i18n]: Orders you issue are executed in the following order during event display:"));
		// Two entries with style 4 and trailing value 1, describing the static orders followed by
		// the sorted orders. The paragraphs after it expand on the sorted round-robin.
		document.appendList(4, new String[] {
			Localizer.translator.translate(locale, "ActionOrder01v3ETC[i18n]: {BOLD}Static Orders{/BOLD} such as recruiting, fortifications, diplomacy, messaging, population management and pillaging are executed first before any sorted orders below are taking place."),
			Localizer.translator.translate(locale, "ActionOrder02v2ETC[i18n]: {BOLD}Sorted Orders{/BOLD} are executed using a round robin algorithm with the weakest nation in a game moving first. The strongest nation moves last. The following orders fall into this category: (a) movements, (b) attacks, (c) declaring war, (d) cancelling relations, (e) abandoning provinces and (f) disbanding troops. Everything else is in static orders.")
		}, 1);
		// The standings and round-robin paragraphs expand on the second list entry above, so they
		// stay directly after the list.
		document.appendParagraph(Localizer.translator.translate(locale, "ActionOrderStandingsETC[i18n]: Strongest and weakest nation for ordering are determined by the standings at the end of the previous turn (standings before the events are executed). Standings are generally based on number of provinces, but troop counts, economy may also be considered in part for some objectives such as Annihilation."));
		document.appendParagraph(Localizer.translator.translate(locale, "ActionOrderMovementAttacksETC[i18n]: Please note that the round robin algorithm for {BOLD}sorted orders{/BOLD} only considers movements and attacks when switching to another nation. A nation will get all sorted orders executed until a movement/attack event is found after which the next nation can execute again until a movement/attack event is encountered for that nation."));
		document.appendParagraph(Localizer.translator.translate(locale, "ActionOrderLimitationsETC[i18n]: Given the mix between static orders and sorted orders, the following limitations arise."));
		// A single-entry list keeps this limitation in the same format as the other rule lists.
		document.appendList(1, new String[] {
			Localizer.translator.translate(locale, "ActionOrderLimitationsProvinceSalesETC[i18n]: {BOLD}Province Sales{/BOLD}: Province sales part of the active orders. Purchases won't work if the assets are used for the static orders such as recruiting troops.")
		}, 0);
		document.appendHeading(2, Localizer.translator.translate(locale, "Troops[i18n]: Troops"));
		// The troop text is split into standard movement, open travel and upkeep paragraphs. Each
		// is a separate key, so one can be changed without retranslating the others.
		document.appendParagraph(Localizer.translator.translate(locale, "TroopsETC[i18n]: For standard type games, troops can be moved on your own territory, enemy provinces and water only. Ships cannot pass through enemy positions allowing ship blockades. If a ship encounters enemy vessels, a decisive battle will take place. Ship movement will stop at the location the battle took place (if victorious)."));
		document.appendParagraph(Localizer.translator.translate(locale, "TroopsOpenTravelETC[i18n]: If \"Open Travel\" is selected during game setup, troops can be moved onto any territory. Soldiers can be moved without penalty onto ally or protectorate provinces. Troops that are located on non-ally/non-protectorate provinces will however incur a {CODE}-13%{/CODE} attrition penalty at the end of each turn. Attrition is indicated by a blinking warning sign."));
		// Upkeep numbers are embedded in the localized string, just like the action-point and
		// attrition figures above.
		document.appendParagraph(Localizer.translator.translate(locale, "TroopsUpkeepCostETC[i18n]: The upkeep cost for troops is {CODE}5{/CODE} gold per {CODE}100{/CODE} units (linear). Upkeep is calculated separately for each province. Also note, the minimum upkeep cost for troops on a province is always 1 no matter the troop size."));
		document.appendHeading(2, Localizer.translator.translate(locale, "Combat[i18n]: Combat"));
		// Introduces the bonus list that follows. The examples after the list apply these
		// percentages.
		document.appendParagraph(Localizer.translator.translate(locale, "CombatV04ETC[i18n]: All battles are non-random. Troop strengths are compared between attacking and defending forces. The higher number will win. City walls, a ruler/commando unit (indicated by the crown-banner) and ships will get bonuses and penalties as listed below."));
		document.appendList(1, new String[] {
			Localizer.translator.translate(locale, "CombatEffect01AlliesETC[i18n]: {BOLD}City Walls/Defense{/BOLD}: {CODE}+100%{/CODE} bonus. Please note that the defense bonus is not applied to allied troops on the same province (when \"Open Travel\" is enabled)."),
			Localizer.translator.translate(locale, "CombatEffect02ETC[i18n]: {BOLD}Ruler/Offense{/BOLD}: {CODE}+100%{/CODE} bonus."),
			Localizer.translator.translate(locale, "CombatEffect03ETC[i18n]: {BOLD}Ruler/Defense{/BOLD}: {CODE}+30%{/CODE} bonus."),
			Localizer.translator.translate(locale, "CombatEffect04ETC[i18n]: {BOLD}Ships/Attacking Land{/BOLD}: {CODE}-30%{/CODE} penalty.")
		}, 0);
		// Introduces the worked combat examples. The list after it shows each total next to its
		// integer formula.
		document.appendParagraph(Localizer.translator.translate(locale, "CombatMathDetails[i18n]: To enable full cross-platform compatibility, only integer math is used throughout the game. No floating point numbers are using during calculations (floating point numbers can diverge). Combat math is calculated in percent, so troop strengths/bonuses are compared in percent, i.e. an integer value multiplied by {CODE}100{/CODE}. In addition, boni are additive (not multiplicative). Below are a few examples how to calculate effective troop strengths/bonuses."));
		// The example totals in these strings follow from the stated bonuses with integer
		// division. For instance, 17 * 30 / 100 gives 5, so 17 + 5 = 22 and 17 + 17 - 5 = 29. If a
		// bonus percentage changes, every example string must be recomputed by hand.
		document.appendList(1, new String[] {
			Localizer.translator.translate(locale, "CombatBonusExampleTroops01ETC[i18n]: {BOLD}Attack/17 Troops{/BOLD}: bonus of {CODE}{LINE}17{/LINE}{/CODE} = {CODE}17{/CODE}"),
			Localizer.translator.translate(locale, "CombatBonusExampleTroops02ETC[i18n]: {BOLD}Attack/17 Troops & King{/BOLD}: bonus of {CODE}{LINE}34{/LINE}{/CODE} = {CODE}17 + 17{/CODE}"),
			Localizer.translator.translate(locale, "CombatBonusExampleTroops03ETC[i18n]: {BOLD}Attack/17 Troops & King from Ships{/BOLD}: bonus of {CODE}{LINE}29{/LINE}{/CODE} = {CODE}17 + 17 - (17 * 30 / 100){/CODE}"),
			Localizer.translator.translate(locale, "CombatBonusExampleTroops04ETC[i18n]: {BOLD}Defense/17 Troops & King{/BOLD}: bonus of {CODE}{LINE}22{/LINE}{/CODE} = {CODE}17 + (17 * 30 / 100){/CODE}"),
			Localizer.translator.translate(locale, "CombatBonusExampleTroops05ETC[i18n]: {BOLD}Defense/17 Troops & Wall & King{/BOLD}: bonus of {CODE}{LINE}39{/LINE}{/CODE} = {CODE}17 + 17 + (17 * 30 / 100){/CODE}")
		}, 0);
		// The indicator list that follows explains the two sword symbols. Like the rest of the
		// text, it contains no runtime data.
		document.appendParagraph(Localizer.translator.translate(locale, "CombatIndicatorETC[i18n]: If you are too lazy to do the math, the game displays indicators if an attack is winning or losing (based on current conditions, i.e. troops, defense, attack from water and rulers):"));
		document.appendList(1, new String[] {
			Localizer.translator.translate(locale, "CombatIndicatorSwordUpETC[i18n]: {BOLD}Sword/Up{/BOLD}: You will win the battle."),
			Localizer.translator.translate(locale, "CombatIndicatorSwordDownETC[i18n]: {BOLD}Sword/Down{/BOLD}: You will lose the battle.")
		}, 0);
		// Closes the combat section before the Economy heading.
		document.appendParagraph(Localizer.translator.translate(locale, "CombatRulerETC[i18n]: Please make sure to keep your ruler safe! If you lose your ruler, you will lose the game (like in Chess)."));
		document.appendHeading(2, Localizer.translator.translate(locale, "Economy[i18n]: Economy"));
		document.appendParagraph(Localizer.translator.translate(locale, "EconomyETC[i18n]: The income you receive each turn depends on the population in all the provinces you own. The larger your nation, the higher your income. However note, income is reduced when happiness is low (linear)."));
		document.appendParagraph(Localizer.translator.translate(locale, "EconomyTaxCommerceETC[i18n]: You receive commerce income each turn. In addition, you receive a larger tax income every 12 months (turns) at the beginning of each year."));
		document.appendParagraph(Localizer.translator.translate(locale, "EconomyHappinessETC[i18n]: Provinces with low happiness will stop paying taxes. In order to increase happiness you can (a) decrease taxes and commerce or (b) distribute money in the provinces affected 1-by-1. Happiness goes up during successful battles and down for lost provinces and battles. Happiness can also be affected by diplomatic relations you create or cancel."));
		// The cost formula and its cap are documentation only. Nothing in this method evaluates
		// them.
		document.appendParagraph(Localizer.translator.translate(locale, "EconomyAdministrationCostETC[i18n]: Each nation has to pay an administration cost to manage the provinces and population. There is no such charge for smaller nations, given they are easy to manage. The administration cost is calculated using a factor {CODE}f(x) = 1 - 1/sqrt(x){/CODE} where {CODE}x{/CODE} is a combination of (a) the relative number of provinces and (b) the relative population size. The more provinces and population your nation has, the higher the administration cost will be. Keep your nation small to reduce the cost. The cost is capped at {CODE}69%{/CODE} of your commerce and tax income."));
		document.appendHeading(2, Localizer.translator.translate(locale, "Population[i18n]: Population"));
		document.appendParagraph(Localizer.translator.translate(locale, "PopulationETC[i18n]: Your income and happiness is tied to your population. In order to increase your income, your ultimate goal, you have the following options available:"));
		// Six options: the first three act nation-wide, the last three on a single settlement. The
		// order of the entries is the order the player reads them.
		document.appendList(1, new String[] {
			Localizer.translator.translate(locale, "PopulationOption01cETC[i18n]: {BOLD}Nation-Wide: Governors{/BOLD}: This option is available via your finances screen. If enabled, governors in provinces with happiness lower than {CODE}50%{/CODE} will raise the happiness by excluding their provinces from paying taxes/levies. Happiness will grow at a rate of about {CODE}+4%{/CODE} per month until the province happiness is greater or equal to {CODE}50%{/CODE}. Governors cost a fixed amount of money depending on the size of a province. Very small provinces don't pay their governors."),
			Localizer.translator.translate(locale, "PopulationOption02HappinessETC[i18n]: {BOLD}Nation-Wide: Distribute Money{/BOLD}: This option is available via your finances screen and allows to increase happiness throughout your nation. The bigger your nation the higher the costs. The option is available once per turn."),
			Localizer.translator.translate(locale, "PopulationOption02PopulationETC[i18n]: {BOLD}Nation-Wide: Fertility Festival{/BOLD}: This option is available via your finances screen and allows to increase population size throughout your nation. The bigger your nation the higher the costs. A festival can only be held every six months. The cost to hold the festival should amortize in about {CODE}4-6{/CODE} months."),
			Localizer.translator.translate(locale, "PopulationOption03ETC[i18n]: {BOLD}Settlement: Inauguration Party{/BOLD}: The first time you take ownership of a new province you have the ability to hold an inauguration party. It costs a fixed amount and raises the happiness significantly."),
			Localizer.translator.translate(locale, "PopulationOption04ETC[i18n]: {BOLD}Settlement: Distribute Money{/BOLD}: At any time you can raise a province's happiness by distributing money."),
			Localizer.translator.translate(locale, "PopulationOption05ETC[i18n]: {BOLD}Settlement: Fertility Festival{/BOLD}: A fertility festival raises the population size a significant amount and can provide increased income in the long term. A fertility festival can only be held once every {CODE}6{/CODE} months.")
		}, 0);
		document.appendParagraph(Localizer.translator.translate(locale, "SettlementOverlaysETC[i18n]: The following animations are shown for settlements:"));
		// Two overlay explanations, one per animation. Each links a visual state to the rule it
		// signals.
		document.appendList(1, new String[] {
			Localizer.translator.translate(locale, "SettlementOverlay01V02ETC[i18n]: {BOLD}Burning Village{/BOLD}: The settlement was pillaged. If the village was pillaged, no recruiting is possible. Also no taxes/commerce will be paid by the province until the cooldown period has ended."),
			Localizer.translator.translate(locale, "SettlementOverlay03ETC[i18n]: {BOLD}Smoking Village{/BOLD}: The happiness is less than {CODE}50%{/CODE} and the population has stopped paying taxes and levies. Soldiers cannot be recruited.")
		}, 0);
		document.appendParagraph(Localizer.translator.translate(locale, "PopulationVariablesETC[i18n]: The variables for population are available via the \"People\" tab by selecting \"Inhabitants\" in the dropdown list. [Details...] shows the various parameters."));
		document.appendHeading(2, Localizer.translator.translate(locale, "Happiness[i18n]: Happiness"));
		document.appendParagraph(Localizer.translator.translate(locale, "HappinessV02ETC[i18n]: The happiness displayed in the main HUD (head-up display) is the average happiness your nation observes (minimum happiness is shown in parenthesis if different). Happiness will most likely vary from province to province. Happiness is influenced by the following actions:"));
		// The per-turn war penalty entry repeats figures that also appear in the diplomacy section
		// further down. A change to those rules has to be made in both places.
		document.appendList(1, new String[] {
			Localizer.translator.translate(locale, "HappinessChange01ETC[i18n]: {BOLD}Combat{/BOLD}: Your nation will receive a happiness bonus for each combat won {CODE}+1%{/CODE} and a penalty for battles lost {CODE}-1%{/CODE}. The gain/loss is applied to each of your nation's provinces equally."),
			Localizer.translator.translate(locale, "HappinessChange02ETC[i18n]: {BOLD}Diplomacy{/BOLD}: Going to war, ending a war, creating an alliance, etc. will incur changes in your nation's happiness. Creating an alliance will result in happiness gain unless the nation you are starting the alliance with has an ally that is at war with you. Don't start alliances with your enemies' friends. Declaring war on a nation, as explained above, that has multiple enemies already will result in a big happiness loss."),
			Localizer.translator.translate(locale, "HappinessChange02PerTurnAttackVsDefenseETC[i18n]: {BOLD}Diplomacy (per turn){/BOLD}: For each declaration of war on a given nation, a happiness penalty of {CODE}-1%{/CODE} (capped at {CODE}-3%{/CODE}) is applied {LINE}every turn{/LINE}. No penalty, is given to the nation that is being attacked."),
			Localizer.translator.translate(locale, "HappinessChange03ETC[i18n]: {BOLD}Settlements{/BOLD}: A province that has a change in ownership will incur a happiness loss."),
			Localizer.translator.translate(locale, "HappinessChange04ETC[i18n]: {BOLD}Pillaging{/BOLD}: Pillaging a settlement will result in happiness loss. Also, be aware that you will not be able to recruit until the pillage remaining period has elapsed."),
			Localizer.translator.translate(locale, "HappinessChange05ETC[i18n]: {BOLD}Declaring War{/BOLD}: Declaring war will result in a higher happiness penalty if the nation is already at war. Also, declaring war against a nation that isn't bordering your provinces results in a higher happiness penalty.")
		}, 0);
		// Explains the no-province case that the preceding happiness rules do not cover.
		document.appendParagraph(Localizer.translator.translate(locale, "HappinessNoProvinceETC[i18n]: If you have no provinces left, your happiness is reset to {CODE}50%{/CODE} and you will lose {CODE}-2%{/CODE} happiness each turn until you either (a) take another province or (b) you reach {CODE}0%{/CODE} happiness and are eliminated from the game."));
		document.appendParagraph(Localizer.translator.translate(locale, "HappinessRevoltsETC[i18n]: If a province's happiness is less than {CODE}50%{/CODE}, there is a chance the province will revolt and either become neutral or join another nation. The revolt chance is higher the lower the happiness. The following factors will prevent revolts:"));
		// Two factors prevent revolts, listed after the paragraph that introduces them. The
		// population example inside the second entry is fixed text and has to agree with the ratio
		// stated beside it.
		document.appendList(1, new String[] {
			Localizer.translator.translate(locale, "HappinessRevoltPrevention01ETC[i18n]: {BOLD}Ruler{/BOLD}: A king on a province will prevent revolts."),
			Localizer.translator.translate(locale, "HappinessRevoltPrevention02ETC[i18n]: {BOLD}Troops{/BOLD}: If there is {CODE}1{/CODE} soldier for every {CODE}2'500{/CODE} population on a province, revolts will not take place. A province with {CODE}100'000{/CODE} population would require at least {CODE}40{/CODE} soldiers to stop revolts.")
		}, 0);
		document.appendParagraph(Localizer.translator.translate(locale, "HappinessVariablesETC[i18n]: The variables for happiness are available via the \"People\" tab by selecting \"Happiness\" in the dropdown list. [Details...] shows the various parameters."));
		document.appendHeading(2, Localizer.translator.translate(locale, "Diplomacy[i18n]: Diplomacy"));
		document.appendParagraph(Localizer.translator.translate(locale, "DiplomaticOptionsETC[i18n]: The game supports the following diplomatic options. By default all nations start off as 'Neutral' unless specified otherwise."));
		// Seven relation entries. The protectorate entry is the only one built with
		// translateFormat; its income share of 20 is passed as argument {0} rather than written
		// into the string, so the number can change without changing the translation key.
		document.appendList(1, new String[] {
			Localizer.translator.translate(locale, "RelationNeutralETC[i18n]: {BOLD}Neutral{/BOLD}: No relationship has been established between two nations. A nation can declare war and go to war in the same turn."),
			Localizer.translator.translate(locale, "RelationAllianceV02ETC[i18n]: {BOLD}Alliance{/BOLD}: A strong bond between two nations. Cancelling a relationship and going to war will introduce a heavy happiness penalty. Forging an alliance amongst nations that are at war with each other is considered bad practice. Fog of war vision is shared between allies after {CODE}5{/CODE} turns."),
			Localizer.translator.translate(locale, "RelationProtectorETC[i18n]: {BOLD}Protector{/BOLD}: The liege of a protectorate. A liege receives part of the income of the protectorate. The liege is supposed to protect a protectorate."),
			Localizer.translator.translateFormat(locale, "RelationProtectorateV03ETC[i18n]: {BOLD}Protectorate{/BOLD}: A subordinate/vassal of a protector. {CODE}{0}%{/CODE} of the gross income of the protectorate goes to the liege. The liege can see everything that's visible to the protectorate.", new Object[] {20}),
			Localizer.translator.translate(locale, "RelationPeaceTreatyETC[i18n]: {BOLD}Peace Treaty{/BOLD}: A peace treaty is a weak bond between two nations. The relation has to be cancelled before war can be declared."),
			Localizer.translator.translate(locale, "RelationAtWarETC[i18n]: {BOLD}At War{/BOLD}: Allows taking over territory & structures from the enemy."),
			Localizer.translator.translate(locale, "RelationCeaseFireETC[i18n]: {BOLD}Ceasefire{/BOLD}: A limited time peace treaty that disallows declaring war. A ceasefire is usually entered after cancelling an existing relation such as an alliance.")
		}, 0);
		// The example total of -20% in this string is -4% plus two times -8%, the same figures
		// stated earlier in the sentence. Changing either penalty means updating the example too.
		document.appendParagraph(Localizer.translator.translate(locale, "DiplomaticOptionsWarV02ETC[i18n]: Declaring war on a faction results in a {CODE}-4%{/CODE} happiness loss. Also in order to prevent ganging up on someone, an additional penalty of {CODE}-8%{/CODE} happiness is applied for each nation the faction is already at war with. If a nation has 2 wars ongoing, a total happiness loss of {CODE}-20%{/CODE} ({CODE}-4% + 2*-8%{/CODE}) is applied for declaring war on that nation. In addition, declaring war on more than one nation per turn will give a penalty of an additional {CODE}-10%{/CODE} happiness."));
		// Describes why a relation must be cancelled before war, which is why it follows the
		// war-penalty paragraph.
		document.appendParagraph(Localizer.translator.translate(locale, "DiplomaticOptionsCancelETC[i18n]: Once you have established a diplomatic relation with another nation, be it a peace treaty, alliance or such, you cannot declare war in the same turn anymore. You will need to cancel the relation first which in turn will be converted to a ceasefire. Once the cease-fire is over, declarations of war are possible. Peace treaties have a 1-turn ceasefire. Cancelling other relations will have longer cease-fires."));
		document.appendHeading(2, Localizer.translator.translate(locale, "Elections[i18n]: Elections"));
		// The thresholds are fixed text inside the translation, not computed here.
		document.appendParagraph(Localizer.translator.translate(locale, "ElectionOptionV02ETC[i18n]: If enabled, the game will give the largest nation in a game, that has at least {CODE}40%{/CODE} of the total territory and a {CODE}5%{/CODE} lead or more, the option to issue ballots. The ballot can then be voted on by all the players that are still alive in the game."));
		document.appendHeading(2, Localizer.translator.translate(locale, "StrategyGuide[i18n]: Strategy Guide"));
		document.appendParagraph(Localizer.translator.translate(locale, "TipsAndTricksCOL[i18n]: Tips and Tricks:"));
		// These three tips go through translateKey, which takes no locale, unlike the surrounding
		// calls that pass the locale read at the start of the method.
		document.appendList(4, new String[] {
			Localizer.translator.translateKey("Increaseyourincome[i18n]: Increase your income."),
			Localizer.translator.translateKey("Makefriendsandallies[i18n]: Make friends and allies."),
			Localizer.translator.translateKey("Eliminateenemies1by1[i18n]: Eliminate enemies 1-by-1.")
		}, 3);
		// The hotseat section has a heading and a single paragraph.
		document.appendHeading(2, Localizer.translator.translate(locale, "Hotseat[i18n]: Hotseat"));
		document.appendParagraph(Localizer.translator.translate(locale, "HotseatHowToETC[i18n]: The game supports \"Hotseat\" where multiple players can play games using a single device. Players will enter their turns after each other. The hotseat option is available via the single player game setup screen. To start a hotseat game enter a player count greater than 1."));
		document.appendHeading(2, Localizer.translator.translate(locale, "Multiplayer[i18n]: Multiplayer"));
		document.appendParagraph(Localizer.translator.translate(locale, "GameManualINFMultiplayerIntroETC[i18n]: Our goal is to provide a welcoming community for new players as well as long-term members. Please help us achieve that goal. - Thanks!"));
		// The multiplayer section's rules list follows the conduct paragraph after this one.
		document.appendParagraph(Localizer.translator.translate(locale, "GameManualINFMultiplayerETC[i18n]: We do not tolerate cheating (e.g. multiple accounts), racism, hate speech, sexism or the like. If you notice suspicious behaviors from other players, please report them to our moderator team so we can investigate and take appropriate actions. We will ban offending accounts as needed."));
		document.appendParagraph(Localizer.translator.translate(locale, "GameManualINFCodeOfConductETC[i18n]: This is a multiplayer game, so expect other players to use dirty strategies during ONLINE play to reach their goal. Consider the following rules:"));
		document.appendList(1, new String[] {
			Localizer.translator.translate(locale, "GameManualINFMultiplayerRule1ETC[i18n]: {BOLD}Rule 1{/BOLD}: Diplomatic Relations. There is nothing wrong with breaking an alliance or any other diplomatic relation."),
			Localizer.translator.translate(locale, "GameManualINFMultiplayerRule2ETC[i18n]: {BOLD}Rule 2{/BOLD}: Foul Language. There is no reason to use foul language unless it's clearly part of the game and not personal."),
			Localizer.translator.translate(locale, "GameManualINFCodeOfConductAdviceETC[i18n]: {BOLD}Advice{/BOLD}. Breaking verbal agreements and using dirty tactics might make you win a few games in the short run but will ultimately make you unpopular in the long run. Use wisely!")
		}, 0);
		// Attribution paragraph that closes the multiplayer section.
		document.appendParagraph(Localizer.translator.translate(locale, "GameManualINFMultiplayerNoteETC[i18n]: Rules and advice provided by {BOLD}anvilworks{/BOLD} (developer)."));
		document.appendHeading(2, Localizer.translator.translate(locale, "Modding[i18n]: Modding"));
		// The modding guidelines are written into the same document by AdminLog, between the
		// Modding heading and the forum paragraph.
		AdminLog.addModdingGuidelines(document, locale);
		// The forum address is read from Dialogs.assetManager at call time and substituted into
		// the {LINK:{0}} markup, so the link target comes from the software info, not from the
		// translation.
		document.appendParagraph(Localizer.translator.translateFormat(locale, "GameManualINFModdingHelpETC[i18n]: For information on modding visit the official home page and go to modding from there. For questions and technical support please visit the {LINK:{0}}forums{/LINK} for assistance.", new Object[] {
			Dialogs.assetManager.info.forumUrl()
		}));
		// Each entry is built in a StringBuilder that starts with one or more key tags from
		// Context4.toKeyTag followed by ": ". Formatter.appendTranslated then adds the translated
		// description. The F1 to F4 entry chains four tags before a single ": ", so one line
		// covers four keys.
		LayoutBase.addKeyMappingHelp(document, locale, new String[] {
			Formatter.appendTranslated(Localizer.logger, locale, "KeySettingOpenInGameMenuETC[i18n]: Open in-game menu.", new StringBuilder(Context4.toKeyTag(GameSettings.defaultKeyF10, true)).append(": ")),
			Formatter.appendTranslated(Localizer.logger, locale, "KeyF1F4[i18n]: Open panels 1-4 (bottom buttons).", new StringBuilder(Context4.toKeyTag(KeyCode.F1, true)).append(Context4.toKeyTag(KeyCode.F2, true)).append(Context4.toKeyTag(KeyCode.F3, true)).append(Context4.toKeyTag(KeyCode.F4, true)).append(": ")),
			Formatter.appendTranslated(Localizer.logger, locale, "KeyInauguration[i18n]: Inauguration Party.", new StringBuilder(Context4.toKeyTag(GameSettings.defaultKeyG, true)).append(": ")),
			Formatter.appendTranslated(Localizer.logger, locale, "KeyHappiness[i18n]: Happiness Festival.", new StringBuilder(Context4.toKeyTag(GameSettings.defaultKeyH, true)).append(": ")),
			Formatter.appendTranslated(Localizer.logger, locale, "KeyFertility[i18n]: Fertility Festival.", new StringBuilder(Context4.toKeyTag(GameSettings.defaultKeyF, true)).append(": ")),
			Formatter.appendTranslated(Localizer.logger, locale, "KeyShowHidePopulationSizesETC[i18n]: Show/Hide population sizes.", new StringBuilder(Context4.toKeyTag(KeyCode.N, true)).append(": ")),
			Formatter.appendTranslated(Localizer.logger, locale, "KeyShowHideProvinceIdentifiersETC[i18n]: Show/Hide province identifiers.", new StringBuilder(Context4.toKeyTag(KeyCode.M, true)).append(": "))
		});
		// Adds the help for inline text decoration directly after the key mappings.
		LayoutBase.addTextDecorationHelp(document, locale);
		// The Miscellaneous section is the last manual section before the further-information
		// block.
		document.appendHeading(2, Localizer.translator.translate(locale, "Miscellaneous[i18n]: Miscellaneous"));
		document.appendParagraph(Localizer.translator.translate(locale, "GameManualINFMovementWEGOExtendedETC[i18n]: Regarding-WEGO: WEGO makes a game less predictable than standard IGOYGO games, thus making it appear less preferable over IGOYGO. However, there are several advantages that outweight the negatives. (a) A player doesn't have to wait for others to finish their turn before being able to enter their orders especially for multiplayer games. (b) Although the outcome of an action is less predictable, it doesn't provide an unfair advantage to players that move first because everyone enters their orders at the same time. (c) A WEGO game can scale to an unlimited number of players. Traditional IGOYGO games don't support more than 2-6 players before the game balance is destroyed. (d) Less predictable doesn't necessarily mean bad. Although a WEGO-system is less predictable, it is more realistic. Like in Real-Life, commands take time to be executed. Orders are executed depending on the situation."));
		document.appendParagraph(Localizer.translator.translate(locale, "AINoteETC[i18n]: The AI has been implemented and trained using a genetic algorithm to decide on actions to perform. This includes actions such as opinions of other leaders and strategies to follow."));
		// Ends the manual part using the same model read at the start. Everything after this point
		// goes into the separate appendix document.
		LayoutBase.addFurtherInformation(document, locale, model);
		// The locale and software info are read again into new variables, which are used only by
		// the appendix paragraphs below.
		AppLocale loc = AppLocale.getCurrent();
		SoftwareInfoBuilder info = Dialogs.assetManager;
		// Built from Document.createDefault rather than buildHelpSection, so the appendix gets no
		// help-section title of its own. It carries only the level-1 heading added next.
		Document appendix = Document.createDefault();
		// Level 1 places the appendix above the manual's level-2 sections once it is appended to
		// the main document.
		appendix.appendHeading(1, Localizer.translator.translate(loc, "AppendixAndFAQ[i18n]: Appendix & FAQ"));
		appendix.appendParagraph(Localizer.translator.translate(loc, "AppendixOverviewETC[i18n]: The appendix covers frequently asked questions (FAQ) such as {BOLD}technical problems{/BOLD}, {BOLD}purchasing{/BOLD} and the {BOLD}privacy policy{/BOLD}."));
		appendix.appendHeading(2, Localizer.translator.translate(loc, "Purchases[i18n]: Purchases"));
		// FAQ entries put the bold question, the {WRAP} marker and the answer in one string, so
		// question and answer are translated together.
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQONLINEToPlayETC[i18n]: {BOLD}Do I need to be ONLINE to play for single player?{/BOLD}{WRAP}No, you do not need to be ONLINE to play the single player campaigns. However, if you installed the game onto a new computer, make sure to login at least once to download your purchases/license information. The purchases are cached, so you can play offline after that."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQHowToGetMoreCoinsETC[i18n]: {BOLD}How do I get more coins?{/BOLD}{WRAP}Click on the Coin-icon on the upper/right corner next to where it displays how many coins you own. You need to be logged in. Then select the [Buy Coins] button to purchase more."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQCoinRefundsDeletedGamesETC[i18n]: {BOLD}Do I get my coins back if a game has been deleted?{/BOLD}{WRAP}All coin betting amounts are fully refunded for any game that was deleted before the game finished. Sponsored coins are fully refunded for any game that was deleted before it started. Game setup fees are not refunded. It's the player's responsibility to make sure his or her games are not just sitting there but are actually played. Inactive games are auto-deleted by the server."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQPaymentsAndSecurityInfoETC[i18n]: {BOLD}How safe is it to make payments?{/BOLD}{WRAP}Your payment data is be sent using {CODE}RSA-2048{/CODE} and {CODE}AES-256{/CODE} encryption. Your credit card information is {LINE}not{/LINE} stored in our database and is only used to process your payment. Your payment/credit card information is safe even if our servers were to be compromised."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQFreeForReviewersETC[i18n]: {BOLD}I am a reviewer/streamer, can I get a free promo code?{/BOLD}{WRAP}Please send us an email with the link to your site and we will send you a free promo code to unlock the game. Please send your email from your official account, so we can verify you are indeed who you say you are. Thanks!"));
		// The refund address is built as mailto link markup with Formatter.appendAndBuild,
		// starting from a builder that already holds the opening link tag with the address. The
		// same address is formatted again by hand as email2 further down.
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQRefundHowToGetETC[i18n]: {BOLD}I am not happy with the game and would like a refund.{/BOLD}{WRAP}Please email us your {BOLD}order number{/BOLD} and {BOLD}store name{/BOLD} with a request to refund to {0}. If you don't have the order number, you can look it up within the game: click the top/right head icon, then the bottom/left cog icon. Then select the \"Products\" tab and the [Invoices] button for the whole list of purchases you have made.", new Object[] {
			Formatter.appendAndBuild(info.info.email, "{/LINK}", new StringBuilder("{LINK:mailto:").append(info.info.email).append("}"))
		}));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQRefundedProductsETC[i18n]: {BOLD}Which products can be refunded?{/BOLD}{WRAP}Permanent products such as maps or map packs can be refunded if the purchase date is within the refund period, as indicated below. If you purchased a consumable product, e.g. coins, we only grant refunds if the purchase hasn't been used. That said, for good reasons, exceptions apply."));
		// The refund period of 7 days is passed as argument {0}.
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQRefundHowLongETC[i18n]: {BOLD}How long after a purchase can I request a refund?{/BOLD}{WRAP}We generally give refunds for any purchases made within {CODE}{0}{/CODE} days of the purchase date. Depending on circumstances we can give refunds spanning back longer. Please note that some purchasing systems limit our ability to give refunds directly and you might have to contact the purchase system provider instead (we'll tell you).", new Object[] {Integer.valueOf(7)}));
		// The second argument, 7, is the day limit the text refers back to; it must match the 7
		// passed to the previous paragraph, or the two answers will state different limits. 48
		// fills the response-time placeholder.
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQRefundHowLongToProcessETC[i18n]: {BOLD}How long does it take to process a refund?{/BOLD}{WRAP}We'll respond to refund requests within {CODE}{0}{/CODE} hours (business days). The time it takes us to respond will not be counted against you, in case you reach the {1} days limit (see above). Although we can issue some refunds right away, depending on the payment processor, it might take longer, normally {CODE}7-10{/CODE} business days or less for the refund to reach you (it's them, not us).", new Object[] {48, 7}));
		appendix.appendHeading(2, Localizer.translator.translate(loc, "Technical[i18n]: Technical"));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQLoginOnOtherPlatformsETC[i18n]: {BOLD}How can I login on other devices with my account?{/BOLD}{WRAP}The game is fully cross-platform. You can login on any other device including PC, Mac, Linux, iOS or Android using your global login username. All your purchases are cross-platform as well and will transfer to any other device as long as you use the same account. If you have a Steam, Google Play or Apple Game Center account, you will need to follow the steps below to set a password first before you are able to login on other devices."));
		// Four steps, in the order the player follows them, using style 4 with trailing value 1.
		appendix.appendList(4, new String[] {
			Localizer.translator.translate(loc, "LoginOtherPlatformStep01[i18n]: Open the app & login with your account."),
			Localizer.translator.translate(loc, "LoginOtherPlatformStep02[i18n]: Click the account button above the chat."),
			Localizer.translator.translate(loc, "LoginOtherPlatformStep03[i18n]: Set a new password"),
			Localizer.translator.translate(loc, "LoginOtherPlatformStep04[i18n]: Use the \"Login Username\" displayed there and your newly created password to login on any other devices.")
		}, 1);
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQConnectionToServerGeneralErrorETC[i18n]: {BOLD}I receive a \"Timeout\"/misc. error while trying to login.{/BOLD}{WRAP}There are lots of possible causes such as a bad internet connection to a bad firewall blocking the connection. Please try the following."));
		// The first step's server-status link is filled from the status URL in the software info.
		// The other five steps are plain translated strings.
		appendix.appendList(4, new String[] {
			Localizer.translator.translateFormat(loc, "FAQConnectionToServerResolveCheckStatus[i18n]: Check the {LINK:{0}}Server Status{/LINK}.", new Object[] {
				info.info.statusUrl
			}),
			Localizer.translator.translate(loc, "FAQConnectionToServerResolveRebootDevice[i18n]: Reboot your device."),
			Localizer.translator.translate(loc, "FAQConnectionToServerResolveRebootRouter[i18n]: Reboot your (WiFi-)router."),
			Localizer.translator.translate(loc, "FAQConnectionToServerResolveRouterFirewall[i18n]: Disable the firewall on a (WiFi-)router."),
			Localizer.translator.translate(loc, "FAQConnectionToServerResolveSwitchNet[i18n]: Connect via a different network."),
			Localizer.translator.translate(loc, "FAQConnectionToServerResolveTurnOffFirewall[i18n]: Try to temporarily turn off the anti-virus (firewall).")
		}, 1);
		// Wraps the support address in mailto link markup so that the document renders it as a
		// clickable address. This string is used only in the server-down paragraph right after.
		final String email = "{LINK:mailto:" + info.info.supportEmail + "}" + info.info.supportEmail + "{/LINK}";
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQConnectionToServerGeneralErrorDownInfoETC[i18n]: If the server is down, try to reach any of the game's moderators to assist. If not possible, send an email to {0}, which will notify us immediately.", new Object[] {
			email
		}));
		// The general contact address, formatted the same way. It is reused by the no-access,
		// bug-report, exploitation and sponsor-contact paragraphs, so changing it here changes all
		// four.
		final String email2 = "{LINK:mailto:" + info.info.email + "}" + info.info.email + "{/LINK}";
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQConnectionToServerNoAccessInfoETC[i18n]: {BOLD}I receive a \"No Access\" error while trying to login.{/BOLD}{WRAP}The account has been closed, possibly due to suspicion of cheating. Please contact the moderators to resolve. If not possible, email us at {0} with your username or purchase order number. If you have neither, we have no way knowing which account you are trying to access and won't be able to help.", new Object[] {
			email2
		}));
		// This is one of several paragraphs that call forumUrl again instead of keeping the URL in
		// a local variable. Each call reads the current software info.
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQTechnicalSupportETC[i18n]: {BOLD}The game doesn't work correctly, what should I do?{/BOLD}{WRAP}Please visit our {LINK:{0}}forums{/LINK} first for quick assistance. Your problem and hopefully the solution might already be listed there. If everything fails, please contact us with a detailed error report.", new Object[] {
			info.info.forumUrl()
		}));
		// Kept in a local so that all four placeholder values in the next paragraph are resolved
		// through the same instance.
		AppContext cipher = CipherHolder.cipher;
		// Each of the four placeholders is filled from an encoded literal that is first passed
		// through PasswordEncoding.decode and then through cipher.resolveName. The values do not
		// appear as plain text in this method.
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQTechnicalSupportAntiVirusETC[i18n]: Please note, the app does not contain spyware, malware or third party software of such kind. Neverthless, some anti-virus apps such as {0}, {1}, {2} or {3} can cause problems. Anti-virus apps are mostly rubbish as they (a) report false warnings, (b) slow down the system, (b) randomly delete files, (c) prevent valid apps from running, (d) block or slow down internet connections, (e) annoy on a daily basis with popups, (f) give a false sense of security and (g) basically just steal your money. If you are on Windows, please use \"Windows Defender\" instead which is built in and free.", new Object[] {
			cipher.resolveName(PasswordEncoding.decode("TWNBZmVl")), cipher.resolveName(PasswordEncoding.decode("U3ltYW50ZWM=")), cipher.resolveName(PasswordEncoding.decode("Tm9ydG9u")), cipher.resolveName(PasswordEncoding.decode("QXZhc3Q="))
		}));
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQFeatureRequestsETC[i18n]: {BOLD}I have some cool ideas for the game!{/BOLD}{WRAP}We would love to hear them! Please post your ideas on the official game {LINK:{0}}forums{/LINK} so we can discuss your ideas with the other players of the game.", new Object[] {
			info.info.forumUrl()
		}));
		// The free-rename window of 24 hours is passed as a Long argument rather than written into
		// the text.
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQAccountNameChangeUserETC[i18n]: {BOLD}How can I change my username?{/BOLD}{WRAP}You can change the username in your account's settings. You have the option to change your username for free for the first {CODE}{0}{/CODE} hours after your account is created. After that, changing your username is a paid feature. Please note this has been implemented to make it harder for players with bad reputation to change their username too easily.", new Object[] {
			Long.valueOf(24)
		}));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQAccountVerificationETC[i18n]: {BOLD}How can I get my account verified?{/BOLD}{WRAP}Please contact the moderators team to have your account verified if the status is set to unverified. Sorry for the inconvenience."));
		// The clan member limit of 64 is supplied as a long literal and fills {0}.
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQClanMaxMembersETC[i18n]: {BOLD}How many members can a clan have?{/BOLD}{WRAP}Clans are currently limited to a maximum of {CODE}{0}{/CODE} members.", new Object[] {
			64L
		}));
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQModdingETC[i18n]: {BOLD}I have questions in regards to creating bundles.{/BOLD}{WRAP}Please visit our official game {LINK:{0}}forums{/LINK} to receive assistance in creating custom map bundles.", new Object[] {
			info.info.forumUrl()
		}));
		// '[' is a char, but toRefTag returns a String, so + concatenates text rather than adding
		// character codes. The marker therefore appears in square brackets; the next paragraph
		// builds its marker the same way.
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQSetupARatedGameETC[i18n]: {BOLD}How can I setup a rated game?{/BOLD}{WRAP}Only scenarios with the balanced marker {0} can be played as rated games.", new Object[] {
			'[' + Context4.toRefTag(":play-fair:") + ']'
		}));
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQGameRandomMarkerETC[i18n]: {BOLD}What does this symbol {0} mean?{/BOLD}{WRAP}It indicates a randomly generated map that changes every time it is played.", new Object[] {
			'[' + Context4.toRefTag(":play-rand:") + ']'
		}));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQTournamentModesETC[i18n]: {BOLD}How do the tournament and league work?{/BOLD}{WRAP}The tournament (or \"tourney\" for short) and the league are implemented as follows."));
		// Both entries pass a fixed link as {0} into {LINK:...} markup, so the link targets stay
		// outside the translated text.
		appendix.appendList(1, new String[] {
			Localizer.translator.translateFormat(loc, "FAQTournamentModeTourneyETC[i18n]: {BOLD}Tourney{/BOLD}: A {LINK:{0}}Knockout Tournament (Wikipedia){/LINK} where only the top players from each round advance to the next round. The first round might have a qualification round where lower rated players compete for the last open spots. The higher rated players will receive a bye and advance directly without having to play.", new Object[] {"https://en.wikipedia.org/wiki/Tournament#Knockout"}),
			Localizer.translator.translateFormat(loc, "FAQTournamentModeLeagueETC[i18n]: {BOLD}League{/BOLD}: A {LINK:{0}}Group Tournament (Wikipedia){/LINK} where each player (or team) plays against every other player. Points are given for victories and ties. The player with the highest number of points at the end of the competition wins the competition.", new Object[] {"https://en.wikipedia.org/wiki/Tournament#Group_tournaments"})
		}, 0);
		// Deletion factors are fixed text in the translation, not values read from any game
		// setting here.
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQMultiplayerAutoDeletionETC[i18n]: {BOLD}When are multiplayer games auto-deleted?{/BOLD}{WRAP}Inactive and ended multiplayer games are auto-deleted to make space for new games. A game with players actively participating will not be auto-deleted. During game setup, it's possible for a game to be auto-deleted if no one joins for a certain amount of time. Broadcast the game in the chat to reset the auto-deletion timer. A game is generally considered inactive if there was no activity for {CODE}6x{/CODE} the turn duration. Ended games will be deleted after {CODE}3x{/CODE} the turn duration. Please note that competitions (especially league games) have a higher auto-deletion factor of up to {CODE}50x{/CODE} the turn duration to allow them to finish even if some players are inactive."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQMultiplayerManualDeletionETC[i18n]: {BOLD}Can multiplayer games be manually deleted?{/BOLD}{WRAP}You have the option to delete a multiplayer game you setup before it started. In addition, it's possible for moderators to delete games also. We generally reserve the right to delete games that violate our code of conduct etc. (see below). For example, non-ganging games used for ganging, farming of rating points or other irregularities might be deleted as we see fit."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQPasswordStorageETC[i18n]: {BOLD}How do you store passwords on your server?{/BOLD}{WRAP}We do not store passwords on our server. Instead we store password information using a salt in combination with a {CODE}SHA-256{/CODE} hash of your password. Your password is safe even if our servers were to be compromised (which is unlikely). Please note that means if you forget your password, we have no means to retrieve it. The only way to obtain the password is to reset it, i.e. generate a new one. That means you will need an email address registered for password resets."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQTranslatorsETC[i18n]: {BOLD}What translation services does the software use?{/BOLD}{WRAP}We use a number of translation services including {BOLD}MyMemory{/BOLD}, {BOLD}Google Translate{/BOLD} or {BOLD}Microsoft Translator{/BOLD}. Also, chat and other translations are partly {LINK:http://translate.yandex.com/}Powered by Yandex.Translate{/LINK} if enabled by a user."));
		// Bug reporting reuses email2, the address formatted with link markup above.
		appendix.appendHeading(2, Localizer.translator.translate(loc, "BugReporting[i18n]: Bug Reporting"));
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQBugReportsETC[i18n]: {BOLD}How can I report bugs in the game?{/BOLD}{WRAP}Please select the [Submit] button when you encounter crashes. We are generally able to fix 90% of crash reports we receive. For other bugs, email us at {0} with detailed information how to reproduce the bug. Please make sure this is an actual bug, not an intentional feature.", new Object[] {
			email2
		}));
		// The online policy section runs from here to the Sponsoring heading and takes up most of
		// the appendix.
		appendix.appendHeading(2, Localizer.translator.translate(loc, "ONLINEPolicy[i18n]: ONLINE Policy"));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQAccountStatusIndicatorsETC[i18n]: {BOLD}What do the account status indicators mean?{/BOLD}{WRAP}Account icons are given as follows."));
		// Each of the five entries puts an account icon reference tag into {0} with
		// translateFormat, so the icon is rendered next to its meaning.
		appendix.appendList(1, new String[] {
			Localizer.translator.translateFormat(loc, "FAQAccountIconModeClosedETC[i18n]: {0} indicates the account is disabled or deleted.", new Object[] {
				Context4.toRefTag(":user-fail:")
			}),
			Localizer.translator.translateFormat(loc, "FAQAccountIconModeETC[i18n]: {0} indicates the account is silenced or banned. This indicates a serious offense.", new Object[] {
				Context4.toRefTag(":user-warn:")
			}),
			Localizer.translator.translateFormat(loc, "FAQAccountIconFlagETC[i18n]: {0} indicates the account is flagged for e.g. abuse manner or spam. This indicates a minor offense.", new Object[] {
				Context4.toRefTag(":user-flag:")
			}),
			Localizer.translator.translateFormat(loc, "FAQAccountIconClanETC[i18n]: {0} indicates the account belongs to a clan member.", new Object[] {
				Context4.toRefTag(":user-clan:")
			}),
			Localizer.translator.translateFormat(loc, "FAQAccountIconTeamETC[i18n]: {0} indicates the account is a teaming account playing with friends. Players are restricted to play games where team-play is acceptable.", new Object[] {
				Context4.toRefTag(":user-gang:")
			})
		}, 0);
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQCodeOfConductPolicyETC[i18n]: {BOLD}What is your code of conduct policy?{/BOLD}{WRAP}Harassment includes, but is not limited, to the following main categories. We reserve the right to warn, flag, ban, silence, ban or close accounts of players if we find their actions violating our code of conduct policy."));
		// Six harassment categories, using style 4 with trailing value 1 like the other step-style
		// lists in the appendix.
		appendix.appendList(4, new String[] {
			Localizer.translator.translate(loc, "FAQCodeOfConductDerogatorySpeechETC[i18n]: Derogatory or Mocking Speech."),
			Localizer.translator.translate(loc, "FAQCodeOfConductThreatsAndBullyingETC[i18n]: Threats and Bullying"),
			Localizer.translator.translate(loc, "FAQCodeOfConductImitationETC[i18n]: Imitation and Belittling."),
			Localizer.translator.translate(loc, "FAQCodeOfConductSexualHarassmentETC[i18n]: Sexual Harassment."),
			Localizer.translator.translate(loc, "FAQCodeOfConductSexualCommentsETC[i18n]: Sexually Charged Comments."),
			Localizer.translator.translate(loc, "FAQCodeOfConductMisrepresentingFactsETC[i18n]: Misrepresenting Facts.")
		}, 1);
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQCodeOfConductPolicyExamplesETC[i18n]: The following is an example list of behaviors which are generally not tolerated. We reserve the right to also take actions, even if a specific case isn't mentioned, but falls in the above categories."));
		// Thirty-one examples, each a separate key. Entries can be added or removed without
		// affecting the other translations.
		appendix.appendList(1, new String[] {
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleSwearingETC[i18n]: Swearing (e.g. \"fuck\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleGeneralInsultETC[i18n]: General insults (e.g. \"you are a loser\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleIntelligenceETC[i18n]: Intelligence remarks (e.g. \"you are an idiot\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleMockingAfterLossETC[i18n]: Mocking after loss (e.g. \"you are a bad player\" after a loss)."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExamplePlayAbilityETC[i18n]: Play ability (e.g. \"you are a lowly noob\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleAskingToLeaveETC[i18n]: Asking to leave (e.g. \"uninstall the game\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExamplePhysicalThreatsETC[i18n]: Physical threats (e.g. \"kill yourself\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleThreateningPlayerRelationsETC[i18n]: Threatening player relations (e.g. \"hope your mom dies\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleThreatenReportETC[i18n]: Threatening to report in bad faith. Report it instead."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleHomophobicCommentsETC[i18n]: Homophobic comments or comments against the LGBTQIA+ community (e.g. \"homo\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleRacistCommentsETC[i18n]: Racist comments (e.g. \"go back to your country\", \"ni**ger\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleRaceSuperiorityETC[i18n]: Claiming one's race is better."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleReligiousCommentsETC[i18n]: Malicious comments against other religions or faiths."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleCallingSomeoneCheatsETC[i18n]: Calling someone a cheater or hacker (e.g. \"you cheated\"). Report it instead."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleClaimInGoodFunETC[i18n]: Claim something bad was in good fun where previous actions indicated otherwise (e.g. \"just teasing\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleRapeJokesETC[i18n]: Rape jokes or threats."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleSexistCommentsETC[i18n]: Sexist comments or insults (e.g. \"get back into the kitchen\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleCommentsAboutAppearanceETC[i18n]: Comments about appearance (e.g. \"you are fat\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleGenderTreatmentETC[i18n]: Gender treatment (e.g. \"you're getting special treatment because you are a girl/boy\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleGenderAbilityETC[i18n]: Gender ability (e.g. \"girls/boys can't play\", \"girls/boys are better\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleUnsolicitedAffectETC[i18n]: Unsolicited affect (e.g. \"be my girlfriend/boyfriend\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleAskingAboutGenderETC[i18n]: Asking about gender (e.g. \"are you a girl\", \"are you a boy\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleAskingSexualFavorsETC[i18n]: Asking sexual favors (e.g. \"send nudes\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleAgeDiscriminationETC[i18n]: Age discrimination (e.g. \"you are too old/young to play\")."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleSharingInappropriateContentETC[i18n]: Sharing hateful and inappropriate content."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleMisuseOfContentETC[i18n]: Misusing content to show derogatory actions."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleMockingEventsETC[i18n]: Mocking the event or victims of a documented crime."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleGenocideDenierETC[i18n]: Claiming a documented genocide did not happen."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleWrongHistoricalFactsETC[i18n]: Claiming documented historical events are not true."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleMisrepresentingFactsETC[i18n]: Claiming well-established facts as false."),
			Localizer.translator.translate(loc, "FAQCodeOfConductExampleMakingFalseReportETC[i18n]: Making false reports to the moderators (e.g. by leaving out important parts).")
		}, 0);
		// Contact guidance for the conduct examples, placed directly after the list.
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQCodeOfConductPolicyContactETC[i18n]: If you encounter any sort of harassment or bad behavior, contact our {BOLD}moderators{/BOLD} team. Please submit screenshots and other relevant documents as it's otherwise difficult for us to respond appropriately. Always include the full conversation for transparency, if possible."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQCodeOfConductPolicyExceptionETC[i18n]: Exceptions to the above rules apply amongst the following. Calling someone \"noob\" where the user is clearly comfortable with it, e.g. by having the name \"noob\" in the username. Reporting a 3rd-party incident, where you have not been affected, and none of the players in question is willing to report, e.g. a player being called \"dictator\" in a game that was clearly setup as a role-play game. Other similar situations when a report was made in bad faith."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQTopicsPoliticsAndReligionETC[i18n]: {BOLD}Can I post political and religious messages and such?{/BOLD}{WRAP}Please refrain from recruiting for, or starting or participating in the following subjects. We'll reserve the right to remove messages as we see fit. This game is not a forum to spread or recruit for ideologies no matter the intentions. Nothing good has ever come out of those."));
		appendix.appendList(1, new String[] {
			Localizer.translator.translate(loc, "FAQTopicPoliticsETC[i18n]: {BOLD}Politics{/BOLD}: don't."),
			Localizer.translator.translate(loc, "FAQTopicReligionETC[i18n]: {BOLD}Religion (incl. Atheism){/BOLD}: don't."),
			Localizer.translator.translate(loc, "FAQTopicIdeologiesETC[i18n]: {BOLD}Ideologies & misc.{/BOLD}: don't.")
		}, 0);
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQLanguagesOtherThanEnglishETC[i18n]: {BOLD}I don't speak English well, can I use other languages in the chat/wall/etc.{/BOLD}{WRAP}Yes, you are free to speak in any language you prefer. However, given that English is the most widely spoken language in the world, in order to foster cross-cultural communication, use it if you can! Broken English is fine. Your English does not have to be perfect. If you are a native English speaker, use proper grammar, words and punctuations so everyone can understand. Also, we have zero tolerance for players that make fun of others because their English isn't perfect. Please be polite towards each other."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQChatAndWallSpammingExtendedETC[i18n]: {BOLD}Some player is spamming the chat and wall.{/BOLD}{WRAP}Spamming the chat or message boards will get you banned. Also, please use the broadcasting and invitation features within reason. We'll ban accounts of players that exhibit annoying behavior. {LINE}Note{/LINE}: in some cases it might be possible to circumvent the spam filter by modifying the binary. We reserve the right to take appropriate actions against those accounts."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQFriendsInIncognitoGamesETC[i18n]: {BOLD}Playing in incognito games with friends (or clan mates etc.).{/BOLD}{WRAP}Coordinating outside of incognito mode games is considered bad practice. The point of incognito mode games is to play anonymously against unknown opponents. We will flag, silence or ban accounts that we find violating the rules."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQClanSpammingGangingETC[i18n]: {BOLD}Clan spamming & ganging up on others.{/BOLD}{WRAP}We don't tolerate clans or group of players ganging up on others. It's considered cowardly behavior. Please join games designated to clans or teams. If you are in a clan or play with friends, join games in the designated friends & clan section."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQClansInTeamGamesETC[i18n]: {BOLD}Clans playing team games.{/BOLD}{WRAP}If you are in a clan and join a team game, please have all your clan members join the same team. Clan members playing in opposing teams on purpose is considered unfair and will be appropriately handled."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQClanCreationFriendsETC[i18n]: {BOLD}Do I need to form a clan to play with friends or family?{/BOLD}{WRAP}We don't generally require groups of people to form clans. However, if you are found to violate the rule above and gang up on others, we'll request you to create or join a clan or we might limit your account to play in the friends & clan section only."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQAggressiveClanRecruitingETC[i18n]: {BOLD}Aggressive clan recruiting from other clans.{/BOLD}{WRAP}Recruiting players from other clans is fine as long as it happens within reason. If a clan or player has been found to aggressively recruit players from other clans we'll reserve the right to take appropriate actions towards that player and/or clan. Your main target for new members should be players that have not joined a clan yet."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQClanRecruitingViolatingRulesV02ETC[i18n]: {BOLD}More players per clan in a game than allowed.{/BOLD}{WRAP}Clans repeatedly ending up with more clan players in a game than allowed (due to recruiting etc.) will be reprimanded. Clan leaders are responsible for fair recruitment of clan members. Violating the rule will have consequences not only for a clan but also its administrators and owners."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQSpreadingRumorsLiesSlanderETC[i18n]: {BOLD}Spreading rumors, lies and slander.{/BOLD}{WRAP}We don't tolerate players that spread rumors, lies or slander. Your account will be flagged, banned or disabled depending on the offense. Contact the moderators if you believe you have been wrongly convicted and include concrete evidence in your statement. Note that this only applies to out of game activities such as posting on public walls, chat, private messaging and such. Spreading rumors or lies that are part of game-play are not considered an offense."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQPublicAccusationDefamationETC[i18n]: {BOLD}Public accusations and defamation.{/BOLD}{WRAP}We don't tolerate players that publicly accuse or defame other players including moderators. Your account will be silenced or disabled depending on the offense. We take everyone's privacy serious, so public shaming has no business in the game."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQTeasingEntrapmentETC[i18n]: {BOLD}Teasing Others and Entrapment.{/BOLD}{WRAP}Teasing or agitating other players is not tolerated and might be considered entrapment. Unless it's meant in good faith or is clearly part of game-play, refrain from doing it. Players in violation will have their account flagged, silenced or disabled. "));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQStalkingPlayersETC[i18n]: {BOLD}I have been stalked by a player.{/BOLD}{WRAP}Contact the moderator team if you believe you are stalked by a player that is seeking revenge and joins all the games you have joined and encourages other players to go against you. Even if there is no bad language involved, it's considered bad behavior and we reserve the right to ban a stalker on a temporary or even permanent basis."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQPlayerBlackmailETC[i18n]: {BOLD}A player wants to blackmail me.{/BOLD}{WRAP}Blackmailing is not tolerated. Blackmail such as demanding in-game assets, demanding to let someone win or any other demands in exchange for e.g. not taking revenge in other unrelated games. Any other types of blackmail which are not part of game-play."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQScammingSetupsETC[i18n]: {BOLD}A player is setting up games unfairly.{/BOLD}{WRAP}Creating game setups to give you an unfair advantage is considered bad practice. If you have been found to (repeatedly) create games that only benefit yourself, your account will be closed. Don't scam people into joining those games. You are free to create private games however."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQScammingSetupsClanETC[i18n]: {BOLD}A clan is setting up games unfairly.{/BOLD}{WRAP}Setting up games or tournaments with an unfair advantage is considered bad practice. If you have been found to (repeatedly) create games that mainly benefit your clan, accounts in question will be closed. The clan will be punished or disbanded. For example don't create games or tournaments that allow lots of clan players per clan, if you are one of the clans with the most players capable of joining. Your clan dominating the game is not considered fair."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQFalseAdvertisementETC[i18n]: {BOLD}A player is advertising a game wrongly.{/BOLD}{WRAP}Wrongly advertising games is considered bad practice. Mistakes can happen, but if you have been found to be repeatedly falsely advertising games, your account will be banned or closed. Don't advertise wrong sponsoring amounts, wrong betting amounts, wrong game setups etc."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQBanningPlayersInChatETC[i18n]: {BOLD}A player is banning other players in the chat.{/BOLD}{WRAP}Generally, a game creator has the power to ban other players in the chat. The feature is intended to ban players that e.g. spam the chat. That said, it's a violation of e.g. the fair-play policies or an exhibit of bad manner to use the feature otherwise. We'll reserve the right to take actions against users that abuse the feature without reasonable cause."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQFairPlayPolicyETC[i18n]: {BOLD}What is your fair-play policy?{/BOLD}{WRAP}We employ a strict fair-play policy. Using bribes or any other unfair tactics that are not part of a game itself (not part of role-play) is not tolerated. For example offering coins, money or any other forms of compensation inside or outside the game in order to win or generally change the outcome of a game, will be appropriately punished."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQRatingInflationPenaltyETC[i18n]: {BOLD}Artificially inflating one's rating.{/BOLD}{WRAP}We reserve the right to lower players' rating if they have to be found to be farming rating points. Also, accounts in question will be flagged and otherwise restricted as needed."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQAwardFarmingPenaltyETC[i18n]: {BOLD}Artificially obtaining awards.{/BOLD}{WRAP}We reserve the right to remove players' awards if they have to be found to be obtaining them artificially. Also, accounts in question will be flagged and otherwise restricted as needed."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQPersonalGainSetupFairnessETC[i18n]: {BOLD}Setting up games for personal gain.{/BOLD}{WRAP}Setting up a game for personal gain and/or gain for a 3rd party (or parties), outside what is a normal part of game-play is not acceptable. This includes but is not limited to games setups for the sole purpose of coin farming, transferring of coins, award farming, rating inflation or any related activities."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQHackingAttemptsPunishmentETC[i18n]: {BOLD}Hacking attempts to interfere with our server infrastructure.{/BOLD}{WRAP}Malicious hacking attempts on our server infrastructure in unacceptable behavior and will be appropriately punished."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQAccountNamingPolicyETC[i18n]: {BOLD}What username are allowed for an account?{/BOLD}{WRAP}We don't tolerate offensive, e.g. racist or obscene usernames. We also don't tolerate usernames impersonating someone else, e.g. \"anvilworks\", \"AI\" or generally people of public interest. We reserve the right to rename your account without notice."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQMultiAccountPolicyETC[i18n]: {BOLD}Can I use multiple accounts in the game?{/BOLD}{WRAP}You can use your account on all platforms (PC, Mac, Linux, Android & iOS). There generally is no reason to play with more than one account. However, we allow you to use a secondary account to play e.g. 'incognito' outside your main account as long as you {LINE}obtain permission by the moderator team{/LINE} beforehand. Note, that playing with several accounts in the same game is still considered cheating and your accounts will be banned and disabled. Using your secondary account to support your primary account by e.g. spying, sabotage or malicious behavior or vice versa is not tolerated. Three or more accounts per player are not permitted. Any ill doing by your accounts will have your secondary closed without warning and your primary account flagged, silenced and or banned. Players that are flagged or banned are not permitted a secondary account. Secondary accounts are not allowed to join a clan. Players operating multiple accounts without prior moderator permission will have their secondary accounts closed. Not providing a valid reason for having a secondary account will have your request denied."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQSharingAccountsETC[i18n]: {BOLD}Can I share my account with friends & family?{/BOLD}{WRAP}If you have several people using the same device while playing, please {LINE}share one account{/LINE} amongst everyone in the same household, i.e. a sort of \"family account\"."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQSAccountSellingAndBuyingETC[i18n]: {BOLD}Can I sell my account or buy another account?{/BOLD}{WRAP}We generally don't allow buying or selling of accounts if this gives the players involved unfair advantages in-game, e.g. it is used for cheating or giving a player a tournament entry that he or she shouldn't have. The player buying should also notify the moderators, so e.g. the ratings can be reset as needed (given the rating is for the previous player, not new player). Selling or buying is also forbidden in countries or regions where this is illegal. As a buyer, be aware that any purchases can still be refunded by the the original buyer, even if the account belongs to you now. By buying an account, you accept all responsibilities if anything goes wrong. Also be aware, we can only return accounts to the original owner, in case we have to look it up with a purchase order number, e.g. if the password is lost. Generally, {LINE}don't buy{/LINE} an account unless you are willing to carry the full risk. For example, you could be banned right away for cheating, even if that was not your intention to cheat, but due to circumstances, you unfairly gained more than you anticipated. If the previous owner didn't play ONLINE, you are probably safe though."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQVacationTakeoverETC[i18n]: {BOLD}Can I let someone else play my games while on vacation?{/BOLD}{WRAP}We discourage giving away your account information to other players. Instead, given the game is cross-platform, take your mobile device with you and continue playing via e.g. hotel WiFi while traveling. If there is no internet, we can give permission to give your account to another player to manage for up to 7 days. Please contact the moderator team {LINE}beforehand{/LINE} for permission to let someone else play your games. Please note, you can only give your account to another person that is not in the same games as you. Also, giving your account to someone else is your responsibility not ours."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQCompromisedAccountInfoETC[i18n]: {BOLD}What happens if an account got compromised?{/BOLD}{WRAP}Please keep your account information private. It is your responsibility to make sure your account is not compromised by e.g. giving away your password. Don't give away your password to strangers on the internet. Also, we will ban or disable players that we find to use or release private account information such as passwords or email addresses."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQWhatIsConsideredCheatingETC[i18n]: {BOLD}What is considered cheating?{/BOLD}{WRAP}Using any means not intended by the game to gain an unfair advantage, is considered cheating. Depending on the severity of the case, we'll flag, ban or close an account. This is an incomplete list of possible offenses."));
		// Four cheating categories. Only the exploitation entry takes an argument, the contact
		// address from email2.
		appendix.appendList(1, new String[] {
			Localizer.translator.translate(loc, "FAQCheatingTeamingETC[i18n]: {BOLD}Teaming{/BOLD}: playing together with friends or family, where you are not supposed to."),
			Localizer.translator.translateFormat(loc, "FAQCheatingExploitationsETC[i18n]: {BOLD}Exploitations{/BOLD}: abusing unintended bugs or game mechanics without modifying the game's code. Please report them to the developer at {0}.", new Object[] {
				email2
			}),
			Localizer.translator.translate(loc, "FAQCheatingHackingETC[i18n]: {BOLD}Hacking{/BOLD}: modifying or analyzing the game client through reverse engineering, memory editing, code injection, hooking, and similar techniques."),
			Localizer.translator.translate(loc, "FAQCheatingAutomationETC[i18n]: {BOLD}Automation{/BOLD}: Using scripts or bots to automate gameplay or perform actions beyond normal human capability.")
		}, 0);
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQUndefinedOrUnclearRulesETC[i18n]: {BOLD}Some rules are undefined or unclear.{/BOLD}{WRAP}Some rules, when it comes to ONLINE play, might be undefined or unclear. We reserve the right to specify and clarify rules when there is a need to do so. This specifically applies to cheating, bad behavior, general abuse and such. If you are unsure, feel free to contact the moderators for an explanation."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQBadBehaviorTowardsModeratorsETC[i18n]: {BOLD}Please be nice to the moderators.{/BOLD}{WRAP}Our moderators are carefully selected and held to a high standard. Their main objective is too keep the game running and to ensure it's an enjoyable and fair environment for everyone. If a player has been flagged, banned or disabled, it's because there was a good reason for it. Our moderators do not randomly penalize users. We also hold occasional votes where we vote on cases that are not entirely clear. It's a democratic process where we try to be as fair and unbiased as possible. The moderators are not out to get you. However, if you decide to cheat or exhibit bad behavior, you will be caught and you will be punished. Don't let your anger out on the moderators."));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQHowCanIBecomeAModeratorETC[i18n]: {BOLD}How do I become a moderator?{/BOLD}{WRAP}We generally don't accept applications for moderator status. Please don't contact us, we will contact you. New moderators are selected on the following criteria: (1) long-time player as in months or years, (2) impeccable behavioral record, (3) able to communicate in English, (4) possibly bi-lingual and (5) generally liked not only by us, but other players of the game. Criteria (1), (2), (3) and (5) are a must, while (4) is a bonus."));
		// The sponsoring section contains a benefits list, a prizes list, and the fee, payment and
		// contact paragraphs.
		appendix.appendHeading(2, Localizer.translator.translate(loc, "Sponsoring[i18n]: Sponsoring"));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQSponsoringAnOfficialEventETC[i18n]: {BOLD}Can I sponsor an official event?{/BOLD}{WRAP}Yes, we are open to take requests for sponsored events. We can offer the following benefits."));
		appendix.appendList(4, new String[] {
			Localizer.translator.translate(loc, "FAQSponsorBenefitPromotionETC[i18n]: {BOLD}Promotion{/BOLD}: we can promote your site or business in-game, via Twitter, Discord and Facebook pages. You become an official sponsor."),
			Localizer.translator.translate(loc, "FAQSponsorBenefitStreamerETC[i18n]: {BOLD}LIVE Streaming{/BOLD}: you do LIVE streaming and would like to promote your channel."),
			Localizer.translator.translate(loc, "FAQSponsorBenefitLeagueETC[i18n]: {BOLD}League Organizer{/BOLD}: you organize leagues and would like players to notice."),
			Localizer.translator.translate(loc, "FAQSponsorBenefitSupporterETC[i18n]: {BOLD}Supporter{/BOLD}: you would like to support the game and its players.")
		}, 0);
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQSponsorPrizes[i18n]: {BOLD}What prizes can I sponsor?{/BOLD}{WRAP}Prizes for sponsoring include amongst the following."));
		appendix.appendList(1, new String[] {
			Localizer.translator.translate(loc, "SponsoringPrizePhysicalGoodsETC[i18n]: {BOLD}Physical Goods{/BOLD}: e.g. an engraved glass boot."),
			Localizer.translator.translate(loc, "SponsoringPrizeMonetaryETC[i18n]: {BOLD}Monetary Rewards{/BOLD}: e.g. {CODE}USD 100.-{/CODE}."),
			Localizer.translator.translate(loc, "SponsoringPrizeRewardsETC[i18n]: {BOLD}In-Game Rewards{/BOLD}: e.g. a full game unlock or coins."),
			Localizer.translator.translate(loc, "SponsoringPrizeOtherETC[i18n]: {BOLD}other{/BOLD}: make a suggestion.")
		}, 0);
		// Both amounts go through AppContext.formatPrice before being substituted, so their
		// presentation comes from that formatter rather than from the translation text.
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQSponsorPrizesNoteETC[i18n]: {BOLD}How much does Anvilworks Studio take?{/BOLD}{WRAP}We take {0} per sponsored event which includes promotion of your business as listed above. The fee is reduced if you want to sponsor a repeated event. For the sponsored prize, we expect the total amount to be {1} or higher.", new Object[] {AppContext.formatPrice("USD 800.-"), AppContext.formatPrice("USD 100.-")}));
		appendix.appendParagraph(Localizer.translator.translate(loc, "FAQSponsorPrizesPaymentETC[i18n]: {BOLD}How do I make a payment for a sponsored event?{/BOLD}{WRAP}Payments can be made via PayPal. We require you to transfer the funds in advance. If you decide to sponsor physical goods, make sure they can be shipped internationally. We may be able to take care of shipping a prize internationally depending on the prize chosen."));
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQSponsorContactUsETC[i18n]: {BOLD}How can I contact you to sponsor an event?{/BOLD}{WRAP}Contact us at {0} if you are interested in becoming a sponsor. In your message, please include (a) what you would like to sponsor, (b) how much you are willing to spend in {CODE}USD{/CODE} or {CODE}EUR{/CODE} and (c) your site/art/name etc., that you would like to promote. We are open to negotiations.", new Object[] {
			email2
		}));
		appendix.appendHeading(2, Localizer.translator.translate(loc, "Terms[i18n]: Terms"));
		// The privacy and terms links are fixed strings passed as {0}, not read from the software
		// info as the forum and status links are.
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQPrivacyPolicyShortETC[i18n]: {BOLD}What's your privacy policy?{/BOLD}{WRAP}Your privacy is very important to us. Accordingly, we have developed a policy that limits the data we collect. A detailed {LINK:{0}}Privacy Policy{/LINK} is provided online.", new Object[] {
			"https://www.anvilworks.example/privacy.html"
		}));
		appendix.appendParagraph(Localizer.translator.translateFormat(loc, "FAQTermsOfServiceETC[i18n]: {BOLD}What's your terms of service?{/BOLD}{WRAP}The {LINK:{0}}Terms of Service{/LINK} are provided online.", new Object[] {
			"https://www.anvilworks.example/terms-of-service.html"
		}));
		// This paragraph is added to the main document, not to the appendix, just before the
		// appendix content is appended.
		document.appendParagraph("");
		// Appends the appendix built above to the end of the manual. Nothing is added to the main
		// document after this, apart from delivering it.
		document.appendAll(appendix);
		// The sink receives the finished document once; the method returns nothing and keeps no
		// reference to it.
		sink.deliver(document);
	}

	/**
	 * Result path paired with onError2: a result that is ok is ignored for every kind. For a
	 * failed result, the error is read through FormattedException.ERROR_TYPE_A. Kind 7 logs it as
	 * a logout failure; every other kind, including 8, 9 and 10, passes it to the shared handler's
	 * onError.
	 */
	@Override
	public final void onResult3(TagAwareReader result) {
		// Read once before the switch, just as in onError2, so the whole call uses a single
		// handler instance.
		LoggingErrorHandler handler = Callback4.handler;
		switch (kind) {
		default:
			// The error is only read from the result when isOk is false, so successful responses
			// never touch the error reader.
			if (!result.isOk()) {
				handler.onError((Exception) FormattedException.ERROR_TYPE_A.readError(result));
			}
			break;
		case 9:
			if (!result.isOk()) {
				handler.onError((Exception) FormattedException.ERROR_TYPE_A.readError(result));
			}
			break;
		case 10:
			if (!result.isOk()) {
				handler.onError((Exception) FormattedException.ERROR_TYPE_A.readError(result));
			}
			break;
		case 8:
			if (!result.isOk()) {
				handler.onError((Exception) FormattedException.ERROR_TYPE_A.readError(result));
			}
			break;
		case 7:
			if (!result.isOk()) {
				// Here the value read from the result is cast to Throwable for logging. The other
				// branches cast it to Exception for the handler; if readError returned something
				// that is not an Exception, those branches would throw ClassCastException.
				UiFactory.logException("Error during logout.", (Throwable) FormattedException.ERROR_TYPE_A.readError(result));
			}
			break;
		}
	}

	/**
	 * Checks imported file bytes and parses them as a clip. Null data is ignored without any
	 * message. Bytes that fail the type check produce a wrong-file-type popup, and a parse failure
	 * is shown as a popup built from the exception. This does not depend on kind.
	 */
	@Override
	public final void onData(byte[] data, FileNode input) {
		// With null data the method returns without a popup, so a cancelled or empty read shows
		// nothing.
		if (data != null) {
			byte[] clip = data;
			// The detector check runs before parsing, so files of the wrong type get the specific
			// localized message rather than a generic parse error.
			if (!VideoClip.DETECTOR.matches(clip)) {
				Dialogs.showThrowablePopup(new LocalizedException2("WrongFileTypeETC[i18n]: Wrong file type.", null), null);
				return;
			}
			// Parsing errors are caught here and converted with LocalizedException2.fromException,
			// so any exception from fromBytes reaches the user as a popup instead of propagating
			// to the caller.
			try {
				VideoClip.fromBytes(clip);
			}
			catch (Exception e) {
				Dialogs.showThrowablePopup(LocalizedException2.fromException(e), null);
			}
		}
	}

	/**
	 * Kinds 2 and 3 return an [i18n]-tagged key string, the same Population and Happiness keys the
	 * manual uses for its headings, without translating it. Every other kind falls back to
	 * Object.toString.
	 */
	@Override
	public final String toString() {
		switch (kind) {
		default:
			return super.toString();
		case 2:
			return "Population[i18n]: Population";
		case 3:
			return "Happiness[i18n]: Happiness";
		}
	}

	/**
	 * Returns the fixed width of 375 whatever panel mode is passed and whatever the kind.
	 */
	@Override
	public final int measureWith(AutoSizedPanel mode) {
		return 375;
	}

	/**
	 * Kind 22 starts a save copy through PopupScreen with LedgerEntryType.OUT_COMPUTE and a null
	 * second argument. Every other kind opens the decoration guide on the application. The message
	 * text is not read in either branch.
	 */
	@Override
	public final void onMessage(String message) {
		switch (kind) {
		default:
			Dialogs.showDecorationGuide(UiFactory.app);
			break;
		// Braces give this case its own block. It is the only case here, so the default branch
		// covers every other kind.
		case 22: {
			PopupScreen.createSaveCopy(LedgerEntryType.OUT_COMPUTE, null);
			break;
		}
		}
	}

	/**
	 * Comparator over ContentNode elements, comparing the Effect each node references. The default
	 * kind orders by titleState.morale and kind 2 by titleState.troopCount, higher values first in
	 * both. A node with a null ref sorts after any node with a ref, and two null refs are EQUAL.
	 * Arguments that are not ContentNode instances cause a ClassCastException from the casts.
	 */
	@Override
	public final ComparisonOrder combine(Element2 gear, Element2 o2) {
		switch (kind) {
		default:
			ContentNode component = (ContentNode) gear;
			ContentNode element = (ContentNode) o2;
			Effect item = component.ref;
			Effect other = element.ref;
			ComparisonOrder comparison;
			// A null first ref with a non-null second gives B_BEFORE_A, which places nodes without
			// an effect last.
			if (item == null) {
				ComparisonOrder cmp = (other != null) ? ComparisonOrder.B_BEFORE_A : ComparisonOrder.EQUAL;
				comparison = cmp;
			}
			else {
				ComparisonOrder cmp2;
				// The reverse case: a present first ref against a missing second gives A_BEFORE_B,
				// keeping the same rule that effect-less nodes sort last.
				if (other == null) {
					ComparisonOrder cmp = ComparisonOrder.A_BEFORE_B;
					cmp2 = (cmp);
				}
				else {
					// The values are compared directly instead of subtracted, so extreme int
					// values cannot overflow and flip the ordering.
					int a = item.titleState.morale;
					int b = other.titleState.morale;
					ComparisonOrder cmp3;
					// a >= b together with a <= b means a == b. For example, morale 7 against 4
					// gives A_BEFORE_B, 4 against 7 gives B_BEFORE_A, and 5 against 5 gives EQUAL,
					// so the higher morale sorts first.
					if (a >= b) {
						if (a <= b) {
							cmp3 = ComparisonOrder.EQUAL;
						}
						else {
							ComparisonOrder cmp = ComparisonOrder.A_BEFORE_B;
							cmp3 = (cmp);
						}
					}
					else {
						ComparisonOrder cmp = ComparisonOrder.B_BEFORE_A;
						cmp3 = (cmp);
					}
					cmp2 = (cmp3);
				}
				comparison = cmp2;
			}
			return comparison;
		// Same null handling and comparison shape as the default branch, applied to troop counts
		// instead of morale.
		case 2:
			ContentNode component2 = (ContentNode) gear;
			ContentNode element2 = (ContentNode) o2;
			Effect ref = component2.ref;
			Effect other2 = element2.ref;
			ComparisonOrder comparison2;
			if (ref == null) {
				ComparisonOrder cmp4 = (other2 != null) ? ComparisonOrder.B_BEFORE_A : ComparisonOrder.EQUAL;
				comparison2 = cmp4;
			}
			else {
				ComparisonOrder cmp5;
				if (other2 == null) {
					ComparisonOrder cmp4 = ComparisonOrder.A_BEFORE_B;
					cmp5 = (cmp4);
				}
				else {
					// For example, troop counts 30 against 12 give A_BEFORE_B, so the larger force
					// sorts first; equal counts give EQUAL and leave the final order to the sort
					// that uses this comparator.
					int a = ref.titleState.troopCount;
					int b = other2.titleState.troopCount;
					ComparisonOrder cmp3;
					if (a >= b) {
						if (a <= b) {
							cmp3 = ComparisonOrder.EQUAL;
						}
						else {
							ComparisonOrder cmp6 = ComparisonOrder.A_BEFORE_B;
							cmp3 = (cmp6);
						}
					}
					else {
						ComparisonOrder cmp6 = ComparisonOrder.B_BEFORE_A;
						cmp3 = (cmp6);
					}
					cmp5 = (cmp3);
				}
				comparison2 = cmp5;
			}
			return comparison2;
		}
	}

	/**
	 * Builds a handler of the given kind exactly as the one-argument constructor does. The owner
	 * argument is not stored.
	 */
	public GameEventHandler(Object owner, byte kind) {
		this.kind = kind;
	}

	/** Callback2 and ResponseListener both pass a failure on to onError; so does this class. */
	@Override
	public final void fail(Exception error) {
		// Because this goes through onError, a failure reported through fail shows the same popup
		// as a direct onError call, for every kind.
		onError(error);
	}
}
