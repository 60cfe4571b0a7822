package unnamed;

public final class ClientSettingCallback
  implements BooleanCallback, ResultListener3
{
  public final byte kind;
  public final GameSettings client;

  public ClientSettingCallback(GameSettings client, byte kind)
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
    client.setProxy(t);
  }

  /**
   * Each kind maps to one client flag; save runs only when the value actually changes, and any
   * unlisted kind sets cameraNub.
   */
  @Override
  public final void onResult(boolean result)
  {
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
        if (result != client.nativeMenu)
        {
          client.nativeMenu = result;
          client.save();
        }
        // Set even when the value is unchanged, so the Dialogs statics always follow the client.
        GdxUtils.initialized = client.nativeMenu;
        break;

      case 4:
        if (result != client.nativeDialog)
        {
          client.nativeDialog = result;
          client.save();
        }
        GdxUtils.debugEnabled = client.nativeDialog;
        break;

      case 5:
        if (result != client.fullscreenUI)
        {
          client.fullscreenUI = result;
          client.save();
        }
        break;

      case 6:
        if (result != client.forceContinue)
        {
          client.forceContinue = result;
          client.save();
        }
        break;

      case 2:
        if (result != client.executableStartup)
        {
          client.executableStartup = result;
          client.save();
        }
        break;

      case 7:
        if (result != client.renderBlock)
        {
          client.renderBlock = result;
          client.save();
        }
        break;

      case 8:
        if (result != client.renderLabel)
        {
          client.renderLabel = result;
          client.save();
        }
        break;

      case 9:
        if (result != client.renderLabelBuilding)
        {
          client.renderLabelBuilding = result;
          client.save();
        }
        break;

      case 13:
        if (result != client.loggingOptimize)
        {
          client.loggingOptimize = result;
          // Must run before save so the derived flag matches the stored option.
          client.updateSecureFlag();
          client.save();
        }
        break;

      case 14:
        if (result != client.pollWebSocket)
        {
          // Global side effect: changes the default content type used by NetworkConfig.
          NetworkConfig.DEFAULT_CONTENT_TYPE = result ? "application/octet-stream" : "text/plain";
          client.pollWebSocket = result;
          client.save();
        }
        break;

      case 15:
        if (result != client.dashboardEnabled)
        {
          client.dashboardEnabled = result;
          client.save();
        }
        break;

      case 10:
        if (result != client.renderFps)
        {
          client.renderFps = result;
          client.save();
        }
        break;

      case 11:
        if (result != client.renderLog)
        {
          client.renderLog = result;
          client.save();
        }
        break;

      case 12:
        if (result != client.proxyEnabled)
        {
          client.proxyEnabled = result;
          client.save();
        }
        break;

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
