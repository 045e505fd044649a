/*
 * Fastjson TypeReference that captures List<String> as the target type for parsing; it also keeps
 * the PosterLoadRunnable passed in.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class StringListTypeReference extends TypeReference<List<String>> {
        final PosterLoadRunnable host;
        StringListTypeReference(PosterLoadRunnable runnable){
            host = runnable;
        }
    }
