/*
 * Builds a home screen page with an image carousel at the top and a row of tabs below it, with
 * both filled from backend requests. doWork starts the carousel request. initList fills three
 * index-aligned lists: banner holds image URLs, banners holds names and bannersid holds link data.
 * DemoPagerAdapter reads these three lists to draw each slide and decide where a tap goes. Each
 * time the fragment becomes visible, onVisible runs initTablist, which clears the tabs, asks for
 * the tab names and builds one MyFragment page per name. Both requests send the stored access
 * token as a Cookie header.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.wzh.viewpager.indicator.UIndicator;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.MyFragment;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.TabFragmentAdapter;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.ContentActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.InvitationWeb_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.New_Activity_Anniversary;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SearchBusinessActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.BannerRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.HomeTabResponse;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

public class MainFragment2 extends BaseFragment {

    /**
     * Created again on each successful carousel load, so the pager always draws from the newly
     * filled lists.
     */
    private DemoPagerAdapter mAdapter;
    //轮播图存储参数
    List<String> banner = new ArrayList<>();
    /**
     * Banner names. Entry i belongs to the image at banner[i]; it is used as the title when a
     * slide is opened.
     */
    List<String> banners = new ArrayList<>();
    /**
     * Link data for each banner, at the same index as banner and banners. It stays empty when the
     * fixed fallback images are shown.
     */
    List<User> bannersid = new ArrayList<>();
    /**
     * Read from preferences each time the fragment becomes visible; it has no other use in this
     * class.
     */
    private String type_login;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewpager;
    @BindView(R.id.indicator)
    UIndicator indicator;
    @BindView(R.id.text_add)
    TextView textAdd;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private List<Fragment> fragments;
    List<String> titles;
    public boolean isPrepared = false;

    @Override
    protected void doWork(View view) {
        // Only the carousel is loaded here. The tabs are loaded from onVisible, so they are
        // fetched again each time the page is shown.
        initList();
    }

    /**
     * Starts by removing the current tabs. If the request fails, the onError callback does nothing
     * and the tab row stays empty until the next visit.
     */
    private void initTablist() {
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
        }
        // The request is tagged with this fragment, so OkHttpUtils can cancel it together with any
        // other request that has the same tag.
        OkHttpUtils
                .post()
                .url("https://m.backend.example/api/apphome/getCate")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("TAG","tab   "+response);
                        // A status of 1 is treated as success. Any other status shows a toast and
                        // leaves the pager without a new adapter.
                        HomeTabResponse homeTabResponse = JsonUtils.parseByGson(response, HomeTabResponse.class);
                        if (homeTabResponse.getStatus() == 1) {
                            titles = new ArrayList<>();
                            fragments = new ArrayList<>();
                            List<String> hall_tag = homeTabResponse.getData().getHall_tag();
                            // Builds one title and one MyFragment page for each tag name, in the
                            // same order. For example, three names give three tabs, and each page
                            // gets arguments text=name, type="1" and zhi=1.
                            for (int i = 0; i < hall_tag.size(); i++) {
                                titles.add(hall_tag.get(i));
                                Fragment myFragment = new MyFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("text", hall_tag.get(i));
                                bundle.putString("type","1");
                                bundle.putInt("zhi", 1);
                                myFragment.setArguments(bundle);
                                fragments.add(myFragment);
                            }
                            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {

                                }

                                @Override
                                public void onPageSelected(int i) {
                                    // Asks the pager to lay itself out again after a page change,
                                    // so it is measured against the page that was just selected.
                                    viewPager.requestLayout();
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {

                                }
                            });
                            TabFragmentAdapter adapter = new TabFragmentAdapter(fragments, titles, getChildFragmentManager(), getContext());
                            // Sets the offscreen limit to the page count, so every tab page stays
                            // created once the pager has been set up. With 3 tabs the limit is 3.
                            viewPager.setOffscreenPageLimit(adapter.getCount());
                            viewPager.setAdapter(adapter);
                            // Builds the tab row from the adapter's titles and links tab clicks to
                            // the pager, so this call has to come after setAdapter.
                            tabLayout.setupWithViewPager(viewPager);
                            tabLayout.setTabTextColors(getResources().getColor(R.color.color_AAAAAA),
                                    getResources().getColor(R.color.color_5F7DDB));
                        } else {
                            showToast("获取失败");
                        }
                    }
                });
    }

    /**
     * The search field acts as a button that opens the search screen, and text_add opens the
     * anniversary screen with the arguments "1" and "".
     */
    @OnClick({R.id.editText, R.id.text_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editText:
                SearchBusinessActivity.start();
                break;
            case R.id.text_add:
                New_Activity_Anniversary.start("1","");
                break;
        }
    }

    /**
     * Set to 1 only when the fixed fallback images are used.
     */
    int type;

    private void initList() {
        // Loads the carousel, passing the fixed temple_id value "-4". Any failure is ignored:
        // onError is empty, and the catch block swallows parse errors, so the carousel keeps what
        // it showed before.
        OkHttpUtils
                .post()
                .url("https://m.backend.example/api/apphome/bannerList")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os","android")
                .addParams("version","1.1.1")
                .addParams("temple_id","-4")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //解析轮播图数据
                        try {
                            // The status is read with JSONObject before the full Gson parse, so a
                            // response whose status is not 1 is never mapped onto BannerRespones.
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            jsonObject.getString("msg");
                            if (status == 1) {
                                BannerRespones bannerRespones = JsonUtils.parseByGson(response, BannerRespones.class);
                                // All three lists are cleared together, so a repeated load does
                                // not append and the same index still matches across the lists.
                                banner.clear(); banners.clear(); bannersid.clear();
                                if (bannerRespones != null) {
                                    for (int i = 0; i < bannerRespones.getData().getData().size(); i++) {
                                        banner.add(bannerRespones.getData().getData().get(i).getImage());
                                        banners.add(bannerRespones.getData().getData().get(i).getName());
                                        User user = new User();
                                        user.setLinksType(bannerRespones.getData().getData().get(i).getLinksType());
                                        // Adding "" turns the link value into a String before it
                                        // is stored.
                                        user.setLinks(bannerRespones.getData().getData().get(i).getLinks() + "");
                                        user.setContent(bannerRespones.getData().getData().get(i).getContent());
                                        user.setHall_id(bannerRespones.getData().getData().get(i).getHall_id());
                                        bannersid.add(user);
                                    }
                                } else {
                                    // If the parsed object is null, the fixed URLs from getList()
                                    // are shown instead. No names or click targets are added for
                                    // them, so a tap on one does nothing.
                                    type = 1;
                                    banner = getList();
                                }
                                if (banner.size() != 0 || banner != null) {
                                    mAdapter = new DemoPagerAdapter(getContext());
                                    ultraViewpager.setAdapter(mAdapter);
                                    indicator.attachToViewPager(ultraViewpager.getViewPager());
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    //图片路径数据，本地或者http路径
    public List<String> getList() {
        // Gives four fixed image URLs that are used when the carousel response cannot be parsed
        // into an object.
        List<String> list = new ArrayList<>();
        list.add("http://pic1.win4000.com/wallpaper/5/57cfdc029fe29.jpg");
        list.add("http://pic.962.net/up/2013-10/2013100310152515935.jpg");
        list.add("http://pic1.win4000.com/wallpaper/c/5645a2fbef775.jpg");
        list.add("http://b-ssl.duitang.com/uploads/item/201608/14/20160814142406_BdPra.jpeg");
        return list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is set by a parent pager. The visibility flag is updated before the callback is
        // called, so onVisible and onInVisible see the new state.
        if (getUserVisibleHint()) {
            isVisble = true;
            onVisible();
        } else {
            isVisble = false;
            onInVisible();
        }
    }

    protected boolean isVisble;

    /**
     * Runs on each switch to visible. It reads the login type, moves focus to the search field and
     * reloads the tabs.
     */
    protected void onVisible() {
        type_login= SPUtils.get(getContext(),"type_login","").toString();
        editText.requestFocus();
        // The search field has just taken focus, so the soft keyboard is told to stay hidden.
        // Otherwise focusing the field could bring the keyboard up.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initTablist();
    }

    protected void onInVisible() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_ch2;
    }

    /**
     * Carousel adapter. It has no list of its own and reads the fragment's banner, banners and
     * bannersid lists at draw time.
     */
    public class DemoPagerAdapter extends PagerAdapter {
        private Context context;

        public DemoPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The count comes from banner alone, so a slide is drawn for every image, including
            // fallback images that have no link entry.
            return banner.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, final int position) {
            // Inflates one slide, loads the image at this position with Glide and scales it to
            // fill the view. The page view itself is returned as the page key.
            LinearLayout layout = (LinearLayout) LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.image_activity, null);
            ImageView img = layout.findViewById(R.id.iv);
            layout.setId(R.id.iv);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(banner.get(position)).into(img);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position >= bannersid.size()) {
                        return;
                    }
                    // Picks the target screen from linksType. "1" opens a web page with the link
                    // and the name, "2" opens a content page with the name and text, and "3" opens
                    // the details screen with hall_id and "1". Any other value does nothing.
                    if (bannersid.get(position).getLinksType().equals("1")) {
                        InvitationWeb_Activity.start(bannersid.get(position).getLinks() + "", banners.get(position));
                    } else if (bannersid.get(position).getLinksType().equals("2")) {
                        ContentActivity.start(banners.get(position), bannersid.get(position).getContent());
                    } else if (bannersid.get(position).getLinksType().equals("3")) {
                        Activity_Mf2_Details.start(bannersid.get(position).getHall_id(),"1");
                    }
                }
            });
            viewGroup.addView(layout);
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so a view matches a key only if it is
            // that same object.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int pPosition, Object object) {
            // Removes the view that instantiateItem added, so pages the pager drops do not build
            // up in the container.
            container.removeView((LinearLayout) object);
        }
    }


    //自定义对象存储链接及id
    public class User {
        /**
         * One banner's tap target. All four values are kept as strings and are read only by the
         * adapter's click handler.
         */
        private String linksType;
        private String links;
        private String content;
        private String hall_id;

        public String getLinksType() {
            return linksType;
        }

        public void setLinksType(String linksType) {
            this.linksType = linksType;
        }

        public String getLinks() {
            return links;
        }

        public void setLinks(String links) {
            this.links = links;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHall_id() {
            return hall_id;
        }

        public void setHall_id(String hall_id) {
            this.hall_id = hall_id;
        }
    }
}
