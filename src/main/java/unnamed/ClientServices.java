package unnamed;

/**
 * The service clients of a session (NetworkComponentsProvider.services, the app model's
 * AppModel.services) under the name the report dialogs reach them by: a report on a game or on a
 * player goes out through reports (DialogResultListener modes 3 and 6).
 */
public class ClientServices {

	/** The report service. */
	public final ReportChannel reports = new ReportChannel(null);

	public ClientServices() {
	}
}
