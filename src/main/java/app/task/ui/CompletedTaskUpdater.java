/*
 * Parses one page of completed tasks with Gson on the UI thread, then clears or appends adapter
 * rows, toggles the empty or content view, and advances the fragment's page and pageCount from the
 * pagination block.
 */
package app.task.ui;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.CompletedTask;

class CompletedTaskUpdater implements Runnable {
    final CompletedTaskCallback owner;
    final String json;

    CompletedTaskUpdater(CompletedTaskCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        CompletedTask data = new Gson().fromJson(json, CompletedTask.class);
        // Page 1 means a first load or a refresh, so the old rows are cleared before the new page
        // is added.
        if (owner.fragment.page == 1) {
            owner.fragment.adapter.clearData();
        }
        if (data.getData().size() == 0) {
            owner.fragment.showEmpty();
        } else {
            owner.fragment.showComplete();
            owner.fragment.adapter.addData(data.getData());
        }
        // Without meta or pagination, page is not advanced and pageCount keeps its old value.
        if (data.getMeta() != null && data.getMeta().getPagination() != null) {
            owner.fragment.page++;
            owner.fragment.pageCount = data.getMeta().getPagination().getTotal_pages();
        }

    }
}
