/*
 * Checks three small display rules: the compass direction for an angle, RulesPanel's tree depth
 * and TextLines' text form.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DisplayRulesTest {
	@Test
	public void compassSectorsAreCentredOnEachDirection() {
		// Pairs on each side of 45, 135, 225 and 315 show ninety-degree sectors; 315 wraps round
		// to NORTH.
		int[] angles = {44, 45, 134, 135, 224, 225, 314, 315};
		CompassDirection[] expected = {CompassDirection.NORTH, CompassDirection.EAST, CompassDirection.EAST,
				CompassDirection.SOUTH, CompassDirection.SOUTH, CompassDirection.WEST, CompassDirection.WEST,
				CompassDirection.NORTH};
		for (int i = 0; i < angles.length; i++) {
			assertEquals("angle " + angles[i], expected[i], CompassDirection.fromAngle(angles[i]));
		}
	}

	@Test
	public void allianceTreeDepthCountsTheDeepestBranch() {
		Cap leaf = new Cap(), middle = new Cap(), root = new Cap();
		leaf.children = new Cap[0];
		middle.children = new Cap[] {leaf};
		// The leaf is reached both directly and through middle; depth follows the longer path
		// root, middle, leaf, giving 3, while a childless node counts 1.
		root.children = new Cap[] {leaf, middle};
		assertEquals(1, RulesPanel.computeTreeDepth(leaf));
		assertEquals(3, RulesPanel.computeTreeDepth(root));
	}

	@Test
	public void textLinesEndEachLineWithANewline() {
		TextLines text = new TextLines();
		text.lines = new ObjectList<>();
		// No lines gives an empty string; otherwise even the last line ends with a newline.
		assertEquals("", text.toString());
		text.lines.add("first");
		text.lines.add("second");
		assertEquals("first\nsecond\n", text.toString());
	}
}
