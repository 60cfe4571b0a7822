package unnamed;

/**
 * A FlagSet that turns a request's encoded world data into a localized title, by decoding the data
 * as a GameSnapshot2 and translating its title for the given locale.
 */
public final class WorldDigestFormatter extends FlagSet
{
    public WorldDigestFormatter(
        BitFlagSpec[] specs)
    {
        super(specs);
    }

    public final String formatDigest(CompetitionRequest request, AppLocale locale)
    {
        // Missing data and a decoding failure both give null, and a decoding failure is also
        // logged.
        if (request.data != null)
        {
            try
            {
                GameSnapshot2 snapshot = (GameSnapshot2)GameSnapshot2.DEFAULT_ENCODER.decode(request.data);
                return Localizer.EMPTY_LOCALE.translate(locale, snapshot.getTitle());
            }
            catch (Exception e)
            {
                AppHelpers.logFailure("Error parsing world digest.", e);
                return null;
            }
        }
        return null;
    }
}
