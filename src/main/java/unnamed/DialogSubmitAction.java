package unnamed;

/**
 * Applies the values entered in a dialog: mode 0 updates the edited game node,
 * any other mode saves a music cue.
 */
public final class DialogSubmitAction extends BaseJob {
  public final byte mode;
  public final BundleDialog dialog;
  public final TextInput nameField;
  public final Element2 secondInput;
  public final Object thirdInput;
  public final Object fourthInput;
  public final EditSession session;
  public final Object owner;
  public final SelectBox selector;
  /** Mode 1: the map editor whose background music the dialog edits. */
  public final MapEditor mapEditor;

  public DialogSubmitAction(EditDialog dialog, TextBuffer nameField, TextBuffer secondInput, ObjectList thirdInput, PressableButton fourthInput, EditSession session, ItemSource owner, SelectBox selector) {
    super();
    mode = 0;
    this.dialog = dialog;
    this.nameField = nameField;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.session = session;
    this.owner = owner;
    this.selector = selector;
    this.mapEditor = null;
  }

  @Override
  public final void execute() {
    switch (mode) {
      case 0: {
        ItemSource source = (ItemSource) owner;
        ObjectList inputs = (ObjectList) thirdInput;
        try {
          // Any non-numeric field throws NumberFormatException, which the catch below reports; the
          // dialog then stays open and no edit is committed.
          int speed = Integer.parseInt(nameField.getValue());
          int duration = Integer.parseInt(((TextBuffer) secondInput).getValue());
          int[] values = new int[inputs.size];
          int i = 0;
          int read = 0;
          int count = 0;
          // Parse every input field, growing the array as needed.
          while (read < inputs.size) {
            int parsed = Integer.parseInt(((TextBuffer) inputs.get(read)).getValue());
            int[] grown;
            // Growth is by 1.75 times with a minimum of 8; for example, count 8 gives capacity 14.
            // Only the first count values are copied.
            if (count == values.length) {
              int capacity = (int) (count * 1.75F);
              int[] table = MathHelper.sharedInts;
              if (8 >= capacity) {
                capacity = 8;
              }
              grown = new int[capacity];
              if (count <= capacity) {
                capacity = count;
              }
              System.arraycopy(values, 0, grown, 0, capacity);
              values = grown;
            } else {
              grown = values;
            }
            int next = count + 1;
            values[count] = parsed;
            read++;
            count = next;
            values = grown;
          }
          boolean looping = ((PressableButton) fourthInput).toggled;
          // Each property is edited and committed separately, so an exception partway through
          // leaves the earlier commits applied.
          session.edit().speed = speed;
          session.commit();
          GameNode node = session.edit();
          node.setDuration(duration);
          node.startTime = 0L;
          node.endTime = 0L;
          session.commit();
          // Writes one item value per parsed field, committing after each one; source must have at
          // least count items.
          for (; i < count; i++) {
            ItemEntry item = source.getItem(i);
            if (i >= count) {
              throw new IndexOutOfBoundsException("index can't be >= size: " + i + " >= " + count);
            }
            int value = values[i];
            session.edit().setItemValue(item, value);
            session.commit();
          }
          session.edit().looping = looping;
          session.commit();
          if (selector != null) {
            int index = selector.selectedIndex;
            // Selector index 0 means no selection; higher indices map to option index minus one.
            if (index >= 1) {
              OptionEntry option = source.getOption(index - 1);
              session.edit().setSelection(option);
              session.commit();
            } else {
              session.edit().setSelection(null);
              session.commit();
            }
          }
          ((EditDialog) dialog).dismiss();
        } catch (Exception e) {
          ErrorReporter.report(e, null);
        }
        return;
      }
      case 1: {
        saveTrack();
        return;
      }
      default: {
        CuePanelHolder holder = (CuePanelHolder) secondInput;
        try {
          String name = nameField.getValue();
          // Only a null name is rejected; an empty string passes through to sanitizing.
          if (name == null) {
            throw new ValidationException("Name not entered.", null);
          }
          BaseAction panel = holder.panel;
          if (((MusicEntry) ((MusicPickerAction) panel).selection.value).music == null) {
            throw new ValidationException("No music selected.", null);
          }
          MusicTrack music = ((MusicEntry) ((MusicPickerAction) panel).selection.value).music;
          music.release();
          // Combo box indices are offset by 10000.
          int start = selector.selectedIndex - 10000;
          int end = ((SelectBox) thirdInput).selectedIndex - 10000;
          MusicRef ref = new MusicRef();
          ref.music = music;
          MusicCue cue = (MusicCue) fourthInput;
          // A given cue is updated in place; otherwise a new cue is created and added to the
          // editor's cue list.
          if (cue != null) {
            cue.name = Platform.sanitize(name);
            cue.start = start;
            cue.end = end;
            session.updateCue(cue, ref);
          } else {
            String cleanName = Platform.sanitize(name);
            MusicCue created = new MusicCue();
            if (created.id == null) {
              created.id = null;
              created.name = cleanName;
              created.start = -10000;
              created.end = 10000;
            } else {
              ErrorLog.error("ID already set.");
              created = null;
            }
            created.start = start;
            created.end = end;
            session.editor.cueList.addCue(created, ref);
            session.commit();
          }
          ((CueListPanel) owner).refreshList();
          ((EditDialog) dialog).dismiss();
        } catch (Exception e) {
          ErrorReporter.report(e, null);
        }
        return;
      }
    }
  }

