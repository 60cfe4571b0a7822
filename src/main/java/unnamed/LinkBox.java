/*
 * Shows a Document through a TextBlockView layout root and turns its links into hover and press
 * targets. The pointer handlers find the link under the pointer and keep it in activeLink. They
 * move that link through ORIGINAL, ROLLOVER and SELECTED via setLinkState, while state moves among
 * NORM, ROLL and PUSH. A release over a pressed link calls openLink. Focus changes and setModel
 * share the acquire and release pairing on the document, and onInput lays out again when the
 * document's style timestamp moves.
 */
package unnamed;

public class LinkBox extends ViewComponent {
  public static final TextLogger DEFAULT_ACTION;
  public Document model;
  /**
   * Snapshot of model.style.millis; onInput compares against it to detect document changes.
   */
  public long lastVersion;
  /**
   * The link currently hovered or pressed, or null. It is compared by reference with what linkAt
   * returns.
   */
  public String activeLink;
  public final DualIndexSet linkSchemes;
  public GameContext linkHandler;
  /**
   * Holds the focus flag from onFocusChanged. setModel reads it to keep the document's acquire and
   * release calls paired.
   */
  public boolean pressed;
  /**
   * NORM when idle, ROLL while hovering, PUSH while pressed.
   */
  public SlideMode state;
  /** The caption whose measured width sizes the unit scroll bar (ActionHandler kind 14). */
  public Label label;

  public LinkBox(TextBlockView child) {
    this(child, null, 0);
  }

  public LinkBox(Document model) {
    this(AppContext.theme.createTextBlockView(), model, 0);
  }

  public LinkBox(TextBlockView child, Document model, int customEditorIndex) {
    super(child);
    this.activeLink = null;
    this.linkSchemes = new DualIndexSet(8);
    this.linkHandler = DEFAULT_ACTION;
    this.pressed = false;
    this.state = SlideMode.NORM;
    // Skipped for null because model starts as null, so setModel(null) would do nothing.
    if (model != null) {
      setModel(model);
    }
  }

  @Override
  public void onInput(Canvas frame) {
    Document model = this.model;
    if (model != null) {
      long version = model.style.millis;
      // The snapshot is updated first so each change is handled once; then any link highlight is
      // cleared and a new layout is requested.
      if (version != this.lastVersion) {
        this.lastVersion = version;
        TextBlockView child = (TextBlockView) this.layoutRoot;
        child.setLinkState(null, ButtonState.ORIGINAL);
        this.requestLayout();
      }
    }
  }

  @Override
  public final void onFocusChanged(boolean focused) {
    pressed = focused;
    // On losing focus, a cursor the text view pushed is popped and its handler forgotten.
    if (!focused) {
      TextBlockView child = (TextBlockView) this.layoutRoot;
      MouseInput handler = child.pendingHandler;
      if (handler != null) {
        handler.popCursor(child.activeTarget);
        child.pendingHandler = null;
      }
    }

    Document model = this.model;
    if (model != null) {
      // Gaining focus acquires the document and losing it releases it. setModel moves this hold to
      // a new document while focus lasts.
      if (focused) {
        model.acquire();
        TextBlockView child = (TextBlockView) this.layoutRoot;
        child.setLinkState(null, ButtonState.ORIGINAL);
      } else {
        model.release();
      }
    }

  }

  @Override
  public final void onDetach() {
    // Detaching drops any hover or press and returns the active link to ORIGINAL, so the box
    // starts idle next time.
    this.state = SlideMode.NORM;
    String link = this.activeLink;
    if (link != null) {
      if (this.model != null) {
        TextBlockView child = (TextBlockView) this.layoutRoot;
        child.setLinkState(link, ButtonState.ORIGINAL);
      }

      GameContext handler = this.linkHandler;
      if (handler != null) {
        handler.getClass();
      }

      this.activeLink = null;
    }

  }

  @Override
  public final boolean canFocus() {
    return this.enabledState != Enabled.DISABLED;
  }

  @Override
  public final IntPairPredicate getLayoutRoot() {
    return (TextBlockView) this.layoutRoot;
  }

