/*
 * Plain mutable record for one coupon: code, validity dates, item name.
 */
package coupon;

public final class Coupon {
    public String code;
    public String startDate;
    public String endDate;
    public String item;
}
