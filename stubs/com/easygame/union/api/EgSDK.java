/*
 * Stand-in for the game-union SDK's EgSDK, a sign-in and billing service that can't be had here.
 * Only the members SdkMgr calls: sign-in makes a local guest at once, payment always answers
 * unpaid (there is no payment service), exit is accepted at once, and role reports and activity
 * events are logged under the tag EgSDK.
 */
package com.easygame.union.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class EgSDK {
  private static final String TAG = "EgSDK";
  private static final String GUEST_ID = "guest-" + UUID.randomUUID().toString().substring(0, 8);

  private static OnLogoutListener sLogoutListener;

  public static void invokeLogin(Activity activity, OnLoginListener listener) {
    Bundle bundle = new Bundle();
    bundle.putString("key_user_id", GUEST_ID);
    bundle.putString("key_token", UUID.randomUUID().toString());
    Log.i(TAG, "invokeLogin: signed in as " + GUEST_ID);
    listener.onLoginSuccess(bundle);
  }

  public static void setOnLogoutListener(OnLogoutListener listener) {
    sLogoutListener = listener;
  }

  public static void invokeLogout(Activity activity) {
    Log.i(TAG, "invokeLogout: signed out " + GUEST_ID);
    sLogoutListener.onLogout(new Bundle());
  }

  public static void invokePay(Activity activity, PayInfo payInfo, OnPayListener listener) {
    Log.i(TAG, "invokePay: " + payInfo);
    listener.onPayFailed("no payment service is present");
  }

  public static void onEnterGame(RoleInfo roleInfo) {
    Log.i(TAG, "onEnterGame: " + roleInfo);
  }

  public static void onRoleInfoChange(RoleInfo roleInfo) {
    Log.i(TAG, "onRoleInfoChange: " + roleInfo);
  }

  public static void invokeExit(Activity activity, RoleInfo roleInfo, OnExitListener listener) {
    Log.i(TAG, "invokeExit: " + roleInfo);
    listener.onSdkExit();
  }

  public static void onActivityCreate(Activity activity) { logEvent("onActivityCreate", activity); }
  public static void onActivityStart(Activity activity) { logEvent("onActivityStart", activity); }
  public static void onActivityResume(Activity activity) { logEvent("onActivityResume", activity); }
  public static void onActivityPause(Activity activity) { logEvent("onActivityPause", activity); }
  public static void onActivityStop(Activity activity) { logEvent("onActivityStop", activity); }
  public static void onActivityRestart(Activity activity) { logEvent("onActivityRestart", activity); }
  public static void onActivityBackPressed(Activity activity) { logEvent("onActivityBackPressed", activity); }
  public static void onActivityDestroy(Activity activity) { logEvent("onActivityDestroy", activity); }

  public static void onActivityNewIntent(Activity activity, Intent intent) {
    logEvent("onActivityNewIntent " + intent, activity);
  }

  public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    logEvent("onActivityResult " + requestCode + " " + resultCode, activity);
  }

  private static void logEvent(String event, Activity activity) {
    Log.i(TAG, event + ": " + activity.getClass().getSimpleName());
  }
}
