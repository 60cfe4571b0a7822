/*
 * Dialogs subclass that adds no members of its own.
 */
package unnamed;

public final class ErrorDialog extends Dialogs
{
}
