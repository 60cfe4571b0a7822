/*
 * A DelegatingView2 over a CoinsScreenBase that also carries a public ModeratorTask slot.
 */
package unnamed;

public final class DiplomacyPanelHolder extends DelegatingView2 {
	public ModeratorTask controller;

	public DiplomacyPanelHolder (final CoinsScreenBase handle){
		super(handle);
	}
}
