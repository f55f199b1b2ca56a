package cn.telrator.qds.host.testing;

import cn.telrator.qds.host.helper.HomeCityHelp;
import cn.telrator.qds.host.helper.LoginOutHelper;
import cn.telrator.qds.host.helper.PlatformHelp;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import stub.server.StubServer;

/**
 * Before each test: the server stand-in runs (its data reset) and the app's hosts point at it through the
 * qds.server setting; ARouter's statics, which outlive one Robolectric application, are cleared so that the next
 * application initialises it again; EventBus's and FileProvider's statics and the app's own holders are reset too.
 */
public class HostSetup implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        StubServer.reset();
        System.setProperty("qds.server", StubServer.get().url());
        ClassLoader loader = ARouter.class.getClassLoader();
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(loader,
                "com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(loader,
                "com.alibaba.android.arouter.core.Warehouse"), "clear");
        // Screens of earlier tests stay registered on EventBus's default instance and would take this test's events.
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // FileProvider keeps the roots of the first test's files directory, which the next test no longer has.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
        // App-wide holders start as in a fresh process: the "signed in elsewhere" dialog armed, no city or sort filter.
        LoginOutHelper.getInstance().setShow(true);
        HomeCityHelp.getInstance().setCity("不限");
        PlatformHelp.getInstance().setCity("不限");
        PlatformHelp.getInstance().setSort(0);
    }
}
