package unnamed;

/**
 * The tutorial configuration that the boot builds and the session serves: the tutorials, in the
 * order of the settings' completion bits, and the award for finishing them. The table of the
 * game's tutorials (TUTORIALS) is absent from the first commit, so it is empty here.
 */
public final class LookupService {
	public static final Tutorial[] TUTORIALS = new Tutorial[0];

	public Tutorial[] tutorials;
	public ComparableValue completionAward;
}
