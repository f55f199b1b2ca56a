/*
 * Application startup, a shared activity list and whole-app navigation. onCreate first stores
 * itself as the static instance, then starts the crash reporter, analytics, router, Flutter
 * engine, HTTP helper, push service and X5 web kernel, and registers lifecycle callbacks last.
 * backToHome and exitAllAct both walk the activity list that getActivityList returns, finishing
 * entries to close screens. getInstance hands out the stored instance to code without a Context.
 */
package cn.telrator.qds.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.telrator.qds.host.net.NetConstant;
import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.uitls.LogUitls;
import cn.telrator.qds.host.uitls.RxHttpUtils;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.view.FlutterMain;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class QdsApplication extends MultiDexApplication {
    private static QdsApplication instance;
    /**
     * A copy-on-write list, so calling finish() inside the loops below cannot throw
     * ConcurrentModificationException; each loop walks a snapshot taken when it began.
     */
    private List<Activity> activityList = new CopyOnWriteArrayList<Activity>();
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only creation is acted on, by logging the activity's class name; the other callbacks
            // are empty.
            LogUitls.logE("界面==》》", activity.getLocalClassName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static QdsApplication getInstance() {
        if (null == instance) {
            synchronized (QdsApplication.class) {
                // double checked locking（双重检查加锁）
                if (null == instance) {
                    instance = new QdsApplication();
                }
            }
        }
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any SDK starts, so code run during the setup below that calls getInstance
        // gets this object.
        instance = this;
        // The crash reporter app ID is chosen by comparing the build's environment string with
        // NetConstant.Zurl.
        if (BuildConfig.APP_ENVIRONMENTAL.equals(NetConstant.Zurl)) {
            Bugly.init(getApplicationContext(), "BUGLY_APP_ID_Z", false);
        } else {
            Bugly.init(getApplicationContext(), "BUGLY_APP_ID_OTHER", false);
        }
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,"");
        UMConfigure. setLogEnabled(false);
        ARouter.init(this);

        FlutterMain.startInitialization(this);

        RxHttpUtils.init(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        intX5();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private void intX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean b) {
                Log.e("@@", "加载内核是否成功:" + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Runs asynchronously; the callback logs whether the X5 kernel view loaded.
        QbSdk.initX5Environment(this,cb);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
    }

    public List<Activity> getActivityList() {
        return activityList;
    }
    /**
     * Matches HomeActivity by full class name. If one is in the list, every other activity is
     * finished and home is left open. If none is, the home route is requested first and then every
     * listed activity is finished.
     */
    public void backToHome() {
        List<Activity> activityList=getActivityList();
        Boolean isExit=false;
        for (Activity activity : activityList) {
            if (activity.getClass().getName().equals(HomeActivity.class.getName())) {
                isExit=true;
                break;
            }
        }
        if (isExit){
            for (Activity activity : activityList) {
                if (!activity.getClass().getName().equals(HomeActivity.class.getName())) {
                    activity.finish();
                }
            }
        }else{
            ARouter.getInstance().build("/ui/home/HomeActivity").navigation();
            for (Activity activity : activityList) {
                activity.finish();
            }
        }
    }
    public void exitAllAct() {
        for (Activity activity : getActivityList()) {
            activity.finish();
        }
    }
}
