package oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class viewpageAdapters extends PagerAdapter {
    private List<View> list_view;
    public viewpageAdapters( List<View> lists){
        this.list_view=lists;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
            // Positions wrap over the views, so with 3 views position 7 shows view 1. An empty
            // list divides by zero. With one or two views a neighbouring page may still hold this
            // view; it moves to the new page.
            View view = list_view.get(position%list_view.size());
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(list_view.get(position%list_view.size()));
            //这里就相当于listview的 convertview ，不过这回处理的麻烦多了
            return list_view.get(position%list_view.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
            // A view the current page also shows stays.
            if (list_view.get(((ViewPager) container).getCurrentItem()%list_view.size()) != object) {
                container.removeView(list_view.get(position%list_view.size()));
            }
    }


    @Override
    public int getCount() {
        // A near-endless count lets the pager keep scrolling in both directions.
        return Integer.MAX_VALUE;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
