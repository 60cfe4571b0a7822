/*
 * Runs one toolbar command of a translation admin panel, picked by the action code given at
 * construction: 0 opens the submissions dialog, 1 and 2 open a file chooser for opening or saving,
 * 3 opens locale settings, and any other code opens the locale removal dialog. Each dialog
 * receives the panel's modelHandle and is shown at the centre of the application area.
 */
package unnamed;

public final class ToolbarAction2 extends BaseAction
{
	public final byte action;
	public final TranslationAdminPanel session;
	@Override public final void run()
	{
		TranslationAdminPanel panel = this.session;
		switch (this.action)
		{
			case 0:
			{
				RemoteDataSource model = panel.modelHandle;
				ManageSubmissionsScreen dialog = (ManageSubmissionsScreen) AppContext.registry.obtain(BasePanel3.FACTORY);
				dialog.dataSource = model;
				UiApplication area = AppHelpers.app;
				dialog.showAt(area, area.width / 2, area.height / 2);
				break;
			}
			case 1:
			{
				RemoteDataSource model = panel.modelHandle;
				Popups.dismiss();
				// Opening or saving needs a loader connection; without one only a message is
				// shown, after open popups have been dismissed.
				if (model.getLoader().connection == null)
				{
					GdxUtils.showMessage(LogSettings.INSTANCE.get("NetworkNotReadyWaitETC[i18n]: Network not ready yet. Please wait and try again later."), null);
				}
				else
				{
					// The chooser's result comes back through an ActionAdapter wrapping this
					// action, with code 19 here and 20 for saving.
					FileChooser.showOpen(new ActionAdapter(this, (byte) 19), AppHelpers.findGearDirectory("i18n"));
				}
				break;
			}
			case 2:
			{
				RemoteDataSource model = panel.modelHandle;
				Popups.dismiss();
				if (model.getLoader().connection == null)
				{
					GdxUtils.showMessage(LogSettings.INSTANCE.get("NetworkNotReadyWaitETC[i18n]: Network not ready yet. Please wait and try again later."), null);
				}
				else
				{
					FileChooser.showSave(new ActionAdapter(this, (byte) 20), AppHelpers.findGearDirectory("i18n"), false);
				}
				break;
			}
			case 3:
			{
				RemoteDataSource model = panel.modelHandle;
				LocaleSettingsScreen dialog = (LocaleSettingsScreen) AppContext.registry.obtain(LocaleSettingsScreen.FACTORY);
				dialog.model = model;
				UiApplication area = AppHelpers.app;
				dialog.showAt(area, area.width / 2, area.height / 2);
				break;
			}
			default:
			{
				RemoteDataSource model = panel.modelHandle;
				LocaleRemoveScreen dialog = (LocaleRemoveScreen) AppContext.registry.obtain(LocaleRemoveScreen.FACTORY);
				dialog.host = model;
				// The dialog's locale buffer and its list are rebuilt together so list index i
				// matches buffer entry i; the selection is then cleared with -1.
				ObjectList<AppLocale> entries = dialog.buffer;
				entries.clear();
				TextEditor list = dialog.list;
				list.clearItems();
				for (int i = 0; i < model.entryCount(); i++)
				{
					AppLocale entry = model.getEntry(i).locale();
					entries.add(entry);
					list.addItem(entry.getDisplayName(entry), null, null);
				}
				list.setSelectedIndex(-1);
				UiApplication area = AppHelpers.app;
				dialog.showAt(area, area.width / 2, area.height / 2);
				break;
			}
		}
	}
	public ToolbarAction2(TranslationAdminPanel panel, byte modalAction)
	{
		super();
		this.action = modalAction;
		this.session = panel;
	}
}
