/*
 * Holds a work chat count and a list of ChatWorkListBean entries reused from LongChatMapBean.
 * Setting the list never updates chatWorkCount, so the two values can disagree.
 */
package com.calvivik.cxwl_entity;

import java.util.List;

public class PartTimeChatMapBean {

  private int chatWorkCount;
  private List<LongChatMapBean.ChatWorkListBean> chatWorkList;

  public int getChatWorkCount() {
    return chatWorkCount;
  }

  public void setChatWorkCount(int chatWorkCount) {
    this.chatWorkCount = chatWorkCount;
  }

  public List<LongChatMapBean.ChatWorkListBean> getChatWorkList() {
    return chatWorkList;
  }

  public void setChatWorkList(List<LongChatMapBean.ChatWorkListBean> chatWorkList) {
    this.chatWorkList = chatWorkList;
  }
}
