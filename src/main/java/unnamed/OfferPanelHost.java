package unnamed;

/**
 * The view behind a technology offer (SwitchTask code 7's peer): after the offer is queued, its
 * panel fills itself in again. Not the view-state callback (ViewUpdater).
 */
public final class OfferPanelHost {
    public Screen2.Rebuildable panel;
}
