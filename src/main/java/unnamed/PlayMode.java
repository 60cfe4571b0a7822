/*
 * The four play modes, in declaration order: VIEW, PLAY, PLAY_CAMPAIGN, LOCAL.
 */
package unnamed;

public enum PlayMode {
	VIEW,
	PLAY,
	PLAY_CAMPAIGN,
	LOCAL;

	static {
		values();
	}
}
