/*
 * Forwards a close notification to its image worker task: onClose calls onExpired on the target,
 * and every type value, listed or default, takes that same path.
 */
package unnamed;

public final class ActionRunner2 implements CloseListener {

	public final byte type;
	public final ImageWorkerTask target;
	
	public ActionRunner2(ImageWorkerTask target, byte type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClose() {
		var target = this.target;
		switch (type) {
		case 0:
			target.onExpired();
			break;
		case 1:
			target.onExpired();
			break;
		case 2:
			target.onExpired();
			break;
		default:
			target.onExpired();
			break;
		}
	}

}
