/*
 * Processing step at priority 402 that places a new piece. preProcess looks up the host piece and
 * front by their ids and calls placePiece with the target id and description. placePiece charges
 * the host's focus when costs are paid and lowers the host province's capacity. It then registers
 * the piece and sets its focus, and calls onPlaced. Finally it renames the province when a name is
 * given.
 */
package unnamed;

public final class PlacePieceAction extends ProcessingStep {
  public static final TaggedSerializer ACTION_KEY = new TaggedSerializer((byte)18);
  public String pieceDescription;
  public UnsignedByte pieceId;
  public UnsignedByte sourceId;
  public UnsignedByte targetId;

  public static void placePiece(GameWorld world, Effect effect, Value value,
                                UnsignedByte id, String customName) {
    final var ns = effect.focusState.current();

    world.idGenerator.reserve(id);

    if (world.settings.payCosts && effect.focusable && effect.focusState.isSet()) {
      effect.focusState.current().pendingGold -= value.color.charge;
    }
    value.color.apply(1, ns);
    if (value.color.level > 0) {
      // Capacity drops by the value's level, e.g. capacity 10 with level 3 becomes 7.
      final var remaining = effect.owner.getProvince().stats.capacity.value - value.color.level;
      effect.owner.getProvince().stats.capacity.setValue(world, remaining);
    }

    // An id already in use is only logged; placement still goes on.
    if (world.findPieceById(id) != null) {
      AppHelpers.logFailure("Piece ID already exists: " + id,
          new IllegalArgumentException("Piece ID already exists: " + id));
    }
    world.idGenerator.reserve(id);
    final var pc = Effect.create(id, value);

    world.pieces.add(pc);

    if (pc.focusable && !pc.focusKey.locked) {
      if (effect.focusable && effect.focusState.isSet())
        pc.focusState.set(effect.focusState.current());
      else pc.focusState.set(effect.owner.getProvince().defaultFocus);
    }
    try {
      pc.owner.onPlaced(effect);
    } catch (Exception e) {
      world.pieces.remove(pc.key);
      throw new BitmapRuntimeException("Error during newPiece(host).", e);
    }

    world.clearPieceIds(pc);

    if (pc.selectable) {
      if (pc.gravity.enabled) {
        pc.layoutMode.ignoreCost = true;
        pc.layoutMode.finished = pc.layoutMode.ignoreCost;
      }
    }
    // Sets both the custom name and the label and drops the cached label.
    if (customName != null) {
      final var province = pc.owner.getProvince();
      province.customName = customName;
      province.label = customName;
      province.cachedLabel = null;
    }
  }

  @Override
  public final int getPriority() {
    return 402;
  }

  @Override
  public final void postProcess(GameWorld gameDataMap) {}

  @Override
  public final void preProcess(GameWorld gameDataMap) {
    PlacePieceAction.placePiece(gameDataMap,
      gameDataMap.findPieceById(pieceId),
      gameDataMap.findFrontById(sourceId),
      targetId,
      pieceDescription);
  }
}
