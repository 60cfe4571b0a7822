/*
 * A single-method callback interface that receives a Region through onResult.
 */
package unnamed;

public interface ResultCallback14 {
	void onResult(Region cluster);
}
