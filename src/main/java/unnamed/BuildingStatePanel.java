package unnamed;

/**
 * The map's icon for one technology, as the map animation lists them by technology id
 * (techIcons): the atlas region the event icons draw for a research event.
 */
public final class BuildingStatePanel {
   public Region region;

   public BuildingStatePanel() {
   }

   public BuildingStatePanel(Region region) {
      this.region = region;
   }
}
