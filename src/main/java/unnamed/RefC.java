package unnamed;

public interface RefC {
    void syncFilterFlags();
    Object getKeyObject();
    boolean equals(final Object obj);
    String getTitle();
    Object getKey();
}
