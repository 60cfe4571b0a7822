package unnamed;

/** What a lookup hands back to invite with: sends an invitation of the category to the id; the reply comes to the task. */
public interface InviteTarget {
    void invite(BaseTask task, Category category, String id);
}