  /**
   * Mode 1, the map editor's background-music dialog (ConfigureDialog): the MP3 chosen in the
   * music selector, the name, and the year range of the two year boxes (index = year + 10000) go
   * into the edited track, which replaces the map's track of the same key, or into a new track
   * added to the map. The editor's music list is then reloaded and the dialog closes. A missing
   * name or music, or any other failure, is reported and leaves the dialog open.
   */
  private void saveTrack() {
    ConfigureDialog trackDialog = (ConfigureDialog) (Object) this.dialog;
    try {
      CharSequence entered = this.nameField.getText();
      if (entered == null) {
        throw new ValidationException("Name not entered.", null);
      }
      // The selector shows the music chooser screen, whose list button holds the chosen sound.
      ListScreen3 chooser = (ListScreen3) ((Adapter) this.secondInput).screen;
      SoundResource music = ((RemoveContentDialog) chooser.list.view).selectedTarget;
      if (music == null) {
        throw new ValidationException("No music selected.", null);
      }
      int start = this.selector.selectedIndex - 10000;
      int end = ((SelectBox) this.thirdInput).selectedIndex - 10000;
      MelodyWrapper wrapper = new MelodyWrapper();
      wrapper.melody = music;
      LocalizedText track = (LocalizedText) this.fourthInput;
      if (track != null) {
        track.text = ClientSession.normalize(entered.toString());
        track.start = start;
        track.length = end;
        mapEditor.replaceMelody(track, wrapper);
      } else {
        // A new track has no key yet; the map gives it the next free one.
        LocalizedText created = new LocalizedText();
        created.text = ClientSession.normalize(entered.toString());
        created.start = start;
        created.length = end;
        mapEditor.map.mapInfo.addMelody(created, wrapper);
        mapEditor.commit();
      }
      ((ActionRecorder) this.owner).endActions();
      trackDialog.dismiss();
    } catch (Exception e) {
      ErrorReporter.report(e, null);
    }
  }

  public DialogSubmitAction(ConfigureDialog dialog, TextBuffer nameField, ContinentSelector secondInput, SelectBox selector, SelectBox thirdInput, LocalizedText fourthInput, MapEditor session, ActionRecorder owner) {
    super();
    // Mode 1 selects the music-cue path in execute.
    mode = 1;
    this.dialog = dialog;
    this.nameField = nameField;
    this.secondInput = secondInput;
    this.selector = selector;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.session = null;
    this.mapEditor = session;
    this.owner = owner;
  }
}
