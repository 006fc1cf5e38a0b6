/*
 * Serializable interview entry with address, apply_id, contact, first salary, interview time,
 * phone number, title and user_id, all strings.
 */
package dy.bean;

import java.io.Serializable;

public class ChatInterviewListItem implements Serializable {
    public String address;
    public String apply_id;
    public String contact;
    public String first_salary;
    public String interview_time;
    public String phone_number;
    public String title;
    public String user_id;
}
