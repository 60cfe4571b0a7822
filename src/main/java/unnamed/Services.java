package unnamed;

/**
 * The services of the running app, whose file resolver and tutorial routes the tutorial launch
 * reads (TutorialTask).
 */
public final class Services {
	public static ServiceHolder current;
}
