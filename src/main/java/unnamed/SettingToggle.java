/*
 * Callback that writes a yes/no answer into the GameSettings flag chosen by kind and saves the
 * settings only when that value changed; it also forwards proxy entries to the settings. Kinds 1
 * to 15 each select one flag, and any other kind, 0 included, sets cameraNub.
 */
package unnamed;

public final class SettingToggle
  implements BooleanCallback, ResultListener3
{
  public final byte kind;
  public final GameSettings client;

  public SettingToggle(GameSettings client, byte kind)
  {
    this.kind = kind;
    this.client = client;
  }

  @Override
  public final void onComplete3()
  {
  }

  @Override
  public final void onEvent(ProxyEntry t)
  {
    // The proxy entry is passed on as it is, whatever the kind.
    client.setProxy(t);
  }

  @Override
  public final void onResult(boolean result)
  {
    // Each branch compares before writing, so repeating an answer causes no save.
    switch (kind)
    {
      case 1:
        if (client.tutorHints != result)
        {
          client.tutorHints = result;
          client.save();
        }
        break;

      case 3:
        if (result != client.keyboardOnscreen)
        {
          client.keyboardOnscreen = result;
          client.save();
        }
        // The global is set even when nothing changed, so after any answer it matches the stored
        // flag.
        GdxUtils.initialized = client.keyboardOnscreen;
        break;

      case 4:
        if (result != client.keyboardOnscreenSystem)
        {
          client.keyboardOnscreenSystem = result;
          client.save();
        }
        GdxUtils.debugEnabled = client.keyboardOnscreenSystem;
        break;

      case 5:
        if (result != client.vibration)
        {
          client.vibration = result;
          client.save();
        }
        break;

      case 6:
        if (result != client.scrollMouseEdge)
        {
          client.scrollMouseEdge = result;
          client.save();
        }
        break;

      case 2:
        if (result != client.touchMode)
        {
          client.touchMode = result;
          client.save();
        }
        break;

      case 7:
        if (result != client.loginAuto)
        {
          client.loginAuto = result;
          client.save();
        }
        break;

      case 8:
        if (result != client.renderAwardPopup)
        {
          client.renderAwardPopup = result;
          client.save();
        }
        break;

      case 9:
        if (result != client.windowRemember)
        {
          client.windowRemember = result;
          client.save();
        }
        break;

      case 13:
        if (result != client.netIoSecure)
        {
          client.netIoSecure = result;
          // The secure-I/O setting is applied before saving, and only when the flag changes.
          client.applySecureIo();
          client.save();
        }
        break;

      case 14:
        if (result != client.netIoBinary)
        {
          // The default content type follows the binary flag: true selects
          // application/octet-stream and false selects text/plain. It is set only when the flag
          // changes.
          NetworkConfig.DEFAULT_CONTENT_TYPE = result ? "application/octet-stream" : "text/plain";
          client.netIoBinary = result;
          client.save();
        }
        break;

      case 15:
        if (result != client.netWebSocket)
        {
          client.netWebSocket = result;
          client.save();
        }
        break;

      case 10:
        if (result != client.exportSuffix)
        {
          client.exportSuffix = result;
          client.save();
        }
        break;

      case 11:
        if (result != client.renderFps)
        {
          client.renderFps = result;
          client.save();
        }
        break;

      case 12:
        if (result != client.renderMem)
        {
          client.renderMem = result;
          client.save();
        }
        break;

      // Kind 0 and every kind not listed above end here.
      default:
        if (client.cameraNub != result)
        {
          client.cameraNub = result;
          client.save();
        }
        break;

    }
  }
}
