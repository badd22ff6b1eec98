/*
 * Hosts the four main tabs in a ViewPager2 with swiping turned off, so the bottom bar is the only
 * way to change pages. Each tab has a text view and an icon view that share one click handler. A
 * click moves the pager to that tab's position and sets each icon to its selected or unselected
 * drawable. The fragments are built once in initData and kept in listOfFrag, which the inner
 * adapter reads for both the page count and the page content.
 */
package com.bralarix.xiguanjun.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.controller.fragment.FourFragment;
import com.bralarix.xiguanjun.controller.fragment.OneFragment;
import com.bralarix.xiguanjun.controller.fragment.ThreeFragment;
import com.bralarix.xiguanjun.controller.fragment.TwoFragment;

import java.util.ArrayList;
import java.util.List;

public class HomepageActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_item_1;
    private TextView tv_item_2;
    private TextView tv_item_3;
    private TextView tv_item_4;
    private ImageView iv_item_1;
    private ImageView iv_item_2;
    private ImageView iv_item_3;
    private ImageView iv_item_4;
    private ViewPager2 vp_content;
    /**
     * Created in the constructor so it exists before initData fills it; its order sets the page
     * positions 0 to 3 that onClick and currentSelect use.
     */
    private List<Fragment> listOfFrag;

    public HomepageActivity(){
        listOfFrag = new ArrayList<>();
    }
    @Override
    public void initView() {
        vp_content = findViewById(R.id.vp_content);
        tv_item_1 = findViewById(R.id.tv_item_1);
        iv_item_1 = findViewById(R.id.iv_item_1);
        tv_item_2 = findViewById(R.id.tv_item_2);
        iv_item_2 = findViewById(R.id.iv_item_2);
        tv_item_3 = findViewById(R.id.tv_item_3);
        iv_item_3 = findViewById(R.id.iv_item_3);
        tv_item_4 = findViewById(R.id.tv_item_4);
        iv_item_4 = findViewById(R.id.iv_item_4);
    }

    @Override
    public void initData() {
        Fragment first = new OneFragment();
        Fragment two = new TwoFragment();
        Fragment three = new ThreeFragment();
        Fragment four = new FourFragment();
        listOfFrag.add(first);
        listOfFrag.add(two);
        listOfFrag.add(three);
        listOfFrag.add(four);
        HomepageAdapter adapter = new HomepageAdapter(HomepageActivity.this);
        vp_content.setAdapter(adapter);
        // With user input turned off, the pager changes only through setCurrentItem in onClick.
        vp_content.setUserInputEnabled(false);
        tv_item_1.setOnClickListener(this);
        tv_item_2.setOnClickListener(this);
        tv_item_3.setOnClickListener(this);
        tv_item_4.setOnClickListener(this);
        iv_item_1.setOnClickListener(this);
        iv_item_2.setOnClickListener(this);
        iv_item_3.setOnClickListener(this);
        iv_item_4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The text and icon of the same tab fall through to one case, so tapping either has the
        // same effect; for example, tv_item_3 and iv_item_3 both select position 2.
        switch (v.getId()){
            case R.id.tv_item_1:
            case R.id.iv_item_1:
                vp_content.setCurrentItem(0);
                currentSelect(0);
                break;
                case R.id.tv_item_2:
                    case R.id.iv_item_2:
                vp_content.setCurrentItem(1);
                currentSelect(1);
                break;
                case R.id.tv_item_3:
                    case R.id.iv_item_3:
                vp_content.setCurrentItem(2);
                currentSelect(2);
                break;
                case R.id.tv_item_4:
                    case R.id.iv_item_4:
                vp_content.setCurrentItem(3);
                currentSelect(3);
                break;
        }
    }

    /**
     * An icon gets its selected drawable only when its index equals currentSelect; any other
     * value, including one outside 0 to 3, shows all four icons unselected.
     */
    private void currentSelect(int currentSelect){
        iv_item_1.setImageResource(currentSelect==0?R.drawable.ic_tab_1:R.drawable.ic_tab_1_u);
        iv_item_2.setImageResource(currentSelect==1?R.drawable.ic_tab_2:R.drawable.ic_tab_2_u);
        iv_item_3.setImageResource(currentSelect==2?R.drawable.ic_tab_3:R.drawable.ic_tab_3_u);
        iv_item_4.setImageResource(currentSelect==3?R.drawable.ic_tab_4:R.drawable.ic_tab_4_u);
    }

    @Override
    public int getResource() {
        return R.layout.activity_homepage;
    }


    /**
     * An inner, non-static class, so it can read the activity's listOfFrag; for each position it
     * returns the stored fragment instead of building a new one.
     */
    class HomepageAdapter extends FragmentStateAdapter{

        public HomepageAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return listOfFrag.get(position);
        }

        @Override
        public int getItemCount() {
            return listOfFrag.size();
        }
    }
}
