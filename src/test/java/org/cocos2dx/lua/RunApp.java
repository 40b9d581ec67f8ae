/*
 * The app's start. Robolectric stands for Android and this class for the engine's Lua side: it
 * starts the app as Android does (the manifest's Application, then the launcher activity and, when
 * the splash's video ends, the activity that the splash opens), hands each line of the file named
 * by -Dcalls to the Lua entry AppActivity.callNativeProxyFunction and prints what the app logs.
 * Run: mvn -q test -Dtest=RunApp -Dcalls=calls.txt
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.VideoView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RunApp {

  private static Activity start(Intent intent) throws ClassNotFoundException {
    System.out.println("== start " + intent.getComponent().getClassName());
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  @Test
  public void run() throws Exception {
    ShadowLog.stream = System.out;
    Application app = RuntimeEnvironment.getApplication();
    Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    VideoView video = ReflectionHelpers.getField(splash, "m_videoView");
    shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
    start(shadowOf(splash).getNextStartedActivity());

    for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
      if (line.isBlank()) {
        continue;
      }
      System.out.println("== Lua calls " + line);
      AppActivity.callNativeProxyFunction(line);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
