/*
 * Lists the six account states, each with a one-character code and a label key that toString
 * translates into the current locale through Localizer.logger. VALUES holds one cached copy of
 * values(), so callers that write into it change it for every other caller.
 */
package unnamed;

public enum AccountMode {
	DELETED('x',	 "AccountModeDeleted[i18n]: deleted"), INVALID('-',	"AccountModeDisabled[i18n]: disabled"),
	MINIMAL('b',	"AccountModeBanned[i18n]: banned"), LIMITED('s',  "AccountModeSilenced[i18n]: silenced"),
	ENABLED('+',	"AccountModeEnabled[i18n]: enabled"), ENABLED_ROOT('R', "AccountModeRoot[i18n]: root");

	public static final PayloadCodec SERIALIZER = new PayloadCodec((byte) 20);
	public static final AccountMode[] VALUES	= values();

	public final char code;
	public final String label;
	AccountMode(char code, String label) { this.code  = code;
										   this.label = label;
	}

	/**
	 * Only ENABLED and ENABLED_ROOT count as enabled. The other four states (deleted, disabled,
	 * banned and silenced) all return false, and isSet gives the same answer.
	 */
	public final boolean isEnabled() { return this == ENABLED || this == ENABLED_ROOT; }
	public final boolean isSet() { return isEnabled(); }

	@Override
	public final String toString() { return Localizer.logger.translate(AppLocale.getCurrent(), label); }
}
