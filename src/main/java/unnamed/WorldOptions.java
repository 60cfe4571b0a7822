package unnamed;

/**
 * The debug options of a world (GameWorld.options()): with debug set, the AI training report
 * (RoundReportTask) also lists every chromosome's genes. Nothing sets it yet.
 */
public final class WorldOptions {
    public boolean debug;

    public final boolean isDebug() {
        return debug;
    }
}
