/*
 * Type token for fastjson parsing into List<Bean>; it also keeps the BannerListRunnable that
 * created it.
 */
package app.task.ui;

import com.alibaba.fastjson.TypeReference;
import com.galroza.tuitui.net.module.Bean;

import java.util.List;

/**
 * The subclass keeps the generic List<Bean> type at runtime so fastjson knows the element type.
 */
class BannerBeanListType extends TypeReference<List<Bean>> {
    final BannerListRunnable runnable;

    BannerBeanListType(BannerListRunnable runnable) {
        this.runnable = runnable;
    }
}
