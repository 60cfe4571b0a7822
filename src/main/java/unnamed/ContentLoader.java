/*
 * Sets an amount on a setup screen each time addListener runs, then lets the superclass add the
 * listener; mode picks how that amount is found. Modes 0 and 1 ask AppHelpers for the minimum or
 * maximum play form. They pass the pending purchase, the owner screen's current entry and whether
 * its password field holds text. Any other mode adds up hour and game counts from the global
 * session.
 */
package unnamed;

public final class ContentLoader extends PlayerSetupScreen {
    public final CoinsScreenBase owner5;
    public final Object source;
    public final byte mode;
    
    @Override
    public final void addListener(final Canvas canvas) {
        switch (this.mode) {
            case 0: {
                final EarningsSummary summary = ((Inventory2) ((NetworkComponentsProvider) this.source).iconProvider).getPendingPurchase();
                final GameScreen screen = (GameScreen) this.owner5;
                final Symbol session = screen.currentEntry();
                final AbstractTextEditor editor = screen.passwordField;
                // The flag is true only when the field exists, is not marked empty and has a
                // non-zero buffer length; if any part fails, the flag is false.
                this.setAmount(AppHelpers.selectMinPlayForm(summary, session, editor != null && !editor.empty && editor.buffer.length > 0));
                super.addListener(canvas);
                return;
            }
            case 1: {
                final EarningsSummary summary = ((Inventory2) ((NetworkComponentsProvider) this.source).iconProvider).getPendingPurchase();
                final GameScreen screen = (GameScreen) this.owner5;
                final Symbol session = screen.currentEntry();
                final AbstractTextEditor editor = screen.passwordField;
                this.setAmount(AppHelpers.selectMaxPlayForm(summary, session, editor != null && !editor.empty && editor.buffer.length > 0));
                super.addListener(canvas);
                return;
            }
            default: {
                final NetworkComponentsProvider session = ClientState.session;
                // With no global session no amount is set, but super.addListener still runs.
                if (session != null) {
                    final EarningsSummary summary = ((Inventory2) session.iconProvider).getPendingPurchase();
                    final ComparableValueBox selected = ((PurchaseScreen) this.owner5).dataSource;
                    final CharSequence text = ((DelegatingInputView) this.source).getText();
                    final long gameCost = (selected == null && summary.gameCount > 0L) ? summary.gameCount : 0L;
                    final long amount = ((summary.hourCount > 0L && StringUtils.containsSubstring(text, "://") && !(selected instanceof MapTexture)) ? summary.hourCount : 0L) + gameCost;
                    this.setAmount(amount);
                }
                super.addListener(canvas);
            }
        }
    }
    
    public ContentLoader(final CoinsScreenBase owner, final ParentDirectoryItem parent, final Object source, final byte mode) {
        super(parent, (byte)0);
        this.mode = mode;
        this.owner5 = owner;
        this.source = source;
    }
}
