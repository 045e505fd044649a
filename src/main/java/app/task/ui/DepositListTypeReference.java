/*
 * Captures the full generic type List<BaozhengjinReturn> in a subclass, so fastjson can build
 * typed elements despite type erasure.
 */
package app.task.ui;

import com.alibaba.fastjson.TypeReference;
import com.galroza.tuitui.net.module.BaozhengjinReturn;

import java.util.List;

class DepositListTypeReference extends TypeReference<List<BaozhengjinReturn>> {
    final DepositPageRunnable runnable;

    DepositListTypeReference(final DepositPageRunnable runnable) {
        super();
        this.runnable = runnable;
    }
}
