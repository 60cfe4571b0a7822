package unnamed;

/**
 * The reply of a catalog transfer request (opcode 63, RemoteDataSource.requestStrings): the
 * acknowledgement ResultCallback10 reads for a TaskCallbackImpl, under the name the request is
 * sent with. On success the archiving task finishes; otherwise it fails with the server's error.
 */
public final class TransferCallback implements ResultCallback4 {
	public final ResultCallback10 reader;

	public TransferCallback(TaskCallbackImpl archiver, byte kind) {
		this.reader = new ResultCallback10(archiver, kind);
	}

	@Override
	public final void onResult3(TagAwareReader input) {
		this.reader.onResult3(input);
	}

	@Override
	public final void onError2(Exception error) {
		this.reader.onError2(error);
	}
}
