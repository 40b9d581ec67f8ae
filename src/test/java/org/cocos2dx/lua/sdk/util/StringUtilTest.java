/*
 * Checks how splitMsgToObject splits pairs.
 */
package org.cocos2dx.lua.sdk.util;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

public class StringUtilTest {

  @Test
  public void splitsPairsAtSeparatorAndFirstEquals() {
    assertEquals(Map.of("token", "abc", "userid", "42"), StringUtil.splitMsgToObject("token=abc&userid=42", null));
    // With | as separator, & is plain text, only the first = splits, and a bare key maps to empty.
    assertEquals(Map.of("ext", "a=b&c", "flag", ""), StringUtil.splitMsgToObject("ext=a=b&c|flag", "|"));
  }
}
