/*
 * Fastjson type token that parses TaskFragment's task "images" JSON array as a List of String.
 */
package app.task.ui;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class TaskImagesType extends TypeReference<List<String>> {

    final TaskFragment fragment;

    TaskImagesType(TaskFragment fragment) {
        this.fragment = fragment;
    }
}
