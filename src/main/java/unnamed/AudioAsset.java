package unnamed;

public interface AudioAsset extends Lifecycle2 {
    float getVolume();
    void play();
    void setVolume(float volume);
    void stop();
}
