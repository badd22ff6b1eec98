/*
 * Lists the targets that ModelManager marks as finished and lets a long press reset one.
 * getFinishData copies the finished entries into a local list before the adapter is built, and the
 * empty label shows when none qualify. A reset marks the entry unfinished in ModelManager, posts
 * an "EVENT_TARGET_ACTION" event so other screens refresh, and drops the entry from the local
 * list.
 */
package com.bralarix.xiguanjun.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.adapter.DakaListAdapter;
import com.bralarix.xiguanjun.manager.ModelManager;
import com.bralarix.xiguanjun.model.DakaModel;
import com.bralarix.xiguanjun.widget.dialog.ResetDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class FinishTargetActivity extends BaseActivity {

    private ImageView iv_back;
    private RecyclerView rcv_list;
    private DakaListAdapter adapter;
    /**
     * Holds only the finished models, in the manager's order; positions passed in by the adapter
     * index into this list.
     */
    private List<DakaModel> list;
    private ResetDialog dialog;
    private TextView tv_empty;
   @Override
    public void initView() {
       iv_back = findViewById(R.id.iv_back);
       rcv_list = findViewById(R.id.rcv_list);
       tv_empty = findViewById(R.id.tv_empty);
       iv_back.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        getFinishData();
        adapter = new DakaListAdapter(getBaseContext(),list);
        rcv_list.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rcv_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnLongClickListener(this::showDlg);
        if (list.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
        }else{
            tv_empty.setVisibility(View.GONE);
        }
    }

    private void getFinishData(){
        List<DakaModel> origin = ModelManager.getInstance().getList();
        // A null or empty source leaves the list empty, and initData then shows the empty label.
        if (origin == null || origin.size() == 0) {
            return;
        }
        for (DakaModel model:origin
             ) {
            if (model.isFinish()) {
                list.add(model);
            }
        }
    }

    private void showDlg(int index){
        // A dialog still open from an earlier long press is closed first, so only one is ever
        // shown.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ResetDialog(FinishTargetActivity.this);
        dialog.setOnResetClickListener(new ResetDialog.OnResetClickListener() {
            @Override
            public void onResetClick() {
                // The id is read before list.remove below, because index still points at the entry
                // that was long-pressed.
                ModelManager.getInstance().finishModel(list.get(index).getId(),false);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post("reset","EVENT_TARGET_ACTION");
                list.remove(index);
                dialog.dismiss();
                dialog = null;
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.show();
    }

    @Override
    public int getResource() {
        return R.layout.activity_finish_target;
    }
}
