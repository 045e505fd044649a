/*
 * Applies one page of transfer records on the UI thread. It clears the list when page is 1,
 * appends the parsed rows, and advances the paging state from the response's pagination metadata.
 */
package app.task.ui;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.ZhuanzhangRecord;

class TransferRecordTask
        implements Runnable
{
    final TransferResponseCallback owner;
    final String json;

    TransferRecordTask(TransferResponseCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }
    
    public void run()
    {
        // Page 1 means a fresh load, so the old rows are dropped. Later pages append to what is
        // already shown.
        if (owner.fragment.page == 1) {
            owner.fragment.listAdapter.clearData();
        }
        ZhuanzhangRecord record = new Gson().fromJson(json, ZhuanzhangRecord.class);
        if (record.getData().size() == 0) {
            owner.fragment.showEmpty();
        } else {
            owner.fragment.showComplete();
            owner.fragment.listAdapter.addData(record.getData());
        }
        // page moves forward only when pagination metadata is present. For example, after page 1
        // of 4 loads, page becomes 2 and totalPages 4, so load-more keeps requesting until page
        // reaches 5.
        if ((record.getMeta() != null) && (record.getMeta().getPagination() != null))
        {
            owner.fragment.page += 1;
            owner.fragment.totalPages = record.getMeta().getPagination().getTotal_pages();
        }
    }
}
