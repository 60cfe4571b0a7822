package unnamed;

/**
 * Told by one of the two colour pickers of a SettingsPanel8 (kind 0 the start colour, kind 1 the
 * end colour) that its colour changed: the editor hands its colours and angle on to its owner.
 */
public final class Panel5 implements IntCallback {
	public final SettingsPanel8 owner;
	public final byte kind;

	public Panel5(SettingsPanel8 owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	/** Either picker's new colour makes a new gradient, so both kinds apply all values. */
	@Override
	public final void onValue(int value) {
		this.owner.applyValues();
	}
}
