// Stand-in for the EventBus event bean ChatMessageEvent of the app's EaseUI module (com.hyphenate.easeui.model).
package com.hyphenate.easeui.model;

public class ChatMessageEvent {
    public String resultStatus;
    public String interviewId;
    public String title;
    public String first_salary;
    public String contact;
    public String phone_number;
    public String address;
    public String interview_time;
    public String job_id;
    public String merchant_id;
}
