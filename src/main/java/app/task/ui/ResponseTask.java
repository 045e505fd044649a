package app.task.ui;

class ResponseTask implements Runnable {
    final ResponseCallback callback;
    final String json;

    ResponseTask(ResponseCallback callback, String body) {
        this.callback = callback;
        json = body;
    }

    @Override
    public void run() {
        // Already on the UI thread, so runOnUiThread runs MessageResultTask straight away.
        callback.fragment.showEmpty();
        callback.fragment.getAttachActivity().runOnUiThread(new MessageResultTask(ResponseTask.this));
    }
}
