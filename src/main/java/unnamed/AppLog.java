package unnamed;

public abstract class AppLog extends AppHelpers {
}
