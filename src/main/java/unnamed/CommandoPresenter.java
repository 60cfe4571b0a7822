package unnamed;

public final class CommandoPresenter extends DelegatingWrapper
{
  public static final RecordCodec COMMANDO_UNIT_TYPE = new RecordCodec((byte)0x15);

  // Fields - runtime contents.
  public PlayerState ownerUnit;
  public int ownerId;
  /** ownerId (the turns the piece has been held by its owner, counted up each turn) under the name the tile panel shows it by; every write of it sets it too. */
  public int turnsOwned;
  /** ownerId (turns held by the owner) under the name the revolt check reads it by (a city held for more than one turn may revolt); set with turnsOwned. */
  public int size;

  public boolean commandoEnabled;
  /**
   * commandoEnabled under the names the editor's commando box and state actions test, and under the
   * name the entry rules pick the ruler variants of open travel by (alternate); every write of it
   * sets them too.
   */
  public boolean enabled;
  public boolean commando;
  public boolean alternate;
  /** commandoEnabled under the name the turn's stack merge reads it by (a merged commando stack keeps the mark); set with it. */
  public boolean visible;
  /**
   * commandoEnabled under the names the moves read it by: a stack that holds the command keeps at
   * least one unit behind when part of it moves without the command (MoveAction) or when units
   * move into the settlement (ItemMoveAction); set with it.
   */
  public boolean retainsUnit;
  public boolean reserved;

  /**
   * When focusable is set, the owner is read live from the host, and the stored ownerUnit is
   * ignored.
   */
  public final PlayerState getOwnerUnit()
  {
    if (((Effect)this.delegate).focusKey.focusable)
      return ((Effect)this.delegate).owner.currentOwner().unit;
    else
      return this.ownerUnit;
  }

  public final PlayerState getOwner()
  {
    return getOwnerUnit();
  }

  public final PlayerState getPlayer()
  {
    return getOwnerUnit();
  }

  public final boolean hasOwnerUnit()
  {
    return getOwnerUnit() != null;
  }

  public final boolean isOwnerUnit(PlayerState object)
  {
    if (object == null)
      return getOwnerUnit() == null;

    return object.equals(getOwnerUnit());
  }

  /** Callers read the owner under these names too; each one is the owner unit above. */
  public final PlayerState get()
  {
    return getOwnerUnit();
  }

  public final PlayerState current()
  {
    return getOwnerUnit();
  }

  public final PlayerState getOwnerState()
  {
    return getOwnerUnit();
  }

  public final boolean hasOwner()
  {
    return hasOwnerUnit();
  }

  public final boolean hasPlayer()
  {
    return hasOwnerUnit();
  }

  public final boolean isSet()
  {
    return hasOwnerUnit();
  }

  public final boolean isPresent()
  {
    return hasOwnerUnit();
  }

  /** Whether the piece has an owning nation (getNode), as hasOwnerUnit. */
  public final boolean isPlaced()
  {
    return hasOwnerUnit();
  }

  public final boolean isPlayer(PlayerState object)
  {
    return isOwnerUnit(object);
  }

  public final boolean isActive()
  {
    return hasOwnerUnit();
  }

  public final boolean isValid()
  {
    return hasOwnerUnit();
  }

  public final boolean isAvailable()
  {
    return hasOwnerUnit();
  }

  public final PlayerState getOwnerKey()
  {
    return getOwnerUnit();
  }

  public final PlayerState getContent()
  {
    return getOwnerUnit();
  }

  public final PlayerState getNode()
  {
    return getOwnerUnit();
  }

  public final PlayerState getState()
  {
    return getOwnerUnit();
  }

  public final void set(PlayerState target)
  {
    setOwnerUnit(target);
  }

  public final boolean isOwnedBy(PlayerState object)
  {
    return isOwnerUnit(object);
  }

  /** Whether the piece is the given nation's own, as isOwnerUnit (the piece list shows only the player's own piece, ActionHandler10). */
  public final boolean isVisibleTo(PlayerState object)
  {
    return isOwnerUnit(object);
  }

  public final boolean contains(PlayerState object)
  {
    return isOwnerUnit(object);
  }

  public final void setOwner(PlayerState target)
  {
    setOwnerUnit(target);
  }

  /** The turn code reads the owner as the piece's nation. */
  public final PlayerState nation()
  {
    return getOwnerUnit();
  }

  public final boolean hasNation()
  {
    return hasOwnerUnit();
  }

  public final boolean isNation(PlayerState object)
  {
    return isOwnerUnit(object);
  }

  public final void setNation(PlayerState target)
  {
    setOwnerUnit(target);
  }

  public final void setPlayer(PlayerState target)
  {
    setOwnerUnit(target);
  }

  /**
   * The same as setCommandoEnabled, under the name the editor uses when it places a nation's
   * leader unit (findLeaderUnit) on an empty province (SetupPanel), as the annexation places one
   * with the command (SettlementTakeover).
   */
  public final void setActive(boolean active)
  {
    setCommandoEnabled(active);
  }

