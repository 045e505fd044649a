/*
 * Subclassing TypeReference keeps the List<Bean> type argument at runtime, so fastjson can build
 * Bean elements.
 */
package app.task.ui;

import com.alibaba.fastjson.TypeReference;
import com.galroza.tuitui.net.module.Bean;

import java.util.List;

class BeanListType
        extends TypeReference<List<Bean>> {
    final BeanParseTask task;

    BeanListType(BeanParseTask task) {
        this.task = task;
    }
}
