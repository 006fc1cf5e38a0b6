package dy.bean;

import java.io.Serializable;

/**
 * Pairs a position string with a highlight string.
 */
public class PositionInfo implements Serializable {
    public String position;
    public String highlight;
}
