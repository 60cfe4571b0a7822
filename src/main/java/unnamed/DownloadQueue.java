/*
 * Serves several roles, chosen by which constructor built it, and reads the untyped slots
 * differently in each. As a download list, tasks live in downloads, and the download methods
 * synchronize on entries whenever they change or walk that list; file deletion runs outside the
 * lock. As chart data, entries holds colored series slots, sessions holds DataTable sessions, and
 * addTicks appends labeled axis ticks to downloads through addLog. get() treats five slots as
 * providers and assembles a TaskContext, and execute3 opens an editor from the widget and
 * controller slots.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DownloadQueue extends ScenarioEntry implements Closeable2, Task2 {
 /**
  * Its meaning depends on the constructor: a provider of the Executor for get(), a label string,
  * an icon picker or a callback handler. Each reader casts it to the type its role expects.
  */
 public Object executorProvider;
 public Object handlerProvider;
 public final Object downloads;
 /**
  * Doubles as the monitor for the download methods and, in the chart constructor, as the list of
  * colored series slots.
  */
 public final Object entries;
 public Object sessions;
 // Fixed value range of a chart; when null the painter scans the sessions for it.
 public Number minValue;
 public Number maxValue;
 // The download queue's lock (its entries slot), under the name the download task reads it by.
 public Object lock;
 // A tutorial entry's name (the PackProperty constructor's name), which the tutorial list reads.
 public Object name;
 // The pack service of a pack download queue (the PackDataSource constructor's source), under the
 // name a download's transfer callback reads it by (TaskCallback kind 7).
 public Object first;
 // A tutorial entry's map pack (the PackProperty constructor's spec), under the name the tutorial
 // start resolves the entry's map by (TaskCallback kind 28).
 public Object second;

 @Override
 public void execute3() {
  PageLauncher.openEditor(new MultiListener2(this, (byte)28), (PlayRoomController)this.entries, ((RoundStatusWidget)this.sessions).session);
 }

 public DataTable createSession() {
  ObjectArrayList sessionList = (ObjectArrayList)this.sessions;
  // Colors cycle through the first 20 COLORS entries by session count, so the 21st session (size
  // 20) reuses COLORS[0]. Each new table is sized to the number of entries.
  int color = DataTable.COLORS[sessionList.size % 20];
  DataTable session = new DataTable(color, ((ObjectArrayList)this.entries).size);
  sessionList.add(session);
  return session;
 }

 public void addLog(Number value, String label) {
  ObjectList list = (ObjectList)this.downloads;
  LabeledValue entry = new LabeledValue();
  entry.value = value;
  entry.label = label;
  list.add(entry);
 }

 public void removeDownload(DownloadTask task) {
  // An unknown task throws before anything changes, and the task's file is deleted only after the
  // lock is released.
  synchronized(this.entries) {
   if (!((ObjectArrayList)this.downloads).contains(task))
    throw new BitmapRuntimeException("Download not found: " + task);

   ((ObjectArrayList)this.downloads).remove(task);
  }

  task.deleteDownloadFile();
 }

 /**
  * A finished download leaves the active list with its file kept, since the loader's results
  * hold it from then on.
  */
 public void onFinished(DownloadTask task) {
  synchronized(this.entries) {
   ((ObjectList)this.downloads).remove(task);
  }
 }

 public void cancelAll() {
  // The size is checked without the lock as a cheap early exit. The list is then copied and
  // cleared under the lock, so the file deletions run without holding it.
  int count = ((ObjectArrayList)this.downloads).size;
  if (count > 0) {
   ObjectList copy = new ObjectList(count, 0);
   synchronized(this.entries) {
    for(int i = 0; i < ((ObjectArrayList)this.downloads).size; ++i) {
     copy.add(((ObjectArrayList)this.downloads).get(i));
    }

    ((ObjectArrayList)this.downloads).clear();
   }

   for(int i = 0; i < copy.size; ++i) {
    ((DownloadTask)copy.get(i)).deleteDownloadFile();
   }
  }
 }

 public void addTicks(long max) {
  if (max > 0L) {
   float limit = (float)max;
   int[] steps = MathUtil.STEPS;
   double log = Math.log((double)limit);
   // Dividing the natural log by ln 10 gives log10, so magnitude is the power of ten at or below
   // max. For example, max 3700 gives magnitude 1000 and scale 3.7.
   float magnitude = MathUtil.pow(10, MathUtil.floor((float)(log / 2.302585092994046)));
   float scale = limit / magnitude;
   if (scale <= 1.0F) {
    scale = 0.25F;
   } else if ((double)scale <= 2.0D) {
    scale = 0.5F;
   } else if ((double)scale <= 5.0D) {
    scale = 1.0F;
   } else {
    scale = 2.5F;
   }

   // Tracing 3700: scale 3.7 falls in the up-to-5 band, so step is 1000 and ticks 1000, 2000 and
   // 3000 follow. Max 1 gives magnitude times 0.25, and a step that rounds to 0 is skipped by the
   // guard below instead of looping forever.
   int step = MathUtil.roundToInt(magnitude * scale);
   if (step > 0) {
    for(int tick = step; (long)tick <= max; tick += step) {
     long value = (long)tick / 1L;
     MetricPrefix[] prefixes = MetricPrefix.VALUES;
     int index = prefixes.length - 1;
     String label;
     // pick the largest prefix not above the value, with fewer decimals for larger mantissas
     while(true) {
      // Index 0 is never compared. When no higher prefix fits, the value is written with
      // MetricPrefix.ONE and no decimals.
      if (index < 1) {
       label = FractionFormat.formatFraction(value, MetricPrefix.ONE, 0);
       break;
      }

      MetricPrefix prefix = prefixes[index];
      long prefixValue = prefix.value;
      if (value < prefixValue) {
       --index;
       continue;
      }

      long mantissa = value / prefixValue;
      byte decimals;
      // With a prefix of value 1000, the value 2000 has mantissa 2 and gets two decimals, while
      // 250000 has mantissa 250 and gets none.
      if (mantissa <= 9L) {
       decimals = 2;
      } else if (mantissa <= 99L) {
       decimals = 1;
      } else {
       decimals = 0;
      }

      label = FractionFormat.formatFraction(value, prefix, decimals);
      break;
     }

     this.addLog(tick, label);
    }
   }
  }

 }

 public ValueHolder2 getEntry(int index) {
  return (ValueHolder2)((ObjectArrayList)this.entries).get(index);
 }

 @Override
 public Object get() {
  // Needs the five-slot constructor: each slot must be a provider whose get() yields the part the
  // TaskContext takes.
  Executor executor = (Executor)((Closeable2)this.executorProvider).get();
  TransportBackendRegistry registry = (TransportBackendRegistry)((Closeable2)this.handlerProvider).get();
  DataHolder holder = (DataHolder)((DataHolder)this.downloads).get();
  CloseableSource source = (CloseableSource)((Closeable2)this.entries).get();
  TransactionGuard guard = (TransactionGuard)((Closeable2)this.sessions).get();
  return new TaskContext(executor, registry, holder, source, guard);
 }

 public DataTable getSession(int index) {
  return (DataTable)((ObjectArrayList)this.sessions).get(index);
 }

 public DownloadTask findDownload(TrackedObject request) {
  synchronized(this.entries) {
   for(int i = 0; i < ((ObjectArrayList)this.downloads).size; ++i) {
    DownloadTask task = (DownloadTask)((ObjectArrayList)this.downloads).get(i);
    if (task.request.equals(request))
     return (DownloadTask)((ObjectArrayList)this.downloads).get(i);
   }

   return null;
  }
 }

 public int getDownloadCount() {
  synchronized(this.entries) {
   return ((ObjectArrayList)this.downloads).size;
  }
 }

 public int countPending() {
  synchronized(this.entries) {
   int pending = 0;
   for(int i = 0; i < ((ObjectArrayList)this.downloads).size; ++i) {
    DownloadTask task = (DownloadTask)((ObjectArrayList)this.downloads).get(i);
    // Counts the tasks that have no error and whose bytesRead has not yet reached the request's
    // timestamp field.
    if (task.error == null && task.bytesRead != task.request.timestamp)
     ++pending;
   }

   return pending;
  }
 }

 public DownloadTask startDownload(TrackedObject request, Key listener) {
  // A duplicate request is logged and gets the existing task back instead of a second transfer.
  DownloadTask task = this.findDownload(request);
  if (task != null) {
   AppHelpers.logUnknownError("Download already active: " + request + " (we return the same download info again).");
   return task;
  } else {
   task = new DownloadTask();
   task.request = request;
   task.listener = listener;
   task.downloadFile = GameContext.getInstance().createFile("download");
   task.bytesRead = 0L;
   task.error = null;
   synchronized(this.entries) {
    ((ObjectArrayList)this.downloads).add(task);
   }

   // The task is already in the list before its kind-6 PendingAction is queued, so findDownload
   // and cancelAll can see it.
   PendingAction action = new PendingAction(this, task, (byte)6);
   GameContext.getInstance().enqueue(action, SizeLevel.STD);
   return task;
  }
 }

 /**
  * Locks the object itself rather than entries. It creates the DataHolder on the first call and
  * caches it in sessions.
  */
 public synchronized DataHolder getLoader() {
  DataHolder loader = (DataHolder)this.sessions;
  if (loader == null) {
   loader = new DataHolder(this);
   this.sessions = loader;
  }

  return loader;
 }

 public DownloadQueue(PackProperty spec, String name, String label, Boolean enabled, Boolean visible, UnsignedByte scenario, UnsignedByte nation) {
  this.source = spec;
  this.nation = scenario;
  this.playerNation = nation;
  this.entries = spec;
  this.second = spec;
  this.handlerProvider = name;
  this.name = name;
  this.executorProvider = label;
  this.downloads = enabled;
  this.sessions = visible;
 }

 public DownloadQueue(Object executorProvider, Object handlerProvider, Object downloads, Object entries, Object sessions) {
  this.executorProvider = executorProvider;
  this.handlerProvider = handlerProvider;
  this.downloads = downloads;
  this.entries = entries;
  this.sessions = sessions;
 }

 /**
  * Chart form: entries is pre-filled with entryCount untitled slots, colored cyclically like
  * sessions, and downloads starts empty to receive ticks.
  */
 public DownloadQueue(int entryCount, int sessionCapacity) {
  this.executorProvider = null;
  this.handlerProvider = null;
  this.downloads = new ObjectList(8, 0);
  this.entries = new ObjectList(entryCount, 0);

  for(int i = 0; i < entryCount; ++i) {
   ObjectArrayList entryList = (ObjectArrayList)this.entries;
   int color = DataTable.COLORS[entryList.size % 20];
   ValueHolder2 entry = new ValueHolder2();
   entry.priority = color;
   entry.title = null;
   entryList.add(entry);
  }

  this.sessions = new ObjectList(sessionCapacity, 0);
 }

 /**
  * Pack download form: a fresh plain Object becomes the monitor in entries and is also exposed as
  * lock.
  */
 public DownloadQueue(PackDataSource source, CallbackHandler2 handler) {
  this.entries = new Object();
  this.lock = this.entries;
  this.handlerProvider = source;
  this.first = source;
  this.executorProvider = handler;
  this.downloads = new ObjectList(16, 0);
 }

 /**
  * Screen form used by execute3: the widget supplies the session, and the controller is passed to
  * the editor.
  */
 public DownloadQueue(RoundStatusWidget widget, IconPicker firstPicker, IconPicker secondPicker, NetworkComponentsProvider provider, PlayRoomController controller) {
  this.sessions = widget;
  this.executorProvider = firstPicker;
  this.handlerProvider = secondPicker;
  this.downloads = provider;
  this.entries = controller;
 }
}
