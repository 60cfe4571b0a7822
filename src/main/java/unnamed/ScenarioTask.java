/*
 * Acts on the country picked in a dialog, with the mode choosing where it goes. Mode 0 shows the
 * country screen for it. Mode 1 opens the overview panel and selects the country in its nation
 * selector. Any other mode opens the nations panel on tab 0 and selects the country in its map
 * view. Every branch closes the dialog last.
 */
package unnamed;

public final class ScenarioTask extends BaseAction
{
	public final byte mode;
	
	public final PropertyBinder dialog;
	public final PlaySession         session;
	
	@Override
	public final void run()
	{
		byte kind = this.mode;
		PropertyBinder listener = this.dialog;
		PlaySession database = this.session;
		
		switch (kind)
		{
		case 0:
		{
			final PlayerState country;
			final StatePlay state;
			
			country = listener.selectedCountry;
			state   = database.play;
			
			state.countryScreen.setCountry(country);
	    	AppHelpers.app.show(state.countryScreen);
	    	listener.close();
			
			break;
		}
		case 1:
		{
			final PlayerState country;
			final StatePlay state;
			final NationsTabPanel target;
			final ItemListView selector;
			
			country  = listener.selectedCountry;
			state    = database.play;
			target   = state.overview;
			selector = target.nationSelector;
			
			// The panel is reset before the tab is set and the selection is made, so the earlier
			// state does not carry into the new view.
			target.reset();
			// Tab 2 is used when the world's settings.enabled flag is true and tab 1 otherwise; a
			// null flag throws NullPointerException on unboxing.
			target.setTab(((GameWorld) target.context.getWorld()).settings.enabled.booleanValue() ? 2 : 1);
			
			selector.select(country);
			// The listener is called directly after select and before the panel is shown, so it
			// runs with the new country in place.
			selector.listener.onChange();
	    	state.stage.show(state.overview);
	    	listener.close();
			
			break;
		}
		default:
		{
			final PlayerState country;
			final StatePlay state;
			final NationsTabPanel target;
			final ItemListView selector;
			
			country  = listener.selectedCountry;
			state    = database.play;
			target   = state.nations;
			
			target.reset();
			target.setTab(0);

			selector = target.mapView;
			selector.select(country);
			selector.listener.onChange();
	    	state.stage.show(state.nations);
	    	listener.close();
			
			break;
		}
		}
	}
	
	public ScenarioTask(PropertyBinder bindTarget, PlaySession dao, byte mode)
	{
		super();
		
		this.mode = mode;
		this.dialog = bindTarget;
		this.session = dao;
	}
}
