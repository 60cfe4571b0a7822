package unnamed;

/**
 * Rule for whether a player may act on a province. The owner, the required types, the resource
 * range and the cost table are checked by separate methods.
 */
public final class ConditionRule extends DelegatingWrapper {
 public boolean flagK;
 public boolean flagL;
 public boolean exclusive;
 public ItemKey range;
 /** The resource (range) under the name the resource relocation matches a deposit's workers by; RecordCodec sets it with range. */
 public ItemKey resource;
 public SectorRelation rangeKind;
 public Cap[] types;
 /** The required rule sets (types) under the name the spawn step checks a front against its nation by; set with them. */
 public Cap[] underline;
 public Invention[] requirements;
 public LocalizedLabel owner;
 public boolean restricted;
 public KeyedSortedCollection weights;
 public int limit;
 /**
  * The piece kind (Value) this rule belongs to, its delegate, under the name the piece code
  * reads its italic (stacked) flag by; set when the rule is attached to the kind.
  */
 public Object value;
 /** The piece kind again, typed, under the name the random offers read a unit's type from its price rule by (pricing.base); set with value. */
 public Value base;
 /** The piece kind again, under the name the build details read its italic (stacked) flag by (DetailsUpdater); set with value. */
 public Object text;
 public KeyedSortedCollection costTable;
 public int level;
 public boolean strict;
 public int countX;
 /**
  * The flag stored before countX (strict) and countX under the names the build and place code
  * read them by, in the layout the combat table stores each of its costs (a resource table, an
  * ends-the-turn flag, then the action points: GameSettingsState primaryEnabled/primaryValue):
  * enabled = a placed piece's turn is used up (PlacePieceAction marks its move done, as the
  * defend and offence steps do with primaryEnabled/secondaryEnabled); charge, cost, delta and
  * threshold = the action points a new piece of the kind costs (checked against and taken from
  * the nation's pendingGold). Set with strict and countX.
  */
 public boolean enabled;
 public int charge;
 public int cost;
 public int delta;
 public int threshold;
 public boolean requireTurn;
 public boolean flagJ;
 /** Three flags the codec stores after countX, before flagJ and flagK. */
 public boolean flagY;
 public boolean flagZ;
 public boolean flagI;

 /**
  * Null player never matches. A null owner label accepts any player, but the required types must
  * still all be present.
  */
 public boolean matchesOwner(PlayerState player) {
  if (player == null)
   return false;
  LocalizedLabel requiredOwner = this.owner;
  if (requiredOwner == null || requiredOwner.equals(player.effectList.key)) {
   if (!player.containsAll(this.types))
    return false;
   return true;
  } else {
   return false;
  }
 }

 /** The same check as matchesOwner: whether the nation may place pieces of the rule's kind (the place order asks it so). */
 public boolean appliesTo(PlayerState player) {
  return matchesOwner(player);
 }

 /** Whether the piece can take a piece of the rule's kind, as canUseSpecial (the place order asks it so). */
 public boolean canAccept(GameWorld world, Effect effect) {
  return canUseSpecial(world, effect);
 }

 /** The same check as matchesOwner (GameUtils.findLeaderUnit reads it under this name). */
 public boolean matches(PlayerState player) {
  return matchesOwner(player);
 }

 /**
  * With no range resource, only the owner check applies. Otherwise the range kind decides which
  * provinces may hold the resource.
  */
 public boolean matchesTarget(GameWorld world, PlayerState player, Province province) {
  if (!this.matchesOwner(player)) {
   return false;
  } else if (this.range == null) {
   return true;
  } else {
   SpriteStatsCache regions = world.regions;
   int kind = this.rangeKind.ordinal();
   if (kind == 0) {
    // only the target province itself has to hold the resource
    return province.hasResource(this.range);
   } else if (kind == 1) {
    for(int i = 0; i < regions.size(); ++i) {
     Province candidate = (Province)regions.nodeAt(i);
     if (candidate.hasResource(this.range)
         && candidate.population == province.population
         && (this.range.visible
         || player.equals(candidate.owner)
         || player.tradeRoute.allows(world, candidate))) {
      return true;
     }
    }
   } else if (kind == 2) {
    for(int i = 0; i < regions.size(); ++i) {
     Province candidate = (Province)regions.nodeAt(i);
     if (candidate.hasResource(this.range) && (this.range.visible || player.equals(candidate.owner) || player.tradeRoute.allows(world, candidate)))
      return true;
    }
   } else {
    // An unhandled range kind throws instead of quietly returning false.
    ThrowHelper.throwWithPrefix(this.rangeKind, "Range not implemented: ");
   }

   return false;
  }
 }

