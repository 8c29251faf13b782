/*
 * Turns a list of TimeLine entries into one of four card layouts in a RecyclerView, and routes
 * taps to product, message or shop screens. getBaseItemViewType runs each entry through getType.
 * baseCreateViewHolder then inflates and sizes the matching card, and onItemBindViewHolder picks
 * its branch by holder class, binds the entry and sets click listeners. The timeLines list is the
 * one piece of state these steps share, and it is filled through clear and addAll. On every card,
 * the header shop area opens the index page for that entry's shop.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jalmetia.wfenxiao.CardType1Binding;
import cn.jalmetia.wfenxiao.CardType2Binding;
import cn.jalmetia.wfenxiao.CardType3Binding;
import cn.jalmetia.wfenxiao.CardType4Binding;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.TimeLine;
import cn.jalmetia.wfenxiao.ui.ProductDetailActivity;
import cn.jalmetia.wfenxiao.ui.ShopIndexActivity;
import cn.jalmetia.wfenxiao.ui.TimeLineMessageActivity;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.views.RecyclerLayoutManager;
import cn.jalmetia.wfenxiao.views.SampleDivider;

import java.util.ArrayList;
import java.util.List;

public class TimeLineAdapter extends BaseRecyclerViewAdapter {
    /**
     * The four view-type codes returned by getType and matched in baseCreateViewHolder; only the
     * fact that they differ matters here.
     */
    private static final int TYPE_1 = 17;
    private static final int TYPE_2 = 18;
    private static final int TYPE_3 = 19;
    private static final int TYPE_4 = 20;
    /**
     * Backing list for type lookup, binding and getCount; adapter positions index straight into
     * it.
     */
    List<TimeLine> timeLines;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Read once in the constructor and used to size card images, so each card scales with the
     * display width.
     */
    private int screenWidth;

    public TimeLineAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        timeLines = new ArrayList<>();
        screenWidth = DeviceUtil.getScreenWidth(context);
    }

    public void clear() {
        // Removes every entry; getCount then returns zero.
        timeLines.clear();
    }

    public void addAll(List<TimeLine> timeLines) {
        // Appends the given entries after the existing ones, keeping their order; passing a null
        // list throws from ArrayList.addAll.
        this.timeLines.addAll(timeLines);
    }

    @Override
    protected int getBaseItemViewType(int position) {
        // The position must lie within timeLines; the layout choice depends only on the entry's
        // fields, not on its position.
        TimeLine timeLine = timeLines.get(position);
        return getType(timeLine);
    }

    // Picks the card layout from the timeline's kind, thumbnail and product count
    private int getType(TimeLine timeLine) {
        // TYPE_1 is the default, and it survives only for a kind-1 or kind-3 entry that has a
        // thumbnail.
        int type = TYPE_1;
        if (timeLine.getType() == 1) {
            // A kind-1 entry without a thumbnail falls back to the single-image card TYPE_2.
            if (timeLine.getThumbnail() == null || StringUtil.isEmpty(timeLine.getThumbnail())) {
                type = TYPE_2;
            }
        } else if (timeLine.getType() == 2 && timeLine.getProducts() != null) {
            if (timeLine.getProducts().size() == 1) {
                type = TYPE_2;
            } else {
                type = TYPE_3;
            }
        } else if (timeLine.getType() == 3) {
            // Kind 3 without a thumbnail gets TYPE_2 when it has a product list and TYPE_4
            // otherwise.
            if (timeLine.getThumbnail() == null || StringUtil.isEmpty(timeLine.getThumbnail())) {
                if (timeLine.getProducts() != null) {
                    type = TYPE_2;
                } else {
                    type = TYPE_4;
                }
            }
        } else {
            // Every other kind gets TYPE_4.
            type = TYPE_4;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder baseCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each branch inflates its own layout and fixes image sizes once per holder, so a recycled
        // holder keeps the sizes set here.
        if (viewType == TYPE_1) {
            CardType1Binding binding = DataBindingUtil.inflate(layoutInflater, R.layout.card_timeline_1, parent, false);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.image.getLayoutParams();
            // The image spans the screen minus content_padding on both sides, and its height keeps
            // a 702:230 ratio. For example, a 1080 px screen with 24 px padding gives width 1032
            // and height (int)(1032 * 230 / 702) = 338.
            lp.width = screenWidth - context.getResources().getDimensionPixelSize(R.dimen.content_padding) * 2;
            lp.height = (int) (lp.width * 230f / 702f);
            binding.image.setLayoutParams(lp);
            holder = new Item1ViewHolder(binding);
        } else if (viewType == TYPE_2) {
            CardType2Binding binding = DataBindingUtil.inflate(layoutInflater, R.layout.card_timeline_2, parent, false);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.image.getLayoutParams();
            // A square image at 466/750 of the screen width; a 1080 px screen gives (int)(1080 *
            // 466 / 750) = 671 px per side.
            lp.height = (int) (screenWidth * 466f / 750f);
            lp.width = (int) (screenWidth * 466f / 750f);
            binding.image.setLayoutParams(lp);
            holder = new Item2ViewHolder(binding);
        } else if (viewType == TYPE_3) {
            CardType3Binding binding = DataBindingUtil.inflate(layoutInflater, R.layout.card_timeline_3, parent, false);
            // A horizontal list for the entry's products; its adapter is attached at bind time,
            // not here.
            LinearLayoutManager layoutManager = new RecyclerLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.addItemDecoration(new SampleDivider(context, DeviceUtil.dp2px(context, 2), 0));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            // The height is one third of the screen width after padding on both sides and two 2 dp
            // gaps. This is the same formula TimeLineRecyclerAdapter uses for its square
            // thumbnails, so three thumbnails fill the row. For example, 1080 px, 24 px padding
            // and 2 dp = 6 px give (1080 - 48 - 12) / 3 = 340.
            lp.height = (screenWidth - context.getResources().getDimensionPixelSize(R.dimen.content_padding) * 2 - DeviceUtil.dp2px(context, 2) * 2) / 3;
            binding.recyclerView.setLayoutParams(lp);
            holder = new Item3ViewHolder(binding);
        } else if (viewType == TYPE_4) {
            CardType4Binding binding = DataBindingUtil.inflate(layoutInflater, R.layout.card_timeline_4, parent, false);
            holder = new Item4ViewHolder(binding);
        }
        // An unrecognised viewType leaves holder null.
        return holder;
    }

    @Override
    public void onItemBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class rather than the type code; each branch captures its entry
        // as final, so the listeners act on the entry bound now.
        if (holder instanceof Item1ViewHolder) {
            final TimeLine timeLine = timeLines.get(position);
            CardType1Binding binding = ((Item1ViewHolder) holder).binding;
            binding.setTimeLine(timeLine);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TYPE_1 cards come only from kind-1 or kind-3 entries, so these two branches
                    // cover every case getType allows.
                    if (timeLine.getType() == 1) {
                        goToFlashsale(timeLine);
                    } else if (timeLine.getType() == 3) {
                        goToMessage(timeLine);
                    }
                }
            });
            binding.header.shopLayout.setOnClickListener(new ShopClickListenner(timeLine.getShop(), context));
        } else if (holder instanceof Item2ViewHolder) {
            final TimeLine timeLine = timeLines.get(position);
            CardType2Binding binding = ((Item2ViewHolder) holder).binding;
            binding.setTimeLine(timeLine);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TYPE_2 holds kinds 1, 2 and 3: kinds 1 and 2 open the product detail, and
                    // kind 3 opens the message screen.
                    if (timeLine.getType() == 2 || timeLine.getType() == 1) {
                        gotoProduct(timeLine);
                    } else if (timeLine.getType() == 3) {
                        goToMessage(timeLine);
                    }
                }
            });
            binding.header.shopLayout.setOnClickListener(new ShopClickListenner(timeLine.getShop(), context));
        } else if (holder instanceof Item3ViewHolder) {
            final TimeLine timeLine = timeLines.get(position);
            Item3ViewHolder holder1 = (Item3ViewHolder) holder;
            CardType3Binding binding = holder1.binding;
            binding.setTimeLine(timeLines.get(position));
            // A new inner adapter is built on every bind with this entry's products, replacing
            // whatever the recycled holder showed.
            TimeLineRecyclerAdapter adapter = new TimeLineRecyclerAdapter(context, timeLines.get(position).getProducts());
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickLitener(new TimeLineRecyclerAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("shopId", timeLine.getShop().getShopId());
                    // The inner position indexes the same product list handed to the inner
                    // adapter, so the tapped product's id is sent along with the entry's shop id.
                    intent.putExtra("productId", timeLine.getProducts().get(position).getId());
                    context.startActivity(intent);
                }
            });
            binding.header.shopLayout.setOnClickListener(new ShopClickListenner(timeLine.getShop(), context));
        } else if (holder instanceof Item4ViewHolder) {
            final TimeLine timeLine = timeLines.get(position);
            CardType4Binding binding = ((Item4ViewHolder) holder).binding;
            binding.setTimeLine(timeLines.get(position));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type-4 cards open the message screen whatever the entry's kind.
                    goToMessage(timeLine);
                }
            });
            binding.header.shopLayout.setOnClickListener(new ShopClickListenner(timeLine.getShop(), context));
        }
    }


    /**
     * Sends the first product's id when a product list exists, and the flash sale's product id
     * otherwise; when both are null only shopId is sent. An empty product list throws from get(0).
     */
    private void gotoProduct(TimeLine timeLine) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("shopId", timeLine.getShop().getShopId());
        if (timeLine.getProducts() != null) {
            intent.putExtra("productId", timeLine.getProducts().get(0).getId());
        } else if (timeLine.getFlashSale() != null) {
            intent.putExtra("productId", timeLine.getFlashSale().getProduct().getId());
        }
        context.startActivity(intent);
    }

    private void goToMessage(TimeLine timeLine) {
        Intent intent = new Intent(context, TimeLineMessageActivity.class);
        // Passes the whole entry as one extra, so TimeLine has to be a type Intent extras accept,
        // such as Parcelable or Serializable.
        intent.putExtra("timeLine", timeLine);
        context.startActivity(intent);
    }

    private void goToFlashsale(TimeLine timeLine) {
        // Reached from kind-1 TYPE_1 cards; it relies on the entry having a flash sale with a
        // product.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("shopId", timeLine.getShop().getShopId());
        intent.putExtra("productId", timeLine.getFlashSale().getProduct().getId());
        context.startActivity(intent);
    }


    @Override
    public int getCount() {
        return timeLines.size();
    }


    public List getList() {
        // Returns the live backing list rather than a copy, so changes made through it alter what
        // the adapter shows.
        return timeLines;
    }

    static class Item1ViewHolder extends RecyclerView.ViewHolder {
        private CardType1Binding binding;

        public Item1ViewHolder(CardType1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class Item2ViewHolder extends RecyclerView.ViewHolder {
        private CardType2Binding binding;

        public Item2ViewHolder(CardType2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class Item3ViewHolder extends RecyclerView.ViewHolder {
        private CardType3Binding binding;

        public Item3ViewHolder(CardType3Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class Item4ViewHolder extends RecyclerView.ViewHolder {
        private CardType4Binding binding;

        public Item4ViewHolder(CardType4Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the shop and context given at bind time, and on tap opens that shop's index page with
     * its shopId.
     */
    static class ShopClickListenner implements View.OnClickListener {
        Shop shop;
        Context context;

        public ShopClickListenner(Shop shop, Context context) {
            this.shop = shop;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, ShopIndexActivity.class);
            intent.putExtra("shopId", shop.getShopId());
            context.startActivity(intent);
        }
    }
}
