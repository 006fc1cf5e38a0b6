package com.quabevik.libmarsview.model;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面信息；MarsConfig 也用它携带登录信息（title=userId, url=userName, content=sign）
 */
public class PageInfo {
    private String title;
    private String url;
    private String content;

    /**
     * 以粘性事件发出，订阅晚于发出时也能收到
     */
    public void post() {
        EventBus.getDefault().postSticky(this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
