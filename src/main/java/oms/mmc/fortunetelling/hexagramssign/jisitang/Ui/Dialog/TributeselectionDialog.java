/*
 * Presents a bottom sheet of six tabs, each a fragment built with the same ids, and a help icon
 * that opens wenhaoDialog with detail_url. showDialog() stores ids, detail_url and the starting
 * tab in static fields, then shows a new instance. onCreateView builds the pager from those
 * fields. onStart gives the window a white background, full width and bottom gravity. Because the
 * values are static, any instance uses whatever the latest showDialog() call stored, including an
 * instance the FragmentManager recreates.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ysxsoft.common_base.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.DialogTabFragment1;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.DialogTabFragment2;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.DialogTabFragment3;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.DialogTabFragment4;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.DialogTabFragment5;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.DialogTabFragment6;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;

public class TributeselectionDialog extends DialogFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Static, so all instances share them; they are read later, when the view and the adapter are
     * built.
     */
    private static String ids, detail_url;
    private static int selectedTab;

    @Override
    public void onStart() {
        super.onStart();
        // Passes the host activity to ActivityManagerApplication under the key "Maq" each time the
        // dialog starts.
        ActivityManagerApplication.addDestoryActivity(getActivity(), "Maq");
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorWhite)));
            DisplayMetrics dm = new DisplayMetrics();
            //为获取屏幕宽、高
            if (getActivity() != null) {
                android.view.WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    android.view.WindowManager.LayoutParams lp = window.getAttributes();
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Height is four fifths of the display width, not its height, so a 1080px-wide
                    // display gives 864px.
                    lp.height = DisplayUtils.getDisplayWidth(getContext()) * 4 / 5;
                    window.setAttributes(lp);
                }
            }


        }
    }

    /**
     * ids goes to every tab fragment and detail_url to the help icon's dialog. selectedTab is the index of
     * the first selected tab.
     */
    public static void showDialog(FragmentManager fragmentManager, String ids, String detail_url, int selectedTab) {
        TributeselectionDialog.ids = ids;
        TributeselectionDialog.detail_url = detail_url;
        TributeselectionDialog.selectedTab = selectedTab;
        TributeselectionDialog tributeselectionDialog = new TributeselectionDialog();
        // "tag" is the name under which the FragmentManager holds this fragment.
        tributeselectionDialog.show(fragmentManager, "tag");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tribute_selection, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        ImageView icon_wenhao = view.findViewById(R.id.icon_wenhao);
        icon_wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help dialog with no listener and the detail_url stored by the latest
                // showDialog() call.
                wenhaoDialog.show(getContext(),null,detail_url);
            }
        });
        initTab();
        return view;
    }

    private void initTab() {
        // Clearing the tabs first stops them piling up if the view is built again;
        // setupWithViewPager then adds one tab for each pager page, using the page title.
        tabLayout.removeAllTabs();
        BuyerLiveGoodsPageAdapter pageAdapter = new BuyerLiveGoodsPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // selectedTab must be 0 to 5. Any other value makes getTabAt return null, and select() then
        // throws.
        tabLayout.getTabAt(selectedTab).select();

    }

    /**
     * As a static nested class it reads the outer static ids when it is constructed, so ids must
     * be set before the adapter is built.
     */
    static class BuyerLiveGoodsPageAdapter extends FragmentPagerAdapter {

        List<String> titles;
        List<Fragment> fragmentList = new ArrayList<>();

        public BuyerLiveGoodsPageAdapter(@NonNull FragmentManager fm) {
            super(fm);
            titles = new ArrayList<>();
            // Titles and fragments are added in the same order, so title i labels fragment i. The
            // lists must stay the same length because getCount() counts only fragmentList.
            titles.add("花圈");
            titles.add("烧香");
            titles.add("蜡烛");
            titles.add("纸钱");
            titles.add("鲜花");
            titles.add("供果");
            fragmentList.add(new DialogTabFragment1(ids));
            fragmentList.add(new DialogTabFragment2(ids));
            fragmentList.add(new DialogTabFragment3(ids));
            fragmentList.add(new DialogTabFragment4(ids));
            fragmentList.add(new DialogTabFragment5(ids));
            fragmentList.add(new DialogTabFragment6(ids));
            notifyDataSetChanged();

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for the position; each adapter creates its six
            // fragments once, in its constructor.
            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


}
