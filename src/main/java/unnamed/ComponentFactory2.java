package unnamed;

/**
 * Factory whose type code picks which settings object to create; the parent always gets code 21.
 */
public final class ComponentFactory2 extends GameUtil {
	public ComponentFactory2(byte type) {
		super((byte)21);
		this.type = type;
	}

	@Override
	public final Settings createSettings() {
		// Codes 0 through 28 each map to a fixed class and variant; any other code gives a
		// placeholder instead of failing.
		switch (type) {
		case 0:
			return new SettingsForm((byte)0);
		case 1:
			return new SettingsGrid((byte)1);
		case 2:
			return new SettingsPage((byte)0);
		case 3:
			return new SettingsPage((byte)1);
		case 4:
			return new SettingsPage((byte)2);
		case 5:
			return new SettingsPage((byte)3);
		case 6:
			return new SettingsPage((byte)4);
		case 7:
			return new SettingsPage((byte)5);
		case 8:
			return new SettingsPage((byte)6);
		case 9:
			return new SettingsList((byte)2);
		case 10:
			return new SettingsPage((byte)7);
		case 11:
			return new SettingsPage((byte)8);
		case 12:
			return new SettingsTable((byte)1);
		case 13:
			return new SettingsGroup((byte)1);
		case 14:
			return new SettingsPage((byte)9);
		case 15:
			return new SettingsPage((byte)10);
		case 16:
			return new SettingsTab((byte)5);
		case 17:
			return new SettingsPage((byte)11);
		case 18:
			return new SettingsPage((byte)12);
		case 19:
			return new SettingsPage((byte)13);
		case 20:
			return new SettingsCard((byte)6);
		case 21:
			return new SettingsView((byte)1);
		case 22:
			return new SettingsPage((byte)14);
		case 23:
			return new SettingsSheet((byte)1);
		case 24:
			return new SettingsPage((byte)15);
		case 25:
			return new SettingsPage((byte)16);
		case 26:
			return new SettingsPage((byte)17);
		case 27:
			return new SettingsPage((byte)18);
		case 28:
			return new SettingsPage((byte)19);
		default:
			return new SettingsPlaceholder((byte)1);
		}
	}

	public final byte type;
}
