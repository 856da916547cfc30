/*
 * Carries one notification: its id, title, content and send time, a backlog count, a link type, a
 * map of message parameters, a list of data entries and a goto target. The class only stores and
 * returns these values and neither checks nor combines them. The map and list are held by
 * reference, so edits made through a getter change this bean.
 */
package com.calnotec.loupan.hn.common.bean;

import java.util.List;
import java.util.Map;

public class NotifyBean {

    /**
     * backlog and linkType are primitive ints, so missing values read as 0.
     */
    private int backlog;
    private String content;
    private String id;
    private int linkType;
    /**
     * msgParams and notifyDataList start as null, not empty, until set.
     */
    private Map<String, String> msgParams;
    private List<NotifyDataListDTO> notifyDataList;
    private NotifyGotoDTO notifyGoto;
    private String sendTime;
    private String title;

    public int getBacklog() {
        return backlog;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getLinkType() {
        return linkType;
    }

    public Map<String, String> getMsgParams() {
        return msgParams;
    }

    public List<NotifyDataListDTO> getNotifyDataList() {
        return notifyDataList;
    }

    public NotifyGotoDTO getNotifyGoto() {
        return notifyGoto;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getTitle() {
        return title;
    }

    public void setBacklog(int backlog) {
        this.backlog = backlog;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setMsgParams(Map<String, String> msgParams) {
        this.msgParams = msgParams;
    }

    public void setNotifyDataList(List<NotifyDataListDTO> notifyDataList) {
        this.notifyDataList = notifyDataList;
    }

    public void setNotifyGoto(NotifyGotoDTO notifyGoto) {
        this.notifyGoto = notifyGoto;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