  @Override
  public final boolean onDragEvent(boolean rightButton, boolean down, int mouseX, int mouseY, GestureTracker tracker) {
    if (this.enabledState != Enabled.DISABLED) {
      String newLink;
      String prevLink;
      // Inside the bounds the event is always consumed.
      if (this.hitTestSelf(mouseX, mouseY)) {
        if (this.state != SlideMode.PUSH) {
          TextBlockView child = (TextBlockView) this.layoutRoot;
          prevLink = child.linkAt(mouseX, mouseY);
          newLink = this.activeLink;
          String highlightedLink;
          // Links are compared by reference. When the pointer moves to a different link, or off
          // all links, the old one goes back to ORIGINAL before the new one becomes active.
          if (prevLink != newLink) {
            if (newLink != null) {
              if (this.model != null) {
                TextBlockView child2 = (TextBlockView) this.layoutRoot;
                child2.setLinkState(newLink, ButtonState.ORIGINAL);
              }

              GameContext handler = this.linkHandler;
              if (handler != null) {
                handler.getClass();
              }
            }

            this.activeLink = prevLink;
            highlightedLink = prevLink;
          } else {
            highlightedLink = newLink;
          }

          // With both flags false the pointer is only hovering, giving ROLL and ROLLOVER.
          // Otherwise the link is pressed, giving PUSH and SELECTED.
          if (!rightButton && !down) {
            this.state = SlideMode.ROLL;
            if (highlightedLink != null) {
              if (this.model != null) {
                TextBlockView child2 = (TextBlockView) this.layoutRoot;
                child2.setLinkState(highlightedLink, ButtonState.ROLLOVER);
              }

              GameContext handler = this.linkHandler;
              if (handler != null) {
                handler.getClass();
              }
            }
          } else {
            this.state = SlideMode.PUSH;
            if (highlightedLink != null) {
              if (this.model != null) {
                TextBlockView child2 = (TextBlockView) this.layoutRoot;
                child2.setLinkState(highlightedLink, ButtonState.SELECTED);
              }

              GameContext handler = this.linkHandler;
              if (handler != null) {
                handler.getClass();
              }
            }
          }
        } else if (!rightButton && !down) {
          this.state = SlideMode.NORM;
          newLink = this.activeLink;
          if (newLink != null) {
            if (this.model != null) {
              TextBlockView child2 = (TextBlockView)this.layoutRoot;
              child2.setLinkState(newLink, ButtonState.ORIGINAL);
            }

            this.openLink(this.activeLink, mouseX, mouseY);
            this.activeLink = null;
          }
        }

        return true;
      }

      // The pointer left while pressed or hovered, so the press or hover ends without opening, and
      // the event is still consumed.
      if (this.state == SlideMode.PUSH || this.state == SlideMode.ROLL) {
        this.state = SlideMode.NORM;
        newLink = this.activeLink;
        if (newLink != null) {
          if (this.model != null) {
            TextBlockView child2 = (TextBlockView) this.layoutRoot;
            child2.setLinkState(newLink, ButtonState.ORIGINAL);
          }

          GameContext handler = this.linkHandler;
          if (handler != null) {
            handler.getClass();
          }

          this.activeLink = null;
        }

        return true;
      }

      return false;
    } else {
      // A disabled box drops any press or hover and lets the event through.
      this.state = SlideMode.NORM;
      return false;
    }
  }

