package unnamed;

/**
 * The app's data hub (App.hub) that a page hands to its export panel and that the ware info
 * panel keeps as its screen context; no caller reads a member of it.
 */
public final class DataHub {
}
