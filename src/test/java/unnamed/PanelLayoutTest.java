/*
 * These tests lay out flow and stack panels of fixed-size boxes and check the measured sizes and
 * each child's bounds; a gone child never adds to any size.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PanelLayoutTest {
	/**
	 * Sets the theme only when none is set, but shares it on every call.
	 */
	private static BaseWidget box(int w, int h) {
		if (AppContext.theme == null) AppContext.theme = new DefaultTheme();
		AppContext.shareTheme();
		return AppHelpers.createFilledBox(null, w, h);
	}

	private static String bounds(BaseWidget w) {
		return w.originX + "," + w.originY + " " + w.width + "x" + w.height;
	}

	@Test
	public void aFlowPanelWrapsItsChildrenIntoRowsAndSkipsGoneOnes() {
		BaseWidget a = box(40, 10), b = box(40, 20), gone = box(30, 90), c = box(40, 5), wide = box(150, 8);
		FlowLayoutBase flow = new FlowLayoutBase();
		gone.setVisibility(Visibility.INVISIBLE_GONE);
		for (BaseWidget w : new BaseWidget[] { a, b, gone, c, wide }) flow.addChild(w);
		// The sum 40 + 40 + 40 + 150 = 270 leaves out the gone box's 30.
		assertEquals(270, flow.getMinWidth()); // one row when nothing wraps
		assertEquals(20, flow.getMinHeight());
		// At width 100 the rows are a and b (80 wide, 20 tall), then c (b + c would need 120),
		// then wide alone.
		assertEquals(20 + 5 + 8, flow.getPreferredHeight(100));
		flow.setSize(100, 40);
		assertEquals("0,0 40x20", bounds(a)); // stretched to the row's tallest
		assertEquals("40,0 40x20", bounds(b));
		assertEquals("0,20 40x5", bounds(c));
		assertEquals("0,25 150x8", bounds(wide)); // too wide for any row: a row of its own
	}

	@Test
	public void aStackPanelMeasuresItsLargestChildAndGivesEachTheWholeArea() {
		BaseWidget under = box(120, 30), over = box(60, 50), gone = box(500, 500);
		gone.setVisibility(Visibility.INVISIBLE_GONE);
		ChildLayoutPanel stack = new ChildLayoutPanel(4);
		stack.addChild(under);
		stack.addChild(over);
		stack.addChild(gone);
		// The stack takes the largest visible child in each axis: width 120 from under, height 50
		// from over, and the gone 500 by 500 box counts for neither.
		assertEquals(120, stack.getPreferredWidth(1000));
		assertEquals(50, stack.getPreferredHeight(1000));
		assertEquals(120, stack.getMinWidth());
		assertEquals(50, stack.getMinHeight());
		stack.setSize(800, 480);
		assertEquals("0,0 800x480", bounds(under));
		assertEquals("0,0 800x480", bounds(over));
	}
}
