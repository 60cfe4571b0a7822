package unnamed;

/**
 * Base of a networked game session: a DirectorBase that also answers the session queries only
 * GameSession has (spectating, the player filters and their looked-up records).
 */
public abstract class SessionBase extends DirectorBase
{
    public abstract boolean isSpectator();

    public abstract boolean isLoaded();

    public abstract boolean isRetryable();

    public abstract Filter getLoadStatus();

    public abstract SessionState2 getFinalResult(MapTexture ref);

    public abstract void onSessionStart();
}
