/*
 * Fastjson type token that lets a JSON array be parsed as a List of String, keeping the generic
 * type at runtime.
 */
package app.task.ui;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class BannerImagesType extends TypeReference<List<String>> {

    final TaskDetailFragment fragment;

    BannerImagesType(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }
}
