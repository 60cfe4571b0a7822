package unnamed;

/**
 * The four corners of a quad, in the order left-top, right-top, right-bottom, left-bottom.
 */
public final class QuadVertices {
	public float x0;
	public float y0;
	public float x1;
	public float y1;
	public float x2;
	public float y2;
	public float x3;
	public float y3;
}