  public final void setCommandoEnabled(boolean enabled)
  {
    if (((Effect)this.delegate).focusKey.commandoAllowed)
    {
      this.commandoEnabled = enabled;
      this.enabled = this.commando = this.alternate = enabled;
      this.visible = this.retainsUnit = this.reserved = enabled;
      // Clears the cached building count so it is recounted with the new setting.
      if (this.ownerUnit != null)
        this.ownerUnit.cachedBuildingCount = -1;
    }
    else
    {
      Log3.throwMessage("Cannot become commando unit.");
    }
  }

  public final void setOwnerUnit(PlayerState target)
  {
    if (!((Effect)this.delegate).focusKey.focusable)
    {
      // Null-safe comparison; reassigning the same owner does nothing and invalidates no cache.
      if (target == null ? this.ownerUnit != null : !target.equals(this.ownerUnit))
      {
        // Both the old and the new owner have their caches reset, because either one's counts
        // depend on this link.
        if (this.ownerUnit != null)
        {
          if (((Effect)this.delegate).titleEnabled)
          {
            this.ownerUnit.resetCache();
            this.ownerUnit.cachedUnits = -1;
          }
          if (((Effect)this.delegate).selectable)
          {
            this.ownerUnit.lastTurnIndex = -1;
            this.ownerUnit.cachedUnitCount = -1;
          }
          if (this.commandoEnabled)
            this.ownerUnit.cachedBuildingCount = -1;
        }

        this.ownerUnit = target;
        // Reset with every owner change, so a stale id never pairs with the new unit.
        this.ownerId = 0;
        this.turnsOwned = 0;
        this.size = this.turnsOwned;

        if (((Effect)this.delegate).titleEnabled)
          ((Effect)this.delegate).titleState.invalidate();

        if (this.ownerUnit != null)
        {
          if (((Effect)this.delegate).titleEnabled)
          {
            this.ownerUnit.resetCache();
            this.ownerUnit.cachedUnits = -1;
          }
          if (((Effect)this.delegate).selectable)
          {
            this.ownerUnit.lastTurnIndex = -1;
            this.ownerUnit.cachedUnitCount = -1;
          }
          if (this.commandoEnabled)
            this.ownerUnit.cachedBuildingCount = -1;
        }

      }
    }
    else
    {

      // Only reachable when focusable is set, because the owner is then derived from the host.
      Log3.throwMessage("CompOwn: Owner cannot be set if auto-detection is set.");
    }
  }
  public CommandoPresenter(byte kind)
  {
    super(kind);
  }

  /** Whether the piece's type lets it become a commando unit (setCommandoEnabled refuses otherwise); the editor offers its commando box so. */
  public final boolean canBeCommando()
  {
    return ((Effect)this.delegate).focusKey.commandoAllowed;
  }

  /** The owning player, as getOwnerUnit; the score handler records it under this name. */
  public final PlayerState getPosition()
  {
    return getOwnerUnit();
  }

  /** The owning nation, under the name the unit actions use. */
  public final PlayerState faction()
  {
    return getOwnerUnit();
  }

  public final void setFaction(PlayerState target)
  {
    set(target);
  }

  /**
   * The checks that rules make before charging or paying the owning nation: each is true when
   * the piece has an owner; canDefend gives that owner.
   */
  public final boolean canAttack()
  {
    return hasOwnerUnit();
  }

  public final PlayerState canDefend()
  {
    return getOwnerUnit();
  }

  /** A piece with an owning nation is listed under its name; one without is neutral. */
  public final boolean isHuman()
  {
    return hasOwnerUnit();
  }

  public final boolean isPending()
  {
    return hasOwnerUnit();
  }

  public final boolean isLimited()
  {
    return hasOwnerUnit();
  }

  /** The map editor replaces a nation's own pieces: true when the piece belongs to it. */
  public final boolean canPillage(PlayerState object)
  {
    return isOwnerUnit(object);
  }

  /** The owning nation, as getOwnerUnit (orders read it through Effect.team). */
  public final PlayerState owner()
  {
    return getOwnerUnit();
  }

  /** Whether the piece belongs to the nation, as isOwnerUnit (the nation overview reads it through Effect.target). */
  public final boolean affects(PlayerState object)
  {
    return isOwnerUnit(object);
  }

  /** Whether the piece belongs to the given nation, as isOwnerUnit (moves read it through Effect.nation). */
  public final boolean matchesNation(PlayerState object)
  {
    return isOwnerUnit(object);
  }

  /** Whether the piece has an owner, as hasOwnerUnit: the selection overlay shows the owner's league flag then. */
  public final boolean hasFocusTarget()
  {
    return hasOwnerUnit();
  }

  /** The piece's owner, as getOwnerUnit, under the name the selection overlay reads it by. */
  public final PlayerState getFocusTarget()
  {
    return getOwnerUnit();
  }
}
