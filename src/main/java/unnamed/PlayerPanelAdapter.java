/*
 * Shows one player in an investigation panel and sets the row's buttons enabled or disabled. The
 * constructor wires a panel listener and passes the view host to the content adapter as criteria.
 * setPlayer then fills the panel from the host's world, map and viewer data.
 */
package unnamed;

public class PlayerPanelAdapter extends Adapter
{
	public PlayerState player;
	public boolean interactive;
	public final ViewHost host;
	public final ClickAction marker;
	
	public PlayerPanelAdapter(ViewHost viewHost,ElementVisitor2 ratioMenu)
	{
		// The base adapter is built around the view, which is fetched from the shared registry.
		super((InvestigationView)PlatformHolder.INSTANCE.get(InvestigationView.KEY));
		InvestigationView view=(InvestigationView)this.screen;
		PanelCallback callback=new PanelCallback(this,(byte)23);
		InvestigationPanel panel=view.panel;
		panel.listener=new CallbackHandler2(callback,(byte)1);
		MatchInfoPanel settingsPanel=(MatchInfoPanel)panel.view;
		settingsPanel.contentAdapter.setCriteria(viewHost);
		ContentPane emptyContent=(ContentPane)((MatchInfoPanel)panel.view).contentAdapter.view;
		ChannelPanel displayPanel=(ChannelPanel)emptyContent.body.panel;
		// The display panel starts expanded only when its model already holds a nonzero count.
		displayPanel.setExpanded(displayPanel.model.count!=0,false);
		this.interactive=true;
		this.host=viewHost;
		this.marker=new ClickAction(ratioMenu,(byte)23);
	}
	
	public final void setPlayer(PlayerState player)
	{
		boolean z=true;
		boolean z0=false;
		ViewHost h=this.host;
		boolean b=((GameWorld)h.getWorld()).getPhase().isLocked();
		// Actions are allowed unless the phase is locked, or a viewer exists that is dead or whose
		// history does not know this player; with no viewer, only the phase matters.
		if(b||h.getViewer()!=null&&(!h.getViewer().alive||!h.getViewer().history.knows(player)))
		{
			z=false;
		}
		CoinsScreenBase ratioMenu=this.screen;
		SessionState2 local=null;
		if(player!=null)
		{
			SessionState2 local0;
			// Special tags take their node from the shared lookup and leave details null; other
			// tags ask the host for both.
			if(player.tag!=null&&Utils.isSpecial(player.tag))
			{
				local0=Utils.get(player.tag).node;
			}
			else
			{
				local0=h.getNode(player.tag);
				local=h.getDetails(player.tag);
			}
			ImageResource ah=h.getMap().getNationInfo(player.template).icon;
			this.player=player;
			((InvestigationView)ratioMenu).panel.showPlayer(player,ah,local0);
			((InvestigationView)ratioMenu).panel.showDetails(local);
			int i=this.interactive&&z?1:0;
			if(i!=0)
			{
				z0=true;
			}
			// Enabled only when the adapter is interactive and the checks above passed.
			this.setState(z0?Enabled.ENABLED:Enabled.DISABLED);
			return;
		}
		// A null player clears the panel but leaves the button state as it was.
		this.player=null;
		((InvestigationView)ratioMenu).panel.showPlayer(null,null,null);
		((InvestigationView)ratioMenu).panel.showDetails(null);
	}
	
	/** Enables or disables the row's buttons, which are the content of the view it wraps. */
	public final void setState(Enabled state)
	{
		setTarget(state);
	}
}
