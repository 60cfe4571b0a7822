/*
 * A sound marker that also receives an effect through onRetrofit.
 */
package unnamed;

public interface Selectable2 extends SoundMarker {
	void onRetrofit(Effect effect);
}
