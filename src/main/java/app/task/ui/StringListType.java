/*
 * Fastjson type token for List<String>, which keeps the element type at runtime; it is built with
 * a TaskDetailFragment.
 */
package app.task.ui;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class StringListType extends TypeReference<List<String>> {
    final TaskDetailFragment fragment;

    StringListType(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }
}
