/*
 * Abstract action base that passes its owner and id up and holds one shared ChannelOp.
 */
package unnamed;

public abstract class BaseRenderable extends BaseAction {

	public BaseRenderable(Object owner, byte id) {
		super(owner, id);
	}

	public static final ChannelOp defaultInstance;

	static {
		defaultInstance = new ChannelOp((byte)1);
	}

}
