package unnamed;

/** The constants of LifecyclePhase2 under the name some callers use. */
public final class LifecyclePhase {
    private LifecyclePhase() {
    }

    public static final LifecyclePhase2 INIT = LifecyclePhase2.INIT;
    public static final LifecyclePhase2 OVER = LifecyclePhase2.OVER;
    public static final TypeCodec codec = LifecyclePhase2.codec;
    public static final TypeCodec BY_LABEL = LifecyclePhase2.BY_LABEL;
    public static final LifecyclePhase2[] VALUES = LifecyclePhase2.VALUES;
}
