/*
 * Exception type carrying only a message, handed to ExpandableText.
 */
package unnamed;

public final class ScriptException extends ExpandableText {
   public ScriptException(String message) {
      super(message);
   }
}
