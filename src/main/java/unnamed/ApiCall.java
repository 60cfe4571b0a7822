package unnamed;

/** A pending request of the service client (ApiService.request): its answer goes to the callback. */
public interface ApiCall {
	/** Hands the answer, addressed to the target, on to the callback. */
	void then(UserInfoLoader callback, MapTexture target);
}
