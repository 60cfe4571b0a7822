package unnamed;

/**
 * The box that a button bar page (ButtonBarPage) puts its bottom-right game menu button in, made
 * by Ui.overlay: it shows its content as a plain single-child box, and the page frame hides it on
 * screens of size 800 or more (LayoutUpdater mode 1). layer is the number the page makes it with
 * (19); no code shows what that number changes, so the box only keeps it.
 */
public class OverlayBox extends Wrapper {
	public final int layer;

	public OverlayBox(int layer, Content content) {
		super(content);
		this.layer = layer;
	}
}
