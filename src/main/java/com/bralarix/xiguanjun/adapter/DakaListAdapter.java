/*
 * Lists DakaModel entries as rows with a cover, content text and the number of recorded days. Long
 * presses go to an optional listener as the row's position. Rows have no tap action, so the long
 * press is the only interaction wired here.
 */
package com.bralarix.xiguanjun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.model.DakaModel;

import java.util.List;

public class DakaListAdapter extends RecyclerView.Adapter<DakaListAdapter.VH> {
    private List<DakaModel> list;
    private LayoutInflater inflater;
    private Context context;

    public DakaListAdapter(Context context, List<DakaModel> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_daka_info, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        DakaModel model = list.get(position);
        holder.iv_cover.setImageResource(model.getDrawRes());
        holder.tv_title.setText(model.getContent());
        // The day label is the size of the dakaDate list, shown as 0 when that list is null. For
        // example, five dates give 5天.
        if (model.getDakaDate() == null) {
            holder.tv_day.setText("0天");
        } else {
            holder.tv_day.setText(model.getDakaDate().size() + "天");
        }
        // The handler captures the bind-time position. It returns true even when no listener is
        // set, so the long press is always consumed and no click follows it.
        holder.cl_root.setOnLongClickListener(v -> {

            if (onLongClickListener != null) {
                onLongClickListener.onItemLongClick(position);
            }
            return true;
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private ConstraintLayout cl_root;
        private ImageView iv_cover;
        private TextView tv_title;
        private TextView tv_day;

        public VH(@NonNull View itemView) {
            super(itemView);
            cl_root = itemView.findViewById(R.id.cl_root);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_day = itemView.findViewById(R.id.tv_day);
        }
    }

    /**
     * Set from outside at any time. It is read when the long press happens, so being null at bind
     * time is harmless.
     */
    private OnLongClickListener onLongClickListener;

    public OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * Receives the adapter position of the long-pressed row, which is an index into the list
     * passed to the constructor.
     */
    public interface OnLongClickListener {
        void onItemLongClick(int position);
    }
}
