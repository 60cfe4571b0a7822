/*
 * A runnable whose kind selects one of three jobs: kind 0 opens a team setup dialog with a toggle
 * button per team, kind 1 sends a rejection of a submission, and kind 2 loads the profiles on the
 * friends page. Each constructor fills the four generic slots, and run casts them back for its
 * kind, so the slot types must match the kind.
 */
package unnamed;

public final class SetupTask extends BaseAction
{
    /**
     * Slot contents by kind: 0 holds handler, boxes, buttons and styles; 1 holds session, items,
     * pending and screen; 2 holds four strings.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;
    /**
     * The team setup task's (kind 0) handler, select boxes and map under the names that the team
     * list's refresh (DataHolder) reads them by: the same as first, second and fourth; null for
     * the other kinds.
     */
    public Object handler, boxes, map;
    /**
     * The friends load's (kind 2) third string: the text the progress dialog shows while the
     * friends' pictures load (ActionHandler.dispatchAll reads it); null for the other kinds.
     */
    public Object label;
    
    /**
     * Same slot layout and kind as the IdentifiedObjectList constructor below.
     */
    public SetupTask(ManageSubmissionsScreen screen, DomainSession model, ObjectList items, PendingValue pending)
    {
        super();
        this.kind = 1;
        this.first = model;
        this.second = items;
        this.third = pending;
        this.fourth = screen;
    }
    
    /**
     * The submissions screen's reject button (kind 1): the admin session that sends the rejection,
     * the listed submissions and the one to reject.
     */
    public SetupTask(ManageSubmissionsScreen screen, DomainSession session, IdentifiedObjectList items, PendingValue pending)
    {
        super();
        this.kind = 1;
        this.first = session;
        this.second = items;
        this.third = pending;
        this.fourth = screen;
    }
    
    /**
     * Kind 2: recordAction3 reads first as the description and second as the url; third is also
     * kept as label.
     */
    public SetupTask(String first, String second, String third, String fourth)
    {
        super();
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.label = third;
    }

    /**
     * The buttons go only into the third slot; they have no named field.
     */
    public SetupTask(SelectionTableView view, ActionHandler handler, SelectBox[] boxes, PressableButton[] buttons, MapModel styles)
    {
        super();
        this.kind = 0;
        this.first = handler;
        this.second = boxes;
        this.third = buttons;
        this.fourth = styles;
        this.handler = handler;
        this.boxes = boxes;
        this.map = styles;
    }

    @Override
    public final void run()
    {
        // Kind 2, and any other value, falls through to the default branch.
        switch (this.kind)
        {
            case 0: 
            {
                ActionHandler handler = (ActionHandler)this.first;
                SelectBox[] boxes = (SelectBox[])this.second;
                PressableButton[] buttons = (PressableButton[])this.third;
                
                // Syncs the cell selections before the dialog is built.
                SelectionTableView.syncCellSelections(handler, boxes, buttons);
                
                // Refresh action for this task, handed to the dialog's DataHolder below.
                TaggedHandler action = 
                  new TaggedHandler(this, (byte)20);

                MapModel styles = (MapModel)this.fourth;
                
                String title = LogSettings.translator.translate("TeamSetup[i18n]: Team Setup");
                
                SelectionTableView pnl1 = new SelectionTableView(title, (byte)1);
                
                BoxLayoutPanel pnl0 = AppHelpers.createList(4);
                
                pnl1.setBody(AppHelpers.sized(new ScrollBar(pnl0), 400, 340));
                
                {
                    // handler.source must be the setup Entry and handler.second an ObjectList of
                    // the teams already checked.
                    Entry game = (Entry)handler.source;
                    // One toggle button per team, switched on when the team is already in
                    // handler.second.
                    PressableButton[] statusButtons = new PressableButton[game.items.count()];
                    
                    for (int i = 0; i < game.items.count(); i++)
                    {
                        KeyedItem team = game.items.get(i);
                        DualStage style = styles.getLeagueInfo(team);
                        
                        statusButtons[i] = new PressableButton();
                        statusButtons[i].toggled = 
                          ((ObjectArrayList)handler.second).contains(team);

                        // The team's icon is the first stage from its league info, or the default
                        // icon when none exists, drawn at 16 by 16.
                        AlignedLayout pnl = AppHelpers.wrap(AppHelpers.sized(new ImageContent(
                          (style != null) ? style.firstStage : Icons.DEFAULT), 16, 16));
                        
                        pnl0.add(
                          new ColumnLayout("....-", new Content[]
                            { statusButtons[i], AppHelpers.spacer(5), pnl,
                              AppHelpers.spacer(5), AppHelpers.wrap(new Label(team.toString()))
                            }, (byte)1), false);
                        
                        // A horizontal separator follows each team row.
                        pnl0.add(new OrientedPanel(Orientation.HORIZONTAL), false);
                    }
                    
                    // The refresher gets the handler, the status buttons and the action, so it can
                    // read the toggles.
                    pnl1.refresher = 
                      new DataHolder(handler, statusButtons, action, (byte)26);                    
                }
                
                AppHelpers.screens.show(pnl1);
                
                break;
            }
            case 1:
            {
                StringBuilder builder = new StringBuilder();
                // Shows a "rejecting..." status and sends a GameListLoader that carries this task,
                // using the pending value from the third slot.
                StatusMessage status = Formatter.progressStatus(LogSettings.translator, 
                  "rejecting[i18n]: rejecting", builder, "...", false);
                ((DomainSession)this.first).send(
                  new GameListLoader(this, status, (byte)9), (PendingValue)this.third);
                return;
            }
            default:
            {
                recordAction3();
                return;
            }
        }
    }

    /**
     * Collects the profile of each session on the sdCard's current page, then starts a data load
     * whose DataLoadCallback shows a loading status under the "Friends" title and then runs an
     * ActionHandler of kind 18 with those profiles.
     */
    private final void recordAction3() 
    {
        NetworkComponentsProvider session = ClientState.session;
        MapTexture owner = ((ClientState)session.state).dataModel.owner();
        final ClientState state = (ClientState)session.state;
        final SdCard localizer = state.sdCard;
        final PageLoader page = localizer.page(localizer.current());
        GdxUtils.checkState();
        ObjectList entries = page.entries;
        MapTexture[] readers = new MapTexture[entries.size];
        for (int i = 0; ; i++)
        {
            GdxUtils.checkState();
            if ((long)i >= entries.size) break;
            GdxUtils.checkState();
            readers[i] = ((Session)entries.get(i)).getProfile();
        }
        
        String title = LogSettings.translator.translate("Friends[i18n]: Friends");      
        final String description = (String)this.first;
        final String url = (String)this.second;
        ActionHandler then = 
          new ActionHandler(this, readers, session, owner, (byte)18);
        
        StringBuilder builder = new StringBuilder();
        StatusMessage stat = Formatter.progressStatus(LogSettings.translator, 
          "loading[i18n]: loading", builder, "...", false);
        
        state.dataModel.load(
          new DataLoadCallback(stat, title, session, description, url, then), readers);
    }
}
