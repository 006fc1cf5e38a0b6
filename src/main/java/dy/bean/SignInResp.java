package dy.bean;

import java.util.ArrayList;

/**
 * Holds an int success, error text and an ArrayList of SignInDate; this wrapper is not
 * Serializable.
 */
public class SignInResp {
    public int success;
    public String error;
    public ArrayList<SignInDate> list;
}
