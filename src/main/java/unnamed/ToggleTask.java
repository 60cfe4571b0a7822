package unnamed;

/**
 * Applies the owner's state handler.
 *
 **/
public final class ToggleTask extends DrawableFactory implements StateListener {



	public final byte mode;

	public final RoomSettingsPanel owner;






	public ToggleTask (RoomSettingsPanel owner, byte mode) {
		this.mode = mode;
		this.owner = owner;
	}





	/**
	 * Every mode, including unknown ones, applies the same handler.
	 */
	@Override
	public final void run () {

		final byte mode = this.mode;
		final RoomSettingsPanel owner = this.owner;

		switch (mode) {
		case 0: default: owner.changeHandler.apply(); break;
		case 1: owner.changeHandler.apply(); break;
		case 2: owner.changeHandler.apply(); break;
		case 3: owner.changeHandler.apply(); break;
		case 4: owner.changeHandler.apply(); break;
		case 5: owner.changeHandler.apply(); break;
		case 6: owner.changeHandler.apply(); break;
			case 7: owner.changeHandler.apply(); break;
		}
	}



	/** A field of the room form was edited: the edit goes to the owner's change handler. */
	@Override
	public final void onFinish () {
		this.run();
	}

	/** Keys need no step of their own: each edit they make arrives through onFinish. */
	@Override
	public final void onEvent (ActionRecorder reason, KeyCode key, boolean cycling) {
	}
}
