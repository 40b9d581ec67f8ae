/*
 * Stand-in for the Cocos2d-x engine's Lua-Java bridge, which can't be had here. There is no Lua VM,
 * so a call to a Lua global is logged as functionName(value) under the tag Cocos2dxLuaJavaBridge.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
  public static int callLuaGlobalFunctionWithString(String functionName, String value) {
    Log.i("Cocos2dxLuaJavaBridge", functionName + "(" + value + ")");
    return 0;
  }
}
