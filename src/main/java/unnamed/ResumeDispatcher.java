package unnamed;

/**
 * What a ResumeNode signals when no pending handler took its value (ResumeHandler): the reason,
 * held in a ByteHolder, and a code.
 */
public interface ResumeDispatcher {
	void dispatch(ByteHolder reason, int code);
}
