/*
 * Routes libGDX keyboard, mouse and touch events into the game's input listeners. Before every
 * pointer event except scrolling, switchInputMode works out from the platform whether the game is
 * in touch mode. It keeps that in the shared game.mobileDevice flag and resets the listener being
 * left. Pointer coordinates are scaled by the viewport before dispatch, and keys go through
 * LibGdxPlatform.dispatchKey. Every handler catches any Throwable, logs it, shows the crash report
 * and still reports the event as handled.
 */
package unnamed;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;

public final class GameInputHandler implements InputProcessor
{
   public final LibGdxPlatform game;
   /**
    * Receives pointer-indexed touches with a pressure value while the game is in mobile mode or
    * execOverride is set, and is reset when switchInputMode leaves mobile mode.
    */
   public final MultiListener mouseInput;
   /**
    * Receives scaled press, move and scroll events in desktop mode, and is reset when
    * switchInputMode enters touch mode.
    */
   public final MouseInput touchInput;
   public final KeyboardSizeProvider keyInput;


   public GameInputHandler( final LibGdxPlatform game, final MultiListener mouseInput, final MouseInput touchInput,
   					final KeyboardSizeProvider keyInput )
   {
   	   this.game = game;
   	   this.mouseInput = mouseInput;
   	   this.touchInput = touchInput;
   	   this.keyInput = keyInput;
   }


   /**
    * Touch mode is on only when isExecAvailable returns true and the app is not a desktop
    * application. When the mode is unchanged nothing is done, so calling this on every pointer
    * event costs only the check.
    */
   public final void switchInputMode()
   {
   	final LibGdxPlatform g = game;
	boolean touchPlatform = g.isExecAvailable();
	if( Gdx.app.getType() == ApplicationType.Desktop ) touchPlatform = false;

	if( g.mobileDevice != touchPlatform )
	{
	   // The listener of the mode being left is reset, so no press or drag stays half-finished
	   // after the switch.
	   if( g.mobileDevice )
	   {
	   	  AppLog.logNotice( "Input Pointer: Switching to Mouse Input..." );

	   	  mouseInput.reset();
	   }
	   else
	   {
		  AppLog.logNotice( "Input Pointer: Switching to Touch Input..." );

	   	  touchInput.reset();
	   }

	   g.mobileDevice = touchPlatform;
	}
   }

   @Override
   public final boolean keyDown( final int keycode )
   {
	try
	{
	   // on iOS, Enter and Backspace are dispatched from keyTyped
	   if( Gdx.app.getType() == ApplicationType.iOS && (keycode == Keys.ENTER || keycode == Keys.BACKSPACE) )
	   	return true;

	  // All other keys are forwarded as presses, and the true flag is matched by false in keyUp.
	  LibGdxPlatform.dispatchKey( keyInput, keycode, true );

	   return true;
	}
	catch( final Throwable throwable )
	{
	   AppLog.logFailure( "Application has crashed (keyDown).", throwable );

	   game.showCrashReport( throwable );

	   return true;
	}
   }

   @Override
   public final boolean keyTyped( final char character )
   {
	try
	{
		// on iOS, Enter and Backspace arrive as typed characters
		if( Gdx.app.getType() == ApplicationType.iOS )
		{
			// Backspace and Enter are sent as a full press: down before the character is typed and
			// up after it, so listeners see the key held while typeChar runs.
			if( character == '\b' /* Backspace */ )
			  LibGdxPlatform.dispatchKey( keyInput, Keys.BACKSPACE, true );

			if( character == '\r' /* Enter */ )
			  LibGdxPlatform.dispatchKey( keyInput, Keys.ENTER, true );
		}

		// A zero character is not passed to typeChar.
		if( character != 0 ) keyInput.typeChar( character );

		if( Gdx.app.getType() == ApplicationType.iOS )
		{
			if( character == '\b' /* Backspace */ )
			  LibGdxPlatform.dispatchKey( keyInput, Keys.BACKSPACE, false );

			if( character == '\r' /* Enter */ )
			  LibGdxPlatform.dispatchKey( keyInput, Keys.ENTER, false );
		}

	   return true;
	}
	catch( final Throwable throwable )
	{
	   AppLog.logFailure( "Application has crashed (keyTyped).", throwable );

	   game.showCrashReport( throwable );

	   return true;
	}
   }

   @Override
   public final boolean keyUp( final int keycode )
   {
	try
	{
	    // on iOS, Enter and Backspace are released from keyTyped
	    if( Gdx.app.getType() == ApplicationType.iOS )
	    {
    	   if( keycode == Keys.ENTER || keycode == Keys.BACKSPACE )
    	      return true;
	    }

	   // Forwards the release, and the catch below absorbs any failure so the method still returns
	   // true.
	   LibGdxPlatform.dispatchKey( keyInput, keycode, false );
	}
	catch( final Throwable throwable )
	{
	   AppLog.logFailure( "Application has crashed (keyUp).", throwable );

	   game.showCrashReport( throwable );
	}

	return true;
   }

