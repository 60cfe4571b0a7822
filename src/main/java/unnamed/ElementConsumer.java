/*
 * Forwards each accepted name to the handler's notifyInvite; both kind branches make the same
 * call, so the kind does not change what happens.
 */
package unnamed;

public final class ElementConsumer implements ValueListener2 {

	public final PlayerKickHandler handler;
	public final byte kind;

	public ElementConsumer(PlayerKickHandler handler, byte kind)
	{
		this.kind = kind;
		this.handler = handler;
	}

	@Override
	public final void accept(MapTexture name)
	{
		final PlayerKickHandler handler = this.handler;
		switch(this.kind){
			case 0:
				handler.notifyInvite(name);
				break;
			default:
				handler.notifyInvite(name);
				break;
		}
	}
}
