package unnamed;

public final class SetupScreen extends SelectionPanel {

  public final GameSettings settings;
  public SetupScreen(GameSettings workspace, Integrator svg, byte kind)
  {
    // Fields are assigned before the super call, so kind is already set if the super constructor
    // calls update.
    this.kind = kind;
    this.settings = workspace;

    super(svg);

    this.setImage(null);
    svg.listener = new ButtonAction(this, (byte) 28);
  }

  @Override
  public final void update(UpdateEvent ev) {
    GameConsole eng;
    // Kinds 0 and 1 show the console's left and right icons; kind 2 shows the front icon and any
    // other kind the back icon.
    switch ( kind ) {
      case 0: {
        if ( settings.settings.console != null ) {
          setState(ButtonState.ENABLED);
          this.setImage( settings.settings.console.leftIcon );
        }
        else {
          setState(ButtonState.DISABLED);
          this.setImage(null);
        }
        super.update( ev );
        return;
        }

      case 1: {
        if ( settings.settings.console != null ) {
          setState(ButtonState.ENABLED);
          this.setImage( settings.settings.console.rightIcon );
        }
        else {
          setState(ButtonState.DISABLED);
          this.setImage(null);
        }
        super.update( ev );
        return;
        }

      case 2: {
        eng = settings.settings.console;
        // A missing console or one with Shape.NONE disables the button and clears the image.
        if ( eng == null || eng.shape == Shape.NONE ) {
          setState(ButtonState.DISABLED);
          this.setImage( null );
        }
        else if( eng.isLinked() ) {
          setState(ButtonState.DISABLED);
          this.setImage( eng.linkSource.frontIcon );
        }
        else {
          setState(ButtonState.ENABLED);
          this.setImage( eng.frontIcon );
        }
        super.update(ev);
        return;
        }

      default:
    }

    eng = settings.settings.console;
    if ( eng == null || eng.shape == Shape.NONE ) {
      setState(ButtonState.DISABLED);
      this.setImage( null );
    }
    else if( eng.isLinked() ) {
      setState(ButtonState.DISABLED);
      this.setImage( eng.linkSource.backIcon );
    }
    else {
      setState(ButtonState.ENABLED);
      this.setImage( eng.backIcon );
    }

    super.update(ev);
    return;
  }
  /**
   * Declared after the methods but final and set in the constructor before super runs.
   */
  public final byte kind;


}
