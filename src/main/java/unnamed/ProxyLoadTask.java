/*
 * Shared task object whose fields play different roles depending on use. As a step runner, source
 * is a DialogController, target a list of MenuNodes and position the current step. As the proxy
 * select-box listener (kind 3), source, target and holder are the box, the settings and the apply
 * button. As a multipart save loader (kind 1 and the default), holder gives the expected
 * signature, source the callback and target the file named in errors, while position counts the
 * parts received. advance runs the current step's exit hooks, then enters the next step through
 * enterStep until the flow ends.
 */
package unnamed;

import java.util.ArrayList;

public final class ProxyLoadTask implements Receiver, CloseListener {
  /**
   * A kind 0 instance with no source, so advance on it only moves position.
   */
  public static final ProxyLoadTask INSTANCE = new ProxyLoadTask();
  /** The shared instance under the name that SharedState reads. */
  public static final ProxyLoadTask DEFAULT = INSTANCE;

  public ProxyLoadTask() {
    kind = 0;
  }

  /**
   * Chooses the receive branch: kind 1 decodes a chess save, and other kinds decode an account
   * set.
   */
  public final byte kind;

  /**
   * The current step in a flow, the last applied select-box index for kind 3, or the count of
   * parts that receive has handled.
   */
  public int position;
  public Object holder;
  public Object source;
  public Object target;

  public ProxyLoadTask(SelectBox selectBox, GameSettings settings, Button button) {
    this.kind = 3;
    this.source = selectBox;
    this.target = settings;
    this.holder = button;

    // Starts from the box's current selection.
    position = selectBox.selectedIndex;
  }

  public ProxyLoadTask(int position, String value, ArrayList proxies, ArrayList modes) {
    this.kind = 4;
    this.position = position;
    this.holder = value;
    this.source = proxies;
    this.target = modes;
  }

  /**
   * position starts at 0, so the first receive reads the signature part.
   */
  public ProxyLoadTask(Object workspace, Object callback, Object resource, byte kind) {
    this.kind = kind;
    this.holder = workspace;
    this.source = callback;
    this.target = resource;
    this.position = 0;
  }

  /**
   * Leaves the current step (its value-table checkers expire, and listed nodes with an entry in
   * its rule set lay out), then enters step index + 1. When index + 1 passes the last step, the
   * flow ends: the controller's owner becomes the active dialog again, and source and position
   * reset. With 3 steps, advance(1) enters step 2 and advance(2) ends the flow.
   */
  public final void advance(int index) {
    final int current = position;

    DialogController flowController = (DialogController) source;

    // A null source means no flow is active, so exit hooks are skipped and no step is entered
    // below.
    if (flowController != null) {
      RuleSet rs = flowController.get(current);

      for (int i = 0; i < rs.valueTable.size; i++) {
        DeadlineChecker checker = (DeadlineChecker) rs.valueTable.get(i);
        checker.onExpired();
      }
      for (int i = 0; i < ((ObjectArrayList) target).size; i++) {
        MenuNode node = (MenuNode) ((ObjectArrayList) target).get(i);
        if (rs.hasEntry(node.listener)) {
          node.onLayout();
        }
      }
    }

    // next is taken from the argument, not from position.
    int next = index + 1;
    position = next;

    DialogController controller = (DialogController) source;

    if (controller == null) {
      return;
    }

    if (next < ((ObjectArrayList) controller.holder).size) {
      enterStep(next);
      return;
    }
    ActiveDialog.current = (DialogOwner) controller.owner;
    source = null;
    position = 0;
  }

  /**
   * Enters a step: its key-table checkers fire, and every listed node with an entry gets the
   * container mapped to its listener in the rule set's name map.
   */
  public final void enterStep(int index) {
    DialogController flowController = (DialogController) source;

    if (flowController != null) {
      RuleSet rs = flowController.get(index);

      for (int i = 0; i < rs.keyTable.size; i++) {
        DeadlineChecker checker = (DeadlineChecker) rs.keyTable.get(i);
        checker.onExpired();
      }
      for (int i = 0; i < ((ObjectArrayList) target).size; i++) {
        MenuNode node = (MenuNode) ((ObjectArrayList) target).get(i);
        if (rs.hasEntry(node.listener)) {
          MainMenuState key = node.listener;
          node.handleEvent((FlexContainer) ((ProbingObjectMap) rs.nameMap.table).get(key));
        }
      }
    }
  }

