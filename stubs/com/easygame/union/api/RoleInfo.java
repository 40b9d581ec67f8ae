/* Stand-in for the game-union SDK's RoleInfo: the role that SdkMgr reports to EgSDK. */
package com.easygame.union.api;

public class RoleInfo {
  private String roleId;
  private String roleName;
  private String roleLevel;
  private String serverId;
  private String serverName;

  public void setRoleId(String roleId) { this.roleId = roleId; }
  public void setRoleName(String roleName) { this.roleName = roleName; }
  public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
  public void setServerId(String serverId) { this.serverId = serverId; }
  public void setServerName(String serverName) { this.serverName = serverName; }

  @Override
  public String toString() {
    return "RoleInfo{roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
        + ", serverId=" + serverId + ", serverName=" + serverName + "}";
  }
}
