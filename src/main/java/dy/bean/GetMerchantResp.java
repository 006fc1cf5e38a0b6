/*
 * Reply whose list is one ListBean of merchant details: titles, address, industry and type ids,
 * mgIds, coordinates m_lat and m_lng as strings, and two UpdatePhoto lists, headPhotos and
 * hjPhotos.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class GetMerchantResp implements Serializable {
    public int success;
    public String msg;
    public ListBean list;
    public static class ListBean implements Serializable {
        public String title;
        public String company_title;
        public String address;
        public String industry_id;
        public String merchant_type;
        public String mgIds;
        public String m_lat;
        public String m_lng;
        public List<UpdatePhoto> headPhotos;
        public List<UpdatePhoto> hjPhotos;
    }
}
