/*
 * Parses the key=value text that Lua sends, e.g. price=6&orderid=abc.
 */
package org.cocos2dx.lua.sdk.util;

import java.util.HashMap;
import java.util.regex.Pattern;

public class StringUtil {

  /**
   * Splits msg into pairs at separator (null means &) and each pair at its first =, so a value may
   * hold =; a pair without = maps its key to the empty string.
   */
  public static HashMap<String, String> splitMsgToObject(String msg, String separator) {
    HashMap<String, String> result = new HashMap<String, String>();
    for (String pair : msg.split(Pattern.quote(separator == null ? "&" : separator))) {
      String[] keyValue = pair.split("=", 2);
      result.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
    }
    return result;
  }
}
