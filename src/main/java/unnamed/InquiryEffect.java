/*
 * A world step that records an inquiry for a player. create stores the player, topic and a state
 * snapshot as id references and plain ints. preProcess, run later against a world, looks each
 * reference back up, rebuilds the StateSnapshot and adds an ObjectiveAction tagged as an inquiry
 * to the player's resource pool. postProcess does nothing, and getPriority returns a fixed 905.
 */
package unnamed;

public final class InquiryEffect extends ProcessingStep {

   public static final RecordCodec2 FACTORY = new RecordCodec2(/*tagSource*/(byte)29);

   public UnsignedByte slotRef;
   public UnsignedByte unitRef;
   
   public ObjectiveTopic mode;
   public UnsignedByte routeRef;
   public int routeIndex;
   public UnsignedByte routeTargetRef;
   public int routeTargetIndex;
   public UnsignedByte linkRef;
   public int linkIndex;
   public int countA;
   public UnsignedByte cityRef;
   public UnsignedByte tileRef;
   public UnsignedByte cargoRef;
   public UnsignedByte orderRef;
   public UnsignedByte fleetRef;
   public UnsignedByte homeRef;

   @Override
   public final void postProcess(GameWorld t) {}

   @Override
   public final void preProcess(GameWorld t) {
      // slotId was allocated in create, when the effect was built, not here.
      final UnsignedByte slotId = slotRef;
      // The action is stamped with the turn at which preProcess runs, not the turn at which create
      // was called.
      final long requestedTime = t.clock.turn;
      final PlayerState nation = t.findNationById(unitRef);
      final ObjectiveTopic mode = this.mode;
      // Optional references that create found absent stay null here, and the int indexes are
      // passed on as stored.
      final StateKey routeFrom = routeRef == null ? null : t.findStore(routeRef);
      final int routeStartKey = routeIndex;
      final StateKey routeTo = routeTargetRef == null ? null : t.findStore(routeTargetRef);
      final int routeEndKey = routeTargetIndex;
      final Cap dateTime = linkRef == null ? null : t.findConfig(linkRef);
      final int startTime = linkIndex;
      final int endTime = countA;
      final Effect entity = cityRef == null ? null : t.findPieceById(cityRef);
      final Value tile = tileRef == null ? null : t.findFrontById(tileRef);
      final UnsignedByte startKey = cargoRef;
      final Province province = t.regions.lookup(orderRef);
      final PlayerState startOwner = fleetRef == null ? null : t.findNationById(fleetRef);
      final PlayerState endOwner = homeRef == null ? null : t.findNationById(homeRef);

      // Arguments follow the order in which create read the snapshot: origin, target, rule, width,
      // height, style, shape, palette, filter, start cell, end cell.
      final StateSnapshot query = StateSnapshot.create(
         routeFrom,
         routeStartKey,
         routeTo,
         routeEndKey,
         dateTime,
         startTime,
         endTime,
         entity,
         tile,
         startKey,
         province,
         startOwner,
         endOwner
      );

      final ObjectiveAction recordSource1 = new ObjectiveAction(slotId, requestedTime, query);
      recordSource1.topic = mode;
      recordSource1.handler = AnswerKind.INQUIRY;
      nation.resourcePool.add(recordSource1);
   }

   @Override
   public final int getPriority() {
      return 905;
   }

   public static InquiryEffect create(GameWorld t, PlayerState player, ObjectiveTopic mode, StateSnapshot query) {
      final InquiryEffect eff = new InquiryEffect();
      // The slot is allocated while the effect is built, passing the world's front count plus one
      // (5 for 4 fronts) and 0.
      eff.slotRef = player.resourcePool.listener.allocate(t.getFrontCount() + 1, 0);
      eff.unitRef = player.entityRef;
      eff.mode = mode;
      // Each object part is kept only as its id, or as null when absent, so the effect holds ids,
      // not world objects.
      eff.routeRef = query.origin == null ? null : query.origin.state;
      eff.routeIndex = query.originIndex;
      eff.routeTargetRef = query.target == null ? null : query.target.state;
      eff.routeTargetIndex = query.targetIndex;
      eff.linkRef = query.rule == null ? null : query.rule.key;
      // width and height are kept in linkIndex and countA, which preProcess passes back as
      // startTime and endTime.
      eff.linkIndex = query.width;
      eff.countA = query.height;
      eff.cityRef = query.style == null ? null : query.style.key;
      eff.tileRef = query.shape == null ? null : query.shape.source;
      eff.cargoRef = query.palette;
      eff.orderRef = query.filter == null ? null : query.filter.id;
      eff.fleetRef = query.startCell == null ? null : query.startCell.entityRef;
      eff.homeRef = query.endCell == null ? null : query.endCell.entityRef;

      return eff;
   }
}
