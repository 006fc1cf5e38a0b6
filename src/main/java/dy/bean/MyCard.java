package dy.bean;

import java.io.Serializable;

/**
 * Bank card record holding the card number, bank name, type and id as strings.
 */
public class MyCard implements Serializable {
    public String bank_card;
    public String bank_name;
    public String card_type;
    public String card_id;
}
