package unnamed;

/**
 * The audio output that music is loaded for, as the running platform holds it. rawBoard is the
 * speaker chosen with setShaderListener, taken as it is (null while none is chosen; getAudioOut
 * resolves that to the system's default). SurfaceRenderer's cancel form loads with it, as every
 * music load passes the platform's listener (MusicLoadCallback, DispatchTask).
 */
public final class AudioBoard {
    public final TextValue2 rawBoard;

    public AudioBoard(TextValue2 rawBoard) {
        this.rawBoard = rawBoard;
    }

    /** The running platform's output as it stands now. */
    public static AudioBoard current() {
        return new AudioBoard(ClientSession.getInstance().listener);
    }
}
