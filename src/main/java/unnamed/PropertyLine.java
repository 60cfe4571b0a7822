package unnamed;

public interface PropertyLine {
}