  @Override
  public final void onClose() {
    // Maps the select box's index to a ProxyMode: modes 0 to 2 are applied at once, and mode 3
    // opens a form first.
    int state = ((SelectBox) source).selectedIndex;

    ProxyMode newProxyMode = ProxyMode.VALUES[state];

    int flags = newProxyMode.ordinal();

    switch (flags) {
      default: {
        ThrowHelper.fail(newProxyMode, "Proxy choice not available: ");
        return;
      }
      case 0: {
        ProxyMode last = ((GameSettings) target).netIoChoice;

        // The settings change only when the choice differs; the applied index is still recorded
        // and the apply button disabled either way.
        if (last != ProxyMode.UNDEFINED) {
          ((GameSettings) target).applyNetIoChoice(ProxyMode.UNDEFINED);
          ((GameSettings) target).netIoChoice = ProxyMode.UNDEFINED;
          ((GameSettings) target).notifyChanged();
          ((GameSettings) target).save();
        }

        position = state;
        ((Button) holder).setState(Enabled.DISABLED);
        return;
      }
      case 1: {
        ProxyMode last = ((GameSettings) target).netIoChoice;

        if (last != ProxyMode.PROXY_NONE) {
          ((GameSettings) target).applyNetIoChoice(ProxyMode.PROXY_NONE);
          ((GameSettings) target).netIoChoice = ProxyMode.PROXY_NONE;
          ((GameSettings) target).notifyChanged();
          ((GameSettings) target).save();
        }

        position = state;
        ((Button) holder).setState(Enabled.DISABLED);
        return;
      }
      case 2: {
        ProxyMode last = ((GameSettings) target).netIoChoice;

        if (last != ProxyMode.PROXY_AUTO) {
          ((GameSettings) target).applyNetIoChoice(ProxyMode.PROXY_AUTO);
          ((GameSettings) target).netIoChoice = ProxyMode.PROXY_AUTO;
          ((GameSettings) target).notifyChanged();
          ((GameSettings) target).save();
        }

        position = state;
        ((Button) holder).setState(Enabled.DISABLED);
        return;
      }
      case 3: {
        // The manual proxy form gets the current proxy settings, the stored preference, and a
        // CashLedger kind 6 that holds this task and the chosen index.
        PageLauncher.openFormPage(
          new CashLedger(this, state, (byte) 6),
          ((GameSettings) target).proxy,
          ProxyEntry.of(GdxUtils.assetManager.preferences.proxy)
        );
        return;
      }
    }
  }

  /**
   * Called once per part of a stored save. Part 0 must begin with the signature bytes, part 1
   * holds the record, and any later part fails with "Too many parts returned." position moves on
   * after each handled part, but not after a signature mismatch, which returns early.
   */
  @Override
  public final void receive(Object value) {
    switch (kind) {
      case 1: {
        BinaryReader2 reader1 = (BinaryReader2) value;

        Callback2 callback = (Callback2) source;

        SignaturePattern h = ((ChessSaveManager) holder).chessType;

        try {
          int index = position;

          switch (index) {
            default: {
              reader1.close();
              callback.onFailure(new WrappedIoException("Too many parts returned.", null));
              break;
            }
            case 0: {
              byte[] bytes = h.bytes;

              for (int i = 0; i < bytes.length; i++) {
                if (reader1.stream.read() != bytes[i]) {
                  callback.onFailure(new LocalizedException("Signature does not match with '{0}'.", new Object[]{ h }));
                  reader1.close();
                  return;
                }
              }

              TagAwareReader reader2 = new TagAwareReader(reader1);

              if (reader2.hasMore()) {
                reader2.reset();
              }
              break;
            }
            case 1: {
              TagAwareReader reader2 = new TagAwareReader(reader1);

              // Bit 0x10 of the leading byte selects the compressed form. A byte of 0x13 gives
              // 0x10, so the bytes are QuickLZ-decompressed before decoding; 0x03 gives 0, and the
              // record is read in place.
              int flag2 = reader2.readByte() & 0x10;

              RecordCodec codec2 = SessionHolder2.CODEC;

              TypedCodec key2 = ChessGame.SENTINEL;

              SessionHolder2 info = flag2 != 0
                ? (SessionHolder2) codec2.decode(key2, QuickLzDecoder.decompress(reader2.readBytes()))
                : (SessionHolder2) codec2.readInContext(reader2, key2);

              reader2.close();

              callback.onSuccess(info);
              break;
            }
          }

          position = 1 + index;
        } catch (Exception ex) {
          // Any failure closes the reader, ignoring a second failure while closing, and reports a
          // WrappedIoException naming the source.
          try {
            reader1.close();
          } catch (Exception closeError) {
          }

          callback.onFailure(new WrappedIoException(ex, "Error loading " + ((FileNode) target), null));
        }
        return;
      }
      default: {
        BinaryReader2 reader = (BinaryReader2) value;

        SignaturePattern h2 = ((SaveStore) holder).store;

        TaskCallback callback2 = (TaskCallback) source;

        try {
          int index = position;

          switch (index) {
            default: {
              reader.close();
              callback2.onFailure(new WrappedIoException("Too many parts returned.", null));
              break;
            }
            case 0: {
              byte[] bytes = h2.bytes;

              for (int i = 0; i < bytes.length; i++) {
                if (reader.stream.read() != bytes[i]) {
                  callback2.onFailure(new LocalizedException("Signature does not match with '{0}'.", new Object[]{ h2 }));
                  reader.close();
                  return;
                }
              }

              TagAwareReader reader2 = new TagAwareReader(reader);

              if (reader2.hasMore()) {
                reader2.reset();
              }
              break;
            }
            case 1: {
              TagAwareReader reader2 = new TagAwareReader(reader);

              // The default kind reads an AccountSet directly, with no compression check.
              AccountSet record = (AccountSet) AccountSet.SERIALIZER.read(reader2);

              reader2.close();

              callback2.onSuccess(record);
              break;
            }
          }

          position = 1 + index;
        } catch (Exception ex) {
          try {
            reader.close();
          } catch (Exception closeError) {
          }

          callback2.onFailure(new WrappedIoException(ex, "Error loading " + ((ByteOutput) target), null));
        }
        return;
      }
    }
  }
}
