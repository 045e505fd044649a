/*
 * A fastjson TypeReference that carries the generic target List<Message>, which MessageParseTask
 * uses to parse the data array.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.galroza.tuitui.net.module.Message;

import java.util.List;

class MessageListTypeReference extends TypeReference<List<Message>> {
    final MessageParseTask task;

    MessageListTypeReference(MessageParseTask task){
        super();
        this.task = task;
    }
}
