/*
 * Routes a message to one of three actions chosen by the lane byte fixed at construction: lane 0
 * passes the session key to the controller's handler, lane 1 opens the login page, and any other
 * lane shows the restore popup.
 */
package unnamed;

public final class ActionDispatcher implements MessageListener2 {

	public final byte mode;
	public final PurchaseContext owner;
	public final SessionState2 request;

	public ActionDispatcher(PurchaseContext context, SessionState2 options, byte lane) {
		mode = lane;
		owner = context;
		request = options;
	}

	@Override
	public final void onMessage(String data) {

		// The message text is not read; only the lane decides the action.
		byte current = mode;
		SessionState2 options = request;
		PurchaseContext context = owner;
				
		switch (current) {
		
		case 0:
			context.controller.handler.handle(options.key);		
			break;
		
		case 1:		
			PageLauncher.openLoginPage(context.parent, options, new ModeratorTask(this, (byte) 5));
			break;
			
		default:
			PopupScreen.showRestore(context.parent, options, new ModeratorTask(this, (byte) 6));
			break;
		
		}

	}
	
}
