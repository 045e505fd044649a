/*
 * Shows a list of items in a RecyclerView inside the UIDialog frame, where each row shows the
 * item's String.valueOf text. Tapping a row dismisses the dialog (when auto-dismiss is on) and
 * reports the row's position and item. Any frame button click reports a cancel instead. setList
 * replaces the backing list that the adapter reads.
 */
package com.galroza.tuitui.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galroza.tuitui.R;
import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu dialog: a list of items, a tap picks one and closes the dialog.
 */
public final class MenuDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private final List<Object> items = new ArrayList<>();
        private SelectListener listener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_menu);
            // A null confirm text hides the confirm button, leaving cancel as the only button.
            setConfirm(null);
            RecyclerView recyclerView = findViewById(R.id.rv_menu_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(new MenuAdapter());
        }

        /**
         * Takes a raw List of any objects and copies the elements into items, so later changes to
         * the caller's list are not seen here.
         */
        public Builder setList(List list) {
            items.clear();
            items.addAll(list);
            return this;
        }

        public Builder setListener(SelectListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Overrides the frame's click handler, so UIDialog's onConfirm and onCancel never run
            // here, and every button click counts as a cancel.
            autoDismiss();
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        }

        @SuppressWarnings("unchecked")
        private void onItemClick(int position) {
            autoDismiss();
            if (listener != null) {
                // The item reaches the SelectListener unchecked, so the listener's type parameter
                // must match what setList was given, or a cast on the listener's side fails.
                listener.onSelected(getDialog(), position, items.get(position));
            }
        }

        private final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
                // An empty anonymous ViewHolder is enough, because binding looks up the text view
                // each time.
                return new RecyclerView.ViewHolder(view) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView textView = holder.itemView.findViewById(R.id.tv_menu_text);
                textView.setText(String.valueOf(items.get(position)));
                // Reads the position at click time rather than keeping the bound one, so it
                // follows later changes to the adapter.
                holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        }
    }

    public interface SelectListener<T> {
        void onSelected(BaseDialog dialog, int position, T item);

        default void onCancel(BaseDialog dialog) {}
    }
}
