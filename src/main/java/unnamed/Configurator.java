package unnamed;

/**
 * Base type of ConfigEncoder; callers use no members of it.
 */
public interface Configurator {
}
