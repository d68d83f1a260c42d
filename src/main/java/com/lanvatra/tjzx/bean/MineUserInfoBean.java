/*
 * Gson shape of the user info response; keys absent from the JSON leave the int fields at 0 and
 * the String fields null.
 */
package com.lanvatra.tjzx.bean;

public class MineUserInfoBean {

    private String memberId;
    private int parentId;
    private String inviteCode;
    private String headImgUrl;
    private String showName;
    private int showType;

    public String getMemberId() { return memberId; }
    public int getParentId() { return parentId; }
    public String getInviteCode() { return inviteCode; }
    public String getHeadImgUrl() { return headImgUrl; }
    public String getShowName() { return showName; }
    public int getShowType() { return showType; }
}
