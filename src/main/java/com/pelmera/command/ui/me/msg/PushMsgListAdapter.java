/*
 * Shows history push messages in a RecyclerView, one row per entity, with its time, read icon,
 * title and body. The adapter keeps the caller's list itself rather than a copy, so removeItem
 * shrinks that same list and the owner's index lookups stay in step. Clicks and long clicks go to
 * optional listeners, which receive the holder's current adapter position and use it to index the
 * list.
 */
package com.pelmera.command.ui.me.msg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmera.command.R;
import com.pelmera.command.bean.HistoryMessageEntity;

import java.util.List;

public class PushMsgListAdapter extends RecyclerView.Adapter {
    private List<HistoryMessageEntity> messages;
    /**
     * Overwritten on every bind with the message at that position, so it only holds the row bound
     * most recently, not a selection.
     */
    private HistoryMessageEntity currentMessage = null;
    public Context context;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public PushMsgListAdapter(Context context, List<HistoryMessageEntity> list) {
        this.context = context;
        this.messages = list;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, since RecyclerView attaches the row view itself.
        View item = LayoutInflater.from(context).inflate(R.layout.item_push_msg_list, parent, false);
        return new ItemViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public void bindItemViewHolder(final ItemViewHolder holder, final int position) {
        currentMessage = messages.get(position);
        // Listeners are set again on each bind and read holder.getAdapterPosition() when fired
        // rather than the bound position, so a row that shifted after removeItem reports its new
        // index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });

        //设置时间
        holder.timeView.setText(currentMessage.getSendtime());
        //设置是否读过
        if ("1".equals(currentMessage.getState())) {
            holder.readStatusView.setImageResource(R.mipmap.read_already);
        } else {
            holder.readStatusView.setImageResource(R.mipmap.read_no);
        }
        //设置标题
        holder.titleView.setText(currentMessage.getTitle());
        //设置内容
        holder.bodyView.setText(currentMessage.getMessage());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Same as messages.size(): an empty list gives 0 rows, and a null list throws here.
        return messages.size() > 0 ? messages.size() : 0;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        public void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void removeItem(int position) {
        // Removes from the shared list first, then notifies only that slot so the rows below move
        // up without a full data reset.
        messages.remove(position);
        notifyItemRemoved(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private ImageView readStatusView;
        private TextView bodyView;

        public ItemViewHolder(View itemView) {
            // Looks up the four row views once per holder, so later binds reuse them instead of
            // searching the layout again.
            super(itemView);
            titleView = itemView.findViewById(R.id.xx_txt_title);
            timeView = itemView.findViewById(R.id.xx_txt_time);
            readStatusView = itemView.findViewById(R.id.xx_im_read_write);
            bodyView = itemView.findViewById(R.id.xx_txt_body);
        }

    }
}
