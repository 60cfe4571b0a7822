package unnamed;

/** A source of the texture store (TextureStore.forTexture): loads the entry of a key; the result goes to the callback. */
public interface TextureSource {
	void load(UserInfoLoader callback, MapTexture key);
}
