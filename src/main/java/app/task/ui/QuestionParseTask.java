/*
 * Parses a Question page on the UI thread and either shows the empty state or appends the rows to
 * the fragment's questionAdapter. It then advances the fragment's page counter and total page
 * count when pagination metadata is present.
 */
package app.task.ui;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.Question;

class QuestionParseTask implements Runnable {
    final String json;
    final QuestionCallback callback;

    QuestionParseTask(QuestionCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        Gson gson = new Gson();

        Question questions = gson.fromJson(json, Question.class);
        // Nothing is cleared here, so rows from earlier pages stay and each non-empty page is
        // appended.
        if (questions.getData().size() == 0) {
            callback.fragment.showEmpty();
        } else {
            callback.fragment.showComplete();
            callback.fragment.questionAdapter.addData(questions.getData());
        }
        if (questions.getMeta() != null && questions.getMeta().getPagination() != null) {
            callback.fragment.page += 1;
            callback.fragment.totalPages = questions.getMeta().getPagination().getTotal_pages();
        }
    }
}
