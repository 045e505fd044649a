/*
 * Calls showComplete on the process fragment, run on the UI thread after an error reply.
 */
package app.task.ui;

class RefreshTaskRunnable implements Runnable {
    final ProcessTaskCallback owner;

    RefreshTaskRunnable(ProcessTaskCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        this.owner.fragment.showComplete();
    }
}
