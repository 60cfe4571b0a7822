/*
 * Each action works on the owner's dialogHost and listHost. The login page and the restore popup
 * get EventRouter hooks back to this task, while three actions build a translated "loading..."
 * label and submit a task keyed by listHost.key, each passing Long.MAX_VALUE, to different parts
 * of the app context.
 */
package unnamed;

/**
 * Runs one admin action picked by the action byte. Values 0 through 4 have their own cases, and
 * any other value (the "$" button) opens LoadingScreen4.showLoadingDialog.
 */
public final class ScreenActionTask extends BaseAction {
	public final byte action;
	public final AdminPanelScreen owner;
	
	public ScreenActionTask(final AdminPanelScreen owner, final byte action) {
		super();
		this.action=action;
		this.owner=owner;
	}
	
	@Override
	public final void perform() {
		final byte b;
		b=this.action;
		final AdminPanelScreen c;
		c=this.owner;
		switch(b) {
			case 0: {
				// Each action that reports back gets its own EventRouter kind on this task, from
				// 11 to 14.
				PageLauncher.openLoginPage(c.dialogHost,c.listHost,new EventRouter(this,(byte) 11));
			} break;
			case 1: {
				PopupScreen.showRestore(c.dialogHost,c.listHost,new EventRouter(this,(byte) 12));
			} break;
			case 2: {
				final NetworkComponentsProvider context;
				final MapTexture k;
				final EventRouter hook;
				context=c.dialogHost;
				k=c.listHost.key;
				hook=new EventRouter(this,(byte) 13);
				{
					final TextLabel progress;
					progress=Formatter.formatLocalized(LogSettings.logger,"loading[i18n]: loading",new StringBuilder(),"...",false);
					
					final NetworkInitializer context2;
					context2=(NetworkInitializer) context.appContext;
					final TaskCallback8 task;
					// TaskCallback8 kind 6 takes the key before the progress label; kind 1 in the
					// next case takes them in the other order.
					task=new TaskCallback8(context,k,progress,hook,(byte) 6,false);
					
					((Provider) context2.primaryRouter.provider).submit(task,Long.MAX_VALUE,k,false);
				}
			} break;
			case 3: {
				final NetworkComponentsProvider context;
				final MapTexture k;
				final EventRouter hook;
				context=c.dialogHost;
				k=c.listHost.key;
				hook=new EventRouter(this,(byte) 14);
				{
					final TextLabel progress;
					progress=Formatter.formatLocalized(LogSettings.logger,"loading[i18n]: loading",new StringBuilder(),"...",false);
					
					final MarkOperation sender;
					sender=((NetworkInitializer) context.appContext).sender;
					final TaskCallback8 task;
					task=new TaskCallback8(context,progress,k,hook,(byte) 1,false);
					
					// Goes through the sender's store with 0L and Long.MAX_VALUE, unlike the
					// provider submits, which pass the key.
					sender.store.enqueue(task,0L,Long.MAX_VALUE,true);
				}
			} break;
			case 4: {
				final NetworkComponentsProvider session;
				final MapTexture k;
				session=c.dialogHost;
				k=c.listHost.key;
				{
					final TextLabel progress;
					progress=Formatter.formatLocalized(LogSettings.logger,"loading[i18n]: loading",new StringBuilder(),"...",false);
					
					final CashModel svc;
					svc=((NetworkInitializer) session.appContext).clock;
					final ErrorCallback callback;
					// No EventRouter here: LoadResultCallback kind 0 is given the progress label
					// and the session directly.
					callback=new LoadResultCallback(progress,session,(byte) 0);
					
					svc.source.submit(callback,Long.MAX_VALUE,k,false);
				}
			} break;
			default: {
				LoadingScreen4.showLoadingDialog(c.dialogHost,c.listHost.key);
			}
		}
	}
}