 /**
  * Every listed cost must be covered. In italic mode costs are in thousandths, so a cost of 2500
  * needs 2 gold (integer division).
  */
 public boolean hasEnoughResources(PlayerState player) {
  for(int i = 0; i < this.costTable.order.size; ++i) {
   StateKey key = (StateKey)this.costTable.order.get(i);
   int gold = player.getGold(key);
   int cost = (Integer)((ProbingObjectMap) this.costTable.store).get(key);
   int divisor;
   if (((Value)this.delegate).italic)
    divisor = 1000;
   else
    divisor = 1;

   if (gold < cost / divisor)
    return false;
  }

  return true;
 }

 /**
  * Charges amount times cost for each key, scaled the same way. The multiply happens before the
  * divide, so amount 3 with italic cost 500 takes 1 (1500/1000), not 0.
  */
 public void spendResources(int amount, PlayerState player) {
  for(int i = 0; i < this.costTable.order.size; ++i) {
   StateKey key = (StateKey)this.costTable.order.get(i);
   player.setGold(key, player.getGold(key) - amount * (Integer)((ProbingObjectMap) this.costTable.store).get(key) / (((Value)this.delegate).italic ? 1000 : 1));
  }

 }

 /** The price of amount units in the key's resource, as costFor: the random offers price a unit type so. */
 public int priceOf(StateKey key, int amount) {
  return costFor(key, amount);
 }

 /**
  * A key missing from the cost table costs nothing.
  */
 public int costFor(StateKey key, int amount) {
  Integer cost = (Integer)((ProbingObjectMap) this.costTable.store).get(key);
  if (cost != null) {
   int divisor;
   if (((Value)this.delegate).italic)
    divisor = 1000;
   else
    divisor = 1;

   return amount * cost / divisor;
  } else {
   return 0;
  }
 }

 /**
  * Italic mode has no capacity. Otherwise capacity is four per level.
  */
 public int getCapacity() {
  return ((Value)this.delegate).italic ? 0 : this.level * 4;
 }

 /**
  * Rate is in thousandths, capped at 1000000. Gold 3 against cost 2 gives 1500. A zero cost in the
  * table would divide by zero.
  */
 public int maxRate(Province province, PlayerState player) {
  long rate = 1000000L;

  for(int i = 0; i < this.costTable.order.size; ++i) {
   StateKey key = (StateKey)this.costTable.order.get(i);
   long cost = (long)(Integer)((ProbingObjectMap) this.costTable.store).get(key);
   long affordable = 1000L * (long)player.getGold(key) / cost;
   if (affordable < rate)
    rate = affordable;
  }

  // A leveled rule needs a garrison. Title 1500 at level 2 gives (1000/2)*50/100 = 250. A title
  // below 500 goes negative and is clamped to 0.
  if (this.level > 0)
   if (!province.hasGarrison()) {
    rate = 0L;
   } else {
    Effect garrison = province.garrison;
    long byTitle = (long)(garrison.titleState.value - 500) / (long)this.level * 50L / 100L;
    if (byTitle < rate)
     rate = byTitle;
   }

  return (int)(rate >= 0L ? rate : 0L);
 }

 /** How many of the kind the nation can build in the province, as maxRate: the build order refuses at zero. */
 public int capacity(Province province, PlayerState player) {
  return maxRate(province, player);
 }

