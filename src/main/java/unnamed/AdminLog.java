package unnamed;

/** GameUtils under the name some callers use; only its static members are used through it. */
public abstract class AdminLog extends GameUtils {
}
