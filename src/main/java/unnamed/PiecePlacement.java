package unnamed;

/**
 * Where a piece sits: directly on a tile, or carried inside a host piece. While host is set,
 * getTile follows the host's owner and the tile field is ignored.
 */
public final class PiecePlacement extends DelegatingWrapper
{
	public static final RecordCodec TYPE = new RecordCodec((byte)23);

	public Province tile;
	public Effect host;
	/**
	 * The piece's move limits (its layoutParams: the turn limit the ballot panel shows) and its
	 * output rule (its icon) under the names the panels read through the placement; the piece sets
	 * them (Effect.syncFilterFlags).
	 */
	public DimensionSpec limits;
	public Widget output;

	/**
	 * Throws unless f is non-null, can host, and its hold accepts this piece. The piece is
	 * detached from its current tile or host first. The contains check keeps it from entering the
	 * stack twice.
	 */
	public final void attachToHost(Effect f) {
		if (f != null && f.canHost && f.clip.isBlocked((Effect)delegate)) {
			detach();
			host = f;
			LevelBlockRule hold = f.clip;
			Effect piece = (Effect)delegate;
			if (!hold.stack.contains(piece) && hold.isBlocked(piece)) {
				hold.stack.add(piece);
			}
		}
		else { throw new BitmapRuntimeException("Cannot put into host: " + (Effect)delegate + " => " + f + "."); }
	}

	/**
	 * True when the piece is already on n or can enter n. Otherwise a selectable piece that is on
	 * a tile and cannot enter that tile may go to n only if it can enter no other neighbour of
	 * that tile, and rect allows n.
	 */
	public final boolean canPlaceOn(GameWorld t, Province n) {
		Effect f = (Effect)delegate;
		boolean a;
		if (f.titleEnabled) {
			a = f.equals(n.garrison);
		}
		else { a = f.selectable ? n.neighbors.contains(f) : !f.selectable ? n.visibleNeighbors.contains(f) : false; }
		if (a || canEnter(t, false, false, n)) { return true; }
		if (!f.selectable || !f.owner.isOnTile() || isPlaceable(t)) { return false; }
		Province other = f.owner.getTile();
		if (other == null) { return false; }
		int len = other.getNeighborCount();
		for (int i = 0; i < len; ++i) {
			Province n2 = other.getNeighbor(i);
			if (n2 != n && canEnter(t, false, false, n2)) { return false; }
		}
		return f.rect.allows(n);
	}

	/**
	 * Removes the piece from the same slot placeOn chose: garrison, neighbors or visibleNeighbors.
	 * Does nothing when the piece has neither host nor tile.
	 */
	public final void detach() {
		if (host == null) {
			Province n = tile;
			Effect f = (Effect)delegate;
			if (n == null) { return; }
			if (f == null) { Errors.throwMessage("Piece cannot be null."); return; }
			if (f.titleEnabled && f.equals(n.garrison)) { n.garrison = null; }
			else if (f.selectable && n.neighbors.contains(f)) { n.neighbors.remove(f); }
			else if (!f.selectable && n.visibleNeighbors.contains(f)) { n.visibleNeighbors.remove(f); }
			else { ThrowHelper.throwWithMessage(f, "Piece already removed from tile: "); return; }
			n.mainEffect = n.garrison;
			n.capital = n.garrison;
			n.stats = n.garrison;
			// Cleared only after the piece was found and removed from the tile.
			tile = null;
		}
		else {
			LevelBlockRule hold = host.clip;
			Effect f = (Effect)delegate;
			hold.stack.remove(f);
			host = null;
		}
	}

	public final Province getTile() {
		return host == null ? tile : host.owner.getTile();
	}

	public final boolean isOnTile() { return getTile() != null; }

	/** The province the piece is on, the same as getTile. */
	public final Province getProvince() { return getTile(); }

	/** The same as getTile. */
	public final Province province() { return getTile(); }

	/** The province the piece stands on now (a nation's capital piece gives its goal province). */
	public final Province currentEntry() { return getTile(); }

	/** The same as getTile. */
	public final Province getTarget() { return getTile(); }

	/** The same as getTile; the path search starts from this link. */
	public final Province getLink() { return getTile(); }

	/** Entry under the default entry settings, the same as canEnter(t, false, false, n). */
	public final boolean canEnter(GameWorld t, Province n) { return canEnter(t, false, false, n); }

	/** Puts a new piece on a tile, the same as placeOn. */
	public final void applyTo(GameWorld t, Province c) { placeOn(t, c); }

	/** Puts a new piece into its host, the same as attachToHost. */
	public final void onPlaced(Effect f) { attachToHost(f); }

