package com.quabevik.libmarsview.protocol;

/**
 * 过滤网页发来的消息（js alert），接受的消息交给 getListener() 处理
 */
public abstract class AbstractUrlFilter {
    protected WebInterceptor listener;

    /**
     * @return 消息是否为bridge调用；为真时 listener 指向处理它的拦截器
     */
    public abstract boolean accept(String message);

    public WebInterceptor getListener() {
        return listener;
    }
}