 /**
  * The builds of the kind still waiting on their front; the build order (ConflictCheckRule)
  * refuses a new one while any wait. Empty hook: no code keeps such a queue (a build order is
  * carried out when it is applied, MoveCardTask.moveCard), so none wait: 0.
  */
 public int pendingCount() {
  return 0;
 }

 /** Whether the province suits a piece of the kind, as matchesAll: the build dialog's filter shows the kinds it applies to. */
 public boolean appliesTo(GameWorld world, Province province) {
  return matchesAll(world, province);
 }

 /** Whether the province suits a piece of the kind, as matchesAll: the build order checks it. */
 public boolean meetsRequirements(GameWorld world, Province province) {
  return matchesAll(world, province);
 }

 /**
  * The amount of a stacked (italic) kind the nation can afford in the province, as maxRate: the
  * recruit panel shows it as the value of a stacked kind's entry.
  */
 public int readError(Province province, PlayerState player) {
  return maxRate(province, player);
 }

 /**
  * A titled effect must meet all requirements, not be locked and, if requireTurn is set, be at or
  * past the world turn. Otherwise a selectable effect passes through the first flag pair that is
  * set on both sides.
  */
 public boolean canUseSpecial(GameWorld world, Effect effect) {
  if (effect.focusable && this.matchesTarget(world, effect.focusState.getPlayer(), effect.owner.getProvince()))
   if (effect.titleEnabled) {
    if (effect.titleState.allMet(this.requirements) && (!this.requireTurn || effect.titleState.turn >= world.regions.multipliers.turn) && !effect.titleState.isLocked())
     return true;
   } else if (effect.selectable) {
    DimensionSpec params = effect.layoutParams;
    if (params.flagJ && this.flagJ)
     return ((Value)this.delegate).style.matches(effect.owner.getProvince());

    if (params.flagK && this.flagK)
     return ((Value)this.delegate).style.matches(effect.owner.getProvince());

    if (params.flagL && this.flagL)
     return ((Value)this.delegate).style.matches(effect.owner.getProvince());
   }

  return false;
 }

 /**
  * An unlocked value rejects any province with a visible neighbour at all. The loop only rejects
  * neighbours of the same type earlier.
  */
 public boolean matchesAll(GameWorld world, Province province) {
  Value value = (Value)this.delegate;
  if (!value.locked) {
   for(int i = 0; i < province.visibleNeighbors.size; ++i) {
    if (province.getVisibleNeighbor(i).type.equals(value))
     return false;
   }

   if (province.visibleNeighbors.size >= 1)
    return false;
  }

  if (!this.matchesTarget(world, province.owner, province))
   return false;
  else if (!((Value)this.delegate).style.matches(province) || this.requirements.length != 0 || this.level != 0) {
   if (!province.hasGarrison() || !this.canUseSpecial(world, province.garrison))
    return false;
  }
  return true;
 }

 public ConditionRule(byte kind) {
  super(kind);
 }

 public static final RecordCodec NO_RESTRICTION = new RecordCodec((byte)16);

 /** Charges the cost table amount times, as spendResources (placing and transferring read it so). */
 public void apply(int amount, PlayerState player) {
  spendResources(amount, player);
 }

 public void assign(int amount, PlayerState player) {
  spendResources(amount, player);
 }

 /** Charges the nation for amount pieces of the kind, as spendResources (the upgrade order charges the new kind so). */
 public void setLayout(int amount, PlayerState player) {
  spendResources(amount, player);
 }

 /** Whether the nation may take this kind, as matchesOwner (the upgrade order asks it so). */
 public boolean accepts(PlayerState player) {
  return matchesOwner(player);
 }

 /** Whether the nation may use this kind: its owner label and required types, as matchesOwner. */
 public boolean canUse(PlayerState player) {
  return matchesOwner(player);
 }

 /** The level the owner's profile needs for the front's rule (ConditionalEffectRule); zero or less: no level check. */
 public int minLevel;
 /** The depth a node needs on a depth-limited front (ConditionalEffectRule). */
 public int minDepth;

 public int getMinLevel() {
  return this.minLevel;
 }
}
