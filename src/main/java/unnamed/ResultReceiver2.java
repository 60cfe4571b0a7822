package unnamed;

public interface ResultReceiver2 extends SoundMarker {
    /**
     * Receives the loaded effect.
     */
    void onResult(Effect obj);

    /** Told that the window closed without a choice: nothing is applied to any piece. */
    default void onClose() {
    }
}
