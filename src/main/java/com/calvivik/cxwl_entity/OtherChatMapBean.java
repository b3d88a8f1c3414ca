/*
 * Holds a chat count and a list of UserInfoDTO entries. The count is set on its own and is not
 * derived from the list's size.
 */
package com.calvivik.cxwl_entity;

import java.util.List;

public class OtherChatMapBean {

  private int chatCount;
  private List<UserInfoDTO> chatUserList;

  public int getChatCount() {
    return chatCount;
  }

  public void setChatCount(int chatCount) {
    this.chatCount = chatCount;
  }

  public List<UserInfoDTO> getChatUserList() {
    return chatUserList;
  }

  public void setChatUserList(List<UserInfoDTO> chatUserList) {
    this.chatUserList = chatUserList;
  }
}
