/*
 * Executing runs the owning avatar panel's action; every mode value leads to that same call.
 */
package unnamed;

public final class ModeAction extends DrawableFactory {
	
	public final byte mode;
	public final AvatarSettingsPanel owner;
	
	public ModeAction(AvatarSettingsPanel owner, byte mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void execute() {
		switch (mode) {
		case 0:
			this.owner.action.run();
			return;
		default:
			this.owner.action.run();
			return;
		}
	}
}
