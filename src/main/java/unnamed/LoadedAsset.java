package unnamed;

/**
 * An asset that secondary initialization waits for before it resumes the platform (the four
 * holders of SecondaryInitializer, filled only when its flag is set).
 */
public interface LoadedAsset {
}
