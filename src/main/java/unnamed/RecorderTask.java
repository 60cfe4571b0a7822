package unnamed;

/**
 * Posted by PendingAction kind 12 when the store hands back no purchase: on the main thread it
 * tells the purchase operation that waits behind the recorder that the purchase ended without
 * one, as TaskCallback10 kind 6 does once a purchase has been processed, and then stops.
 */
public final class RecorderTask implements TimeGate {
    public final ActionRecorder recorder;
    public final byte kind;

    public RecorderTask(ActionRecorder recorder, byte kind) {
        this.recorder = recorder;
        this.kind = kind;
    }

    @Override
    public final long tryConsume(long time) {
        // Kind 0 is the only kind made; the recorder's target must be the purchase's SwitchCallback2.
        ((OperationCallback) ((SwitchCallback2) this.recorder.target).first).onCancel();
        return -1;
    }
}
