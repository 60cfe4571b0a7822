/*
 * Runs one nation-list command for the map editor's results panel, with the mode choosing which.
 * The dialogs it opens get an ActionRecorder that refers back to this task, with recorder mode 10
 * for a new nation and 11 for an existing one.
 */
package unnamed;

public final class TurnTask extends BaseAction
{
	public final byte mode;
	
	public final ResultsPanel turn;
	public final MapEditor    game;
	
	/**
	 * Mode 0 opens a dialog for a new nation, mode 1 edits the one at the selected index, and any
	 * other mode removes it and reloads the nation list.
	 */
	@Override
	public final void run()
	{
		byte placement = this.mode;
		ResultsPanel plugin = this.turn;
		MapEditor layer = this.game;
		
		switch (placement)
		{
		case 0:
		{
			final UiApplication windows;
			final ActionRecorder recorder;
			
			windows  = AppHelpers.app;
			recorder = new ActionRecorder(this, (byte) 10);
			// The null entry makes the dialog start from no existing nation.
			windows.open(new ConfigureDialog(recorder, layer, (TranslationEntry) null));
			break;
		}
		case 1:
		{
			final UiApplication windows;
			final ActionRecorder recorder;
			final int srcTileDensity;
			final TranslationEntry tile;
			
			windows        = AppHelpers.app;
			recorder       = new ActionRecorder(this, (byte) 11);
			srcTileDensity = plugin.panel.getSelectedIndex();
			// The panel's selected row index goes straight to getNationAt, so the panel rows must
			// line up with the map info's nation order.
			tile           = layer.map.mapInfo.getNationAt(srcTileDensity);
			windows.open(new ConfigureDialog(recorder, layer, tile));
			break;
		}
		default:
		{
			// Any exception from the removal or the reload is shown in a popup instead of being
			// thrown on. If the removal fails, loadLevels does not run.
			try
			{
				final int srcTileDensity;
				
				srcTileDensity = plugin.panel.getSelectedIndex();
				layer.removeNationEntry(layer.map.mapInfo.getNationAt(srcTileDensity));
				plugin.loadLevels();
			}
			catch (Exception ex)
			{
				GdxUtils.showThrowablePopup(ex, null);
			}
			break;
		}
		}
	}
	
	/**
	 * Constructor.
	 */
	public TurnTask(ResultsPanel plugin, MapEditor layer, byte placement)
	{
		super();
		
		this.mode = placement;
		this.turn = plugin;
		this.game = layer;
	}
}
