/*
 * Renders a timeline of check-in records, one DakaLineModel per row. Each row shows the wrapped
 * item's cover and content, the record's time text, and an optional date header. The model's
 * showDate flag decides which rows show the header, so the adapter never compares neighbouring
 * dates itself.
 */
package com.bralarix.xiguanjun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.model.DakaLineModel;
import com.bralarix.xiguanjun.utils.TimeUtils;

import java.util.List;

public class DayLineAdapter extends RecyclerView.Adapter<DayLineAdapter.LineVH> {
    private Context context;
    private List<DakaLineModel> list;
    private LayoutInflater inflater;


    public DayLineAdapter(Context context, List<DakaLineModel> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public LineVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_day_line, parent, false);
        return new LineVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LineVH holder, int position) {
        DakaLineModel model = list.get(position);

        // The header text is set on every row, even hidden ones. Visibility is set in both
        // branches so recycled rows do not carry over another record's header state.
        holder.tv_date.setText(TimeUtils.formatDate0(model.getDate()) + "打卡记录");
        if (model.isShowDate()) {
            holder.tv_date.setVisibility(View.VISIBLE);
        } else {
            holder.tv_date.setVisibility(View.GONE);
        }
        // getLineData must be non-null here. The cover and title come from the wrapped item rather
        // than from the record.
        holder.iv_cover.setImageResource(model.getLineData().getDrawRes());
        holder.tv_title.setText(model.getLineData().getContent());
        holder.tv_time.setText(model.getDakaTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LineVH extends RecyclerView.ViewHolder {
        private TextView tv_date;
        private ImageView iv_cover;
        private TextView tv_title;
        private TextView tv_time;

        public LineVH(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
