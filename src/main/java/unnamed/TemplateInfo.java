package unnamed;

/**
 * A loaded template (SwitchCallback kind 27): the Template Setup window is opened for it, and
 * its form's callback carries it on unread.
 */
public final class TemplateInfo {
}
