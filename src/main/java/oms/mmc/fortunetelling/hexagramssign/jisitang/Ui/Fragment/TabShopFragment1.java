/*
 * Shows a vertical list through ListManager, with this fragment supplying layouts and row filling
 * through IListAdapter, plus a bar that jumps back to the top. doWork builds the list, attaches a
 * scroll listener that shows or hides suspensionLayout by scroll offset, and requests page 1.
 * Tapping the bar scrolls to position 0 and hides it. The @BindView fields must already be bound
 * when doWork runs, because initList uses them directly.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * 商店
 */
public class TabShopFragment1 extends BaseFragment implements IListAdapter {
    /**
     * Created in initList with this fragment as its IListAdapter. The item click listener is set
     * through its adapter.
     */
    ListManager manager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.suspension_layout)
    LinearLayout suspensionLayout;

    /**
     * Each call builds a new ListManager and adds another scroll listener to the same
     * RecyclerView.
     */
    @Override
    protected void doWork(View view) {
        initList(view);
    }

    private void initList(View view) {
        manager = new ListManager(this);
        manager.init(view);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Shows the back-to-top bar once the list has moved 420 px down and hides it on the way
        // back. totalDy is the list's scroll offset, so a jump to the top resets it too.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Overwritten from computeVerticalScrollOffset on every callback rather than summed
            // from dy, so it matches the list's real position after programmatic scrolls.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy = recyclerView.computeVerticalScrollOffset();
                // Example: scrolling down to offset 500 shows the bar, and scrolling back up to
                // 400 hides it. A callback with dy of 0 falls into the hiding branch.
                if (dy > 0) {
                    if (totalDy >= 420) {
                        suspensionLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (totalDy <= 420) {
                        suspensionLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Loads page 1 only once the adapter and the scroll listener are in place.
        request(1);
    }

    @Override
    public void request(int page) {
        debug(manager);

    }


    @Override
    public void fillMuteView(BaseViewHolder holder, Object item) {

    }

    @Override
    public void fillView(BaseViewHolder helper, Object item) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tabshow_activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_item1;
    }

    /**
     * No multi-type rows are declared: both arrays are empty and isMuteAdapter() returns false.
     */
    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    /**
     * Returns a new vertical LinearLayoutManager tied to the current activity on each call.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public void attachActivity(AppCompatActivity baseSherlockFragmentActivity) {

    }

    @Override
    public void dettachActivity() {

    }


    /**
     * Only suspensionLayout is routed here by TabShopFragment1_ViewBinding. The bar is hidden
     * directly rather than left for the scroll listener to hide.
     */
    @OnClick({R.id.suspension_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.suspension_layout:
                recyclerView.scrollToPosition(0);
                suspensionLayout.setVisibility(View.GONE);
                break;
        }
    }
}
