package unnamed;

/**
 * The connection of a service module, as the export requests take it: a channel whose requests
 * are new writers and whose timeout the caller sets first.
 */
public interface ClientChannel extends RequestChannel {
}
