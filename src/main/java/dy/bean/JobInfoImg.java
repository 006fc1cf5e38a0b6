/*
 * Serializable image entry holding one img string.
 */
package dy.bean;

import java.io.Serializable;

public class JobInfoImg implements Serializable {
    public String img;
}
