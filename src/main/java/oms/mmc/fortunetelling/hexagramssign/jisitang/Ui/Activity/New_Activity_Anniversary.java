/*
 * Collects a departed person's name, portrait, sex, dates, native place, relation, scene and
 * music, keeps the values to be sent in string fields, and submits them in one request. Edit mode
 * first loads the hall and fills both the fields and their views; pickers, dialogs, the portrait
 * upload and EventBus events update them afterwards. The portrait goes from ImageSelector through
 * onActivityResult to Luban compression and then upload, whose returned address becomes
 * wang_image. Submitting checks the name with the server unless it equals the loaded name, then
 * save calls addHall or setHall. The EventBus registration made in doWork is undone in onDestroy.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.view.custom.image.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.IPickerViewData;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.AddTaskSelectCityDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Form that creates a memorial hall (type "1") or edits hall id (type "2"). The music choice
 * comes back as EventBus code 2 (music id, name), the scene as code 5 (scene id, name); code 4
 * closes the form.
 */
public class New_Activity_Anniversary extends BaseActivity {
    /**
     * Ties the image picker's result to onActivityResult; other request codes are ignored there.
     */
    private static final int REQUEST_CODE = 18;
    /**
     * The dialog lists these in this order, and the picked name is stored as native_place exactly
     * as written.
     */
    private static final String[] PLACES = {"北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江",
            "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南",
            "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "香港", "澳门", "台湾"};
    /**
     * The relation list is built from this array, so an adapter position indexes it directly.
     */
    private static final String[] RELATIONS = {"父亲", "母亲", "爷爷", "奶奶", "外公", "外婆", "丈夫", "妻子",
            "儿子", "女儿", "兄弟", "姐妹", "亲属", "朋友", "其他"};

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.text_dizhi)
    TextView textDizhi;
    @BindView(R.id.text_can)
    TextView textCan;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.time_start)
    LinearLayout timeStart;
    @BindView(R.id.time_end)
    LinearLayout timeEnd;
    @BindView(R.id.text_start)
    TextView textStart;
    @BindView(R.id.text_end)
    TextView textEnd;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.text_sex)
    TextView textSex;
    @BindView(R.id.line_sex)
    LinearLayout lineSex;
    @BindView(R.id.edittext_wang)
    EditText edittextWang;
    @BindView(R.id.text_music)
    TextView textMusic;
    @BindView(R.id.line_music)
    CardView lineMusic;
    @BindView(R.id.text_gx)
    TextView textGx;
    @BindView(R.id.line_gx)
    CardView lineGx;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.line_recycler)
    CardView lineRecycler;
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.lin_logo)
    LinearLayout linLogo;
    @BindView(R.id.ling_type)
    LinearLayout lingType;

    /**
     * Both come from the route extras in doWork; id is only used in edit mode.
     */
    String type;
    String id;
    /** The sent values; the text views only show them. */
    String wang_image = "", sex = "1", native_place = "", relation = "", scene_id = "", music_id = "";
    /**
     * who_can_see keeps "1" unless the loaded hall holds a non-empty value; old_name stays "" on
     * create and holds the loaded name on edit, which lets submit skip the name check.
     */
    String who_can_see = "1", old_name = "";
    /**
     * Looked up by hand in doWork rather than bound like the other views.
     */
    TextView textScene;

    /** type "1" creates a hall, type "2" edits hall id. */
    public static void start(String type, String id) {
        ARouter.getInstance().build(ARouterPath.getNew_Activity_Anniversary())
                .withString("type", type)
                .withString("id", id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_anniversary;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Read before anything else, since the mode decides the heading, button text and whether
        // details are loaded.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // Registered here so the music and scene screens opened from this form can post back to
        // it.
        EventBus.getDefault().register(this);
        textScene = findViewById(R.id.text_scene);
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        back.setImageResource(R.mipmap.icon_gray_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The label matches sex's default "1".
        textSex.setText("男");
        initRelations();
        // Only "2" means edit; any other value, null included, gives the create form.
        if ("2".equals(type)) {
            title.setText("编辑纪念馆");
            btnAdd.setText("保存");
            initDetails();
        } else {
            title.setText("创建纪念馆");
            btnAdd.setText("立即创建");
        }
    }

    /**
     * The relation list is built once; text_gx only changes its visibility afterwards.
     */
    private void initRelations() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RBaseAdapter<String> adapter = new RBaseAdapter<String>(this, R.layout.item_relation, Arrays.asList(RELATIONS)) {
            @Override
            protected void fillItem(RViewHolder holder, String item, int position) {
                ((TextView) holder.getView(R.id.text_name)).setText(item);
            }

            @Override
            protected int getViewType(String item, int position) {
                return 0;
            }
        };
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                // Stores the chosen text itself, e.g. position 1 gives "母亲", and closes the list.
                relation = RELATIONS[position];
                textGx.setText(relation);
                lineRecycler.setVisibility(View.GONE);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.text_dizhi, R.id.text_can, R.id.btn_add, R.id.time_start, R.id.time_end, R.id.img_logo,
            R.id.line_sex, R.id.line_music, R.id.text_gx, R.id.logo, R.id.lin_logo, R.id.ling_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_dizhi:
                showPlaces();
                break;
            case R.id.text_can:
                // text_can only closes the relation list.
                lineRecycler.setVisibility(View.GONE);
                break;
            case R.id.text_gx:
                // text_gx toggles the relation list open or shut.
                lineRecycler.setVisibility(lineRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_add:
                submit();
                break;
            case R.id.time_start:
                pickDate(textStart);
                break;
            case R.id.time_end:
                pickDate(textEnd);
                break;
            case R.id.line_sex:
                // Sets the sent value and its label in one step.
                new AlertDialog.Builder(this).setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dialog index 0 maps to sex "1" (男), index 1 to "2" (女).
                        sex = which == 0 ? "1" : "2";
                        textSex.setText(which == 0 ? "男" : "女");
                    }
                }).show();
                break;
            case R.id.line_music:
                // The pick returns as an EventBus event handled in handleEvent, not as an activity
                // result.
                Activity_Choose_Music.start();
                break;
            case R.id.ling_type:
                Activity_style_scene.start("1");
                break;
            case R.id.img_logo:
            // All three portrait views open the same single-image picker, camera allowed; the
            // result comes back under REQUEST_CODE.
            case R.id.logo:
            case R.id.lin_logo:
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .start(this, REQUEST_CODE);
                break;
        }
    }

    /** A plain list of places; each item labels itself through IPickerViewData. */
    private void showPlaces() {
        // Wrapping each name in a PlaceBean gives labels identical to PLACES; which indexes both
        // lists the same way.
        final List<PlaceBean> places = new ArrayList<>();
        String[] labels = new String[PLACES.length];
        for (int i = 0; i < PLACES.length; i++) {
            places.add(new PlaceBean(PLACES[i]));
            labels[i] = places.get(i).getPickerViewText();
        }
        // The dialog is rebuilt on each tap; a pick overwrites native_place and its label
        // together.
        new AlertDialog.Builder(this).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                native_place = places.get(which).getPickerViewText();
                textDizhi.setText(native_place);
            }
        }).show();
    }

    /** Writes the picked date as yyyy-MM-dd into target. */
    private void pickDate(final TextView target) {
        // The picker opens on the current day.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month is zero-based, so month 0 is written as 01; a single-digit
                // day gets a leading zero.
                target.setText(String.format("%04d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this screen's picker result with data is handled; a missing or empty selection
        // returns before the dialog is shown.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images == null || images.size() == 0) {
                return;
            }
            // This dialog stays up through compression and upload; the compress error or either
            // upload callback hides it.
            showLoadingDialog("上传中");
            // Luban leaves images of 100 KB or less uncompressed, as set by ignoreBy(100).
            Luban.with(this)
                    .load(images.get(0))
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // The loading dialog stays up; upload hides it in both callbacks.
                            upload(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            showToast("图片压缩失败");
                        }
                    }).launch();
        }
    }

    /** Uploads the portrait; the address in data (or data.image) becomes wang_image. */
    private void upload(File file) {
        // Sends the file as multipart field "file" with the fixed name "1.jpg", plus the usual
        // token cookie and os/version parameters.
        OkHttpUtils.post().url("https://m.memorial.example/api/appaction/uploadImage")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addFile("file", "1.jpg", file)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed upload keeps the previous wang_image.
                hideLoadingDialog();
                showToast("上传失败");
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        Object data = jsonObject.opt("data");
                        // data may be the address itself or an object holding it under image:
                        // {"data":"a.jpg"} and {"data":{"image":"a.jpg"}} both give "a.jpg".
                        wang_image = data instanceof JSONObject ? ((JSONObject) data).optString("image") : String.valueOf(data);
                        // The view updates only after the address is known, so a failed upload
                        // leaves the old portrait.
                        showPortrait();
                    } else if (status == 102) {
                        // Status 102 closes the activity registered as "Ma" and opens login, as in
                        // the other requests here.
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    } else {
                        showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showPortrait() {
        // Swaps the placeholder row for the round image and loads wang_image into it with Glide.
        linLogo.setVisibility(View.GONE);
        logo.setVisibility(View.VISIBLE);
        Glide.with(this).load(wang_image).into(logo);
    }

    /** Edit mode: fills the form from the hall's details. */
    private void initDetails() {
        showLoadingDialog();
        // Loads hall id from memorialHallDetaill; the form shows its create defaults until the
        // answer arrives.
        OkHttpUtils.get().url("https://m.memorial.example/api/apphome/memorialHallDetaill")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("id", id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load leaves the form as set in doWork, still in edit mode.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int requestId) {
                hideLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        // data.memorial_hall is required; without it getJSONObject throws and the
                        // form stays as first set.
                        JSONObject hall = jsonObject.getJSONObject("data").getJSONObject("memorial_hall");
                        old_name = str(hall, "wang_username");
                        edittextWang.setText(old_name);
                        wang_image = str(hall, "wang_image");
                        // An empty value or "1" leaves the placeholder showing; anything else is
                        // treated as an image address.
                        if (!wang_image.equals("") && !wang_image.equals("1")) {
                            showPortrait();
                        }
                        // A missing sex falls back to "1"; any value other than "1" displays 女, so
                        // "2" shows 女 and "1" shows 男.
                        sex = str(hall, "sex").equals("") ? "1" : str(hall, "sex");
                        textSex.setText(sex.equals("1") ? "男" : "女");
                        // Dates are shown as the server sends them and later sent back from these
                        // labels.
                        textStart.setText(str(hall, "birthday"));
                        textEnd.setText(str(hall, "death_time"));
                        native_place = str(hall, "native_place");
                        textDizhi.setText(native_place);
                        relation = str(hall, "relationship");
                        textGx.setText(relation);
                        // An empty who_can_see keeps the default "1".
                        if (!str(hall, "who_can_see").equals("")) {
                            who_can_see = str(hall, "who_can_see");
                        }
                        // Scene and music are optional objects; when absent, their ids stay empty
                        // and the labels unchanged.
                        JSONObject scene = hall.optJSONObject("scene");
                        if (scene != null) {
                            // The scene's id and name are both needed: the id is sent, the name
                            // only labels textScene.
                            scene_id = str(scene, "id");
                            textScene.setText(str(scene, "name"));
                        }
                        JSONObject music = hall.optJSONObject("background_music");
                        if (music != null) {
                            music_id = str(music, "id");
                            textMusic.setText(str(music, "name"));
                        }
                    } else if (status == 102) {
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    } else {
                        showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** The value under key as text; "" when it is missing or null. */
    private static String str(JSONObject o, String key) {
        // isNull covers both cases, so {"sex":null} gives "" rather than the text "null" that
        // optString returns for JSON null.
        return o.isNull(key) ? "" : o.optString(key);
    }

    /** Refuses an empty name; checks a new or changed name, then saves. */
    private void submit() {
        // Trimming makes a name of only spaces count as empty.
        final String name = edittextWang.getText().toString().trim();
        if (name.equals("")) {
            showToast("请输入逝者姓名");
            return;
        }
        // On create old_name is "", so a non-empty name always goes through the check; on edit an
        // unchanged name saves at once.
        if (name.equals(old_name)) {
            save(name);
            return;
        }
        showLoadingDialog("请求中");
        // Only status 1 from this check leads to save; any other status shows msg and nothing is
        // saved.
        OkHttpUtils.get().url("https://m.memorial.example/api/appaction/checkWangUsername")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("wang_username", name)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        // The dialog is hidden above, and save shows its own.
                        save(name);
                    } else if (status == 102) {
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    } else {
                        // A rejected name keeps the form open for another attempt.
                        showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** addHall on create (then the created dialog), setHall with page_type 1 on edit. */
    private void save(final String name) {
        // Decides both the endpoint and how the success response is handled.
        final boolean edit = "2".equals(type);
        showLoadingDialog("请求中");
        // GetBuilder lets the edit-only parameters be added before the shared ones.
        GetBuilder builder = OkHttpUtils.get().url(edit ? "https://m.memorial.example/api/appaction/setHall"
                : "https://m.memorial.example/api/appaction/addHall");
        if (edit) {
            // Edit adds the hall id and page_type "1"; create sends no id.
            builder.addParams("id", id).addParams("page_type", "1");
        }
        // Values come from the fields, except the dates, which are read from their labels.
        builder.addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("who_can_see", who_can_see)
                .addParams("wang_username", name)
                .addParams("wang_image", wang_image)
                .addParams("sex", sex)
                .addParams("birthday", textStart.getText().toString())
                .addParams("death_time", textEnd.getText().toString())
                .addParams("native_place", native_place)
                .addParams("relationship", relation)
                .addParams("scene_id", scene_id)
                .addParams("music_id", music_id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int requestId) {
                hideLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        if (edit) {
                            showToast("修改成功");
                            // Edit ends here by closing the form.
                            finish();
                        } else {
                            Object data = jsonObject.opt("data");
                            // The new hall id is read the same two ways as the upload address:
                            // data.id or data itself.
                            String newId = data instanceof JSONObject ? ((JSONObject) data).optString("id") : String.valueOf(data);
                            // Create stays open behind this dialog with the new id and name.
                            AddTaskSelectCityDialog.show(New_Activity_Anniversary.this, null, newId, name);
                        }
                    } else if (status == 102) {
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    } else {
                        // Any other status shows msg, leaving the form as it was.
                        showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusRespones event) {
        // A music event counts only with a non-empty id; an empty one keeps the current music.
        if (event.getType() == 2 && event.getMessage() != null && !event.getMessage().equals("")) {
            // The event carries the id in message and the label in name.
            music_id = event.getMessage();
            textMusic.setText(event.getName());
        } else if (event.getType() == 5) {
            scene_id = event.getMessage();
            textScene.setText(event.getName());
        } else if (event.getType() == 4) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super pairs with the register in doWork, so no event reaches a
        // destroyed form.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** One place of the list. */
    static class PlaceBean implements IPickerViewData {
        /**
         * PLACES names, returned unchanged as the picker label.
         */
        private final String name;

        PlaceBean(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
