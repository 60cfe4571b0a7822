package unnamed;

/**
 * Told when a region is picked or changed: the room settings forms mark themselves changed, and
 * the overlay layer of a map screen hears the layer that was applied.
 */
public interface RegionListener {
    void onRegion(ImageResource region);
}
