/*
 * Serializable bundle of five String values (type, work ID, user ID, picture, server relation ID),
 * all set by the constructor. The fields have no access modifier, so code in the same package can
 * read or change them without going through the setters.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

public class CommEntity implements Serializable {
    String type;
    String workPid;
    String userPid;
    String pic;
    String serverRelationPid;

    /**
     * The argument order matches the field declaration order.
     */
    public CommEntity(String mType, String mWorkPid, String mUserPid, String mPic, String mServerRelationPid) {
        type = mType;
        workPid = mWorkPid;
        userPid = mUserPid;
        pic = mPic;
        serverRelationPid = mServerRelationPid;
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        type = mType;
    }

    public String getWorkPid() {
        return workPid;
    }

    public void setWorkPid(String mWorkPid) {
        workPid = mWorkPid;
    }

    public String getUserPid() {
        return userPid;
    }

    public void setUserPid(String mUserPid) {
        userPid = mUserPid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String mPic) {
        pic = mPic;
    }

    public String getServerRelationPid() {
        return serverRelationPid;
    }

    public void setServerRelationPid(String mServerRelationPid) {
        serverRelationPid = mServerRelationPid;
    }
}
