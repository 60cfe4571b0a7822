/*
 * Captures a StateSnapshot as compact references and later replays it into a nation's resource
 * pool. fromData allocates a time reference from the origin's pool listener and turns each
 * snapshot object into its id, keeping null for absent ones. preProcess resolves those ids through
 * the world, rebuilds the snapshot, and adds a NamedValueNode to the node nation's pool. That node
 * carries the current turn and the easing resolver.
 */
package unnamed;

public final class TweenEffect extends ProcessingStep {
	public NoticeKey easing;
	public UnsignedByte nodeRef;
	public UnsignedByte timeRef;
	public UnsignedByte startRef;
	public int startValue;
	public UnsignedByte endRef;
	public int endValue;
	public UnsignedByte controlRef;
	public int controlX;
	public int controlY;
	public UnsignedByte transformRef;
	public UnsignedByte scaleRef;
	public UnsignedByte opacity;
	public UnsignedByte fillRef;
	public UnsignedByte clipRef;
	public UnsignedByte maskRef;
	
	public static TweenEffect fromData(GameWorld world, PlayerState origin, NoticeKey easing, StateSnapshot data) {
		TweenEffect result = new TweenEffect();
		
		// allocate receives the world's front count plus one, and 0; for example, three fronts
		// pass 4.
		result.timeRef = origin.resourcePool.listener.allocate(world.getFrontCount() + 1, 0);
		
		result.nodeRef = origin.entityRef;
		result.easing = easing;
		
		// Each optional reference becomes null when the snapshot lacks that object, and preProcess
		// turns null back into null.
		result.startRef = data.origin == null ? null : data.origin.state;
		result.startValue = data.originIndex;
		result.endRef = data.target == null ? null : data.target.state;
		result.endValue = data.targetIndex;
		result.controlRef = data.rule == null ? null : data.rule.key;
		result.controlX = data.width;
		result.controlY = data.height;
		result.transformRef = data.style == null ? null : data.style.key;
		result.scaleRef = data.shape == null ? null : data.shape.source;
		// The palette is copied as is, not as a reference.
		result.opacity = data.palette;
		
		// Unlike the others, fillRef is later passed to findProvince even when null.
		result.fillRef = data.filter == null ? null : data.filter.id;
		result.clipRef = data.startCell == null ? null : data.startCell.entityRef;
		result.maskRef = data.endCell == null ? null : data.endCell.entityRef;
		
		return result;
	}
	
	@Override
	public final void postProcess(GameWorld t) { }
	
	@Override
	public final int getPriority() { return 904; }
	
	@Override
	public final void preProcess(GameWorld t) {
		// The entry is stamped with the turn at processing time, not the turn when fromData ran.
		long time = t.clock.turn;
		PlayerState node = t.findNationById(nodeRef);
		StateSnapshot snapshot = StateSnapshot.of(
				startRef == null ? null : t.findStore(startRef), startValue,
				endRef == null ? null : t.findStore(endRef), endValue,
				
				controlRef == null ? null : t.findConfig(controlRef), controlX, controlY,
				
				transformRef == null ? null : t.findPieceById(transformRef),
				scaleRef == null ? null : t.findFrontById(scaleRef),
				opacity,
				
				t.regions.findProvince(fillRef),
				clipRef == null ? null : t.findNationById(clipRef),
				maskRef == null ? null : t.findNationById(maskRef)
		);
		NamedValueNode entry = new NamedValueNode(timeRef, time, snapshot);
		entry.resolver = easing;
		node.resourcePool.add(entry);
	}
	
	public static final TypeCodec4 SPEC = new TypeCodec4((byte)1);
};
