/*
 * Binds a mixed feed of mf3_zs_bean entries into two row kinds: entries with an image become
 * banner rows, and the rest become memorial posts with avatar, nickname, elapsed time and blessing
 * count. getItemViewType picks the kind, onCreateViewHolder inflates the matching holder and
 * onBindViewHolder fills it and attaches click handlers. Post taps are routed by the "type_login"
 * preference, which is re-read on every bind, either to the hall detail screen or to login. Banner
 * taps are routed by linksType to a web page, a content page or the detail screen. Taps on the
 * blessing count go to the OnDeleteListener, which must be set first.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.mf3_zs_bean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.ContentActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.InvitationWeb_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.LoginActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int ITEMONE = 1;
    public static final int ITEMTWO = 2;
    private List<mf3_zs_bean> recollect;
    private Context context;
    /**
     * Login flag from SPUtils, refreshed on each bind and read later by the click handlers.
     */
    private String type_login;

    public RecyclerViewAdapter(Context context, List<mf3_zs_bean> recollect) {
        this.context = context;
        this.recollect = recollect;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only yields these two codes; any other code would leave the holder null.
        switch (viewType) {
            case ITEMONE:
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_recall_main_activity, parent, false);
                holder = new OneItemHolder(inflate);
                break;
            case ITEMTWO:
                View inflate1 = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
                holder = new TwoItemHolder(inflate1);
                break;
        }

        return holder;
    }

    /**
     * Every handler set here captures this bind's position and looks up recollect with it when
     * tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Read on every bind, so handlers see the value stored at bind time; "1" sends post taps
        // to login.
        type_login = SPUtils.get(context, "type_login", "").toString();
        if (holder instanceof OneItemHolder) {
//            设置文字
            String message = recollect.get(position).getMessage();

            //对时间进行拆分
            String timeExpend = getTimeExpend(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), recollect.get(position).getCreate_time());
            // getTimeExpend returns "hours:minutes"; the part before the colon is the hours, for
            // example "26:40" gives 26.
            int hours = Integer.parseInt(timeExpend.substring(0, timeExpend.indexOf(":")));
            // The part from the colon on, with the colon removed, is the minutes; "26:40" gives
            // 40.
            int minutes = Integer.parseInt(timeExpend.substring(timeExpend.indexOf(":")).replace(":", ""));
            //不足一天显示相对时间，否则显示创建时间
            if (hours < 24) {
                // Zero hours shows minutes ago, for example 0:42 shows "42分钟前"; 1 to 23 hours show
                // an elapsed clock. A create_time that fails to parse counts from time 0, so the
                // hours are far above 24 and the raw string is shown.
                if (hours < 1) {
                    ((OneItemHolder) holder).create_time.setText(minutes + "分钟前");
                } else{
                    if (hours > 0) {
                        // Minutes below 10 get a leading zero. For example, 3 h 5 min shows
                        // "3:05:00".
                        if (minutes > 9) {
                            ((OneItemHolder) holder).create_time.setText(hours + ":" + minutes + ":00");
                        } else {
                            ((OneItemHolder) holder).create_time.setText(hours + ":" + "0" + minutes + ":00");
                        }
                    } else {
                        if (minutes > 9) {
                            ((OneItemHolder) holder).create_time.setText("0" + hours + ":" + minutes + ":00");
                        } else {
                            ((OneItemHolder) holder).create_time.setText("0" + hours + ":" + "0" + minutes + ":00");
                        }
                    }
                }
            } else {
                ((OneItemHolder) holder).create_time.setText(recollect.get(position).getCreate_time());
            }
            ((OneItemHolder) holder).blessing_number.setText(recollect.get(position).getBlessing_number() + "人祈福");

            ((OneItemHolder) holder).blessing_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // id and hall_id are passed on only when both are non-null and non-empty,
                    // otherwise the listener gets three empty strings; the first argument is
                    // always empty.
                    if (recollect.get(position).getId() != null && !recollect.get(position).getId().equals("") && recollect.get(position).getHall_id() != null && !recollect.get(position).getHall_id().equals("")) {
                        mOnDeleteListener.delete("", "" + recollect.get(position).getId(), "" + recollect.get(position).getHall_id());
                    } else {
                        mOnDeleteListener.delete("", "", "");
                    }
                }


            });
            ((OneItemHolder) holder).nickname.setText(recollect.get(position).getNickname());
            // A null, empty or "1" avatar URL falls back to the bundled default avatar.
            if (recollect.get(position).getHeadimageurl() != null) {
                if (recollect.get(position).getHeadimageurl().equals("") || recollect.get(position).getHeadimageurl().equals("1")) {
                    Glide.with(context).load(R.mipmap.my_hadler).into(((OneItemHolder) holder).imageView);
                } else {
                    Glide.with(context).load(recollect.get(position).getHeadimageurl()).into(((OneItemHolder) holder).imageView);
                }
            } else {
                Glide.with(context).load(R.mipmap.my_hadler).into(((OneItemHolder) holder).imageView);
            }

            // Anonymous "0" shows the user name, appends the message after the hashtag and hides
            // text_recall_one; "1" shows text_recall_one and leaves the message out. With any
            // other value these views keep what an earlier bind of the reused holder set.
            if (recollect.get(position).getAnonymous().equals("0")) {
                ((OneItemHolder) holder).text_recall.setText(recollect.get(position).getWang_username());
                ((OneItemHolder) holder).text_recall_one.setVisibility(View.GONE);
                ((OneItemHolder) holder).text_go.setText(" 纪念馆追思#" + message);
            } else if (recollect.get(position).getAnonymous().equals("1")) {
                if (message.length() >= 14) {
                    ((OneItemHolder) holder).text_go.setText(" 纪念馆追思#");
                    ((OneItemHolder) holder).text_recall.setText(recollect.get(position).getWang_username());
                    ((OneItemHolder) holder).text_recall_one.setVisibility(View.VISIBLE);
                } else {
                    ((OneItemHolder) holder).text_go.setText(" 纪念馆追思#");
                    ((OneItemHolder) holder).text_recall.setText(recollect.get(position).getWang_username());
                    ((OneItemHolder) holder).text_recall_one.setVisibility(View.VISIBLE);
                }
            }
            ((OneItemHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With login flag "1" the activity registered as "Ma" is closed and login
                    // opens; otherwise the hall's detail screen opens.
                    if (!type_login.equals("1")) {
                        Activity_Mf2_Details.start(recollect.get(position).getHall_id(), "1");
                    } else {
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    }
                }
            });
            ((OneItemHolder) holder).text_recall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!type_login.equals("1")) {
                        Activity_Mf2_Details.start(recollect.get(position).getHall_id(), "1");
                    } else {
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    }
                }
            });

            // The whole row routes the same way as the avatar and name taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!type_login.equals("1")) {
                        Activity_Mf2_Details.start(recollect.get(position).getHall_id(), "1");
                    } else {
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    }

                }
            });

        } else if (holder instanceof TwoItemHolder) {
            // Banner rows only load the image and route taps; none of the post fields are used.
            Glide.with(context).load(recollect.get(position).getImage()).into(((TwoItemHolder) holder).imageView);
            ((TwoItemHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // linksType "1" opens a web page with links, turned into a string by
                    // concatenation; "2" opens a content page with name and content; "3" opens the
                    // hall detail screen; any other value ignores the tap.
                    if (recollect.get(position).getLinksType().equals("1")) {
                        InvitationWeb_Activity.start(recollect.get(position).getLinks()+"", recollect.get(position).getName());
                    } else if (recollect.get(position).getLinksType().equals("2")) {
                        ContentActivity.start(recollect.get(position).getName(), recollect.get(position).getContent());
                    } else if (recollect.get(position).getLinksType().equals("3")) {
                        Activity_Mf2_Details.start(recollect.get(position).getHall_id(), "1");
                    }
                }
            });
        }

    }

    /**
     * endTime is "now" and startTime is the creation time, so the result is now minus creation.
     * For example, created at 08:15:00 and now 10:30:00 on the same day gives 8100000 ms, returned
     * as "2:15".
     */
    private String getTimeExpend(String endTime, String startTime) {
        long longStart = getTimeMillis(startTime); //获取开始时间毫秒数
        long longEnd = getTimeMillis(endTime); //获取结束时间毫秒数
        long longExpend = longEnd - longStart;  //获取时间差

        // Integer division truncates, so 8100000 ms gives 2 hours and the remaining 900000 ms
        // gives 15 minutes.
        long longHours = longExpend / (60 * 60 * 1000); //根据时间差来计算小时数
        long longMinutes = (longExpend - longHours * (60 * 60 * 1000)) / (60 * 1000);   //根据时间差来计算分钟数

        // Minutes are not zero-padded here, so 2 h 5 min gives "2:5"; onBindViewHolder adds the
        // padding.
        return longHours + ":" + longMinutes;
    }

    /**
     * Parses the same "yyyy-MM-dd HH:mm:ss" pattern used for "now", so both times share the
     * default time zone; any exception, including one from a null string, returns 0.
     */
    private long getTimeMillis(String time) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = dateFormat.parse(time);
            return curDate.getTime();
        } catch (Exception e) {
            return 0;
        }
    }


    @Override
    public int getItemCount() {
        // The list is held by reference, so changes made by the caller appear after a notify call.
        return recollect.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null image marks a banner entry, even an empty one; every other entry is a post.
        if (recollect.get(position).getImage() != null) {
            return ITEMTWO;

        } else {
            return ITEMONE;
        }
    }

    /**
     * Holds a post row's views, looked up once when the row is inflated and reused across binds.
     */
    class OneItemHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView text_recall;
        private TextView blessing_number;
        private TextView nickname;
        private TextView create_time;
        private TextView text_go;

        private TextView text_recall_one;

        public OneItemHolder(View itemView) {
            super(itemView);
            text_recall = itemView.findViewById(R.id.text_recall);
            blessing_number = itemView.findViewById(R.id.blessing_number);
            create_time = itemView.findViewById(R.id.create_time);
            nickname = itemView.findViewById(R.id.nickname);
            imageView = itemView.findViewById(R.id.src_img);
            text_recall_one = itemView.findViewById(R.id.text_recall_one);
            text_go = itemView.findViewById(R.id.text_go);

        }
    }

    /**
     * Holds the single image view of a banner row.
     */
    class TwoItemHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public TwoItemHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.line_src);
        }
    }


    /**
     * Callback for blessing-count taps; it receives an empty period, then id and hall_id as
     * strings, or three empty strings.
     */
    public interface OnDeleteListener {
        void delete(String service_period, String id, String hall_id);
    }

    private OnDeleteListener mOnDeleteListener;

    /**
     * Must be called before any blessing count is tapped, because the click handler calls the
     * listener without a null check.
     */
    public void setOnDeleteListener(OnDeleteListener mOnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener;
    }
}
