/*
 * Handles an error body of the team list request. It shows the list's empty state, then runs
 * MessageResultTask, which is given this task and so can reach both the body and the fragment.
 */
package app.task.ui;

class TeamListErrorTask implements Runnable {
    final TeamListCallback callback;
    final String json;

    TeamListErrorTask(TeamListCallback callback, String body) {
        this.callback = callback;
        json = body;
    }

    @Override
    public void run() {
        // Already on the UI thread, so runOnUiThread runs MessageResultTask straight away.
        callback.fragment.showEmpty();
        callback.fragment.getAttachActivity().runOnUiThread(new MessageResultTask(this));
    }
}
