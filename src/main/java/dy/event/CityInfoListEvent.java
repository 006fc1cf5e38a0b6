/*
 * Plain holder with public id and name fields for one city and one area.
 */
package dy.event;

/**
 * 选好的城市和区域（EventBus 事件）
 */
public class CityInfoListEvent {
    public String cityId;
    public String cityName;
    public String areaId;
    public String areaName;
}
