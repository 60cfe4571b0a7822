package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.Selection;
import android.view.accessibility.AccessibilityNodeInfo.SelectionPosition;

/**
 * Static helpers around the Android accessibility selection types; these constructors need an API
 * level that provides them.
 */
public abstract class SelectionFactory
{
	/**
	 * Creates a selection between begin and end positions.
	 *
	 * @param begin Begin position.
	 * @param end   End position.
	 * @return Text selection.
	 */
	public static Selection createSelection(SelectionPosition begin, SelectionPosition end)
	{
		return new Selection(begin, end);
	}

	/**
	 * Creates a selection position in a view.
	 *
	 * @param view   View to which the position belongs.
	 * @param offset Offset of the position.
	 * @return Text position.
	 */
	public static SelectionPosition createPosition(View view, int offset)
	{
		return new SelectionPosition(view, offset);
	}

	/**
	 * Creates a selection position in a view from two integer arguments.
	 *
	 * @param view            View to which the position belongs.
	 * @param startCharOffset First integer argument of the position.
	 * @param endCharOffset   Second integer argument of the position.
	 * @return Text position.
	 */
	public static SelectionPosition createRangePosition(View view, int startCharOffset, int endCharOffset)
	{
		return new SelectionPosition(view, startCharOffset, endCharOffset);
	}

	/**
	 * Creates a selection position in an accessibility node.
	 *
	 * @param node   Node to which the position belongs.
	 * @param offset Offset of the position.
	 * @return Text position.
	 */
	public static SelectionPosition createNodePosition(AccessibilityNodeInfo node, int offset)
	{
		return new SelectionPosition(node, offset);
	}

	/**
	 * Clears the selection of the node.
	 *
	 * @param node Node to clear.
	 */
	public static void clearSelection(AccessibilityNodeInfo node)
	{
		// Passing null to setSelection removes any selection on the node.
		node.setSelection(null);
	}

	/**
	 * The lifecycle hooks do nothing, so calling them has no effect.
	 */
	public static void onStart()
	{
	}

	public static void onStop()
	{
	}
}
