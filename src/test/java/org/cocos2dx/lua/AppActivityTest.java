/*
 * Sends command strings to AppActivity's Lua entry under Robolectric and checks two logs captured
 * by ShadowLog: calls into Lua, under Cocos2dxLuaJavaBridge, and SDK traffic, under EgSDK. The
 * EgSDK answers are fixed (guest sign-in, failed payment, exit at once), and the expectations rest
 * on them.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;

import org.cocos2dx.lua.sdk.APPAplication;
import org.cocos2dx.lua.sdk.SdkMgr;
import org.cocos2dx.lua.sdk.WebAppInterface;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
  private AppActivity activity;

  @Before
  public void startGame() {
    // The sandbox keeps static fields from test to test: each test starts from fresh ones.
    APPAplication.gSdkMgr = new SdkMgr();
    // Set before the activity is built, because its onCreate calls init and onCreate on these two.
    APPAplication.gWebAppInterface = new WebAppInterface();
    activity = Robolectric.buildActivity(AppActivity.class).setup().get();
  }

  /**
   * Message text of each entry logged under tag, in log order.
   */
  private static List<String> logs(String tag) {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }

  private static List<String> lua() {
    return logs("Cocos2dxLuaJavaBridge");
  }

  /**
   * Joined by newlines for contains and multi-line regex checks.
   */
  private static String sdk() {
    return String.join("\n", logs("EgSDK"));
  }

  @Test
  public void loginSendsUserInfoToLuaOnce() {
    AppActivity.callNativeProxyFunction("loginSdk");
    // The second loginSdk is expected to add no Lua message.
    AppActivity.callNativeProxyFunction("loginSdk");
    assertEquals(1, lua().size());
    // The guest- prefix is the EgSDK guest id.
    assertTrue(lua().get(0),
        lua().get(0).matches("callLuaProxyFunction\\(updateUserInfo&token=.+&userid=guest-.+\\)"));
  }

  @Test
  public void payHandsOrderToSdkAndClosesLoading() {
    AppActivity.callNativeProxyFunction(
        "pay@price=6&orderid=o-1&serverid=1&servername=S1&roleid=r1&rolename=Hero&rolelevel=3&ext=x");
    assertEquals(List.of("callLuaProxyFunction(closeLoading&)"), lua());
    // priceUnit is absent from the command, so 0 is expected; after the failed payment, only
    // closeLoading reaches Lua.
    assertTrue(sdk(), sdk().contains("price=6, priceUnit=0, orderId=o-1"));
  }

  @Test
  public void roleReportsFollowTheirType() {
    String role = "&roleId=r1&roleName=Hero&roleLevel=3&serverId=1&serverName=S1";
    AppActivity.callNativeProxyFunction("enterGame@type=2" + role);
    // =3 occurs only in roleLevel=3, so just the level becomes 4.
    AppActivity.callNativeProxyFunction("reportUpdateRole@type=4" + role.replace("=3", "=4"));
    AppActivity.callNativeProxyFunction("reportCreateRole@type=1" + role);
    // The regex drops the forwarded lifecycle lines, and the type=1 report is expected to log
    // nothing.
    assertEquals("onEnterGame: RoleInfo{roleId=r1, roleName=Hero, roleLevel=3, serverId=1, serverName=S1}\n"
        + "onRoleInfoChange: RoleInfo{roleId=r1, roleName=Hero, roleLevel=4, serverId=1, serverName=S1}",
        sdk().replaceAll("(?m)^onActivity.*\n", ""));
  }

  @Test
  public void logoutAndAccountSwitchSignInAgain() {
    AppActivity.callNativeProxyFunction("loginSdk");
    AppActivity.callNativeProxyFunction("logout");
    AppActivity.callNativeProxyFunction("accountSwitch@userid=1");
    List<String> lua = lua();
    assertEquals(3, lua.size());
    // Each sign-in carries a new random token, so consecutive messages differ even for one guest.
    assertNotEquals(lua.get(0), lua.get(1));
    assertNotEquals(lua.get(1), lua.get(2));
    // Two occurrences split the text into three parts.
    assertEquals(2, sdk().split("invokeLogout").length - 1);
  }

  @Test
  public void logoutAfterLuaLoadedReturnsToLuaLogin() {
    AppActivity.callNativeProxyFunction("loginSdk");
    AppActivity.callNativeProxyFunction("luaAllLoadReady");
    AppActivity.callNativeProxyFunction("logout");
    List<String> lua = lua();
    // luaAllLoadReady is expected to send nothing, and a later logout sends logoutToUiLogin, then
    // fresh user info.
    assertEquals(3, lua.size());
    assertEquals("callLuaProxyFunction(logoutToUiLogin&)", lua.get(1));
    assertTrue(lua.get(2).startsWith("callLuaProxyFunction(updateUserInfo&"));
  }

  @Test
  public void backKeyExitsWithLastRole() {
    // Keys other than back go to super.onKeyDown, which leaves A unhandled.
    assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    assertFalse(activity.isFinishing());

    AppActivity.callNativeProxyFunction("enterGame@type=2&roleId=r1&roleName=Hero&roleLevel=3&serverId=1&serverName=S1");
    // Back goes to gSdkMgr.onKeyDown; the test expects the activity finished, the process killed
    // and the last entered role passed to invokeExit.
    assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    assertTrue(activity.isFinishing());
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    assertTrue(sdk(), sdk().contains("invokeExit: RoleInfo{roleId=r1, roleName=Hero"));
  }
}
