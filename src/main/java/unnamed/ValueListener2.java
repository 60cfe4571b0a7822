/*
 * Callback that receives one MapTexture value per accept call.
 */
package unnamed;

public interface ValueListener2 {
	
	void accept(MapTexture q);
	
}
