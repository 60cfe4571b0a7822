package unnamed;

/**
 * The state of a job that ResumeHandler resumes: when no pending handler takes the value, the
 * node's dispatcher is signalled (with a ByteHolder reason and a code) before the handlers are
 * checked again. Nothing makes such a node yet.
 */
public class ResumeNode {
	/** Signalled by ResumeHandler when no handler took the value. */
	public ResumeDispatcher dispatcher;
}
