/*
 * Renders logistics steps as a vertical timeline. The first row gets the icon_logistics image and
 * blue text, every other row a circle image and dark grey text. The last row hides its bottom
 * connecting line.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.LogisticsBinding;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.LogisticsProcess;

public class LogisticAdapter extends ArrayAdapter<LogisticsProcess> {

    public LogisticAdapter(Context context) {
        super(context, -1);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            LogisticsBinding binding = LogisticsBinding.inflate(LayoutInflater.from(getContext()));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }

        LogisticsBinding binding = (LogisticsBinding) convertView.getTag();

        // The step at this position is passed to the binding before the per-position styling below
        // is applied.
        binding.setProcess(getItem(position));

        // Both branches set the icon and both text colors, because a recycled row would otherwise
        // keep the styling of the row it showed before.
        if (position == 0) {

            binding.ivLogisticsImg.setImageResource(R.mipmap.icon_logistics);
            binding.content.setTextColor(getContext().getResources().getColor(R.color.blue));
            binding.time.setTextColor(getContext().getResources().getColor(R.color.blue));

        } else {

            binding.ivLogisticsImg.setImageResource(R.mipmap.circle_logistics);
            binding.content.setTextColor(Color.parseColor("#3c3c3d"));
            binding.time.setTextColor(Color.parseColor("#3c3c3d"));
        }

        // With a single step, position 0 is both first and last, so it is shown blue with no
        // bottom line.
        if (position == getCount() - 1) {

            binding.bottomLine.setVisibility(View.GONE);

        } else {

            binding.bottomLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
