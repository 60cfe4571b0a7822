package unnamed;

/**
 * The reply router (ResponseDispatcher) under the name the game handle sends its requests with:
 * kind 11 finishes a command's completion callback, kind 13 the state request task (a
 * SwitchableTask of kind 11, which queues the handle's update). Both the reply and a failure go
 * to the ResponseDispatcher of the same target and kind.
 */
public final class ReplyDispatcher implements ResultCallback4 {
	public final ResponseDispatcher router;

	public ReplyDispatcher(Object target, byte kind) {
		this.router = new ResponseDispatcher(target, kind);
	}

	@Override
	public final void onResult3(TagAwareReader reader) {
		this.router.onResult3(reader);
	}

	@Override
	public final void onError2(Exception error) {
		this.router.onError2(error);
	}
}
