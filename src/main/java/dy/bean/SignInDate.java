package dy.bean;

import java.io.Serializable;

/**
 * Holds one date string for a sign-in entry.
 */
public class SignInDate implements Serializable {
    public String date;
}
