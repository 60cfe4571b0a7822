package unnamed;

/**
 * Fills a guide sink with the pages of a guide.
 */
public interface GuideProvider {
    void buildModeratorGuide(CallbackDispatcher sink);
}
