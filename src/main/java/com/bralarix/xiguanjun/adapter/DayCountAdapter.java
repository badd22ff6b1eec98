/*
 * Lists DayCountModel countdown entries, each showing its name and a day figure computed from its
 * date through TimeUtils. Taps go to an optional listener as a position. The figure is recomputed
 * on every bind rather than stored in the model, so it changes whenever the row is rebound.
 */
package com.bralarix.xiguanjun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.model.DayCountModel;
import com.bralarix.xiguanjun.utils.TimeUtils;

import java.util.List;

public class DayCountAdapter extends RecyclerView.Adapter<DayCountAdapter.DayVH> {
    private Context context;
    private List<DayCountModel> list;
    private LayoutInflater inflater;

    public DayCountAdapter(Context context, List<DayCountModel> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public DayVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_layout_day_count, parent, false);
        return new DayVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayVH holder, int position) {
        DayCountModel model = list.get(position);
        // The label below uses only the size of num and adds 1. So num 0 shows 1, and num 4 or -4
        // both show 5.
        int num = TimeUtils.getDaysBetweenDates(model.getDate());
        if (num > 0) {
            holder.tv_time_title.setText(model.getName());
        } else {
            holder.tv_time_title.setText(model.getName());
        }
        // num counts whole days from now to the date's midnight, so a date 3 days away shows 3, one
        // 3 days past shows 4, and today shows 1.
        holder.tv_date_num.setText("倒计时" + (Math.abs(num) + 1) + "天");

        // The listener receives the position captured at bind time. Taps do nothing while no
        // listener is set.
        holder.cl_root.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DayVH extends RecyclerView.ViewHolder {
        private TextView tv_time_title;
        private TextView tv_date_num;
        private ConstraintLayout cl_root;

        public DayVH(@NonNull View itemView) {
            super(itemView);
            cl_root = itemView.findViewById(R.id.cl_root);
            tv_time_title = itemView.findViewById(R.id.tv_time_title);
            tv_date_num = itemView.findViewById(R.id.tv_date_num);

        }
    }

    /**
     * Optional tap callback, read at click time, so it may be set after the adapter is attached.
     */
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Gets the index, in the constructor's list, of the tapped countdown row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
