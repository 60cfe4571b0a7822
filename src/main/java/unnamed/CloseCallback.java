package unnamed;

/**
 * Reply of the play-room upload (WorldUploadTask): a success flag, then the new room's PlayKey or
 * a serialized exception, both handed to the waiting callback.
 */
public final class CloseCallback implements ResultCallback4 {
	public final UserInfoLoader callback;

	public CloseCallback(UserInfoLoader callback) {
		this.callback = callback;
	}

	@Override
	public final void onResult3(TagAwareReader reader) {
		if (reader.readBoolean()) {
			this.callback.onResult((PlayKey) PlayKey.DEFAULT_CODEC.read(reader));
			return;
		}
		this.callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
	}

	@Override
	public final void onError2(Exception e) {
		this.callback.onError(e);
	}
}
