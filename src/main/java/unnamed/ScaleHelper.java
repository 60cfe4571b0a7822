package unnamed;

import com.badlogic.gdx.Gdx;

import java.nio.IntBuffer;

/**
 * The few raw GL calls that the texture and framebuffer code makes directly; they must run on the
 * render thread. An instance is a constant chosen by kind: 4 and 5 are the flex container's zero
 * and full layouts, 16 the scalable container's default, and 23 the listener that starts a new
 * game set up from the start menu as a single-player game on this device.
 */
public final class ScaleHelper implements ViewUpdater {
	/**
	 * GL_TEXTURE_2D.
	 */
	public static final int TEXTURE_2D = 3553;

	/** The theme key of the zoomable container's style, a style key like the other views' ones. */
	public static final ModeDispatcher2 STYLE_KEY = new ModeDispatcher2((byte) 16);

	public final byte kind;

	private ScaleHelper() {
		this.kind = 0;
	}

	public ScaleHelper(byte kind) {
		this.kind = kind;
	}

	/**
	 * Kind 23: sets the nations of the new world up, gives the local players (one when the setup
	 * named none) their accounts and opens the game through the load screen of the menu node.
	 * The game starts itself; it assigns account i to nation i. A failure shows the error popup.
	 */
	@Override
	public final void update(ActionHandler2 handler, MenuNode node, MapModel map, GameWorld game, String name, String text, int count, ThemeEntry[] records, GameSettings2 settings, GameOptionsValidator validator, CompetitionRequest request) {
		switch (this.kind) {
			case 23:
				try {
					IdentifiedObjectList accounts;
					if (records != null) {
						accounts = new IdentifiedObjectList((long) records.length);
						for (int i = 0; i < records.length; i++) {
							accounts.add(records[i].node);
						}
					} else {
						accounts = new IdentifiedObjectList(1L);
						accounts.add(ThemeEntry.createEntry(NodeIndex.ofPlayer(0), 0).node);
					}
					GameUtil.setUpNations(game, DateTime.now(), SeededRandom.createRandom());
					AccountSet holder = AccountSet.createWithAccounts(game, accounts);
					node.notifyAction(new LoadState(new TutorialTask(new SinglePlayerGame(map, holder, SaveStore.getInstance().readSave(holder.getProfile().saveId)), (byte) 0)));
				} catch (Exception e) {
					GdxUtils.showThrowablePopup(e, null);
				}
				// The game is handed on, so the Game Setup window is closed.
				handler.complete();
				return;
			default:
				return;
		}
	}

	/**
	 * Binds the texture to the 2D target of the active unit; 0 unbinds.
	 */
	public static void bindTexture(int textureId) {
		Gdx.gl20.glBindTexture(TEXTURE_2D, textureId);
	}

	public static void enable(int capability) {
		Gdx.gl20.glEnable(capability);
	}

	public static void disable(int capability) {
		Gdx.gl20.glDisable(capability);
	}

	public static void blendFunc(int sourceFactor, int destinationFactor) {
		Gdx.gl20.glBlendFunc(sourceFactor, destinationFactor);
	}

	public static void setBlendFunc(int sourceFactor, int destinationFactor) {
		blendFunc(sourceFactor, destinationFactor);
	}

	public static void getIntegerv(int name, IntBuffer values) {
		Gdx.gl20.glGetIntegerv(name, values);
	}

	/** The font with its metrics multiplied by scale, as the ranking panel scales its second label. */
	public static ScaledFont fromScale(TextMeasurer font, float scale) {
		return ScaledFont.scaled(font, scale);
	}
}
