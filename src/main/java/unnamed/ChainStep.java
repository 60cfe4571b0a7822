package unnamed;

/** One step of a ChainGroup (a StepGroup); nothing is asked of a step beyond its place in the group. */
public interface ChainStep {
}
