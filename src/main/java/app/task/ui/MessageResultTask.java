/*
 * Runnable that handles the error JSON held by a TeamListErrorTask. It hides the fragment's dialog
 * and parses the body. If the message contains "完善认证", it shows a confirm dialog that leads to
 * RenzhengActivity; otherwise it shows the message as a toast.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class MessageResultTask implements Runnable {
    final TeamListErrorTask errorTask;

    MessageResultTask(TeamListErrorTask errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public void run() {
        errorTask.callback.fragment.hideDialog();
        // The body must be a JSON object with a "message" string, because contains is called on
        // that value.
        JSONObject jsonObject = JSON.parseObject(errorTask.json);
        // 需要完善认证时弹窗引导去认证，否则直接提示
        if (jsonObject.getString("message").contains("完善认证")) {
            // setAutoDismiss(false) keeps the dialog open after confirm; the listener then calls
            // finish() on the fragment.
            new ConfirmDialog.Builder(errorTask.callback.fragment
                    .getAttachActivity()).setTitle("提示").setMessage(jsonObject.getString("message")).setConfirm("确定").setCancel(null).setAutoDismiss(false).setListener(new ProfileCompleteDialogListener(this)).show();
        } else {
            errorTask.callback.fragment
                    .toast(jsonObject.getString("message"));
        }
    }
}
