package unnamed;

/**
 * Account settings holder; all fields start null or false, and accountMode is set by callers.
 */
public final class AccountSettingsEditor extends BaseRecord {
	public static final ByteCodec2 CODEC = new ByteCodec2((byte) 5);

	public Calendar backgroundColor, borderColor, textColor, primaryColor, secondaryColor;
	public AccountTier permissions;
	public Constants layoutParams;
	public Country renderer;
	public SortKey2 model;
	public boolean enabled;
	public AccountMode accountMode;
	/** The search text ("*" for everyone) and the country searched in (null for everywhere); the kind of user sought is the base's userType. */
	public String query;
	public Country country;

	public AccountSettingsEditor() { super(0); }
}
