/*
 * Compares the current_task and total_task counters in the fragment's taskJson. When they match,
 * it closes the loading dialog, shows a toast and finishes. Otherwise it asks the fragment for the
 * task list again.
 */
package app.task.ui;

import java.util.Objects;

/**
 * Runs on the UI thread after a task status response. Decides whether the task is finished or the
 * list must be fetched again.
 */
class TaskDetailCompletionCheck implements Runnable {
    final TaskStatusCallback callback;

    TaskDetailCompletionCheck(TaskStatusCallback owner) {
        this.callback = owner;
    }

    @Override
    public void run() {
        // Objects.equals compares the boxed Integers by value, and two missing fields also count
        // as equal.
        if (Objects.equals(callback.fragment.taskJson.getInteger("current_task"), callback.fragment.taskJson.getInteger("total_task"))) {
            callback.fragment.loadingDialog.dismiss();
            callback.fragment.toast("任务已完成");
            callback.fragment.finish();
        } else {
            // Any mismatch takes this branch, including when only one of the two counters is
            // present.
            callback.fragment.requestTaskList();
        }
    }
}
