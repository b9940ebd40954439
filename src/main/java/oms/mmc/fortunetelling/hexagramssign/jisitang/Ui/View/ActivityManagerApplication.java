package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's Application: the keyed registry of open activities that screens close each other
 * through, ARouter, the image loader and the app's one OkHttpClient.
 */
public class ActivityManagerApplication extends Application {

    private static final Map<String, Activity> destoryMap = new HashMap<>();
    private static OkHttpClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        OkHttpUtils.initClient(getClient());
    }

    /**
     * The app's one client. When the system property "api.base" (for example
     * http://127.0.0.1:8080) is set, every request goes to that scheme, host and port, keeping its
     * path and query; unset, URLs go out as written.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String base = System.getProperty("api.base");
                if (base != null && !base.isEmpty()) {
                    HttpUrl to = HttpUrl.get(base);
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
                }
                return chain.proceed(request);
            }).build();
        }
        return client;
    }

    /** Registers an activity under a key, so that another screen can close it by that key. */
    public static void addDestoryActivity(Activity activity, String activityName) {
        destoryMap.put(activityName, activity);
    }

    /** Closes the activity registered under the key, if any. */
    public static void destoryActivity(String activityName) {
        Activity activity = destoryMap.remove(activityName);
        if (activity != null) {
            activity.finish();
        }
    }
}
