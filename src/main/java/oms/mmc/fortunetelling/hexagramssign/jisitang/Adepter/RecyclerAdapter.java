/*
 * Shows a list of music entries built from Bean objects, and starts or pauses playback through one
 * shared StatedMediaPlay based on each entry's selected flag and the text of the row's button.
 * While a track plays, a Timer copies the player's current position into the row's
 * RoundProgressBar once a second. Taps on the row or on its play image cancel that timer and
 * report position, id, a status and name to the OnDeleteListener. updateListView("1") stops the
 * player and cancels the timer. getRingDuring reads a track's length in milliseconds as a string
 * and returns "1" when it cannot be read.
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

import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.Bean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.StatedMediaPlay;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.MusicView;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.RoundProgressBar;

/**
 * 音乐选择
 */

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Bean> mDatas;
    private OnDeleteListener mOnDeleteListener;//自定义的删除监听接口
    /**
     * A single player serves every row, so each bind that starts or pauses playback acts on this
     * same instance.
     */
    private StatedMediaPlay statedMediaPlay = new StatedMediaPlay();
    /**
     * Holds the most recently scheduled progress timer; it is cancelled on a stop request or when
     * a row is clicked.
     */
    private Timer timer;
    /**
     * Keeps the last value given to updateListView; only the "1" check below reads it.
     */
    private String string;

    public RecyclerAdapter(Context context, List<Bean> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * 更新数据
     *
     * @param str
     */
    public void updateListView(String str) {
        // str must not be null because equals is called on it; any value other than "1" is only
        // stored.
        string = str;
        if (string.equals("1")) {//为1时停止播放
            statedMediaPlay.stop();
            if (timer != null) {
                // cancel leaves the field pointing at the dead timer; only the click handlers set
                // it back to null.
                timer.cancel();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means RecyclerView only reuses a holder for the
        // same position, so the button text, which holds the row's play state, stays with its row.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//加载item布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_musjc, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //使用holder,赋值
        ViewHolder viewHolder = (ViewHolder) holder;
        // Numbers rows from 1, so position 0 shows "1.".
        viewHolder.text_number.setText(position + 1 + ".");
        viewHolder.text_name.setText(mDatas.get(position).getName());
        // Runs on the Timer's own thread once a second; catching here stops one failed tick from
        // ending that thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    viewHolder.roundProgressBar2.setProgress(statedMediaPlay.getCurrentPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The button text doubles as the row's state. A selected row starts only while it reads
        // "播放", and an unselected row pauses only while it reads "暂停", so rebinding a row already
        // in its target state does nothing.
        if (mDatas.get(position).isSelected()) {
            if (viewHolder.add_btn.getText().toString().equals("播放")) {
                // Each getRingDuring call opens the source again. For "215000", the max becomes
                // 215000 ms; for "1", meaning the length could not be read, the max becomes 0.
                if (!getRingDuring(mDatas.get(position).getUrl()).equals("1")) {
                    viewHolder.roundProgressBar2.setMax(Integer.parseInt(getRingDuring(mDatas.get(position).getUrl())));
                }else{
                    viewHolder.roundProgressBar2.setMax(0);
                }
                // Playback starts even when the length could not be read; only the progress max
                // falls back to 0.
                statedMediaPlay.play(mDatas.get(position).getUrl());
                viewHolder.masked.playMusic();
                // The field keeps only this newest timer, and it is the one that later cancels
                // reach.
                timer = new Timer();
                // The first tick runs with no delay, then one runs every 1000 ms.
                timer.schedule(timerTask, 0, 1000);
                viewHolder.add_btn.setText("暂停");
                Glide.with(mContext).load(R.mipmap.zantingtingzhi).into(viewHolder.bf_checked);
            }
        } else {
            if (viewHolder.add_btn.getText().toString().equals("暂停")) {
                Glide.with(mContext).load(R.mipmap.bofang).into(viewHolder.bf_checked);
                statedMediaPlay.pause();
                viewHolder.masked.stopMusic();
                viewHolder.add_btn.setText("播放");
            }
        }
        // The image and the whole row send the same callback: status "1" if the entry is selected
        // at tap time, "2" otherwise, using the position captured at bind time.
        viewHolder.bf_checked.setOnClickListener(new View.OnClickListener() {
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
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
     * Looks up the row's views once per inflated row so that binds can reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text_number, text_name;
        private Button add_btn;
        private MusicView masked;
        private RoundProgressBar roundProgressBar2;
        private ImageView bf_checked;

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

    /**
     * The result is the duration in ms as read from metadata, or "1" when the uri is null, when
     * setting the source or reading fails, or when the entry is missing. For a remote uri, the
     * request sends a fixed browser User-Agent header.
     */
    public static String getRingDuring(String mUri) {
        String duration = "1";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(mUri, headers);
            }
            // If setDataSource or this call throws, the empty catch below leaves duration at "1".
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
            // A source without a duration entry reads as a failure too.
            if (duration == null) {
                duration = "1";
            }
        } catch (Exception ex) {
        } finally {
            try {
                // Runs after both success and failure; a Throwable from release is rethrown
                // unchanged.
                mmr.release();
            } catch (Throwable t) {
                //release() 可能声明受检异常,原样抛出
                throw sneakyThrow(t);
            }
        }
        return duration;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    //接口回调 条目里面按钮
    public interface OnDeleteListener {
        void delete(int position, String id, String status, String name);
    }

    /**
     * Must be set before any tap, because both click handlers call the listener without a null
     * check.
     */
    public void setOnDeleteListener(OnDeleteListener childDelListener) {
        this.mOnDeleteListener = childDelListener;
    }

}
