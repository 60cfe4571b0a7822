package unnamed;

/**
 * The view that a panel between two handles shows (DualHandlePanel puts it in as its content).
 */
public interface BannerView extends Content {
}
