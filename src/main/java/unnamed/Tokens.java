package unnamed;

/**
 * The tag test of the avatar maker list's type filter (EntityRowBinder.updateVisibility): a maker
 * whose pair differs from the filter is still shown when its tag names the filter's avatar type.
 */
public final class Tokens {

	private Tokens() {
	}

	/**
	 * Whether the tag is the avatar type's id (the string its ComparableBox holds, as AvatarType.fromId
	 * reads it for a display name). No rule is shown beyond the name: plainest, an equal token.
	 */
	public static boolean matches(AvatarType type, String tag) {
		return type != null && tag != null && tag.equals(type.id.getValue());
	}
}
