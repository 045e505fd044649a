/*
 * Wraps a PopupWindow whose content is a RecyclerView. The Builder inflates the list, gives it an
 * adapter that reads the Builder's items field on each bind, and creates the window at once.
 * setList and setListener only store values, showAsDropDown opens the window, and a row tap goes
 * through onItemClick, which dismisses the window before notifying the listener.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galroza.tuitui.R;

/**
 * A list that drops down below a view; a tap on a row reports it and closes the list.
 */
public final class MenuPopup {

    public interface OnListener {
        void onSelected(PopupWindow popup, int position, Object item);
    }

    public static final class Builder {

        private final PopupWindow popup;
        /**
         * Starts empty, so getItemCount returns 0 if setList is never called.
         */
        private Object[] items = new Object[0];
        private OnListener listener;

        public Builder(Context context) {
            RecyclerView list = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.popup_menu, null);
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false)) {};
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView.findViewById(R.id.tv_menu_text)).setText(String.valueOf(items[position]));
                    // Reads the position at tap time, not bind time, so a row reports its current
                    // position.
                    holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
                }

                @Override
                public int getItemCount() {
                    return items.length;
                }
            });
            // The last argument makes the window focusable, so it takes input focus from the
            // window under it.
            popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        public Builder setList(Object[] items) {
            // Kept by reference and nothing notifies the adapter, so call this before
            // showAsDropDown.
            this.items = items;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        public PopupWindow showAsDropDown(View anchor) {
            popup.showAsDropDown(anchor);
            return popup;
        }

        private void onItemClick(int position) {
            popup.dismiss();
            if (listener != null) {
                listener.onSelected(popup, position, items[position]);
            }
        }
    }
}
