/*
 * Builds a list dialog whose rows can be selected singly or in multiples, with the maximum
 * enforced on each tap and the minimum on confirm. SelectDialogBuilder inflates the layout, owns a
 * SelectAdapter that keeps a map from row position to item, and forwards the item list,
 * preselection and count limits to it. A button click passes through a SingleClick debounce, using
 * AspectJ join-point objects and state held by SingleClickAspect, before onClickBody reports the
 * selection map or a cancel to the OnSelectListener.
 */
package com.galroza.tuitui.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.aop.SingleClickAspect;
import com.galroza.tuitui.common.BaseRecyclerAdapter;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public final class SelectDialog {

    /**
     * On confirm, the map keys are adapter positions and the values are the items found at those
     * positions.
     */
    public interface OnSelectListener<T> {
        void onConfirm(BaseDialog dialog, HashMap<Integer, T> data);
        void onCancel(BaseDialog dialog);
    }

    private static final class SelectAdapter extends BaseRecyclerAdapter<Object> implements com.hjq.base.BaseAdapter.OnItemClickListener {

        /**
         * The defaults give multiple choice with no upper bound and at least one item required on
         * confirm; setting both to 1 gives single choice.
         */
        private int minCount = 1, maxCount = Integer.MAX_VALUE;

        private void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        private void setMinCount(int minCount) {
            this.minCount = minCount;
        }

        private int getMinCount() {
            return minCount;
        }

        /**
         * Keyed by adapter position. getSelected hands out this same map, so a listener holding it
         * sees any later changes made by taps.
         */
        @SuppressLint("UseSparseArrays")
        private final HashMap<Integer, Object> selected = new HashMap<>();

        private HashMap<Integer, Object> getSelected() {
            return selected;
        }

        private boolean isSingleChoice() {
            return maxCount == 1 && minCount == 1;
        }

        /**
         * Switches to single choice; entries already in selected stay where they are.
         */
        private void reset() {
            setMaxCount(1);
            setMinCount(1);
        }

        private SelectAdapter(Context context) {
            super(context);
            setOnItemClickListener(this);
        }

        /**
         * Each index is stored with the item at that position when this runs, so set the item list
         * first; repeating an index overwrites its entry.
         */
        private void selectItems(int... indexArray) {
            for (int index : indexArray) {
                selected.put(index, getItem(index));
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SelectItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SelectItemHolder();
        }

        /**
         * Example with maxCount 3 and rows 0, 1 and 2 selected: tapping row 4 shows the max hint
         * with 3, and tapping row 1 deselects it. With maxCount 1, a new tap replaces the old
         * choice.
         */
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if (selected.containsKey(position)) {
                if (isSingleChoice()) {
                    // In single choice, tapping the chosen row again does not clear it.
                    return;
                }
                selected.remove(position);
                notifyItemChanged(position);
            } else if (maxCount == 1 || selected.size() < maxCount) {
                if (maxCount == 1) {
                    // Clearing first and refreshing every row unchecks the previous choice before
                    // the new one is stored.
                    selected.clear();
                    notifyDataSetChanged();
                }
                selected.put(position, getItem(position));
                notifyItemChanged(position);
            } else {
                ToastUtils.show(String.format(getString(R.string.select_max_hint), maxCount));
            }
        }

        final class SelectItemHolder extends BaseViewHolder {

            private final TextView textView;
            private final CheckBox checkBox;

            SelectItemHolder() {
                super(R.layout.item_select);
                textView = findViewById(R.id.tv_select_text);
                checkBox = findViewById(R.id.tv_select_checkbox);
            }

            /**
             * The checkbox only mirrors the map; it is made non-clickable when maxCount is 1 and
             * disabled otherwise, so it cannot be toggled apart from the map.
             */
            @Override
            public void bind(int position) {
                textView.setText(getItem(position).toString());
                checkBox.setChecked(selected.containsKey(position));
                if (maxCount == 1) {
                    checkBox.setClickable(false);
                } else {
                    checkBox.setEnabled(false);
                }
            }
        }
    }

    public static final class SelectDialogBuilder extends UIDialog.Builder<SelectDialogBuilder> {

        /**
         * Created once in the static initializer and reused to build the join point for each
         * click.
         */
        private static JoinPoint.StaticPart clickJoinPoint;
        /**
         * Read from onClick by reflection on the first click, then cached here.
         */
        private static Annotation singleClickAnnotation;

        private final SelectAdapter adapter;
        private OnSelectListener listener;

        static {
            initJoinPoints();
        }

        public SelectDialogBuilder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_select);
            RecyclerView recyclerView = findViewById(R.id.rv_select_list);
            // With no item animator, notifyItemChanged redraws the checkbox at once, without the
            // default change animation.
            recyclerView.setItemAnimator(null);
            adapter = new SelectAdapter(getContext());
            recyclerView.setAdapter(adapter);
        }

        // Registers the join point used by the click advice around onClick
        private static void initJoinPoints() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SelectDialog.java", SelectDialogBuilder.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.galroza.tuitui.ui.dialog.B$a", "android.view.View", "v", "", "void"), 110);
        }

        public SelectDialogBuilder setItems(String... items) {
            return setItemList(Arrays.asList(items));
        }

        public SelectDialogBuilder setItemsByRes(int... items) {
            List<String> list = new ArrayList<>(items.length);
            for (int id : items) {
                list.add(getString(id));
            }
            return setItemList(list);
        }

        /**
         * Replaces the adapter data but leaves the selection map untouched, so its keys may refer
         * to positions in the old list.
         */
        public SelectDialogBuilder setItemList(List list) {
            adapter.setData(list);
            return this;
        }

        public SelectDialogBuilder setSelectedItems(int... indexArray) {
            adapter.selectItems(indexArray);
            return this;
        }

        public SelectDialogBuilder resetSelection() {
            adapter.reset();
            return this;
        }

        public SelectDialogBuilder setMaxSelect(int count) {
            adapter.setMaxCount(count);
            return this;
        }
        public SelectDialogBuilder setMinSelect(int count) {
            adapter.setMinCount(count);
            return this;
        }

        public SelectDialogBuilder setListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
                Annotation annotation = singleClickAnnotation;
                if (annotation == null) {
                    annotation = SelectDialogBuilder.class.getDeclaredMethod("onClick", View.class)
                            .getAnnotation(SingleClick.class);
                    singleClickAnnotation = annotation;
                }
                onClickAdvice(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Ignores a repeated click on the same view within the annotated interval
        private static final void onClickAdvice(SelectDialogBuilder builder, View view, JoinPoint joinPoint,
                SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            // The last View argument is the one checked; if there is no View argument, the body
            // never runs.
            Object[] args = proceedingJoinPoint.getArgs();
            View clickedView = null;
            for (Object arg : args) {
                if (arg instanceof View) {
                    clickedView = (View) arg;
                }
            }
            if (clickedView != null) {
                long now = Calendar.getInstance().getTimeInMillis();
                // Example with value 1000: a click at 5600 ms on the same id as a click at 5000 ms
                // is dropped, since 600 < 1000. A different id, or a click at 6000 ms or later,
                // passes and becomes the new last click.
                if (now - SingleClickAspect.getLastClickTime(aspect) < singleClick.value()
                        && clickedView.getId() == SingleClickAspect.getLastClickId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }
                SingleClickAspect.setLastClickTime(aspect, now);
                SingleClickAspect.setLastClickId(aspect, clickedView.getId());
                onClickBody(builder, view, proceedingJoinPoint);
            }
        }

        /**
         * Dispatches on the view id; ids other than the confirm and cancel buttons are ignored.
         */
        private static final void onClickBody(SelectDialogBuilder builder, View view, JoinPoint joinPoint) {
            switch (view.getId()) {
                case R.id.tv_ui_confirm:
                    HashMap map = builder.adapter.getSelected();
                    // Example with minCount 2 and one row selected: the dialog stays open and the
                    // min hint shows 2. With two or more rows selected, the dialog is dismissed
                    // and the listener gets the live selection map.
                    if (map.size() >= builder.adapter.getMinCount()) {
                        builder.autoDismiss();
                        if (builder.listener != null) {
                            builder.listener.onConfirm(builder.getDialog(), map);
                        }
                    } else //noinspection DefaultLocale
                        ToastUtils.show(String.format(builder.getString(R.string.select_min_hint), builder.adapter.getMinCount()));
                    break;
                case R.id.tv_ui_cancel:
                    builder.autoDismiss();
                    if (builder.listener != null) {
                        builder.listener.onCancel(builder.getDialog());
                    }
                    break;
                default:
                    break;
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to the inferred type lets a checked Throwable escape onClick, which cannot
            // declare it, and the RuntimeException return type lets the caller write throw
            // rethrow(...).
            throw (T) thrown;
        }

    }

}
