package unnamed;

/**
 * The route of a link between two provinces as the map editor draws it: a view on the link's
 * ItemList. The border markers (tiles) are the list's primary points and the path a move walks
 * (points) its secondary ones, so both stay the list's own collections.
 */
public final class Route {
    public final ObjectList tiles;
    public final ObjectList points;
    public final Level level;

    public Route(ItemList items) {
        this.tiles = items.primaryItems;
        this.points = items.secondaryItems;
        this.level = items.listener;
    }

    public final Point2i tileAt(int index) {
        return (Point2i) this.tiles.get(index);
    }

    public final Point2i pointAt(int index) {
        return (Point2i) this.points.get(index);
    }
}
