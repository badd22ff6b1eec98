/*
 * Shows a menu of six entries, each drawn as an image plus a label, and sends a tap on either view
 * of an entry to its own Navigation screen. onCreateView inflates fragment_four, then
 * onViewCreated runs initView, which looks up the twelve views and registers the fragment itself
 * as their click listener, and then initData, which does nothing. onClick maps both IDs of each
 * pair to the same Navigation call and passes the current context.
 */
package com.bralarix.xiguanjun.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralarix.xiguanjun.Navigation;
import com.bralarix.xiguanjun.R;

public class FourFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Entry n is the pair iv_item_n and tv_item_n; all twelve fields are set in initView and are
     * null until then.
     */
    private TextView tv_item_5;
    private TextView tv_item_4;
    private TextView tv_item_3;
    private TextView tv_item_2;
    private TextView tv_item_1;
    private TextView tv_item_6;
    private ImageView iv_item_1;
    private ImageView iv_item_2;
    private ImageView iv_item_3;
    private ImageView iv_item_4;
    private ImageView iv_item_5;
    private ImageView iv_item_6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_four, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        initData();

    }

    /**
     * Must run after the layout is inflated: findViewById returns null for an ID not found in the
     * view, and the setOnClickListener calls below would then throw.
     */
    public void initView(View view) {
        iv_item_1 = view.findViewById(R.id.iv_item_1);
        tv_item_1 = view.findViewById(R.id.tv_item_1);
        iv_item_2 = view.findViewById(R.id.iv_item_2);
        tv_item_2 = view.findViewById(R.id.tv_item_2);
        iv_item_3 = view.findViewById(R.id.iv_item_3);
        tv_item_3 = view.findViewById(R.id.tv_item_3);
        iv_item_4 = view.findViewById(R.id.iv_item_4);
        tv_item_4 = view.findViewById(R.id.tv_item_4);
        iv_item_5 = view.findViewById(R.id.iv_item_5);
        tv_item_5 = view.findViewById(R.id.tv_item_5);
        iv_item_6 = view.findViewById(R.id.iv_item_6);
        tv_item_6 = view.findViewById(R.id.tv_item_6);
        // One listener, this fragment, serves all twelve views, so onClick has to tell them apart
        // by view ID.
        iv_item_1.setOnClickListener(this);
        tv_item_1.setOnClickListener(this);
        iv_item_2.setOnClickListener(this);
        tv_item_2.setOnClickListener(this);
        iv_item_3.setOnClickListener(this);
        tv_item_3.setOnClickListener(this);
        iv_item_4.setOnClickListener(this);
        tv_item_4.setOnClickListener(this);
        iv_item_5.setOnClickListener(this);
        tv_item_5.setOnClickListener(this);
        iv_item_6.setOnClickListener(this);
        tv_item_6.setOnClickListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // The image and the label of an entry share one case, so a tap on either opens the same
        // screen; for example iv_item_3 and tv_item_3 both reach gotoDakaRecord. An ID with no
        // case falls through the switch and nothing happens.
        switch (v.getId()) {
            case R.id.iv_item_1:
            case R.id.tv_item_1:
                Navigation.gotoDayLine(getContext());
                break;
            case R.id.iv_item_2:
            case R.id.tv_item_2:
                Navigation.gotoDayDown(getContext());
                break;
            case R.id.iv_item_3:
            case R.id.tv_item_3:
                Navigation.gotoDakaRecord(getContext());
                break;
            case R.id.iv_item_4:
            case R.id.tv_item_4:
                Navigation.gotoFinish(getContext());
                break;
            case R.id.iv_item_5:
            case R.id.tv_item_5:
                Navigation.gotoDayNote(getContext());
                break;
            case R.id.iv_item_6:
            case R.id.tv_item_6:
                Navigation.gotoSetting(getContext());
                break;
        }
    }
}
