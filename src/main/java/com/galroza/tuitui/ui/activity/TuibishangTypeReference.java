/*
 * Fastjson type token for Tuibishang, built with a PageParseTask and holding a reference to it.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.galroza.tuitui.net.module.Tuibishang;

class TuibishangTypeReference extends TypeReference<Tuibishang> {
    final PageParseTask task;

    TuibishangTypeReference(PageParseTask task) {
        this.task = task;
    }
}