  @Override
  public final boolean onScroll(int offsetX, boolean inside, float velocity, int mouseX, int mouseY, GestureTracker tracker) {
    if (this.enabledState != Enabled.DISABLED) {
      String link;
      if (this.hitTestSelf(mouseX, mouseY)) {
        if (this.state != SlideMode.PUSH) {
          TextBlockView child = (TextBlockView) this.layoutRoot;
          link = child.linkAt(mouseX, mouseY);
          String prevLink = this.activeLink;
          if (link != prevLink) {
            if (prevLink != null && this.model != null) {
              TextBlockView child2 = (TextBlockView) this.layoutRoot;
              child2.setLinkState(prevLink, ButtonState.ORIGINAL);
            }

            this.activeLink = link;
          }

          // Here a press is read from the tracker's pointer count instead of the button flags.
          // With no pointer down, the link stays ORIGINAL rather than ROLLOVER.
          if (tracker.pointerCount > 0) {
            this.state = SlideMode.PUSH;
            if (link != null) {
              if (this.model != null) {
                TextBlockView child2 = (TextBlockView) this.layoutRoot;
                child2.setLinkState(link, ButtonState.SELECTED);
              }

              return true;
            }
          } else {
            this.state = SlideMode.NORM;
            if (link != null) {
              if (this.model != null) {
                TextBlockView child2 = (TextBlockView) this.layoutRoot;
                child2.setLinkState(link, ButtonState.ORIGINAL);
              }

              return true;
            }
          }
        } else if (tracker.pointerCount == 0) {
          this.state = SlideMode.NORM;
          link = this.activeLink;
          if (link != null) {
            if (this.model != null) {
              TextBlockView child2 = (TextBlockView) this.layoutRoot;
              child2.setLinkState(link, ButtonState.ORIGINAL);
            }

            this.openLink(this.activeLink, mouseX, mouseY);
            this.activeLink = null;
            return true;
          }
        }

        return true;
      }

      // Leaving while pressed cancels the press without opening. Leaving while in ROLL keeps ROLL
      // and still consumes the event.
      if (this.state == SlideMode.PUSH) {
        this.state = SlideMode.NORM;
        link = this.activeLink;
        if (link != null) {
          if (this.model != null) {
            TextBlockView child2 = (TextBlockView) this.layoutRoot;
            child2.setLinkState(link, ButtonState.ORIGINAL);
          }

          this.activeLink = null;
          return true;
        }
      } else if (this.state != SlideMode.ROLL) {
        return false;
      }

      return true;
    } else {
      this.state = SlideMode.NORM;
      return false;
    }
  }

  public final void openLink(String link, int wx, int wy) {
    if (link != null && link.startsWith("text://")) {
      ImageDocumentView popup = new ImageDocumentView();

      String localized;
      try {
        localized = GameContext.localizeText(link.substring(7));
      } catch (Exception e) {
        UiFactory.logFailure("Error parsing text \"" + link + "\".", e);
        localized = link;
      }

      String resolved = AppContext.localizeText(localized);
      // The popup shows the padded text in a box 240 wide and unbounded in height. It is placed at
      // the box's absolute position, offset by the pointer coordinates.
      popup.setContent(UiFactory.createSizedBox(UiFactory.createPaddedBox(new TextWidget2(resolved), 10, 10, 12, 12), 240, Integer.MAX_VALUE));
      this.drawAt(popup, this.getAbsoluteX() + wx, this.getAbsoluteY() + wy);
    } else {
      GameContext handler = this.linkHandler;
      // With no handler, non-text links are ignored. With one, http URLs go to the platform's
      // openUrl, mailto links go to the platform's logError, and everything else, null included,
      // goes to handleLink.
      if (handler != null) {
        if (GameUtils.isHttpUrl(link)) {
          PlatformBase platform = GameContext.getPlatform();
          platform.openUrl(link);
        } else if (link != null && link.startsWith("mailto:")) {
          GameContext.getPlatform().logError(link);
        } else {
          handler.handleLink(link);
        }
      }

    }
  }

  /** Shows text as a one-paragraph document; null shows nothing. */
  public final void setText(String text) {
    if (text == null) {
      setModel(null);
    } else {
      Document document = Document.create(1, null);
      document.appendParagraph(text);
      setModel(document);
    }
  }

  /** Shows the given document; the same as setModel. */
  public final void setDocument(Document document) {
    setModel(document);
  }

  public final void setModel(Document event) {
    Document old = this.model;
    // Setting the same document again does nothing, so acquire and release are not repeated.
    if (event != old) {
      // While focused, the old document is released and the new one acquired, matching the pairing
      // in onFocusChanged.
      if (this.pressed && old != null) {
        old.release();
      }

      this.model = event;
      if (event != null) {
        TextBlockView child = (TextBlockView) this.layoutRoot;
        child.setLinkState(null, ButtonState.ORIGINAL);
      }

      if (this.pressed) {
        Document model = this.model;
        if (model != null) {
          model.acquire();
        }
      }

      if (event != null) {
        // Taking the snapshot here stops the next onInput from treating the new document as
        // changed. A null document leaves lastVersion as it was.
        this.lastVersion = event.style.millis;
      }

      this.requestLayout();
    }
  }

  @Override
  public final void rebind(ThemeFactory factory) {
    // Swaps in a new text view built by the factory.
    this.replaceLayoutRoot(factory.createTextBlockView());
  }

  static {
    // Default link handler shared by every instance.
    DEFAULT_ACTION = new TextLogger((byte) 0);
  }
}
