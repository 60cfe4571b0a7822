package unnamed;

/**
 * The screen context that the ware info panel keeps (WareInfoPanel.screenContext); no caller reads
 * a member of it.
 */
public final class DataHub {
}
