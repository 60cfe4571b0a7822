/*
 * Connects a scene2d TextField to native keyboard input. validate applies the field's own
 * character filter to natively typed text, and onClose can move the keyboard on to another field.
 */
package unnamed;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.input.NativeInputConfiguration;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public final class NativeKeyboardCallback
    implements Input.InputStringValidator, NativeInputConfiguration.NativeInputCloseCallback {
  public final TextField field;

  public NativeKeyboardCallback(TextField field) {
    this.field = field;
  }

  @Override
  public final boolean validate(String text) {
    // With no filter every string passes; otherwise each character must be accepted, so empty text
    // is valid.
    if (field.getTextFieldFilter() == null) return true;
    for (int i = 0; i < text.length(); i++) if (!field.getTextFieldFilter().acceptChar(field, text.charAt(i))) return false;
    return true;
  }

  @Override
  public final boolean onClose(boolean canceled) {
    // Only a canceled close looks up next(false). The method returns true only when that field
    // exists and its keyboard was shown.
    TextField next = canceled ? field.next(false) : null;
    if (next != null) next.getOnscreenKeyboard().show(next);
    return next != null;
  }
}
