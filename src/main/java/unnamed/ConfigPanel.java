/*
 * Panel whose root is a vertical box built once in the constructor with argument 8, and returned
 * by every getRoot call.
 */
package unnamed;

public final class ConfigPanel extends BaseAction {
  public PressableButton context2;
  public PressableButton firstNode;
  public SelectBox sizeNode;
  public final BoxLayoutPanel root;
  public static final TaskFactory KEY = new TaskFactory((byte) 1);

  public ConfigPanel(final IconLinkResolver overlay) {
    super(overlay, (byte) 9);
    this.root = UiFactory.createVerticalBox(8);
  }

  @Override
  public final Content getRoot() {
    return this.root;
  }
}
