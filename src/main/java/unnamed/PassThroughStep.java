/*
 * A processing step that adds nothing to ProcessingStep.
 */
package unnamed;

public final class PassThroughStep extends ProcessingStep {
}
