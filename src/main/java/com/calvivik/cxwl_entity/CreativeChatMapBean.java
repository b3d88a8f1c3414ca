/*
 * Pairs a chat work count with a list of LongChatMapBean.ChatWorkListBean entries. The count is
 * set on its own and is never derived from the list size. Unlike its sibling entities, this class
 * is not Serializable.
 */
package com.calvivik.cxwl_entity;

import java.util.List;

public class CreativeChatMapBean {

    private int chatWorkCount;
    private List<LongChatMapBean.ChatWorkListBean> chatWorkList;

    public int getChatWorkCount() {
        return chatWorkCount;
    }

    public void setChatWorkCount(int mChatWorkCount) {
        chatWorkCount = mChatWorkCount;
    }

    public List<LongChatMapBean.ChatWorkListBean> getChatWorkList() {
        return chatWorkList;
    }

    public void setChatWorkList(List<LongChatMapBean.ChatWorkListBean> mChatWorkList) {
        chatWorkList = mChatWorkList;
    }

}
