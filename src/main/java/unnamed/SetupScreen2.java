/*
 * A component whose content is a ViewBinder over the map model, with a TextLabel4 added to it;
 * construction submits an ImageWorkerTask for the given source and ref to the game context at
 * SizeLevel.STD.
 */
package unnamed;

public final class SetupScreen2 extends 
  ComponentHandle
{
    public final ViewBinder listView;
    public final GameConfig context;
    public final MapModel model;
    public TextLabel4 scroll;
    public DiscoveryCashierAdapter panel;

    public SetupScreen2(GameConfig context, MapModel styles, PackProperty source, 
      UnsignedByte ref)
    {
        super();
        this.context = context;
        model = styles;
        
        this.listView = new ViewBinder(styles, (byte)0);
        this.setContent(this.listView);
        this.listView.add(scroll = new TextLabel4(), true);
        
        GameContext.instance().submit(
        new ImageWorkerTask(this, source, ref, (byte)4), 
          SizeLevel.STD);
    }
}
