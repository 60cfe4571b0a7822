package unnamed;

public abstract class AdminLog extends GameUtils {
}
