/*
 * Shows a bottom-styled, centred dialog listing one person's profile: name, collection and worship
 * counts, native place, sex, birth, death and creation times, and an id. The static show() copies
 * its arguments into static fields and then calls showDialog(). show() triggers onCreate, which
 * rebuilds the view from those fields, so the fields must be set before showDialog(). The single
 * button only dismisses the dialog.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ysxsoft.common_base.utils.DisplayUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class BtnbriefDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    private static String text_names;
    private static String collection_numbers;
    /**
     * All profile values are static, shared by every instance and overwritten by each show(). sexs
     * starts as "1" because the constructor's init() calls equals() on it before show() assigns
     * anything, so a null here would throw on the first construction.
     */
    private static String worship_numbers;  private static String native_places; private static String sexs="1";
    private static String birthdays; private static String death_times;
    private static String create_times; private static String id2s;
    private View init(){
        View view= View.inflate(mContext, R.layout.dialog_btn_brief,null);
        TextView text_name=view.findViewById(R.id.text_name);
        // Concatenating with "" turns a null argument into the visible text "null" instead of
        // throwing.
        text_name.setText(""+text_names);
        TextView collection_number=view.findViewById(R.id.collection_number);
        collection_number.setText(""+collection_numbers);
        TextView worship_number=view.findViewById(R.id.worship_number);
        // The count is followed by a fixed suffix, so a worship_number of "12" displays as
        // "12人祭拜过".
        worship_number.setText(""+worship_numbers+"人祭拜过");

        TextView native_place=view.findViewById(R.id.native_place);
        native_place.setText(""+native_places);

        TextView sex=view.findViewById(R.id.sex);
        Log.d("TAG",""+" sexs     "+sexs);
        // Only the exact string "1" shows 男. Any other value, such as "0" or "", shows 女. The sex
        // passed to show() must not be null, because equals() is called on it when onCreate runs.
        if (sexs.equals("1")){
            sex.setText("男");
        }else {
            sex.setText("女");
        }
        TextView birthday=view.findViewById(R.id.birthday);
        birthday.setText(""+birthdays);
        TextView death_time=view.findViewById(R.id.death_time);
        death_time.setText(""+death_times);
        TextView create_time=view.findViewById(R.id.create_time);
        create_time.setText(""+create_times);
        TextView id=view.findViewById(R.id.id);
        id.setText(""+id2s);

        Button gb=view.findViewById(R.id.gb);
        gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }
    public interface OnDialogClickListener {
        void sure();
    }

    public BtnbriefDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
        init();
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
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog(){
        if (!isShowing()){
            show();
            final Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // This dialog is wider than the 4/5 confirmation dialogs: 9/10 of the display, so 1080
            // pixels gives 972.
            wlp.width = DisplayUtils.getDisplayWidth(mContext)*9/10;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
            window.setGravity(Gravity.CENTER);
        }
    }

    public static BtnbriefDialog show(Context context, OnDialogClickListener listener, String text_name,
                                      String collection_number,String worship_number,String native_place,
                                      String sex,String birthday,String death_time,String create_time,
                                      String id
    ){
        BtnbriefDialog dialog=new BtnbriefDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        text_names=text_name;
        collection_numbers=collection_number;
        worship_numbers=worship_number;
        native_places=native_place;
        sexs=sex;
        birthdays=birthday;
        create_times=create_time;
        id2s=id;
        death_times=death_time;

        // This call must come after the assignments above, because onCreate inside show() reads
        // these static fields to fill the view.
        dialog.showDialog();
        return dialog;
    }

}
