package unnamed;

/** One request of a TransferService: flags are set first, then it runs and answers the callback. */
public interface TransferRequest {
	void setFlags(byte flags);

	void execute(ResultCallback4 callback);
}
