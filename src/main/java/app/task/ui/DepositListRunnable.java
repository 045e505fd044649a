/*
 * Applies one page of the deposit list to RecordListFragment. It parses the body with Gson and
 * appends the rows to depositAdapter. It then advances the page counter that LoadMoreListener
 * checks before asking for more.
 */
package app.task.ui;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.BaozhengjinDes;

class DepositListRunnable implements Runnable {
    final DepositListCallback callback;
    final String result;

    DepositListRunnable(final DepositListCallback callback, final String result) {
        super();
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // Page 1 means a fresh load, so old rows are cleared first and replaced rather than
        // appended to.
        if (this.callback.fragment.page == 1) {
            this.callback.fragment.depositAdapter.clearData();
        }
        final BaozhengjinDes deposits = new Gson().fromJson(this.result, BaozhengjinDes.class);
        if (deposits.getData().size() == 0) {
            this.callback.fragment.showEmpty();
        } else {
            this.callback.fragment.showComplete();
            this.callback.fragment.depositAdapter.addData(deposits.getData());
        }
        // The counter moves only when pagination metadata is present. For example, after page 1 of
        // 3 the fragment holds page 2 and totalPages 3.
        if (deposits.getMeta() != null && deposits.getMeta().getPagination() != null) {
            ++this.callback.fragment.page;
            this.callback.fragment.totalPages = deposits.getMeta().getPagination().getTotal_pages();
        }
    }
}
