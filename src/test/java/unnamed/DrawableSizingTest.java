/*
 * Checks AspectRatioLimiter sizing, in its cap and minimum forms, using fixed-size elements. It
 * also checks NinePatch drawing by recording the drawRegion calls that a proxy canvas receives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class DrawableSizingTest {
	private static SizedElement box(final int w, final int h) {
		return new SizedElement() {
			public int getWidth() { return w; }
			public int getHeight() { return h; }
			public void draw(Canvas3 c, int x, int y, int width, int height, long t) {}
		};
	}

	@Test
	public void aCapShrinksALargeChildKeepingItsAspectAndLeavesASmallOneAlone() {
		// The cap scales by the smaller ratio, min(10/40, 10/20) = 0.25, so 40x20 becomes 10x5; a
		// child already inside the cap keeps its size.
		AspectRatioLimiter cap = new AspectRatioLimiter(box(40, 20), 10, 10);
		assertEquals(10, cap.getWidth());
		assertEquals(5, cap.getHeight());
		AspectRatioLimiter small = new AspectRatioLimiter(box(4, 2), 10, 10);
		assertEquals(4, small.getWidth());
		assertEquals(2, small.getHeight());
		assertEquals(0, new AspectRatioLimiter((SizedElement) null, 10, 10).getWidth());
	}

	@Test
	public void aMinimumGrowsASmallChildKeepingItsAspect() {
		// The minimum scales by the larger ratio, max(10/4, 10/2) = 5, so 4x2 becomes 20x10; the
		// height asked for width 3 is still the minimum 10.
		AspectRatioLimiter min = new AspectRatioLimiter(10, 10, box(4, 2));
		assertEquals(20, min.getWidth());
		assertEquals(10, min.getHeight());
		assertEquals(10, min.getHeightFor(3));
		AspectRatioLimiter empty = new AspectRatioLimiter(10, 12, (Drawable) null);
		assertEquals(10, empty.getWidth()); // without a child the minimum itself is the size
		assertEquals(12, empty.getHeight());
	}

	@Test(expected = NullPointerException.class)
	public void theChildCannotBeSwappedAfterConstruction() {
		// setChild on a limiter built with a child throws NullPointerException.
		new AspectRatioLimiter(10, 10, box(4, 2)).setChild(box(1, 1));
	}

	private static List<String> cuts(boolean tiled) {
		List<String> calls = new ArrayList<>();
		Canvas2 frame = (Canvas2) Proxy.newProxyInstance(Canvas2.class.getClassLoader(), new Class<?>[] { Canvas2.class },
				(p, m, a) -> { if (m.getName().equals("drawRegion")) calls.add(Arrays.toString(Arrays.copyOfRange(a, 1, 9))); return null; });
		NinePatch patch = new NinePatch(frame, 0, 2, 8, 10, 0, 3, 7, 10, tiled); // x cuts 0,2,8,10; y cuts 0,3,7,10
		// The natural size counts the corners only: 2 + 2 wide and 3 + 3 high.
		assertEquals(4, patch.getWidth());
		assertEquals(6, patch.getHeight());
		patch.draw(null, 100, 200, 20, 30, 0L);
		return calls;
	}

	@Test
	public void aNinePatchKeepsItsCornersAndStretchesOrTilesItsEdges() {
		List<String> stretched = cuts(false);
		// At 100,200 with size 20x30, the top-left corner is copied 2x3 from 0,0. The top edge
		// stretches its 6-wide source over the middle 20 - 4 = 16. The bottom-right corner lands
		// at 118,227.
		assertEquals("[100, 200, 2, 3, 0, 0, 2, 3]", stretched.get(0));
		assertEquals("[102, 200, 16, 3, 2, 0, 6, 3]", stretched.get(1));
		assertEquals("[118, 227, 2, 3, 8, 7, 2, 3]", stretched.get(stretched.size() - 1));
		List<String> tiled = cuts(true);
		// Tiled, the top edge is drawn in 6-wide copies at 102 and 108; at 114 only 16 - 12 = 4 is
		// left, so the source narrows too, and the corner follows at 118.
		assertEquals("[102, 200, 6, 3, 2, 0, 6, 3]", tiled.get(1));
		assertEquals("[114, 200, 4, 3, 2, 0, 4, 3]", tiled.get(3)); // the last tile is clipped
		assertEquals("[118, 200, 2, 3, 8, 0, 2, 3]", tiled.get(4));
	}
}
