/*
 * Lists the unfinished check-in models in a vertical list. A long press opens a DakaEditDialog to
 * finish, edit or delete the model, and the add button opens the add-target screen with a null
 * model. Finish and delete update ModelManager, drop the row locally and post EVENT_TARGET_ACTION,
 * which OneFragment handles by rebuilding its grid. The fragment registers with EventBus after its
 * view is set up and unregisters in onDetach. EVENT_ADD_NEW_TARGET reloads the list and re-posts
 * EVENT_TARGET_ACTION, while EVENT_TARGET_ACTION itself reloads only for the action "reset".
 */
package com.bralarix.xiguanjun.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.Navigation;
import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.adapter.DakaListAdapter;
import com.bralarix.xiguanjun.manager.ModelManager;
import com.bralarix.xiguanjun.model.DakaModel;
import com.bralarix.xiguanjun.widget.dialog.DakaEditDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TwoFragment extends BaseFragment {

    private TextView tv_add;
    private RecyclerView rcv_list;
    /**
     * Same instance as the adapter's data, so it is always refilled or changed in place.
     */
    private List<DakaModel> list;
    private DakaListAdapter adapter;
    private DakaEditDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_two, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        initData();
        // Registered only after initData, so list and adapter already exist when a subscriber
        // first runs.
        EventBus.getDefault().register(this);
    }

    public void initView(View view) {
        rcv_list = view.findViewById(R.id.rcv_list);
        tv_add = view.findViewById(R.id.tv_add);

    }

    public void initData() {
        list = new ArrayList<>();
        list.addAll(pkgNoFinish(ModelManager.getInstance().getList()));
        adapter = new DakaListAdapter(getContext(), list);
        rcv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_list.setAdapter(adapter);
        // The adapter reports a row position. The dialog callbacks below keep that position and
        // read list.get(index) when a button is pressed.
        adapter.setOnLongClickListener((index) -> showDlg(index));
        adapter.notifyDataSetChanged();
        tv_add.setOnClickListener(v -> Navigation.gotoAddTarget(getContext(), null));

    }

    /**
     * Any earlier dialog is dismissed first, and each callback dismisses the dialog and clears the
     * field, so at most one DakaEditDialog is referenced.
     */
    private void showDlg(int index) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new DakaEditDialog(getContext());
        dialog.show();
        dialog.setOnEditClickListener(new DakaEditDialog.OnEditClickListener() {
            @Override
            public void onFinishClick() {
                // The model is marked finished by ID in the manager, then removed by position
                // here, so the local list matches the manager without filtering it again.
                ModelManager.getInstance().finishModel(list.get(index).getId(),true);
                list.remove(index);
                adapter.notifyDataSetChanged();
                // OneFragment rebuilds on any action; this fragment's own subscriber ignores
                // "finish" because it reloads only on "reset".
                EventBus.getDefault().post("finish","EVENT_TARGET_ACTION");
                dialog.dismiss();
                dialog = null;
            }
            @Override
            public void onEditClick() {
                // Unlike tv_add, which passes null, this call passes the selected model itself to
                // the add-target screen.
                Navigation.gotoAddTarget(getContext(), list.get(index));
                dialog.dismiss();
                dialog = null;
            }

            @Override
            public void onDeleteClick() {
                // The model is deleted by ID before its row is removed by position; posting
                // "delete" makes OneFragment rebuild its grid as well.
                ModelManager.getInstance().deleteModel(list.get(index).getId());
                list.remove(index);
                EventBus.getDefault().post("delete","EVENT_TARGET_ACTION");
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                dialog = null;
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                dialog = null;
            }
        });
    }

    /**
     * Rebuilds the whole list from ModelManager, then posts "add/edit" under EVENT_TARGET_ACTION
     * so OneFragment refreshes too. This fragment's own subscriber receives that post but ignores
     * it, since the action is not "reset".
     */
    @Subscriber(tag = "EVENT_ADD_NEW_TARGET")
    public void onMessage(String newDaka) {
        list.clear();
        list.addAll(pkgNoFinish(ModelManager.getInstance().getList()));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        EventBus.getDefault().post("add/edit", "EVENT_TARGET_ACTION");
    }

    @Subscriber(tag = "EVENT_TARGET_ACTION")
    public void onTargetActionMessage(String action) {
        // Only "reset" reloads here; finish and delete were already applied to the list in
        // showDlg.
        if("reset".equals(action)){
            list.clear();
            list.addAll(pkgNoFinish(ModelManager.getInstance().getList()));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns a new list of the models whose isFinish() is false, in input order, so finished
     * models never reach the adapter.
     */
    private List<DakaModel> pkgNoFinish(List<DakaModel> list) {
        List<DakaModel> listNoFinish = new ArrayList<>();
        for (DakaModel model : list) {
            if (!model.isFinish()) {
                listNoFinish.add(model);
            }
        }
        return listNoFinish;
    }
}
