/*
 * Reply with success, error and uid at top level plus two nested groups, dy and dz, each carrying
 * its own uid, token and is_complete; DzBean adds title and companyId.
 */
package dy.bean;

import java.io.Serializable;

public class CheckCodeResp implements Serializable {
    public DyBean dy;
    public DzBean dz;
    public String error;
    public int success;
    public String uid;
    public static class DzBean implements Serializable {
        public String uid;
        public String title;
        public String token;
        public String companyId;
        public String is_complete;
    }
    /**
     * DyBean keeps userId next to uid and nests a UserInfoBean, reached as dy.userInfo, whose age
     * and birthday are both strings.
     */
    public static class DyBean implements Serializable {
        public String uid;
        public String userId;
        public UserInfoBean userInfo;
        public String token;
        public String is_complete;
        public static class UserInfoBean implements Serializable {
            public String true_name;
            public String gender;
            public String logo;
            public String birthday;
            public String age;
        }
    }
}
