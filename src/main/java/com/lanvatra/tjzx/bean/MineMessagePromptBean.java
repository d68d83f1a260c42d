/*
 * Gson shape of the message prompt; MainActivity shows its Mine dot when any of these flags equals
 * 1.
 */
package com.lanvatra.tjzx.bean;

public class MineMessagePromptBean {

    private int task;
    private int isRead;
    private int isReadMyArticleUpload;

    public int getTask() { return task; }
    public int getIsRead() { return isRead; }
    public int getIsReadMyArticleUpload() { return isReadMyArticleUpload; }
}
