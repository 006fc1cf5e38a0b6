/*
 * Reply whose list is one ListBean of interview details: time, address, first salary, route, phone
 * number and contact, every one a string.
 */
package dy.bean;

import java.io.Serializable;

public class InterviewResultResp implements Serializable {
    public String error;
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String interview_time;
        public String address;
        public String first_salary;
        public String route;
        public String phone_number;
        public String contact;
    }
}
