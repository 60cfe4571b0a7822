/*
 * Assembles the menu textures when doUpdate runs: it picks the background file, takes seven
 * textures from the holders given to the constructor, slices two of them into 48-pixel icon rows
 * and registers the set with DisposableCache. The holders must already contain their textures by
 * then, since the widths of the fifth and seventh are read directly.
 */
package unnamed;

public final class MenuBackgroundLoader extends ThreadedUpdateTask {

	public final ValueHolder3 tileSet1;
	public final ValueHolder3 tileSet2;
	public final ValueHolder3 tileSet3;
	public final ValueHolder3 tileSet4;
	public final ValueHolder3 tileSet5;
	public final ValueHolder3 tileSet6;
	public final ValueHolder3 tileSet7;

	public MenuBackgroundLoader(
			ValueHolder3 tileSet1,
			ValueHolder3 tileSet2,
			ValueHolder3 tileSet3,
			ValueHolder3 tileSet4,
			ValueHolder3 tileSet5,
			ValueHolder3 tileSet6,
			ValueHolder3 tileSet7
	) {
		this.tileSet1 = tileSet1;
		this.tileSet2 = tileSet2;
		this.tileSet3 = tileSet3;
		this.tileSet4 = tileSet4;
		this.tileSet5 = tileSet5;
		this.tileSet6 = tileSet6;
		this.tileSet7 = tileSet7;
	}

	@Override
	public final void doUpdate() {
		String ext = "jpg";
		MenuSkin textures = new MenuSkin();

		// Prefers scn_menu_bg.film when it exists and falls back to jpg; a failing check is only
		// logged and jpg is kept.
		try {
			if (((ResolvedFile) GameContext.instance()
					.resolve("scn_menu_bg.film", true)).handle.exists()) {
				ext = "film";
			}
		} catch (Exception e) {
			AppHelpers.logFailure("Error checking if BG image exists.", e);
		}

		String path = "scn_menu_bg." + ext;
		FileNode file = GameContext.instance().resolve(path, true);
		textures.baseTexture = new BridgeStub(file, NoOpListener3.INSTANCE);
		textures.shadowTexture = new PictureProxy(null, NoOpListener3.INSTANCE);
		textures.ringTexture = (Texture) tileSet1.value;
		textures.dialTexture = (Texture) tileSet2.value;
		textures.pointerTexture = (Texture) tileSet3.value;
		textures.centerTexture = (Texture) tileSet4.value;
		textures.tickTexture = (Texture) tileSet5.value;
		textures.highlightTexture = (Texture) tileSet6.value;
		textures.glowTexture = (Texture) tileSet7.value;
		// One icon per full 48-pixel column: a 250-pixel-wide texture gives 5 icons at x = 0, 48,
		// ..., 192, and the last 10 pixels are unused.
		int width = ((RefCountedBitmap) textures.tickTexture).width / 48;
		textures.menuIcons = new Drawable[width];

		for (int i = 0; i < width; ++i) {
			textures.menuIcons[i] = new ImageDrawable(48 * i, 0, 48, 48, textures.tickTexture);
		}

		// The dial icons are cut from the glow texture the same way.
		width = ((RefCountedBitmap) textures.glowTexture).width / 48;
		textures.menuDialIcons = new Drawable[width];

		for (int i = 0; i < width; ++i) {
			textures.menuDialIcons[i] = new ImageDrawable(48 * i, 0, 48, 48, textures.glowTexture);
		}
		DisposableCache.add(textures);
	}

}
