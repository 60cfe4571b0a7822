/*
 * Declares nothing itself; implementations have only Configurator's members.
 */
package unnamed;

public interface ConfigEncoder extends Configurator
{
}
