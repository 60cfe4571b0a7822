package unnamed;

/** The name some callers use for Effect, its only implementation; it declares that class's public methods. */
public interface RefC {
    void syncFilterFlags();
    Object getKeyObject();
    boolean equals(final Object obj);
    String getTitle();
    Object getKey();
}
