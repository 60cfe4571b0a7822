/*
 * Mutable three-float vector with copying, scaled addition, value equality and a printable form.
 */
package unnamed;

public final class Vector3 implements Supplier22 {

	public float x;
	public float y;
	public float z;

	public Vector3() {
		this(0.0f, 0.0f, 0.0f);
	}

	public Vector3(final float x, final float y, final float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public final Object get() {
		// Returns a fresh copy, so changing it leaves this vector alone.
		return new Vector3(x, y, z);
	}

	/**
	 * Example: (1, 2, 3) plus (2, 0, -1) scaled by 0.5 gives (2, 2, 2.5).
	 */
	public final void addScaled(final Vector3 other, final float factor) {
		final float ox = other.x;
		final float oy = other.y;
		final float oz = other.z;
		this.x += ox * factor;
		this.y += oy * factor;
		this.z += oz * factor;
	}

	public final void setXY(final float x, final float y) {
		this.x = x;
		this.y = y;
		// setXY always clears z, making the vector planar.
		this.z = 0.0f;
	}

	@Override
	public final boolean equals(final Object obj) {
		if(obj instanceof Vector3) {
			final Vector3 vector3 = (Vector3) obj;
			final float other_x = vector3.x;
			final float other_y = vector3.y;
			final float other_z = vector3.z;
			// Compares with ==, so 0.0f equals -0.0f, matching the hash's adding of 0.0f.
			if(this.x == other_x && this.y == other_y && this.z == other_z) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The component hashes are multiplied, so any component whose hash is 0 (such as 0.0f)
		// makes the whole hash 0.
		// Adding 0.0f turns -0.0f into 0.0f, matching equals.
		int hashCode = Float.valueOf(x + 0.0f).hashCode();
		final int n = Float.valueOf(y + 0.0f).hashCode();
		hashCode *= n;
		final int n2 = Float.valueOf(z + 0.0f).hashCode();
		hashCode *= n2;
		return hashCode;
	}

	@Override
	public final String toString() {
		// Prints the three parts in brackets, e.g. "(1.0, 2.0, 3.0)".
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
