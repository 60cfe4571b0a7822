package unnamed;

/**
 * The research that a research-completed step (ResultHolderAction) reports, as the event screen
 * shows it: the technology its nation invents.
 */
public final class CompletedResearch {
    public final Cap technology;

    public CompletedResearch(Cap technology) {
        this.technology = technology;
    }
}
