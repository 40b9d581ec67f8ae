/*
 * Activity that starts AppActivity and closes itself when onSplashStop is called; it reports white
 * as its background colour.
 */
package org.cocos2dx.lua.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import org.cocos2dx.lua.AppActivity;

public class SplashActivity extends Activity {
  private LaunchVideoView m_videoView;

  public void onSplashStop()
  {
    startActivity(new Intent(this, AppActivity.class));
    finish();
  }

  public int getBackgroundColor(){
    int color = Color.WHITE;
    return color;
  }
}
