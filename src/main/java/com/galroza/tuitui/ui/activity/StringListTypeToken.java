/*
 * Captures List<String> as a fastjson TypeReference so JSON arrays parse into string lists; it
 * holds its creating ProductDetailFillTask.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class StringListTypeToken extends TypeReference<List<String>> {
    final ProductDetailFillTask task;

    StringListTypeToken(ProductDetailFillTask productDetailFillTask) {
        this.task = productDetailFillTask;
    }
}
