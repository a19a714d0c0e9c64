/*
 * Binds coupons to the platform two-line list item, with the item name on the first line and the
 * start to end date range on the second.
 */
package coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public final class CouponAdapter extends ArrayAdapter<Coupon> {
    public CouponAdapter(Context context, List<Coupon> coupons) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, coupons);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row and puts the item's toString() into text1;
        // both lines are overwritten right after.
        View view = super.getView(position, convertView, parent);
        Coupon coupon = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(coupon.item);
        ((TextView) view.findViewById(android.R.id.text2)).setText(coupon.startDate + " ~ " + coupon.endDate);
        return view;
    }
}
