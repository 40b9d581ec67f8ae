/*
 * Checks the start path that the manifest sets up: the Application class with its SdkMgr binding,
 * SplashActivity as launcher, the launch video and its sizing, and AppActivity opening when the
 * video ends. The qualifiers fix the screen at 360x640 dp at xxhdpi, three pixels per dp, so
 * 1080x1920 pixels, the size the sizing expectations fill.
 */
package org.cocos2dx.lua.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SplashActivityTest {

  @Test
  public void appStartsFromItsManifest() {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof APPAplication);
    // Same instance, not merely an equal one.
    assertSame(app, APPAplication.gSdkMgr.application);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
  }

  @Test
  public void playsLaunchVideoThenOpensAppActivity() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    LaunchVideoView video = ReflectionHelpers.getField(splash, "m_videoView");
    assertEquals("android.resource://org.cocos2dx.lua/" + R.raw.launch,
        shadowOf(video).getVideoURIString());
    assertTrue(video.isPlaying());

    MediaPlayer player = new MediaPlayer();
    // The shadow player has no real video, so its size fields are set by reflection.
    ReflectionHelpers.setField(shadowOf(player), "videoWidth", 720);
    ReflectionHelpers.setField(shadowOf(player), "videoHeight", 1280);
    shadowOf(video).getOnPreparedListener().onPrepared(player);
    // 720x1280 scaled by 1.5 exactly fills the 1080x1920 screen.
    assertEquals(1080, video.getLayoutParams().width);
    assertEquals(1920, video.getLayoutParams().height);

    shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
    assertEquals(AppActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void setMeasureCoversTheScreen() {
    LaunchVideoView view = new LaunchVideoView(RuntimeEnvironment.getApplication());
    view.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
    assertMeasure(view, 720, 1280, 1080, 1920);
    // Expectations match scaling by the larger of the two screen-to-video ratios: 1080x960 scales
    // by 2, giving 2160x1920, and 720x1000 by 1.92, giving a width of 1382.4, kept as 1382.
    assertMeasure(view, 1080, 960, 2160, 1920);
    assertMeasure(view, 720, 1000, 1382, 1920);
    // Here both ratios are below 1 (0.9 and 0.96), and the size is expected unchanged.
    assertMeasure(view, 1200, 2000, 1200, 2000);
  }

  private static void assertMeasure(LaunchVideoView view, int videoWidth, int videoHeight,
      int width, int height) {
    view.setMeasure(videoWidth, videoHeight);
    assertEquals(width, view.getLayoutParams().width);
    assertEquals(height, view.getLayoutParams().height);
    assertEquals(width, view.getMeasuredWidth());
    assertEquals(height, view.getMeasuredHeight());
  }
}
