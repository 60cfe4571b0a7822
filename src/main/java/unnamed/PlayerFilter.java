/*
 * A filter whose answers depend on mode: mode 0 works with nations in the session's world, and any
 * other mode works with player keys and a shared per-gender tile cache. accepts, resolveTile and
 * describe each switch on mode. Each of them reaches the session through context.handler, cast to
 * RequestCallback2.
 */
package unnamed;

public final class PlayerFilter extends Filter2 {

	public final byte mode;
	public final MapActionsHolder context;
	public final boolean skipAi;

	public PlayerFilter(MapActionsHolder context, int i, boolean skipAi, byte mode) {
		super(i);
		this.mode = mode;
		this.context = context;
		this.skipAi = skipAi;
	}

	@Override
	public final boolean accepts(MapTexture candidate) {

		switch(mode){
		case 0: {
			// In mode 0, every candidate is accepted unless skipAi is set; then candidates are
			// accepted only while the session has a host.
			return !skipAi || ((GameSession) ((RequestCallback2) context.handler).session).host() != null;
		}
		default:
			RequestCallback2 h = (RequestCallback2) context.handler;

			// In other modes, a candidate is rejected if it is null, if it is the local player's
			// own key or if AiDifficulty knows it. With skipAi set, every candidate is also
			// rejected while there is no host.
			return !(candidate == null || candidate.equals(((GameSession) h.session).localPlayer().key)
					|| AiDifficulty.isKnown(candidate) || skipAi && ((GameSession) h.session).host() == null);
		}
	}

	@Override
	public final MapTile resolveTile(MapTexture candidate, Gender gender) {

		final byte mode = this.mode;

		switch(mode){
		case 0: {
			MapTile tile = null;

			GameSession game = (GameSession) ((RequestCallback2) context.handler).session;

			PlayerState bot = ((GameWorld) game.world()).findNationByKey(candidate);
			if(bot != null){
				SlotPair region = game.getModel().getNationInfoFor(bot);

				// Centre the shape inside a 50x50 cell.
				int startX = (50 - region.first.width()) / 2;
				int startY = (50 - region.first.height()) / 2;

				Drawable startPoint = region.first;

				// For a 30x20 shape, startX is 10 and startY is 15, so the margins passed are 10,
				// 10, 14 and 16. The vertical pair differs by two.
				final MarginWrapper mask = new MarginWrapper(startPoint, startX, startX, startY - 1, startY + 1);

				tile = new MapTile(null, mask);
			}
			// The result is null when no nation matches the candidate.
			return tile;
		}
		default:
			Drawable[] palette = ColorCache.colors;

			// A null gender uses slot 2 of both the palette and the tile cache; otherwise the
			// gender's ordinal is the index.
			int id = gender != null ? gender.ordinal() : 2;

			MapTile[] textures = ColorCache.tiles;

			MapTile tile = textures[id];

			// The tile for each slot is built once and stored in ColorCache.tiles. Later calls
			// reuse that tile and only set its layout's colour again.
			if(tile == null){
				CellLayout texture = new CellLayout(null);
				tile = new MapTile(null, texture);
				textures[id] = tile;
			}

			Object data = tile.layout;

			CellLayout obj = (CellLayout) data;

			int b = gender != null ? gender.ordinal() : 2;

			Drawable color = palette[b];

			// An empty palette slot falls back to NoOpListener3.INSTANCE, so setColor always
			// receives a value.
			if(color == null){
				color = NoOpListener3.INSTANCE;
			}

			obj.setColor(color);

			return tile;
		}
	}

	@Override
	public final String describe(MapTexture candidate) {

		final byte mode = this.mode;

		switch(mode){
		case 0: {
			PlayerState bot = ((GameSession) ((RequestCallback2) context.handler).session).world().findNationByKey(candidate);

			// The text is "anon" when the nation is not found; every mode other than 0 also gives
			// "anon".
			String s = "anon";

			if(bot != null){
				s = bot.toString();
			}
			return s;
		}
		default:
			return "anon";
		}

	}
}
