package unnamed;

/**
 * A platform's way to have the player review the game in its store. The platform keeps it in
 * PlatformBase.reviewService; the menu offers its review panel (ModelHolder2, whose answer opens
 * the store page through ReviewRequestTask) only where the platform has one: on Android the
 * platform's Android side (AndroidPlatform), whose Context opens that page.
 */
public interface ReviewService {
}
