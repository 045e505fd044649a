/*
 * Turns a fastjson response into BaozhengjinReturn rows for RecordListFragment's returnAdapter.
 * The list under the "data" field is read with the type captured by DepositListTypeReference.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.net.module.BaozhengjinReturn;

import java.util.List;

class DepositPageRunnable implements Runnable {
    final DepositPageCallback callback;
    final String result;

    DepositPageRunnable(final DepositPageCallback callback, final String result) {
        super();
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        final JSONObject jsonObject = JSON.parseObject(this.result);
        final List<BaozhengjinReturn> list = JSON.parseObject(jsonObject.getString("data"), new DepositListTypeReference(this));
        // A missing or empty list shows the empty state. Otherwise rows are appended without
        // clearing, and there is no page tracking, unlike the deposit list.
        if (list == null || list.size() == 0) {
            this.callback.fragment.showEmpty();
        } else {
            this.callback.fragment.showComplete();
            this.callback.fragment.returnAdapter.addData(list);
        }
    }
}
