package unnamed;

/**
 * The dialog a processing task (ProcessingTask) works for, beside its relation panel. No code
 * shows a member of it or builds one, so it holds nothing; nothing creates a ProcessingTask yet.
 */
public final class PaymentScreenDialog {
}
