/*
 * Holds a two-sided chat as serializable data. The header gives a time plus a name, portrait ID
 * and level for the left side and the right side. The body is a list of ChattingDTO entries, and
 * each entry has its own per-side message, speak text, portrait, name, level and two flags.
 * Callers fill it through the six-argument constructor or through setters, and read it back
 * through getters that return the stored values. Serializing the whole object also requires the
 * list implementation to be Serializable.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;
import java.util.List;

public class ChattingListDTO implements Serializable {

    /**
     * Neither constructor sets this, so it stays 0 until setTime is called.
     */
    private long time;
    private String leftPortraitId;
    private String rightPortraitId;
    private int leftLevel;
    private int rightLevel;
    private String leftBossName;
    private String rightBossName;

    /**
     * This is null until setChattingList runs. The getter hands out the stored reference, so
     * changes a caller makes to the list show up here.
     */
    private List<ChattingDTO> chattingList;

    /**
     * Leaves every String and the list null, and both levels 0.
     */
    public ChattingListDTO() {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<ChattingDTO> getChattingList() {
        return chattingList;
    }

    public void setChattingList(List<ChattingDTO> chattingList) {
        this.chattingList = chattingList;
    }

    public String getLeftPortraitId() {
        return leftPortraitId;
    }

    public void setLeftPortraitId(String leftPortraitId) {
        this.leftPortraitId = leftPortraitId;
    }

    public String getRightPortraitId() {
        return rightPortraitId;
    }

    public void setRightPortraitId(String rightPortraitId) {
        this.rightPortraitId = rightPortraitId;
    }

    public int getLeftLevel() {
        return leftLevel;
    }

    public void setLeftLevel(int leftLevel) {
        this.leftLevel = leftLevel;
    }

    public int getRightLevel() {
        return rightLevel;
    }

    public void setRightLevel(int rightLevel) {
        this.rightLevel = rightLevel;
    }

    public String getLeftBossName() {
        return leftBossName;
    }

    public void setLeftBossName(String leftBossName) {
        this.leftBossName = leftBossName;
    }

    public String getRightBossName() {
        return rightBossName;
    }

    public void setRightBossName(String rightBossName) {
        this.rightBossName = rightBossName;
    }

    /**
     * Arguments come as names, then portrait IDs, then levels, which is not the field declaration
     * order. The time and the chat list are left unset.
     */
    public ChattingListDTO(String leftBossName, String rightBossName, String leftPortraitId, String rightPortraitId, int leftLevel, int rightLevel) {

        this.leftBossName = leftBossName;
        this.rightBossName = rightBossName;
        this.leftPortraitId = leftPortraitId;
        this.rightPortraitId = rightPortraitId;
        this.leftLevel = leftLevel;
        this.rightLevel = rightLevel;
    }

    /**
     * Must be Serializable, because its instances sit in the list of the Serializable outer
     * object.
     */
    public static class ChattingDTO implements Serializable {
        private String leftMessage;
        private String rightMessage;
        private String leftspeak;
        private String rightspeak;
        private String leftportrait;
        private String rightportrait;
        /**
         * These per-entry levels are independent of the outer leftLevel and rightLevel. Nothing
         * here keeps them equal.
         */
        private int leftlevel;
        private int rightlevel;
        /**
         * Both flags default to false. They follow bean naming, with getter isFriendChat and
         * setter setFriendChat.
         */
        private boolean isFriendChat;
        private boolean isBackText;

        public String getLeftMessage() {
            return leftMessage;
        }

        public void setLeftMessage(String leftMessage) {
            this.leftMessage = leftMessage;
        }

        public String getRightMessage() {
            return rightMessage;
        }

        public void setRightMessage(String rightMessage) {
            this.rightMessage = rightMessage;
        }

        public String getLeftspeak() {
            return leftspeak;
        }

        public void setLeftspeak(String leftspeak) {
            this.leftspeak = leftspeak;
        }

        public String getRightspeak() {
            return rightspeak;
        }

        public void setRightspeak(String rightspeak) {
            this.rightspeak = rightspeak;
        }

        public String getLeftportrait() {
            return leftportrait;
        }

        public void setLeftportrait(String leftportrait) {
            this.leftportrait = leftportrait;
        }

        public String getRightportrait() {
            return rightportrait;
        }

        public void setRightportrait(String rightportrait) {
            this.rightportrait = rightportrait;
        }

        /**
         * Per-entry names declared among the methods. They are separate from the outer
         * leftBossName and rightBossName.
         */
        private String leftname;
        private String rightname;

        public String getLeftname() {
            return leftname;
        }

        public void setLeftname(String leftname) {
            this.leftname = leftname;
        }

        public String getRightname() {
            return rightname;
        }

        public void setRightname(String rightname) {
            this.rightname = rightname;
        }

        public int getLeftlevel() {
            return leftlevel;
        }

        public void setLeftlevel(int leftlevel) {
            this.leftlevel = leftlevel;
        }

        public int getRightlevel() {
            return rightlevel;
        }

        public void setRightlevel(int rightlevel) {
            this.rightlevel = rightlevel;
        }

        public boolean isFriendChat() {
            return isFriendChat;
        }

        public void setFriendChat(boolean friendChat) {
            isFriendChat = friendChat;
        }

        public boolean isBackText() {
            return isBackText;
        }

        public void setBackText(boolean backText) {
            isBackText = backText;
        }
    }
}
