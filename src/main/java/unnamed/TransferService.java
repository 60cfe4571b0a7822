package unnamed;

/** The session's transfer service: hands out requests that measure or carry a transfer. */
public interface TransferService {
	TransferRequest newRequest();
}
