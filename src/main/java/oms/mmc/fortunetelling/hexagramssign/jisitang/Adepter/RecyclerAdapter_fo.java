/*
 * Shows music entries from Bean objects and plays or pauses a shared StatedMediaPlay based on each
 * entry's selected flag and the row button's text. Playback starts only when getRingDuring can
 * read the track length. A Timer then copies the player position into the row's progress bar once
 * a second. Taps cancel that timer and report position, id, status "1" or "2" and name to the
 * OnDeleteListener. updateListView("1") stops the player and cancels the timer.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lombok.SneakyThrows;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.Bean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.StatedMediaPlay;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.MusicView;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.RoundProgressBar;

/**
 * 音乐选择
 */

public class RecyclerAdapter_fo extends RecyclerView.Adapter<RecyclerAdapter_fo.ViewHolder> {

    private Context mContext;
    private List<Bean> mDatas;
    private OnDeleteListener mOnDeleteListener;//自定义的删除监听接口
    /**
     * Created once in the constructor and reused by every onCreateViewHolder call.
     */
    private LayoutInflater mInflater;
    /**
     * One player instance is shared by all rows.
     */
    private StatedMediaPlay statedMediaPlay = new StatedMediaPlay();
    /**
     * Holds the most recently scheduled progress timer; it is cancelled on a stop request or when
     * a row is clicked.
     */
    private Timer timer;
    /**
     * Holds the last value given to updateListView; only its "1" check reads it.
     */
    private String string;

    public RecyclerAdapter_fo(Context context, List<Bean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
    }

    /**
     * 更新数据
     *
     * @param str
     */
    public void updateListView(String str) {
        // str must not be null because equals is called on it.
        string = str;
        if (string.equals("1")) {//为1时停止播放
            statedMediaPlay.stop();
            if (timer != null) {
                timer.cancel();
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps each holder, and the play state held in its
        // button text, bound to one row.
        return position;
    }

    @Override
    public RecyclerAdapter_fo.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载item布局
        View view = mInflater.inflate(R.layout.item_choose_musjc, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter_fo.ViewHolder holder, final int position) {
        //使用holder,赋值
        holder.text_number.setText(position + 1 + ".");
        holder.text_name.setText(mDatas.get(position).getName());
        // Runs on the Timer thread each second; the catch keeps one failed tick from ending that
        // thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    holder.roundProgressBar2.setProgress(statedMediaPlay.getCurrentPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The button text is the row state: a selected row starts only from "播放", and an
        // unselected row pauses only from "暂停".
        if (mDatas.get(position).isSelected()) {
            if (holder.add_btn.getText().toString().equals("播放")) {
                // Only a readable length starts playback. For "180000", the max becomes 180000 ms
                // and the track plays. For "1", the max becomes 0, no timer is scheduled, and the
                // row stays on "播放".
                if (!getRingDuring(mDatas.get(position).getUrl()).equals("1")) {
                    holder.roundProgressBar2.setMax(Integer.parseInt(getRingDuring(mDatas.get(position).getUrl())));
                    statedMediaPlay.play(mDatas.get(position).getUrl());
                    holder.masked.playMusic();
                    // Replaces the field with this newest timer, which is the one later cancels
                    // reach.
                    timer = new Timer();
                    // The first tick runs at once, then one runs every 1000 ms.
                    timer.schedule(timerTask, 0, 1000);
                    holder.add_btn.setText("暂停");
                    Glide.with(mContext).load(R.mipmap.zantingtingzhi).into( holder.bf_checked);
                } else {
                    holder.roundProgressBar2.setMax(0);
                }
            }
        } else {
            if (holder.add_btn.getText().toString().equals("暂停")) {
                Glide.with(mContext).load(R.mipmap.bofang).into(holder.bf_checked);
                statedMediaPlay.pause();
                holder.masked.stopMusic();
                holder.add_btn.setText("播放");

            }
        }

        // Status "1" is sent for an entry that is selected at tap time and "2" otherwise; position
        // is the value captured when the row was bound.
        holder.bf_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The progress timer stops on any tap: the tapped row either stops or takes over.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (mDatas.get(position).isSelected()) {
                    mOnDeleteListener.delete(position, mDatas.get(position).getId(), "1", mDatas.get(position).getName());
                } else {
                    mOnDeleteListener.delete(position, mDatas.get(position).getId(), "2", mDatas.get(position).getName());
                }

            }
        });

        // Same callback as the play image, so a tap anywhere on the row behaves the same.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (mDatas.get(position).isSelected()) {
                    mOnDeleteListener.delete(position, mDatas.get(position).getId(), "1", mDatas.get(position).getName());
                } else {
                    mOnDeleteListener.delete(position, mDatas.get(position).getId(), "2", mDatas.get(position).getName());
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Fields are package-private so that onBindViewHolder reads the views directly; each is looked
     * up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_number, text_name;
        Button add_btn;
        MusicView masked;
        RoundProgressBar roundProgressBar2;
        ImageView bf_checked;

        public ViewHolder(View itemView) {
            super(itemView);
            text_number = itemView.findViewById(R.id.text_number);
            text_name = itemView.findViewById(R.id.text_name);
            add_btn = itemView.findViewById(R.id.add_btn);
            masked = itemView.findViewById(R.id.acv);
            roundProgressBar2 = itemView.findViewById(R.id.roundProgressBar2);
            bf_checked = itemView.findViewById(R.id.bf_checked);

        }

    }

    @SneakyThrows
    public static String getRingDuring(String mUri) {
        // "1" is returned when the uri is null, when setting the source or reading fails, or when
        // metadata has no duration; callers treat it as unreadable.
        String duration = "1";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(mUri, headers);
            }

            // If setDataSource or this call throws, the empty catch leaves duration at "1".
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
            // A source without a duration entry reads as a failure too.
            if (duration == null) {
                duration = "1";
            }
        } catch (Exception ex) {
        } finally {
            // The retriever is released on success and on failure.
            mmr.release();
        }

        return duration;
    }

    //接口回调 条目里面按钮
    public interface OnDeleteListener {
        void delete(int position, String id, String status, String name);
    }

    /**
     * Must be set before any tap, because both handlers call the listener without a null check.
     */
    public void setOnDeleteListener(OnDeleteListener childDelListener) {
        this.mOnDeleteListener = childDelListener;
    }

}
