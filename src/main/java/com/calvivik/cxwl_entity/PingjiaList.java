/*
 * Holds one comment on a post, together with its commenter and its replies. The nested
 * ReleaseInfoBean carries the commenter's display data, and every member is read-only.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;
import java.util.List;

/**
 * 动态的一条评论及其回复列表。
 */
public class PingjiaList implements Serializable {
    private String dynamicCommentPid;
    private String userPid;
    /**
     * The commenter uses the nested type here, not UserInfoDTO.
     */
    private ReleaseInfoBean releaseInfo;
    private String commentContent;
    private String createDateDec;
    /**
     * Null if never set, so check it before iterating. The list is returned as stored, not copied.
     */
    private List<DynamicCommReCommDTO> dynamicCommentDetailDTOList;

    public String getDynamicCommentPid() {
        return dynamicCommentPid;
    }

    public String getUserPid() {
        return userPid;
    }

    public ReleaseInfoBean getReleaseInfo() {
        return releaseInfo;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateDateDec() {
        return createDateDec;
    }

    public List<DynamicCommReCommDTO> getDynamicCommentDetailDTOList() {
        return dynamicCommentDetailDTOList;
    }

    /**
     * 评论人。
     */
    public static class ReleaseInfoBean implements Serializable {
        private String portraitId;
        private String realName;
        /**
         * An int here, unlike the string level in ServerDTO.
         */
        private int level;

        public String getPortraitId() {
            return portraitId;
        }

        public String getRealName() {
            return realName;
        }

        public int getLevel() {
            return level;
        }
    }
}
