// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String userID;
    String nickName;
    String faceUrl;
    String selfSignature;
    int gender;
    long birthday;
    int level;
    int role;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.selfSignature = selfSignature;
        c.gender = gender;
        c.birthday = birthday;
        c.level = level;
        c.role = role;
        return c;
    }

    @Override
    public String toString() {
        return "V2TIMUserFullInfo{userID=" + userID + ", nickName=" + nickName + "}";
    }
}
