/*
 * On the UI thread, extracts the "data" field of a response, parses it into a list of Bean objects
 * and appends them to the home fragment's adapter.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;

import java.util.List;

class BeanParseTask
        implements Runnable
{
    final BeanResponseCallback owner;
    final String json;

    BeanParseTask(BeanResponseCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }
    
    public void run()
    {
        // Parses in two passes: first the outer object, then the text of its "data" field, using
        // the element type from BeanListType.
        List list = JSON.parseObject(JSON.parseObject(json).getString("data"), new BeanListType(this));
        owner.fragment.homeAdapter.addData(list);
    }
}
