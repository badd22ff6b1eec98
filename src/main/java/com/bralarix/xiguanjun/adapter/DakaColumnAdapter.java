/*
 * Shows one tappable card per DakaModel with its icon, content text and a count of recorded days,
 * and passes taps on items not yet marked done to a listener set from outside. Items whose isDaka
 * flag is true get a covering mask and answer a tap with a toast instead of the callback. The
 * listener field is read when the tap happens, so it can be set before or after the rows bind.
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
import com.dralenix.base.utils.ToastUtils;

import java.util.List;

public class DakaColumnAdapter extends RecyclerView.Adapter<DakaColumnAdapter.VH> {
    private List<DakaModel> list;
    private LayoutInflater inflater;
    private Context context;

    public DakaColumnAdapter(Context context, List<DakaModel> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_daka_column, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        DakaModel model = list.get(position);
        // Both branches set the mask's visibility so a recycled row never keeps the mask state of
        // an item it showed before.
        if (model.isDaka()) {
            holder.mask.setVisibility(View.VISIBLE);
        } else {
            holder.mask.setVisibility(View.GONE);
        }
        holder.iv_icon.setImageResource(model.getDrawRes());
        holder.tv_title.setText(model.getContent());
        // The day count is the size of the dakaDate list, and a null list is shown as 0. For
        // example, three recorded dates give a count of 3.
        if (model.getDakaDate() == null) {
            holder.tv_day.setText("坚持了0天");
        } else {
            holder.tv_day.setText("坚持了" + model.getDakaDate().size() + "天");
        }


        // The handler captures the position given at bind time, and that is the index the listener
        // receives. With no listener set, a tap on an unfinished item does nothing.
        holder.cl_root.setOnClickListener(v -> {
            if (model.isDaka()) {
                ToastUtils.INSTANCE.show(context, "今日已经打过卡了！");
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_day;
        private ConstraintLayout cl_root;
        private View mask;

        public VH(@NonNull View itemView) {
            super(itemView);
            mask = itemView.findViewById(R.id.mask);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_day = itemView.findViewById(R.id.tv_day);
            cl_root = itemView.findViewById(R.id.cl_root);
        }
    }

    /**
     * Optional callback for taps on items whose isDaka flag is false. While it is null, such taps
     * are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
