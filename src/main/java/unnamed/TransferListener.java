/*
 * Callbacks a transfer calls on cancel, finish, pause and resume, plus run.
 */
package unnamed;

public interface TransferListener {
 void onCancel();

 void onFinish();

 void onPause();

 void onResume();

 void run();
}
