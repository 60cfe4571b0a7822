/*
 * Checks the affine transform's order of composition, polygon area, winding and containment, and
 * the merge and rounded-rectangle builders, each against values worked out by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GeometryTest {
	private static void assertMaps(AffineTransform t, float x, float y, float ex, float ey) {
		Point p = new Point(x, y);
		t.transformPoint(p);
		assertEquals(ex, p.positionX, 1e-4f);
		assertEquals(ey, p.positionY, 1e-4f);
	}

	private static Polygon3 path(float... xy) {
		PathBuilder builder = new PathBuilder(true, xy.length / 2);
		for (int i = 0; i < xy.length; i += 2) builder.addPoint(new Point(xy[i], xy[i + 1]));
		return builder.build();
	}

	@Test
	public void affineTranslateAppliesAfterScaleToPoints() {
		AffineTransform t = new AffineTransform();
		t.translate(10f, 20f);
		t.scale(2f, 3f);
		// The scale acts on the point before the translation: (1,1) scales to (2,3), then moves to
		// (12,23).
		assertMaps(t, 1f, 1f, 12f, 23f);
	}

	@Test
	public void quadTransformMapsUnitSquareCornersAndComposes() {
		AffineTransform quad = new AffineTransform();
		// The four corners are the images of the unit square's (0,0), (1,0), (1,1) and (0,1), in
		// that order.
		quad.setFromQuad(0f, 0f, 4f, 0f, 3f, 2f, 1f, 2f);
		assertMaps(quad, 0f, 0f, 0f, 0f);
		assertMaps(quad, 1f, 0f, 4f, 0f);
		assertMaps(quad, 1f, 1f, 3f, 2f);
		assertMaps(quad, 0f, 1f, 1f, 2f);
		AffineTransform shift = new AffineTransform();
		shift.translate(1f, 0f);
		AffineTransform composed = (AffineTransform) quad.get();
		composed.multiply(shift);
		// multiply applies the shift before the quad: (0,0) shifts to (1,0), which the quad maps
		// to (4,0).
		assertMaps(composed, 0f, 0f, 4f, 0f);
		// Scaling also acts first: (2,1) becomes (1,1), the corner that maps to (3,2); this holds
		// only if get() left quad untouched by the multiply.
		quad.scale(0.5f, 1f);
		assertMaps(quad, 2f, 1f, 3f, 2f);
	}

	@Test
	public void concavePathAreaWindingAndContainment() {
		Polygon3 l = path(0, 0, 4, 0, 4, 1, 1, 1, 1, 4, 0, 4);
		// The L is a 4x1 bar plus a 1x3 upright: 4 + 3 = 7.
		assertEquals(7f, l.computeSignedArea(), 1e-5f);
		assertTrue(l.clockwise);
		assertTrue(l.containsPoint(2f, 0.5f));
		assertTrue(l.containsPoint(0.5f, 3f));
		// (2,2) lies in the notch between the two arms.
		assertFalse(l.containsPoint(2f, 2f));
		// The same L listed in reverse order turns its winding around.
		assertFalse(path(0, 4, 1, 4, 1, 1, 4, 1, 4, 0, 0, 0).clockwise);
	}

	@Test
	public void mergeTracesUnionOutlineOrKeepsContainingShape() {
		Polygon3 union = (Polygon3) PolygonShape.createRectangle(0f, 0f, 2f, 2f)
				.merge(PolygonShape.createRectangle(1f, 1f, 2f, 2f));
		// Two 2x2 squares overlapping in a 1x1 square: 4 + 4 - 1 = 7.
		assertEquals(7f, Math.abs(union.computeSignedArea()), 1e-4f);
		assertTrue(union.containsPoint(0.5f, 0.5f));
		assertTrue(union.containsPoint(2.5f, 2.5f));
		assertFalse(union.containsPoint(2.5f, 0.5f));
		PolygonShape outer = PolygonShape.createRectangle(0f, 0f, 10f, 10f);
		// A shape wholly inside is absorbed and the outer object itself comes back; a disjoint
		// shape yields a composite instead.
		assertSame(outer, outer.merge(PolygonShape.createRectangle(2f, 2f, 3f, 3f)));
		assertTrue(outer.merge(PolygonShape.createRectangle(20f, 0f, 1f, 1f)) instanceof CompositeNode);
	}

	@Test
	public void roundedRectangleTracesFourQuarterArcs() {
		Polygon3 r = PolygonShape.createRoundedRectangle(0f, 0f, 10f, 6f, 2f);
		assertEquals(20, r.vertices.size);
		// Each corner traces a four-segment arc of radius 2, and its fan covers 4 * (1/2 * 2 * 2 *
		// sin(pi/8)) = 8 sin(pi/8). So each 2x2 corner square loses 4 - 8 sin(pi/8) from the full
		// 60, which also explains the 20 vertices: five per corner.
		assertEquals(60f - 4f * (4f - 8f * (float) Math.sin(Math.PI / 8)), r.computeSignedArea(), 1e-3f);
		assertTrue(r.containsPoint(5f, 0.1f));
		assertFalse(r.containsPoint(0.2f, 0.2f));
	}
}
