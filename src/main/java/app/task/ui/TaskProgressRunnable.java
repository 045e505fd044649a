package app.task.ui;

/**
 * ProcessTaskFragment's task tick; nothing posts it, so it does nothing.
 */
class TaskProgressRunnable implements Runnable {
    final ProcessTaskFragment fragment;

    TaskProgressRunnable(ProcessTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    }
}
