/*
 * Carries per-target state for the share panel. It is built through one of three constructors,
 * each filling a different group of fields; any field a constructor skips keeps its default of
 * null, 0 or false. Author, report, title, order and view values are then set through setters on
 * the built object. fid, videoAllow, videoUrl and allowEditUrl have getters but no setter or
 * constructor argument, so they are set only by writing the public fields.
 */
package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import java.io.Serializable;

/**
 * Extra actions of the share panel for one target (from: 0 post, 1 pai, 2 user page, 6 forum plate):
 * collect, report, red packet, blacklist, reading order, author-only view.
 */
public class LocalShareEntity implements Serializable {
    public String tid;
    public String link;
    public int from;
    public String shareWord;
    public int pid;
    public int redPacketStatus;
    public int isCollect;
    public boolean fromSourceByAllPlat;
    public int childPlatIndex;
    public InfoFlowForumExtEntity headForumInfo;
    public boolean intoBlackList;
    public String remarkName;
    public String otherName;
    public int authorId;
    public int reportType;
    public int reportBelongId;
    public int reportUid;
    public String tTitle;
    public boolean orderDesc;
    public boolean viewMaster;
    public int fid;
    public int videoAllow;
    public String videoUrl;
    public String allowEditUrl;

    /**
     * Fills tid, link, from, isCollect, fromSourceByAllPlat, childPlatIndex and headForumInfo;
     * shareWord stays null and pid and redPacketStatus stay 0.
     */
    public LocalShareEntity(String tid, String link, int from, int isCollect, boolean fromSourceByAllPlat, int childPlatIndex,
                            InfoFlowForumExtEntity headForumInfo) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.isCollect = isCollect;
        this.fromSourceByAllPlat = fromSourceByAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.headForumInfo = headForumInfo;
    }

    /**
     * Takes link before tid, unlike the other two constructors; both are Strings, so swapped
     * arguments still compile. It fills the blacklist flag, remarkName, otherName and shareWord,
     * leaving isCollect at 0.
     */
    public LocalShareEntity(String link, int from, String tid, boolean intoBlackList, String remarkName, String otherName,
                            String shareWord) {
        this.link = link;
        this.from = from;
        this.tid = tid;
        this.intoBlackList = intoBlackList;
        this.remarkName = remarkName;
        this.otherName = otherName;
        this.shareWord = shareWord;
    }

    /**
     * Fills pid, redPacketStatus, isCollect and shareWord along with tid and link;
     * fromSourceByAllPlat stays false and headForumInfo null.
     */
    public LocalShareEntity(String tid, String link, int from, int pid, int redPacketStatus, int isCollect, String shareWord) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.pid = pid;
        this.redPacketStatus = redPacketStatus;
        this.isCollect = isCollect;
        this.shareWord = shareWord;
    }

    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public boolean isIntoBlackList() {
        return intoBlackList;
    }

    public String gettTitle() {
        return tTitle;
    }

    /**
     * tTitle has no constructor argument, so it is null until settTitle runs.
     */
    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    public boolean isOrderDesc() {
        return orderDesc;
    }

    /**
     * orderDesc and viewMaster start false and change only through their setters or the public
     * fields.
     */
    public void setOrderDesc(boolean orderDesc) {
        this.orderDesc = orderDesc;
    }

    public boolean isViewMaster() {
        return viewMaster;
    }

    public void setViewMaster(boolean viewMaster) {
        this.viewMaster = viewMaster;
    }

    public String getTid() {
        return tid;
    }

    public String getLink() {
        return link;
    }

    public int getFrom() {
        return from;
    }

    public String getShareWord() {
        return shareWord;
    }

    public int getPid() {
        return pid;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * isCollect is the only constructor-set field with a setter, so it can be changed after the
     * object is built.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public InfoFlowForumExtEntity getHeadForumInfo() {
        return headForumInfo;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getOtherName() {
        return otherName;
    }

    public int getAuthorId() {
        return authorId;
    }

    /**
     * authorId and the three report fields are set only after construction; until then they read
     * 0.
     */
    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportBelongId() {
        return reportBelongId;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public int getReportUid() {
        return reportUid;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public int getFid() {
        return fid;
    }

    public int getVideoAllow() {
        return videoAllow;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAllowEditUrl() {
        return allowEditUrl;
    }
}
