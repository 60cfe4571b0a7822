package unnamed;

public abstract class StringBase extends AbstractHandle {
}
