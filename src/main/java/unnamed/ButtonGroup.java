package unnamed;

/**
 * A row or column of cells laid out from a format string, as the store screen groups its badge and
 * header: GameDisplayOptionsPanel under the name that screen builds it by (variant 2 stacks the
 * cells vertically, any other value lines them up horizontally).
 */
public class ButtonGroup extends GameDisplayOptionsPanel
{
	/** The layout defaults, the same as GameDisplayOptionsPanel's. */
	public static final ModeDispatcher2 DEFAULT_STYLE = DEFAULT_OPTION_TYPE;

	public ButtonGroup(String format, Content[] children, byte variant)
	{
		super(format, children, variant);
	}
}
