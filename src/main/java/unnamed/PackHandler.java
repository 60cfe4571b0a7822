package unnamed;

/**
 * One holder class for several uses, kind choosing what owner is: kind 9 is one platform's system
 * requirements in the software info of the about page (GameCatalog.createAppInfo; owner is the
 * requirement lines, the platform first); the other kinds hold the object they were made for (a
 * reply's callback, a command, a workspace) as owner, also under the name command.
 *
 * As a reply reader it serves two requests: kind 1 is the reply to a connection's queued picture
 * request (opcode 45; owner the TaggedCallback2 of the waiting listeners, which takes the pictures
 * by listener position), kind 3 the reply to the main menu's server-version request (opcode 30;
 * owner the ErrorCallback that takes the server's AlarmRecord). A failed reply carries the error.
 */
public final class PackHandler implements ResultCallback4 {
	public final byte kind;
	public final Object owner;
	/** The owner under the name the location reply (TaskRunner2 kind 8) reads its command by. */
	public final Object command;

	public PackHandler(Object owner, byte kind) {
		this.kind = kind;
		this.owner = owner;
		this.command = owner;
	}

	@Override
	public final void onResult3(TagAwareReader reply) {
		switch (kind) {
		case 1: {
			ErrorCallback callback = (ErrorCallback) owner;
			if (reply.readBoolean()) {
				// A count, then each picture (the codec reads its presence flag); an absent one is
				// null and its listener gets the default pixels.
				int count = (int) reply.readLong();
				ImageResource[] files = new ImageResource[count];
				for (int index = 0; index < count; index++) {
					files[index] = (ImageResource) ImageResource.decoderFactory.read(reply);
				}
				callback.onResult(files);
			} else {
				callback.logError((Exception) FormattedException.ERROR_TYPE_A.read(reply));
			}
			return;
		}
		default: {
			// kind 3 (the other kinds send no request)
			ErrorCallback callback = (ErrorCallback) owner;
			if (reply.readBoolean()) {
				callback.onResult2(AlarmRecord.INT_CODEC.readObject(reply));
			} else {
				callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reply));
			}
			return;
		}
		}
	}

	@Override
	public final void onError2(Exception error) {
		switch (kind) {
		case 1: {
			((ErrorCallback) owner).logError(error);
			return;
		}
		default: {
			((ErrorCallback) owner).onError(error);
			return;
		}
		}
	}
}
