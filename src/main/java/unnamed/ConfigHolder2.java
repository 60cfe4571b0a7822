/*
 * Wraps a single Activatable config that is fixed at construction.
 */
package unnamed;

public final class ConfigHolder2 {

    public final Activatable config;

    public ConfigHolder2(Activatable config) {
        this.config = config;
    }

}
