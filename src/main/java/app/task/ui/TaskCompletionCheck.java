/*
 * Runs on the UI thread after a task request succeeds: when current_task equals total_task it
 * closes the dialog, shows a message and finishes, and otherwise it loads the next task.
 */
package app.task.ui;

import java.util.Objects;

class TaskCompletionCheck implements Runnable {
    final TaskRequestCallback callback;

    TaskCompletionCheck(TaskRequestCallback requestCallback) {
        callback = requestCallback;
    }

    @Override
    public void run() {
        // With Objects.equals, two missing values count as equal.
        if (Objects.equals(callback.fragment.taskData.getInteger("current_task"),
                callback.fragment.taskData.getInteger("total_task"))) {
            callback.fragment.loadingDialog.dismiss();
            callback.fragment.toast("任务已完成");
            callback.fragment.finish();
            return;
        }
        callback.fragment.loadTask();
    }
}
