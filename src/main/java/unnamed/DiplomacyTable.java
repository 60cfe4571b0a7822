package unnamed;

/**
 * Diplomatic relations of one actor towards other actors.
 * <p>
 * Reading the relation or level of an actor that has no entry yet stores
 * neutral defaults for it.
 *
 * @see DiplomaticStance
 */
public final class DiplomacyTable {

	public static final TaggedValueCodec2 DEFAULT_STYLE = new TaggedValueCodec2((byte) 15);

	public PlayerState owner;

	/**
	 * The three collections are kept in step: reading an unknown actor fills all three with
	 * neutral defaults.
	 */
	public KeyedSortedCollection relations;
	public KeyedSortedCollection attackFlags;
	public KeyedSortedCollection levels;

	public PlayerState protector = null;
	/**
	 * Set whenever relations change so getProtector recomputes the cached protector.
	 */
	public boolean dirty = true;

	public DiplomacyTable() {
	}

	public final void removeActor(PlayerState actor) {
		// put with only an actor removes that actor's entry from each collection; dirty makes the
		// protector be found again.
		this.relations.put(actor);
		this.attackFlags.put(actor);
		this.levels.put(actor);
		this.dirty = true;
	}

	// Counts the actors that have the given relation.
	public final int countWithRelation(DiplomaticStance rel) {
		int cnt = 0;
		for (int i = 0; i < this.relations.order.size; i++) {
			PlayerState current = (PlayerState) this.relations.order.get(i);
			if (((ProbingObjectMap) this.relations.store).get(current) == rel) {
				cnt++;
			}
		}
		return cnt;
	}

	// Counts the actors at war with this table's owner that the given actor is allied with or in a protector relation with.
	public final int countAlliedEnemies(PlayerState exceptOwner) {
		int cnt = 0;
		for (int i = 0; i < this.relations.order.size; i++) {
			PlayerState current = (PlayerState) this.relations.order.get(i);
			// Counts actors this owner is at war with, skipping the given actor itself, that the
			// given actor is allied with, protects or is protected by.
			if (!exceptOwner.equals(current) && ((ProbingObjectMap) this.relations.store).get(current) == DiplomaticStance.AT_WAR) {
				DiplomaticStance other = exceptOwner.diplomacy.getRelation(current);
				if (other == DiplomaticStance.ALLIANCE ||
						other == DiplomaticStance.PROTECTOR || other == DiplomaticStance.PROTECTORATE) {
					cnt++;
				}
			}
		}
		return cnt;
	}

	public final PlayerState getProtector() {
		if (this.dirty) {
			this.protector = null;
			for (int i = 0; i < this.relations.order.size; i++) {
				// The first actor in order with a PROTECTOR relation wins; later ones are ignored.
				Object obj = this.relations.valueAt(i);
				if (obj == DiplomaticStance.PROTECTOR) {
					this.protector = (PlayerState) this.relations.order.get(i);
					break;
				}
			}
			this.dirty = false;
		}
		return this.protector;
	}

	public final DiplomaticStance getRelation(PlayerState game) {
		if (game != null) {
			// Reading an unknown actor writes neutral defaults but does not set dirty, since
			// NEUTRAL cannot change the protector.
			DiplomaticStance result = (DiplomaticStance) ((ProbingObjectMap) this.relations.store).get(game);
			if (result == null) {
				result = DiplomaticStance.NEUTRAL;
				this.relations.putValue(game, result);
				this.attackFlags.putValue(game, Boolean.FALSE);
				this.levels.putValue(game, 0);
			}
			return result;
		} else {
			Errors.throwMessage("No actor specified.");
			return null;
		}
	}

	public final int getLevel(PlayerState game) {
		if (game != null) {
			Integer result = (Integer) ((ProbingObjectMap) this.levels.store).get(game);
			if (result == null) {
				result = 0;
				getRelation(game);
				this.levels.putValue(game, result);
			}
			return result;
		} else {
			Errors.throwMessage("No actor specified.");
			return 0;
		}
	}

	public final String getRelationName(PlayerState except) {

		final DiplomaticStance relation = getRelation(except);

		// Ordinal 5 is the war case; it names the side that attacked, read from both tables.
		switch (relation.ordinal()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 6:
			return relation.toString();

		case 5:
			if (isAttacker(except)) {
				return LogSettings.logger.translate("Attacker[i18n]: Attacker");
			} else {
				if (except.diplomacy.isAttacker(this.owner)) {
					return LogSettings.logger.translate("Defender[i18n]: Defender");
				} else {
					return relation.toString();
				}
			}

		default:
			ThrowHelper.throwWithMessage(relation, "Relation not implemented: ");
			return null;
		}
	}

