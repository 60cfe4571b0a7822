/*
 * Builds a map view whose content is a StateSyncView around a controller handle. The handle wraps
 * a DynamicStateButton that shows the pan control in three modes, with the zoom control in front.
 * In syncMarkerState, the origin and destination markers switch between normal and faded icons.
 * The choice depends on whether mapPresenter accepts the selected route's key and on the
 * controller's state. The clan and gang badges become the outlined left and right labels.
 * mapPresenter and selectedRoute are not set here, so syncMarkerState does nothing until
 * selectedRoute is assigned.
 */
package unnamed;

public final class MapViewScreen extends BaseAction {

   public static final StageFactory2 mapViewStyle;
   public final DynamicStateButton mapLayer;
   public final CompositeAction zoomControl;
   public final CompositeAction panControl;
   public final ComponentHandle mapController;
   /**
    * The map controller under the name the content pane sets its variant by (ContentPane:
    * view.setZoom(-7), then syncMarkerState, as ChoiceController resets it with setIndex(0)).
    */
   public final ComponentHandle view;
   public final SizeBoundsWrapper originMarker;
   public final SizeBoundsWrapper destinationMarker;
   public final FilterWrapper leftLabel;
   public final FilterWrapper rightLabel;
   public final StateSyncView mapScreenView;
   public final IconSet mapConfig;
   public ImageResource mapState;
   public Listener mapPresenter;
   public SessionState2 selectedRoute;
   public MapTexture routeCache;


   static {
      mapViewStyle = new StageFactory2((byte)27);
   }

   /** The same screen key, under the name that most lookups use. */
   public static final StageFactory2 KEY = mapViewStyle;

   public MapViewScreen(Context4 context, IconSet icons) {
      super(context, (byte)9);
      this.mapConfig = icons;
      this.zoomControl = new CompositeAction(4);
      ImageDrawable mainIcon = icons.mainIcon;
      // The origin marker is sized to the main icon, with null passed where the badge wrappers
      // below pass their drawable.
      this.originMarker = new SizeBoundsWrapper(mainIcon.width, mainIcon.height, null);
      this.panControl = new CompositeAction(4);
      ImageDrawable smallIcon = icons.smallIcon;
      // The destination marker is sized to the small icon and, like the origin, gets null for its
      // drawable.
      this.destinationMarker = new SizeBoundsWrapper(smallIcon.width, smallIcon.height, null);
      // A label layout with zero insets and size, the button font and skin, and
      // LabelPosition.TEXT_B. The seven per-state entries share colour and listener; they differ
      // only in that the fifth and sixth use offset (0, 1).
      Resources layerResources = new Resources(new LabelLayout(Insets2.of(0, 0, 0, 0), Dimension.of(0, 0), IntOption.of(0), ActionHandler.colors.buttonFont(), ActionHandler.colors.buttonSkin(), ActionHandler.colors.buttonSkin(), LabelPosition.TEXT_B, -65536, Dimension.offset(0, 0), NoOpListener3.INSTANCE, -65536, Dimension.offset(0, 0), NoOpListener3.INSTANCE, -65536, Dimension.offset(0, 0), NoOpListener3.INSTANCE, -65536, Dimension.offset(0, 0), NoOpListener3.INSTANCE, -65536, Dimension.offset(0, 1), NoOpListener3.INSTANCE, -65536, Dimension.offset(0, 1), NoOpListener3.INSTANCE, -65536, Dimension.offset(0, 0), NoOpListener3.INSTANCE));
      CompositeAction primaryBadge = icons.clanMarker;
      // Each badge is wrapped at its own size: bottom-right for the clan badge, bottom-left for
      // the gang badge. Each is then given an outline by createOutline with 2.
      SizeBoundsWrapper primaryBounds = new SizeBoundsWrapper(primaryBadge.getWidth(), primaryBadge.getHeight(), primaryBadge);
      MarginWrapper primaryOutline = GameUtils.createOutline(new CellLayout(primaryBounds, Alignment2.RIGHT, VerticalAlign.BOTTOM), 2);
      this.leftLabel = new FilterWrapper(primaryOutline);
      CompositeAction secondaryBadge = icons.gangMarker;
      SizeBoundsWrapper secondaryBounds = new SizeBoundsWrapper(secondaryBadge.getWidth(), secondaryBadge.getHeight(), secondaryBadge);
      MarginWrapper secondaryOutline = GameUtils.createOutline(new CellLayout(secondaryBounds, Alignment2.LEFT, VerticalAlign.BOTTOM), 2);
      this.rightLabel = new FilterWrapper(secondaryOutline);
      this.mapLayer = new DynamicStateButton(this, layerResources);
      CellLayout centeredPan = GameUtils.centerWrap(this.panControl);
      // NORM shows the pan control as it is. ROLL centres it, and PUSH centres it with a margin of
      // (0, 0, 1, -1).
      this.mapLayer.setModeContent(ModeNorm.NORM, this.panControl);
      this.mapLayer.setModeContent(ModeNorm.ROLL, centeredPan);
      this.mapLayer.setModeContent(ModeNorm.PUSH, new MarginWrapper(centeredPan, 0, 0, 1, -1));
      this.mapLayer.setForeground(this.zoomControl);
      EventRouter router = new EventRouter(this, (byte)0);
      // Menu actions reach this screen through an EventRouter of kind 0. The controller has an
      // empty layout and carries this menu action.
      CopyMenuAction menuAction = new CopyMenuAction(this.mapLayer, router, null, (byte)0);
      this.mapController = new ComponentHandle(EmptyLayout.INSTANCE, menuAction);
      this.view = this.mapController;
      this.mapScreenView = new StateSyncView(this, this.mapController, icons);
   }

   @Override
   public final Content getContent() {
      return this.mapScreenView;
   }

   // Switches both markers to the active icons while the presenter accepts the selected route.
   public final void syncMarkerState() {
      SessionState2 route = this.selectedRoute;
      if(route != null) {
         Listener presenter = this.mapPresenter;
         SizeBoundsWrapper destination = this.destinationMarker;
         ComponentHandle controller = this.mapController;
         SizeBoundsWrapper origin = this.originMarker;
         IconSet icons = this.mapConfig;
         // When the route is accepted, the origin gets fadeIcon. The destination gets gangFade
         // when controller.state is non-zero, otherwise smallFade.
         if(presenter != null && presenter.accepts(route.key)) {
            Drawable currentIcon = origin.child;
            Drawable activeIcon = icons.fadeIcon;
            // Both markers change only when the origin's icon changes. A change of
            // controller.state alone leaves the destination icon as it was until the origin
            // switches.
            if(currentIcon != activeIcon) {
               origin.setIcon(activeIcon);
               if(controller.state != 0) {
                  destination.setIcon(icons.gangFade);
               } else {
                  destination.setIcon(icons.smallFade);
               }
            }

         } else {
            Drawable currentIcon = origin.child;
            ImageDrawable normalIcon = icons.mainIcon;
            if(currentIcon != normalIcon) {
               origin.setIcon(normalIcon);
               if(controller.state != 0) {
                  // Otherwise the origin goes back to mainIcon. The destination gets warnIcon when
                  // the state is non-zero, otherwise smallIcon.
                  destination.setIcon(icons.warnIcon);
               } else {
                  destination.setIcon(icons.smallIcon);
               }
            }

         }
      }
   }

   /** syncMarkerState under the name the map layer button (DynamicStateButton kind 7) calls on each input. */
   public final void refresh() {
      syncMarkerState();
   }
}
