package unnamed;

/** A request about a user (UserRequests.request): submit sends it for the texture; the reply goes to the task. */
public interface UserRequest {
	void submit(BaseTask task, MapTexture texture);
}
