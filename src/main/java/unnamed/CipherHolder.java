package unnamed;

/**
 * The holder of the context that the FAQ page resolves its hidden names with (GameEventHandler). The
 * names stay hidden, so nothing sets it; resolveName is AppContext's static form and needs no instance.
 */
public final class CipherHolder {
    public static AppContext cipher;

    private CipherHolder() {
    }
}
