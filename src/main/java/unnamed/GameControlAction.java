/*
 * Runs one of four map commands picked by the kind byte fixed at construction, acting on the
 * game's map state through the turn panel: reset zoom to 1.0, switch view mode, halve the camera
 * scale, or double it.
 */
package unnamed;

/**
 * Zoom and map view mode commands in game.
 */
public final class GameControlAction extends BaseAction {

	public final TurnInfoPanel context;

	public final byte kind;
	
	public GameControlAction(TurnInfoPanel theContext, byte commandType) {
		kind = commandType;
		context = theContext;
	}

	@Override
	public final void execute() {
		ScalableContainer last;
		switch (kind) {
		case 0:
			context.game.mapState.mapCamera.zoomTo(1.0f);
			return;
		case 1: {
			MapRenderer2 settings = context.game.mapState.renderer;
			int ordinal = settings.viewMode.ordinal();
			// Ordinal 1 switches to DIPLOMACY; every other mode, ordinal 16 included, goes to
			// NATION.
			if (ordinal != 1) {
				if (ordinal != 16) {
					settings.viewMode = Layout2.NATION;
				} else {
					settings.viewMode = Layout2.NATION;
				}
			} else {
				settings.viewMode = Layout2.DIPLOMACY;
			}
			return;
		}
		case 2:
			last = context.game.mapState.mapCamera;
			last.zoomTo(last.scale * 0.5f);
			return;
		default:
			last = context.game.mapState.mapCamera;
			last.zoomTo(last.scale * 2.0f);
			return;
		}
	}

}
