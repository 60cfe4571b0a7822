/*
 * Marker interface: an Annotated type that declares no members of its own.
 */
package unnamed;

public interface CredentialHandler extends Annotated {
}
