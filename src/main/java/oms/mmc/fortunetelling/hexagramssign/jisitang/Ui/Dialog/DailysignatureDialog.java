/*
 * Shows a dialog pinned to the bottom of the screen with a picture, a second image from ewm, and
 * day, month and year text, and lets the user save or send a snapshot of that card. The static
 * show factory copies its arguments into static fields and then calls showDialog. Showing triggers
 * onCreate, whose init call inflates the layout and reads those fields, so they must be set before
 * the dialog is shown. A long press on line_mapping saves a bitmap of line_recycler as a PNG, and
 * the two WeChat buttons pass the same kind of bitmap to WXShare for chat or Moments.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.SaveBitmap;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;
import oms.mmc.fortunetelling.hexagramssign.jisitang.wxapi.WXShare;

import org.json.JSONObject;

public class DailysignatureDialog extends Dialog {
    private Context mContext;
    TextView textDay,textYear,textMonth,textStyle1;
    /**
     * Image source for img_ewm. It is static, so the most recent show call sets it for every
     * instance.
     */
    static String ewm;
    private Handler mHandler = new Handler();
    private OnDialogClickListener listener;
    private WXShare wxShare;

    /**
     * The init call here runs before show has assigned the static text and image fields; the view
     * actually shown comes from the second init call in onCreate.
     */
    public DailysignatureDialog(Context context, int defStyle) {
        super(context, defStyle);
        this.mContext = context;
        wxShare = new WXShare(context);
        init();
    }

    /**
     * Inflates a fresh layout on each call, wires every control and returns the root for
     * setContentView. The three snapshot handlers follow one pattern: enable and build the drawing
     * cache of line_recycler, wait 100 ms on mHandler, read the cache, then destroy it so the next
     * press rebuilds it from the current content.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_dailysignature, null);
        ImageView img_src = view.findViewById(R.id.img_src);
        ImageView img_ewm = view.findViewById(R.id.img_ewm);
        LinearLayout line_mapping = view.findViewById(R.id.line_mapping);
        RelativeLayout line_recycler = view.findViewById(R.id.line_recycler);
        LinearLayout weixinhy = view.findViewById(R.id.weixinhy);
        LinearLayout weixinpyq = view.findViewById(R.id.weixinpyq);
        Button qx = view.findViewById(R.id.qx);
        textDay = view.findViewById(R.id.text_day);
        textYear = view.findViewById(R.id.text_year);
        textMonth = view.findViewById(R.id.text_month);
        textStyle1 = view.findViewById(R.id.text_style1);


        //加载字体
        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.fangzheng);
        textDay.setTypeface(typeface);
        textMonth.setTypeface(typeface);
        textYear.setTypeface(typeface);
        textStyle1.setTypeface(typeface);

        // Reads the static values set by show, so these reflect the most recent show call.
        textDay.setText(Day);
        textYear.setText(Year);
        textMonth.setText(Month);

        // Glide loads both images asynchronously, so they may appear after the dialog is already
        // visible.
        Glide.with(mContext).load(imgs).into(img_src);
        Glide.with(mContext).load(ewm).into(img_ewm);

        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

        /*******************************保存到本地*******************************/
        line_mapping.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                line_recycler.setDrawingCacheEnabled(true);
                line_recycler.buildDrawingCache();

                // 设置一个Handler，复制的操作在延迟100ms后发送
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The file name is the current time formatted to the second, then parsed
                        // back by getTime at minute precision into epoch milliseconds, with ".png"
                        // appended. Saves within the same minute get the same name, and if parsing
                        // fails the name becomes "null.png".
                        if (SaveBitmap.SaveBitmap(line_recycler
                                        .getDrawingCache(),
                                getTime(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                                        .format(new Date(System
                                                .currentTimeMillis()))) + ".png", mContext)) {
                            // The toast and dismiss happen only when SaveBitmap reports success;
                            // on failure the dialog stays open with no message.
                            ToastUtils.shortToast(mContext, "保存成功");
                            dismiss();
                        }
                        line_recycler.destroyDrawingCache();
                    }
                }, 100);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        /*******************************分享到微信*******************************/
        weixinhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                line_recycler.setDrawingCacheEnabled(true);
                line_recycler.buildDrawingCache();

                // 设置一个Handler，复制的操作在延迟100ms后发送
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = line_recycler
                                .getDrawingCache();
                        // WXSceneSession sends the snapshot to a single WeChat chat; the Moments
                        // button below differs only in using WXSceneTimeline.
                        wxShare.WxBitmapShare(mContext,bitmap,SendMessageToWX.Req.WXSceneSession);
                        line_recycler.destroyDrawingCache();

                    }
                }, 100);
            }
        });

        /*******************************分享到微信朋友圈*******************************/
        weixinpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                line_recycler.setDrawingCacheEnabled(true);
                line_recycler.buildDrawingCache();

                // 设置一个Handler，复制的操作在延迟100ms后发送
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = line_recycler
                                .getDrawingCache();
                        wxShare.WxBitmapShare(mContext,bitmap,SendMessageToWX.Req.WXSceneTimeline);
                        line_recycler.destroyDrawingCache();

                    }
                }, 100);
            }
        });
        return view;

    }

    /**
     * Parses a string with the pattern yyyy年MM月dd日 hh:mm and returns its epoch milliseconds as a
     * decimal string. SimpleDateFormat.parse reads from the start and ignores trailing text, so
     * the seconds the caller appends are dropped. Any parse failure is printed and null is
     * returned.
     */
    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 hh:mm");
        Date d;
        try {
            d = sdf.parse(user_time);
            re_time = String.valueOf(d.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_time;
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true); //点击外部可取消
        setContentView(init()); //设置布局
    }

    /**
     * Acts only if the dialog is not already showing, then sets the window width to nine tenths of
     * the display, wraps the height and anchors the window at the bottom. For example, a 1080 px
     * display gives 1080 * 9 / 10 = 972 px; integer division drops any remainder, so 1085 gives
     * 976.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext) * 9 / 10;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public interface OnDialogClickListener {
        void sure();
    }

    /**
     * Static and shared by every instance; show overwrites them before showing, and init reads
     * them when the view is built.
     */
    static String Day;
    static String Month;
    static String Year;
    private static String imgs;
    /**
     * Builds the dialog with BottomDialogStyle and stores the listener. It copies src, day, month,
     * year and ewms into the static fields and only then shows the dialog, so the init call in
     * onCreate sees the new values. Returns the dialog so the caller can dismiss it.
     */
    public static DailysignatureDialog show(Context context, OnDialogClickListener listener,String src,String day,String month,String year,String ewms) {
        DailysignatureDialog dialog = new DailysignatureDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        imgs = src ;
        Day = day;
        Month = month;
        Year = year;
        ewm = ewms;
        dialog.showDialog();
        return dialog;
    }

    private void initlist() {
        OkHttpUtils.get().url("https://m.fortune.example/api/appaction/share")
                .addHeader("Cookie", SPUtils.get(mContext, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "Exception~~~~~~~~    "+e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.d("TAG", "  response   "+s);
                        try {
                            JSONObject json = new JSONObject(s);
                            json.getInt("status");
                        }catch (Exception e){
                            Log.d("TAG", e.getMessage());
                        }
                    }

                });
    }


}
