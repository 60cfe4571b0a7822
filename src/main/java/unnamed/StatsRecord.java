/*
 * Keeps usage statistics for one file: the date use began, a count of runs and a nag count. The
 * constructor loads these from a ConfigStore and counts the current run, or starts fresh when
 * there is no store. It then schedules a DispatchTask with code 16 on the game context. save
 * writes the three values back to the file as a property map, through an XorFilterStream and a
 * character writer.
 */
package unnamed;

public final class StatsRecord {
    public final FileNode file;
    public final DateTime created;
    public final int executions;
    public int nagCount;

    public StatsRecord(ConfigStore storage, FileNode file) {
        this.file = file;

        if (storage != null) {
            DateTime now = DateTime.now();
            PropertyMap props = storage.store;

            // Without the key, created stays as now. A null stored value makes it null; any other
            // value becomes whatever DateTime.parse returns for the trimmed text in this pattern.
            if (props.hasKey("stat_created")) {
                String s = props.getString("stat_created");
                DateTime r;
                if (s != null) {
                    s = s.trim();

                    String pt = "{YYYY}-{MM}-{DD}T{hh}:{mm}:{ss}.{fff}Z";

                    r = DateTime.parse(s, pt, true);
                } else {
                    r = null;
                }
                now = r;
            }

            this.created = now;
            // The stored count plus one counts this run, so a stored 4 gives 5.
            this.executions = storage.getInt(0, "stat_execute") + 1;
            this.nagCount = storage.getInt(0, "stat_nagging");
        } else {
            this.created = DateTime.now();
            this.executions = 1;
            this.nagCount = 0;
        }

        DispatchTask tsk = new DispatchTask(this, (byte) 16);
        GameContext.getInstance().schedule(tsk, SizeLevel.STD);
    }

    public final void save() {
        FileNode file = this.file;
        if (file != null) {
            try {
                PropertyMap zc = new PropertyMap(8);
                DateTime created = this.created;
                // A null creation date is written as a null value.
                zc.putString("stat_created", (created != null) ? created.toIsoString() : null);
                zc.putString("stat_execute", Integer.toString(this.executions));
                zc.putString("stat_nagging", Integer.toString(this.nagCount));

                PasswordCipher hd1 = PasswordCipher.PRIMARY;
                CharsetWriter aa = new CharsetWriter(new XorFilterStream(file.openStream(), (byte) 1), hd1);
                aa.writeString(PropertyMap.encode(zc, hd1 == PasswordCipher.SECONDARY));
                aa.close();
            } catch (Exception exc) {
                // A failure is logged instead of thrown, so the caller continues and the file
                // keeps its earlier contents or none.
                AppHelpers.logFailure("Cannot save \"" + file + "\".", exc);
            }
        }
    }
}
