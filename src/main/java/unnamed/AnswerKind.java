/*
 * Three answer outcomes; VALUES caches values() so callers avoid cloning the array.
 */
package unnamed;

public enum AnswerKind
{
    INQUIRY,
    ANSWER_ACCEPTED,
    ANSWER_REJECTED;

    public static final AnswerKind[] VALUES = values();

    AnswerKind()
    {

    }
}
