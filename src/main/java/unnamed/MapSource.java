package unnamed;

/**
 * Where the map store's entries come from, set on the store once MapPackLoader has filled its
 * indexes. DEFAULT is the store's own folders: the bundled assets, the map area, the evaluation
 * area and the linked (play-mapping) folder, read in that order.
 */
public final class MapSource {
    public static final MapSource DEFAULT = new MapSource("default");

    public final String name;

    private MapSource(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
