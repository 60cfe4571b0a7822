package unnamed;

public interface ResultReceiver2 extends SoundMarker {
    /**
     * Receives the loaded effect.
     */
    void onResult(Effect obj);
}
