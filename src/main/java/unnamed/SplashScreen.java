/*
 * Loading screen that shows a single label in a vertical box. When start runs, it launches two or
 * three requests whose results an AsyncLoader2 gathers. The cash manager's session and handler
 * senders are each requested over the full range from 0 to Long.MAX_VALUE. A stream request in
 * mode 10 is added only when the peer profile state is ENABLED_ROOT. The CallbackTask attached to
 * the loader gets the screen, the network and all three results, with rootResult left null when
 * the root request was skipped.
 */
package unnamed;

public final class SplashScreen extends CoinsScreenBase {
	public static final Defaults2 FACTORY = new Defaults2((byte)28);
	public final BoxLayoutPanel tasks;
	public final TextLabel4 source;
	
	@Override
	public final Content getContent() {
		return tasks;
	}
	
	public SplashScreen() {
		super(MarkupText.dictionary, (byte)9);
		this.tasks = UiFactory.createVerticalBoxSpaced(64);
		MarkupText.dictionary.getClass();
		ThemeFactory theme = AppContext.O;
		boolean grow = true;
		TextLabelLayout layout = UiUtils.createSpacer(theme, theme);
		this.source = new TextLabel4(layout);
		this.tasks.addChild(source, grow);
	}
	
	/** Starts loading for the session, under the name that the product dialog's step binds it by. */
	public final void bind(NetworkComponentsProvider network) {
		start(network);
	}

	public final void start(NetworkComponentsProvider network) {
		boolean grow = true;
		BoxLayoutPanel panel = this.tasks;
		// Clearing the panel and re-adding the label lets start run again without stacking
		// duplicate children.
		panel.clearChildren();
		panel.addChild(source, grow);
		
		{
			AsyncLoader2 loader = AsyncLoader2.create();
			DefaultSettings2 sessionResult = new DefaultSettings2();
			DefaultSettings2 rootResult = null;
			DefaultSettings2 handlerResult = new DefaultSettings2();
			
			{
				CashModel clock = ((NetworkInitializer)network.appContext).cashManager;
				
				{
					ProgressCallback progress = loader.wrap(sessionResult);
					TypedMessageSender sync = clock.session;
					sync.sendRange(progress, 0L, Long.MAX_VALUE, true);
				}
			}
			
			{
				CashModel clock2 = ((NetworkInitializer)network.appContext).cashManager;
				
				{
					ProgressCallback progress = loader.wrap(handlerResult);
					TypedMessageSender sync = clock2.handler;
					sync.sendRange(progress, 0L, Long.MAX_VALUE, true);
				}
			}
			
			if (((NetworkInitializer)network.appContext).peerStore.profile.state == AccountMode.ENABLED_ROOT) {
				rootResult = new DefaultSettings2();
				CashModel clock3 = ((NetworkInitializer)network.appContext).cashManager;
				ProgressCallback rootProgress = loader.wrap(rootResult);
				ConnectionManager connection = clock3.callback;
				try {
					StreamWrapper request = connection.createStreamRequest();
					request.setMode((byte)10);
					request.closeWith(new ResponseHandler(rootProgress, (byte)5));
				} catch (Exception e) {
					rootProgress.logError(e);
				}
			}
			
			Callback4 onDone = new CallbackTask(this, network, sessionResult, rootResult, handlerResult, (byte)8);
			loader.attachCallback(onDone);
		}
	}
	
}
