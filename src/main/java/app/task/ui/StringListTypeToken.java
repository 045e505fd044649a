/*
 * Fastjson type token for parsing into a List of String; the fragment reference is only stored.
 */
package app.task.ui;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class StringListTypeToken extends TypeReference<List<String>> {
    final TaskFragment owner;

    StringListTypeToken(TaskFragment taskFragment) {
        owner = taskFragment;
    }
}
