/*
 * Lists the list display modes as plain constants with no data.
 */
package unnamed;

public enum ListMode
{
	MODDED,
	NORMAL,
	SELECT,
	SELECT_FEATURE,
	FORMAL,
	RECENT;

	ListMode()
	{
	}
}
