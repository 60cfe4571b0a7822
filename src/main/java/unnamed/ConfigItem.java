package unnamed;

public interface ConfigItem {
    String getLabel();
    ImageResource createView();
    SoundResource getAction();
    MapTexture getIcon();
}
