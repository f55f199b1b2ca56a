package cn.telrator.qds.host;

import android.app.Activity;
import android.content.Intent;

import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stub.server.StubServer;

/**
 * The README's start command: starts the app from its launcher activity with the server stand-in running, follows
 * each screen it opens, prints where it stops and writes a screenshot of that screen (target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + StubServer.get().url());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("opened: " + screen.getClass().getSimpleName());
        Intent next;
        while ((next = Host.nextStarted(8000)) != null) {
            screen = Host.open(next);
            System.out.println("opened: " + screen.getClass().getSimpleName());
        }
        System.out.println("server requests: " + StubServer.LOG);
        File shot = Host.screenshot(screen, new File("target/start-screen.png"));
        System.out.println("reached: " + screen.getClass().getSimpleName() + ", screenshot: " + shot.getAbsolutePath());
    }
}
