/*
 * Passes its message string straight to UpdateDialogBase and adds no behaviour of its own.
 */
package unnamed;

public final class MessageException extends UpdateDialogBase {
	public MessageException(String str) { super(str); }
}
