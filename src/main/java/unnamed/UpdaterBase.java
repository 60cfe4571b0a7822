package unnamed;

/**
 * A framed box whose update a subclass extends to show or hide parts of its content per frame:
 * the frame and content as DecoratedContainer draws them.
 */
public abstract class UpdaterBase extends DecoratedContainer {

	public UpdaterBase(ExtendedFsView frame, byte kind) {
		super(frame, kind);
	}

	public UpdaterBase(ExtendedFsView frame, Content content, byte kind) {
		super(frame, content, kind);
	}
}
