/*
 * Binds each FlashSale to a FlashSaleBinding row and starts the row's countdown from the time left
 * until the sale's end, never below zero. Tapping a row opens ProductDetailActivity with this
 * adapter's shopId and the item's product id.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.FlashSaleBinding;
import cn.jalmetia.wfenxiao.models.FlashSale;
import cn.jalmetia.wfenxiao.ui.ProductDetailActivity;
import cn.jalmetia.wfenxiao.views.CountDownLayout;

public class FlashSaleAdapter extends ArrayAdapter<FlashSale> {
    private int shopId;

    public FlashSaleAdapter(Context context, int shopId) {
        // The -1 resource id is never inflated; getView builds every row from FlashSaleBinding.
        super(context, -1);
        this.shopId = shopId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            FlashSaleBinding binding = FlashSaleBinding.inflate(LayoutInflater.from(getContext()));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }

        FlashSaleBinding binding = (FlashSaleBinding) convertView.getTag();

        binding.setFlashSale(getItem(position));

        //倒计时 刷新item
        FlashSale flashSale = getItem(position);
        // Remaining milliseconds at bind time. Example: an end 30 seconds from now gives 30000,
        // and a sale that has already ended gives a negative value, which is clamped to 0. The
        // value is recomputed only when the row is bound again.
        long time = flashSale.getEndAt().getTime() - System.currentTimeMillis();
        CountDownLayout countDownLayout = binding.countDownLayout;
        countDownLayout.setTime(time > 0 ? time : 0);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("shopId", shopId);
                // The item is looked up again at click time by the captured position, so it uses
                // the adapter's current contents at that position.
                intent.putExtra("productId", getItem(position).getProduct().getId());
                getContext().startActivity(intent);
            }
        });

        return convertView;
    }
}
