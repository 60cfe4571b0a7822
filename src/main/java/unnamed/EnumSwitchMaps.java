package unnamed;

/**
 * It has no members or subclasses here.
 */
public abstract class EnumSwitchMaps {
}
