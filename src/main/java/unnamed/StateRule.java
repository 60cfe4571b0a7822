package unnamed;

public interface StateRule {
    boolean matches(UpdateMark line);
}
