package unnamed;

/**
 * Where a setting key registers itself (GameUtil.register); the keys that take part override
 * register, any other key fails there.
 */
public interface OptionRegistry {
}
