/*
 * The game's activity, opened by SplashActivity. It binds the Lua bridge and SdkMgr to itself and
 * forwards each lifecycle event to SdkMgr; the back key starts the SDK's exit flow. Lua reaches Java
 * through the engine's Java bridge, which calls the static callNativeProxyFunction.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.sdk.APPAplication;

public class AppActivity extends Cocos2dxActivity {

  /** Lua 调用入口, 例如 pay@price=6&orderid=abc */
  public static void callNativeProxyFunction(String param) {
    APPAplication.gWebAppInterface.callNativeProxyFunction(param);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    APPAplication.gWebAppInterface.init(this);
    APPAplication.gSdkMgr.onCreate(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    APPAplication.gSdkMgr.onStart(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    APPAplication.gSdkMgr.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    APPAplication.gSdkMgr.onPause(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    APPAplication.gSdkMgr.onStop(this);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    APPAplication.gSdkMgr.onRestart(this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    APPAplication.gSdkMgr.onNewIntent(intent);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    APPAplication.gSdkMgr.onBackPressed(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    APPAplication.gSdkMgr.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    APPAplication.gSdkMgr.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    APPAplication.gSdkMgr.onDestroy(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return APPAplication.gSdkMgr.onKeyDown(keyCode, event);
    }
    return super.onKeyDown(keyCode, event);
  }
}