	/** Takes a removed piece off its tile or host, the same as detach. */
	public final void release() { detach(); }

	public final boolean isHosted() { return host != null; }

	/**
	 * The players that the piece's active order never reaches (ActiveOrderRule skips its step for
	 * them). No codec or action fills it yet, so it stays empty and excludes nobody.
	 */
	public final ObjectList excluded = new ObjectList();

	public final ObjectList getExcluded() { return excluded; }

	/**
	 * The owner's token, whose profile the level-gated place order (ConditionalEffectRule) checks;
	 * it starts without a profile, so the level gate does not apply until one is set.
	 */
	public final OwnerCoin coin = new OwnerCoin();

	public final OwnerCoin getCoin() { return coin; }

	/** Whether the piece is held by a host piece rather than standing free (the turn step then reads the host). */
	public final boolean isBlocked() { return isHosted(); }

	/** Whether the piece's position is locked to a host that carries it, the same as isHosted. */
	public final boolean isLocked() { return isHosted(); }

	/**
	 * Returns true outright when the piece cannot enter its current tile. Otherwise it needs the
	 * setting enabled and a focus player. The tile must be owned by another player that is neither
	 * primary nor at war with that focus player.
	 */
	public final boolean canEstablish(GameWorld t) {
		if (!isPlaceable(t)) {
			return true;
		}
		if (!t.settings.flagU) {
			return false;
		}
		Effect f = (Effect)delegate;
		if (!f.focusable || !f.focusState.isSet()) {
			return false;
		}
		PlayerState d = f.focusState.get();
		Province n = getTile();
		if (!n.hasOwner() || n.isOwnedBy(d)) {
			return false;
		}
		DiplomaticStance r = d.diplomacy.stanceTowards(n.owner);
		if (r.isPrimary || r == DiplomaticStance.AT_WAR) {
			return false;
		}
		return true;
	}

	/**
	 * The same test as canEstablish, under the name the turn step asks it by: a unit standing on
	 * territory that is neither allied nor a protectorate (nor at war), or on a tile it may not
	 * enter, loses strength each turn (the open travel penalty).
	 */
	public final boolean canSupport(GameWorld t) {
		return canEstablish(t);
	}

	public final String toString() {
		return host == null ? String.valueOf(tile) : host.config.text + "(" + host.toString() + ")";
	}

	/** The placement as the id-conflict report names it: the tile, or the host piece. */
	public final String describe() {
		return toString();
	}

	/** The province the piece stands on, as getTile; the takeover rules test its kind and holder. */
	public final Province getOrigin() { return getTile(); }
	/** The tile the piece stands on, whose owner a piece of a kind that follows its location takes as its own (CommandoPresenter.getOwnerUnit). */
	public final Province currentOwner() { return getTile(); }

	/**
	 * Whether the piece may move only part of its stack, as isPlaceable (it may stay where it
	 * stands): the move panel offers the unit count only then and otherwise fixes it at the whole
	 * stack (MovePanel), and the move order checks the same (MoveAction).
	 */
	public final boolean canMoveFreely(GameWorld t) { return isPlaceable(t); }

	public final boolean isPlaceable(GameWorld t) {
		Effect f = (Effect)delegate;
		return canEnter(t, f.focusable,
			f.focusable && f.focusState.alternate,
			f.owner.getTile());
	}

	/**
	 * An unrestricted entry is allowed when there is no focus player, the tile is unowned or owned
	 * by that player, or its owner is at war with that player. w forces the entry settings to be
	 * used, and w2 then picks the Alt variant.
	 */
	public final boolean canEnter(GameWorld t, boolean w, boolean w2, Province n) {
		if (!((Effect)delegate).rect.allows(n)) { return false; }
		Effect f = (Effect)delegate;
		if (f.focusable && !t.settings.ignoresBorders() && !f.focusKey.exempt) {
			PlayerState d = f.focusState.get();
			if (d == null) { return true; }
			PlayerState d2 = n.owner;
			if (d2 == null || d2.equals(d) || d2.diplomacy.stanceTowards(d) == DiplomaticStance.AT_WAR) { return true; }
			if (t.settings.bordersClosed()) { return false; }
			boolean primary = d.diplomacy.stanceTowards(d2).isPrimary;
			if (w) {
				if (w2) { return primary ? t.settings.primaryEntryAlt : t.settings.otherEntryAlt; }
				else { return primary ? t.settings.primaryEntry : t.settings.otherEntry; }
			}
			else if (!f.focusState.alternate) { return primary ? t.settings.primaryEntry : t.settings.otherEntry; }
			else if (!f.marginEnabled || f.border.level <= 1) {
				// A margin with more than one border entry falls through to true unless both entry
				// settings for this stance are off.
				return primary ? t.settings.primaryEntryAlt : t.settings.otherEntryAlt;
			}
			else if (primary ? (!t.settings.primaryEntry && !t.settings.primaryEntryAlt) : (!t.settings.otherEntry && !t.settings.otherEntryAlt)) { return false; }
		}
		return true;
	}

