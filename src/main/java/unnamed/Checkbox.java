package unnamed;

/**
 * A box without text that the user ticks or clears: a pressable button in its plain box look,
 * whose toggled flag holds the state (the province editor's commando, fortified and claim boxes,
 * which ApplyStateAction reads as pressable buttons).
 */
public class Checkbox extends PressableButton {
   public Checkbox() {
      super();
   }
}
