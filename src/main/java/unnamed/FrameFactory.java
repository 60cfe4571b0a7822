/*
 * Factory of kind 1 that builds a SessionChannel from the asset context and the stored
 * PlayTimeLayer.
 */
package unnamed;

public final class FrameFactory extends TypeProvider4 {

	public FrameFactory(PlayTimeLayer p) {
		super((byte) 1);
		this.frameSource = p;
	}


	@Override
	public final DelegatingWrapper create(Context4 AssetLoader) {
		return new SessionChannel(AssetLoader, frameSource);
	}

	public final PlayTimeLayer frameSource;
}
