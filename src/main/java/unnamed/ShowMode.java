package unnamed;

/**
 * Three visibility levels with translatable labels; current() picks SHOW_ALL on desktop-kind or
 * BROWSER_POTENT platforms and SHOW_FEW elsewhere, and never returns NONE. isOn and isFull return
 * the same results as isVisible and isAll.
 */
public enum ShowMode
{
    NONE("none[i18n]: none"),
    SHOW_FEW("showFew[i18n]: show: few"),
    SHOW_ALL("showAll[i18n]: show: all");

    public static final Object LOCK = new Object();

    public static final ShowMode[] VALUES = ShowMode.values();

    public final String label;

    ShowMode(String label)
    {
        this.ordinal();
        this.label = label;
    }

    public static ShowMode current()
    {
        DeviceInfo info = GameContext.current().getSystemInfo();
        PlatformType platform;
        // Missing system info falls back to PlatformType.UNKNOWN instead of failing.
        if (info != null)
        {
            platform = (PlatformType) info.type;
        }
        else
        {
            platform = PlatformType.UNKNOWN;
        }
        return platform.kind == PlatformType2.DESKTOP || platform == PlatformType.BROWSER_POTENT ? SHOW_ALL : SHOW_FEW;
    }

    public final boolean isVisible()
    {
        return this != ShowMode.NONE;
    }

    public final boolean isAll()
    {
        return this == ShowMode.SHOW_ALL;
    }

    public final boolean isOn()
    {
        return isVisible();
    }

    public final boolean isFull()
    {
        return isAll();
    }

    @Override
    public final String toString()
    {
        // The label is translated for the current locale each time toString is called.
        return LogSettings.logger.translate(AppLocale.getCurrent(), this.label);
    }
}