	/**
	 * Validates first, then detaches before setting tile, so the old slot is emptied. The garrison
	 * slot holds one piece; a second one is an error.
	 */
	public final void placeOn(GameWorld t, Province c) {
		if (!canPlaceOn(t, c)) { throw new BitmapRuntimeException(
			"Cannot place " + ((Effect)delegate).config.toString() + " on tile " + c + "."); }
		if (((Effect)delegate).titleEnabled && c.garrison != null && !((Effect)delegate).equals(c.garrison)) { Errors.throwMessage("PieceCiv already exists."); return; }
		detach();
		tile = c;
		Effect f = (Effect)delegate;
		if (f == null) { Errors.throwMessage("Piece cannot be null."); return; }
		if (f.titleEnabled) {
			if (c.garrison == null) { c.garrison = f; }
			else { Errors.throwMessage("PieceCiv already exists."); }
		}
		else if (f.selectable) { c.neighbors.add(f); }
		else if (!f.selectable) { c.visibleNeighbors.add(f); }
		else { Errors.throwMessage("Piece cannot be placed."); }
		c.mainEffect = c.garrison;
		c.capital = c.garrison;
		c.stats = c.garrison;
	}

	public PiecePlacement(byte t) { super(t); }

	/**
	 * Whether the piece stands on a province, itself or through its host: the cost and move code
	 * then read the province's owner and main piece through getHolder.
	 */
	public final boolean hasHolder() { return isOnTile(); }

	/** The province the piece stands on, as getTile; callers read its player (owner) and mainEffect (garrison). */
	public final Province getHolder() { return getTile(); }

	public final boolean isNested() { return isOnTile(); }

	/** The province the piece stands on, as getTile; the stack count reads its owner as node. */
	public final Province getParentNode() { return getTile(); }

	/** The province the piece stands on, as getTile; the visibility rule reads its owner as nodeKey. */
	public final Province info() { return getTile(); }

	/** The province the piece stands on, as getTile; the upgrade code charges its owner, read as template. */
	public final Province getState() { return getTile(); }

	/** The province the piece stands on, as getTile; the cost code reads its owner as linkedPlayer. */
	public final Province getOwnerNode() { return getTile(); }
	/** The tile, whose nation owns a piece without an owner part (the nation overview reads it through Effect.source). */
	public final Province owner() { return getTile(); }

	/** Whether the piece stands on a province, as isOnTile (the cost code's name; it then reads the owner). */
	public final boolean isOwned() { return isOnTile(); }

	/** The province the piece stands on, as getTile; the move and manage code compare it with a chosen province. */
	public final Province getOwnerNation() { return getTile(); }

	/** The province the piece stands on, as getTile; the score handler records it under this name. */
	public final Province getId() { return getTile(); }

	/** Whether the piece has a position: a tile of its own or through its host. */
	public final boolean isProvinceValid() { return isOnTile(); }

	/** The province the piece stands on, as getTile; the defence and attack checks read its owner as location. */
	public final Province getView() { return getTile(); }

	/** Whether the piece may move into the province, as canEnter. */
	public final boolean canMoveTo(GameWorld t, Province n) { return canEnter(t, n); }

	/** Moves the piece onto the province: placeOn checks the move, takes the piece off its old tile or host and puts it on n. */
	public final void moveTo(GameWorld t, Province n) { placeOn(t, n); }

	/** Whether troops at war with the piece's owner stand in the piece's province (the map blinks its badge). */
	public final boolean isThreatened(GameWorld t) {
		Effect f = (Effect) delegate;
		Province n = getTile();
		return n != null && f.focusable && f.focusState.hasOwnerUnit() && n.hasWarEnemies(f.focusState.getOwnerUnit());
	}

	/**
	 * Whether the piece's owner is the player or allied with it (the recorder's select all /
	 * select others gather such pieces; the AI undo keeps such pieces standing on the player's
	 * land). A piece without an owner, or a null player, is allied with no one.
	 */
	public final boolean isAlliedWith(PlayerState player) {
		Effect f = (Effect) delegate;
		if (player == null || !f.focusable || !f.focusState.hasOwnerUnit()) {
			return false;
		}
		PlayerState d = f.focusState.getOwnerUnit();
		return d.equals(player) || d.diplomacy.isAllied(player);
	}
}
