package unnamed;

/**
 * The Add button of the map editor's Add Faction dialog (SetupDialogAction mode 2, kind 0): the
 * dropdown offers the templates that no nation holds yet, and nationList position k is the
 * template of dropdown index k. The editor listener is CallbackHandler2 kind 27.
 * Adding a nation for the picked template is not shown by any code: PlayerState has no
 * constructor or setup that gives a new nation its starting state (only the codecs fill one), and
 * CallbackHandler2 has no case 27. Until it is written the press only logs the pick, as
 * AccountRegisterTask does for its unwritten clicks; the world stays as it is.
 */
public final class AddFactionAction extends BaseAction {
   public final OptionPanel dialog;
   public final SelectBox nationDropdown;
   public final GrowableList nationList;
   public final MapEditor editor;
   public final CallbackHandler2 editorListener;
   public final byte kind;

   public AddFactionAction(OptionPanel dialog, SelectBox nationDropdown, GrowableList nationList, MapEditor editor, CallbackHandler2 editorListener, byte kind) {
      super();
      this.dialog = dialog;
      this.nationDropdown = nationDropdown;
      this.nationList = nationList;
      this.editor = editor;
      this.editorListener = editorListener;
      this.kind = kind;
   }

   @Override
   public final void execute() {
      int index = this.nationDropdown.selectedIndex;
      Object template = index >= 0 && index < this.nationList.size ? this.nationList.get(index) : null;
      AppHelpers.logWarning("Button action not written: AddFactionAction, template " + template);
   }
}
