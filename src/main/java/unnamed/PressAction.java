package unnamed;

public final class PressAction extends ProcessingStep {

    // = Properties
    public final static RecordCodec2 FACTORY = new RecordCodec2((byte) 6);
    /** The name TaggedSerializer reads this codec under. */
    public final static RecordCodec2 SERIALIZER = FACTORY;

    public UnsignedByte state;
    /** The nation's id (state) under the name the static order binding sets it by; set with it. */
    public UnsignedByte targetRef;
    public ValueRef listener;

    // = Functions
    public static void trigger(GameWorld t, ValueRef listener) {
        {
            PlayStateTracker ob = t.regions.actionData;
            if (ob.hasPendingAt(t, false)) {
                ob.phase = listener;
                ob.ref = listener;
                // The new phase's start time is recorded here, and the hand and discard lists are
                // emptied.
                ob.lastTick = t.clock.turn;
                ob.active = false;
                ob.hand.clear();
                ob.discard.clear();
            }
        }
    }

    /**
     * The static order binding calls the issue before its order applies: the same as trigger (the
     * ballot starts only when one is pending).
     */
    public static void bind(GameWorld t, ValueRef listener) {
        trigger(t, listener);
    }

    @Override
    public final void postProcess(GameWorld t) {
    }

    @Override
    public final void preProcess(GameWorld t) {
        t.findNationById(state);
        trigger(t, listener);
    }

    @Override
    public final int getPriority() {
        // Fixed priority of this binding.
        return 513;
    }
}