	public final boolean isProtectorTarget(GameWorld t, PlayerState game) {
		// True only when both actors have the same protector and the world enables protectors.
		return t.settings.protectorsEnabled &&
				hasProtector() && game.diplomacy.hasProtector() && getProtector().equals(game.diplomacy.getProtector());
	}

	/** A war declaration between two nations under the same protector is blocked. */
	public final boolean isBlocked(GameWorld t, PlayerState game) {
		return isProtectorTarget(t, game);
	}

	public final boolean hasProtector() {
		return getProtector() != null;
	}

	/**
	 * A nation under a protector takes no demand (as receiver) or offer (as sender); the turn
	 * cleanup drops such requests as DiplomacyResponseAction refuses them.
	 */
	public final boolean ignoresRequests() {
		return hasProtector();
	}

	public final boolean isAttacker(PlayerState game) {
		if (game != null) {
			return (Boolean) this.attackFlags.getOrDefault(game, Boolean.FALSE);
		} else {
			Errors.throwMessage("No actor specified.");
			return false;
		}
	}

	public final void setRelation(PlayerState game, DiplomaticStance ds, boolean isAttacker) {
		this.relations.putValue(game, ds);
		// Changing a relation may add or remove a protector, so the cache is marked stale;
		// setLevel needs no such flag.
		this.attackFlags.putValue(game, isAttacker);
		this.dirty = true;
	}

	/** The stance towards the nation, as setRelation: a war declaration sets it so on both sides. */
	public final void setStance(PlayerState game, DiplomaticStance ds, boolean isAttacker) {
		setRelation(game, ds, isAttacker);
	}

	/**
	 * Whether the owning nation has reached the province (its knowledge of the world, TradeRoute):
	 * the play screen previews a route only to a province the selected nation has reached.
	 */
	public final boolean canReach(GameWorld world, Province province) {
		return this.owner.tradeRoute.canReach(world, province);
	}

	public final void setLevel(int level, PlayerState game) {
		this.levels.putValue(game, level);
	}

	/**
	 * Starts the stance's turn count at the level, as setLevel: a war declaration sets it to 1 on
	 * both sides, as the game start does for total war (GameUtil, setDuration); the turn step counts
	 * it up from there.
	 */
	public final void increment(int level, PlayerState game) {
		setLevel(level, game);
	}

	public final void setDuration(int level, PlayerState game) {
		setLevel(level, game);
	}

	public final DiplomaticStance getStance(PlayerState game) {
		return getRelation(game);
	}

	public final DiplomaticStance get(PlayerState game) {
		return getRelation(game);
	}

	public final DiplomaticStance stanceTowards(PlayerState game) {
		return getRelation(game);
	}

	public final DiplomaticStance stanceWith(PlayerState game) {
		return getRelation(game);
	}

	public final int levelWith(PlayerState game) {
		return getLevel(game);
	}

	public final int getRelationLevel(PlayerState game) {
		return getLevel(game);
	}

	public final int getStanceAge(PlayerState game) {
		return getLevel(game);
	}

	public final int countWithStance(DiplomaticStance rel) {
		return countWithRelation(rel);
	}

	public final void remove(PlayerState actor) {
		removeActor(actor);
	}

	public final boolean hasAnyStance(DiplomaticStance rel) {
		return countWithRelation(rel) > 0;
	}

	public final boolean isAtWarWithAnyone() {
		return hasAnyStance(DiplomaticStance.AT_WAR);
	}

	/** The nation's overlord if it has one, else the nation itself (the map tints a nation at war with it). */
	public final PlayerState getSuzerain() {
		return hasProtector() ? getProtector() : this.owner;
	}

	/** The relation's name toward the actor as the overview lists it (attacker/defender at war). */
	public final String relationLabel(PlayerState game) {
		return getRelationName(game);
	}

	/** The level kept with the relation toward the actor, shown as its turns. */
	public final int turnsRemaining(PlayerState game) {
		return getLevel(game);
	}

	public final boolean isAllied(PlayerState game) {
		return getRelation(game) == DiplomaticStance.ALLIANCE;
	}

	/** A nation under a protector is dependent and cannot be offered as a subordinate again. */
	public final boolean isDependent() {
		return hasProtector();
	}

	/** Two nations under the same protector cannot declare war on each other. */
	public final boolean blocksWar(GameWorld t, PlayerState game) {
		return isProtectorTarget(t, game);
	}

	/**
	 * The war penalty falls on the side that declared the war: true when the actor attacked this
	 * table's owner.
	 */
	public final boolean appliesPenaltyTo(PlayerState game) {
		return game.diplomacy.isAttacker(this.owner);
	}
}
