package unnamed;

/** The name some callers use for ChatLineBase, its only implementation; it declares that class's public methods. */
public interface ConfigItem {
    String getLabel();
    ImageResource createView();
    SoundResource getAction();
    MapTexture getIcon();
}
