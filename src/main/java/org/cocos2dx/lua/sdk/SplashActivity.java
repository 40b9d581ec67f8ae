/*
 * Activity that starts AppActivity and closes itself when onSplashStop is called; it reports white
 * as its background colour. onCreate plays the launch video, sized to cover the screen, and calls
 * onSplashStop when it ends.
 */
package org.cocos2dx.lua.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.R;

public class SplashActivity extends Activity {
  private LaunchVideoView m_videoView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    FrameLayout layout = new FrameLayout(this);
    layout.setBackgroundColor(getBackgroundColor());
    m_videoView = new LaunchVideoView(this);
    layout.addView(m_videoView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    setContentView(layout);

    m_videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        m_videoView.setMeasure(mp.getVideoWidth(), mp.getVideoHeight());
      }
    });
    m_videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        onSplashStop();
      }
    });
    m_videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.launch));
    m_videoView.start();
  }

  public void onSplashStop()
  {
    startActivity(new Intent(this, AppActivity.class));
    finish();
  }

  public int getBackgroundColor(){
    return Color.WHITE;
  }
}