   @Override
   public final boolean mouseMoved( final int x, final int y )
   {
	final LibGdxPlatform g = game;
	try
	{
		switchInputMode();

		// Hover moves reach touchInput only in desktop mode, and in mobile or execOverride mode a
		// move without a press is dropped.
		if( !g.mobileDevice && !g.execOverride )
		{
			// Screen coordinates are scaled into viewport space before Numbers.toInt converts
			// them, so an x of 100 with scaleX 2.0 becomes 200.
			final int x1 = Numbers.toInt( x * g.viewport.scaleX );
			final int y1 = Numbers.toInt( y * g.viewport.scaleY );

		   touchInput.move( x1, y1 );
		}
	}
	catch( final Throwable throwable )
	{
	   AppLog.logFailure( "Application has crashed (mouseMoved).", throwable );
	   g.showCrashReport( throwable );
	}

	return true;
   }

   @Override
   public final boolean scrolled( final float x, final float wheelAmount )
   {
	try
	{
	   // Scrolling does not call switchInputMode and always goes to touchInput whatever the
	   // current mode, and the x offset is ignored.
	   touchInput.scroll( wheelAmount );
	}
	catch( final Throwable throwable )
	{
	   AppLog.logFailure( "Application has crashed (scrolled).", throwable );

	   game.showCrashReport( throwable );
	}

	return true;
   }

   @Override
   public final boolean touchCancelled( final int x, final int y, final int pointer, final int button )
   {
	final LibGdxPlatform g = game;
	try
	{
		switchInputMode();

		// Cancels the gesture in whichever listener the current mode uses.
		if( !g.mobileDevice && !g.execOverride )
		{		
			touchInput.reset();
		}
		else
		{
		    mouseInput.reset();
		}
	}
	catch( final Throwable throwable )
	{
	   AppLog.logFailure( "Application has crashed (touchCancelled).", throwable );
	   g.showCrashReport( throwable );
	}

	return true;
   }

   @Override
   public final boolean touchDown( final int x, final int y, final int pointer, final int button )
   {
	final LibGdxPlatform g = game;
	try
	{
	   // Records the raw, unscaled position before any mode switch or scaling.
	   DrawableFactory.trackPointer( x, y, true );

	   // The mode is resolved first, so any reset it triggers happens before this press is
	   // delivered, and the branch below uses the updated flag.
	   switchInputMode();

	   if( !g.mobileDevice && !g.execOverride )
	   {
		    final int x1 = Numbers.toInt( x * g.viewport.scaleX );
			final int y1 = Numbers.toInt( y * g.viewport.scaleY );
			touchInput.press( x1, y1, button, true );
	   }
	   else
	   {
	   	    final int x1 = Numbers.toInt( x * g.viewport.scaleX );
			final int y1 = Numbers.toInt( y * g.viewport.scaleY );
	   		// The pointer index is passed so several fingers can be told apart, with pressure
	   		// fixed at 1.0.
	   		mouseInput.touch( pointer, true, 1.0f, x1, y1 );
	   }
	}
	catch( final Throwable throwable )
	{
	   AppLog.logFailure( "Application has crashed (touchDown).", throwable );
	   g.showCrashReport( throwable );

	}
	return true;
   }

   @Override
   public final boolean touchDragged( final int x, final int y, final int pointer )
   {
	final LibGdxPlatform g = game;
	try
	{
	   switchInputMode();

	   if( !g.mobileDevice && !g.execOverride )
	   {
			final int x1 = Numbers.toInt( x * g.viewport.scaleX );
			final int y1 = Numbers.toInt( y * g.viewport.scaleY );
			touchInput.move( x1, y1 );
	   }
	   else
	   {
			final int x1 = Numbers.toInt( x * g.viewport.scaleX );
			final int y1 = Numbers.toInt( y * g.viewport.scaleY );
	   		// Drags are reported as a still-pressed touch at the new position.
	   		mouseInput.touch( pointer, true, 1.0f, x1, y1 );
	   }
	}
	catch( final Throwable throwable )
	{
	   AppLog.logFailure( "Application has crashed (touchDragged).", throwable );
	   g.showCrashReport( throwable );
	}

	return true;
   }

   @Override
   public final boolean touchUp( final int x, final int y, final int pointer, final int button )
   {
	final LibGdxPlatform g = game;
	try
	{
       // Marks the pointer as released at the raw position, mirroring touchDown.
       DrawableFactory.trackPointer( x, y, false );

	   switchInputMode();

	   if( !g.mobileDevice && !g.execOverride )
	   {
	   	    final int x1 = Numbers.toInt( x * g.viewport.scaleX );
			final int y1 = Numbers.toInt( y * g.viewport.scaleY );
			touchInput.press( x1, y1, button, false );
	   }
	   else
	   {
	   	    final int x1 = Numbers.toInt( x * g.viewport.scaleX );
			final int y1 = Numbers.toInt( y * g.viewport.scaleY );
	   		// The release is sent as not pressed with pressure 0.0.
	   		mouseInput.touch( pointer, false, 0.0f, x1, y1 );
	   }

	   return true;
	}
	catch( final Throwable throwable )
	{
	   AppLog.logFailure( "Application has crashed (touchUp).", throwable );
	   g.showCrashReport( throwable );
	}


	return true;
   }
}
