package unnamed;

/**
 * A clan request in flight: the source it was started from (the create action, the request
 * dialog's binding or the session), the target that is told when it finishes (the clan panel
 * link or the join request action) and, for a new clan, the name asked for. The sender writes
 * the name; the completion callback reads source and target back.
 */
public final class ClanCommand {
    public final Object source;
    public final Object target;
    public String name;

    public ClanCommand(Object source, Object target) {
        this.source = source;
        this.target = target;
    }

    public ClanCommand(Object source, Object target, String name) {
        this(source, target);
        this.name = name;
    }
}
