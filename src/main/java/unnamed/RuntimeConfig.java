package unnamed;

/**
 * The run-time configuration a manager answers with (ManagerGroup.getConfig; a group answers through its first manager).
 */
public interface RuntimeConfig {
}
