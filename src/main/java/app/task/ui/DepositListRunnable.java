package app.task.ui;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.BaozhengjinDes;

/**
 * Applies one page of deposit records to RecordListFragment on the main thread.
 */
class DepositListRunnable implements Runnable {
    final DepositListCallback outer;
    final String result;

    DepositListRunnable(final DepositListCallback outer, final String result) {
        super();
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void run() {
        // On page 1 the adapter is cleared first, so a refresh replaces the list instead of
        // appending to it.
        if (this.outer.fragment.page == 1) {
            this.outer.fragment.completedTaskAdapter.clearData();
        }
        final BaozhengjinDes banner = new Gson().fromJson(this.result, BaozhengjinDes.class);
        if (banner.getData().size() == 0) {
            this.outer.fragment.showEmpty();
        } else {
            this.outer.fragment.showComplete();
            this.outer.fragment.completedTaskAdapter.addData(banner.getData());
        }
        // page advances only when pagination meta is present. Example: on page 1 with total_pages
        // 3, page becomes 2 and totalPages becomes 3.
        if (banner.getMeta() != null && banner.getMeta().getPagination() != null) {
            ++this.outer.fragment.page;
            this.outer.fragment.totalPages = banner.getMeta().getPagination().getTotal_pages();
        }
    }
}
