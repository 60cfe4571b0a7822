/*
 * A screen showing a titled OptionPanel whose content is a grid cell over a ConfigPanel2 model.
 * The constructor wires links both ways: the UpcomingScreen from the resolver gets a listener that
 * reaches the model, and the model's payload points back at this panel. draw only adds that window
 * to the layout.
 */
package unnamed;

public final class OfficialEventsPanel extends CoinsScreenBase {
   public static final ComponentFactory5 CODEC = new ComponentFactory5((byte)26);
   /** The same key, under the name that some callers look the screen up by. */
   public static final ComponentFactory5 TYPE = CODEC;
   public Session eventFeed;
   public final OptionPanel eventWindow;
   public final ConfigPanel2 eventsModel;

   public OfficialEventsPanel(IconLinkResolver resolver) {
      super(resolver, (byte)9);
      // The resolver must return an UpcomingScreen for this key, or the cast fails.
      UpcomingScreen upcoming = (UpcomingScreen)resolver.lookup(UpcomingScreen.TYPE);
      ConfigPanel2 model = new ConfigPanel2(upcoming, (byte)21);
      upcoming.listener = new MultiListener2(model, (byte)3);
      this.eventsModel = model;
      this.eventsModel.payload = new MultiListener2(this, (byte)5);
      this.eventWindow = new OptionPanel(AppContext.instance.windowStyle(), (String)null, (Content)null, (Refreshable5)null);
      this.eventWindow.title = LogSettings.logger.translate("OfficialEvents[i18n]: Official Events");
      this.eventWindow.setContent(AppHelpers.createGridCell(this.eventsModel, 10, 600));
   }

   @Override
   public final void draw(TextLayout2 layout, int x, int y) {
      layout.add(this.eventWindow);
   }
}
