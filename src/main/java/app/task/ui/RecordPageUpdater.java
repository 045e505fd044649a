/*
 * Applies one page of records to RecordListFragment on the UI thread: page 1 first clears the
 * adapter, then the Gson-parsed data is appended and the empty or complete state is chosen from
 * the adapter's total item count.
 */
package app.task.ui;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.ZhuanzhangRecord;

class RecordPageUpdater implements Runnable {
    final RecordCallback host;
    final String json;
    RecordPageUpdater(RecordCallback callback, String jsonText) {
        this.host = callback;
        this.json = jsonText;
    }
    @Override
    public void run() {
        if (host.fragment.page == 1) {
            host.fragment. recordAdapter.clearData();
        }
        ZhuanzhangRecord record = new Gson().fromJson(json, ZhuanzhangRecord.class);

        host.fragment.recordAdapter.addData(record.getData());
        if (host.fragment.recordAdapter.getItemCount() == 0) {
            host.fragment.showEmpty();
        } else {
            host.fragment.showComplete();
        }
        // The page only advances when pagination is present, e.g. page 2 becomes 3; otherwise the
        // next request asks for the same page again.
        if (record.getMeta() != null && record.getMeta().getPagination() != null) {
            host.fragment. page++;
            host.fragment.  totalPages = record.getMeta().getPagination().getTotal_pages();
        }
    }
}
