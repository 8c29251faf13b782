/*
 * Lays out one SpecSelectView row per Spec and tracks which value is chosen for each spec, using
 * SKU stock to decide which values can still be picked. setSpecDate must be called first: it fills
 * inventoryMap with each SKU's properties string mapped to its quantity, then builds the rows.
 * Clicks flow from a row into selectSpec and updateSpec, which update selectedSpecMap and
 * unSelectedSpecList and re-enable or disable values. Callers read the result through getSku,
 * getSpecInfo and the two Listenner callbacks.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.models.Sku;
import cn.jalmetia.wfenxiao.models.Spec;
import cn.jalmetia.wfenxiao.models.SpecValue;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpecLayout extends LinearLayout {

    private Context context;
    private List<Sku> skuList;
    private List<Spec> specList;
    /**
     * Spec id to chosen value, in click order; getSku rebuilds it in specList order before
     * matching.
     */
    private Map<Integer, SpecValue> selectedSpecMap = new LinkedHashMap<>();
    //属性 数量
    private Map<String, Integer> inventoryMap = new LinkedHashMap<>();
    /**
     * Starts as a copy of specList; selectSpec removes a spec on its first selection, so
     * getSpecInfo can name the ones still missing.
     */
    private List<Spec> unSelectedSpecList = new ArrayList<>();
    private Listenner listenner;

    public SpecLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setSpecDate(List<Sku> skuList, List<Spec> specList, Listenner listenner) {
        this.skuList = skuList;
        this.specList = specList;
        this.listenner = listenner;
        initPriceMap();
        initSpecs();
    }

    private void initPriceMap() {
        for (Sku sku : skuList) {
            // Keys must have the same form as map2String output, e.g. "1:10;2:21", or lookups in
            // checkEnable never match; a duplicate properties string keeps the last SKU's
            // quantity.
            inventoryMap.put(sku.getProperties(), sku.getQuantity());
        }
    }

    public Map<Integer, SpecValue> getSelectedSpecMap() {
        return selectedSpecMap;
    }

    public List<Spec> getUnSelectedSpecList() {
        return unSelectedSpecList;
    }

    private void initSpecs() {
        // Views are added in specList order, so child i of this layout is the row for
        // specList.get(i); updateSpec relies on this.
        unSelectedSpecList.addAll(specList);
        for (int i = 0; i < specList.size(); i++) {
            final Spec spec = specList.get(i);
            final SpecSelectView specSelectView = new SpecSelectView(context);
            specSelectView.setValues(spec);
            //如果需要检查
            if (needCheckEnable()) {
                Map<Integer, SpecValue> tempValues = new LinkedHashMap<>();
                tempValues.putAll(selectedSpecMap);
                for (int j = 0; j < spec.getSpecValues().size(); j++) {
                    // Each pass overwrites the same spec id, so tempValues holds the earlier
                    // selections plus candidate j only.
                    tempValues.put(spec.getId(), spec.getSpecValues().get(j));
                    if (!checkEnable(tempValues)) {
                        specSelectView.setUnable(j);
                    } else {
                        specSelectView.setEnable(j);
                    }
                }
            }
            //初始化如果有只有一个, 不用选择直接选中
            if (spec.getSpecValues().size() == 1 && specSelectView.isEnable(0)) {
                selectSpec(0, spec);
                specSelectView.setSelected(0);
            }
            final int finalI = i;
            specSelectView.setListenner(new SpecSelectView.OnItemClickListenner() {
                @Override
                public void onItemClick(int position) {
                    // selectSpec runs before updateSpec so needCheckEnable counts the new
                    // selection.
                    selectSpec(position, spec);
                    updateSpec();
                    if (listenner != null) {
                        listenner.specSelected(finalI, position);
                    }
                }
            });
            addView(specSelectView);
        }
    }

    private void selectSpec(int index, Spec spec) {
        // Re-selecting a spec replaces its earlier value; remove is a no-op when the spec was
        // already selected.
        selectedSpecMap.put(spec.getId(), spec.getSpecValues().get(index));
        unSelectedSpecList.remove(spec);
        if (listenner != null) {
            listenner.updateSpecInfo();
        }
    }

    private void updateSpec() {
        // Runs after every click; a single-value spec that is already selected is selected again,
        // firing updateSpecInfo again.
        for (int i = 0; i < specList.size(); i++) {
            Spec spec = specList.get(i);
            SpecSelectView specSelectView = (SpecSelectView) getChildAt(i);
            //该规格没有被选, 计算可点击
            if (needCheckEnable() && unSelectedSpecList.contains(spec)) {
                Map<Integer, SpecValue> tempValues = new LinkedHashMap<>();
                tempValues.putAll(selectedSpecMap);
                for (int j = 0; j < spec.getSpecValues().size(); j++) {
                    tempValues.put(spec.getId(), spec.getSpecValues().get(j));
                    if (!checkEnable(tempValues)) {
                        specSelectView.setUnable(j);
                    } else {
                        specSelectView.setEnable(j);
                    }
                }
            }
            //只有一个, 不用选择直接选中
            if (spec.getSpecValues().size() == 1 && specSelectView.isEnable(0)) {
                selectSpec(0, spec);
                specSelectView.setSelected(0);
            }
        }
    }

    //是否可点
    private boolean checkEnable(Map<Integer, SpecValue> tempValues) {
        // A missing key keeps -1, so values with no SKU are treated like ones with zero stock.
        int result = -1;
        Map<Integer, SpecValue> tempMap = new LinkedHashMap<>();
        // Reorders the candidate into specList order, e.g. {2:21, 1:10} becomes "1:10;2:21",
        // matching the SKU key; a spec with no value here would make map2String throw.
        for (int i = 0; i < specList.size(); i++) {
            int id = specList.get(i).getId();
            tempMap.put(id, tempValues.get(id));
        }
        String key = map2String(tempMap);
        if (!StringUtil.isEmpty(key) && inventoryMap != null) {
            Integer quantity = inventoryMap.get(key);
            if (quantity != null) {
                result = quantity;
            }
        }
        return result > 0;
    }

    //map -> 属性字符串
    private String map2String(Map<Integer, SpecValue> tempValues) {
        String[] temp = new String[tempValues.size()];
        int i = 0;
        for (Map.Entry<Integer, SpecValue> specValueEntry : tempValues.entrySet()) {
            String s = specValueEntry.getKey() + ":" + specValueEntry.getValue().getId();
            temp[i++] = s;
        }
        return concatString(temp);
    }

    private String concatString(String[] tempProperties) {
        StringBuilder sb = new StringBuilder();
        for (String s : tempProperties) {
            sb.append(s).append(";");
        }
        // Drops the trailing ";". The array must be non-empty: with none, sb.length() - 1 is -1
        // and substring throws.
        return sb.substring(0, sb.length() - 1);
    }

    private boolean needCheckEnable() {
        // True when exactly one spec is unselected, e.g. 3 specs with 2 chosen.
        return specList.size() - selectedSpecMap.size() == 1;
    }

    //所有规格都选择了后才返回sku
    public Sku getSku() {
        // Returns null until every spec has a value.
        if (skuList == null || skuList.isEmpty() || selectedSpecMap.size() != specList.size()) {
            return null;
        }
        Map<Integer, SpecValue> tempMap = new LinkedHashMap<>();
        for (int i = 0; i < specList.size(); i++) {
            int id = specList.get(i).getId();
            tempMap.put(id, selectedSpecMap.get(id));
        }
        selectedSpecMap = tempMap;
        String temp = map2String(selectedSpecMap);
        // The first SKU whose properties string equals the rebuilt key wins.
        for (Sku sku : skuList) {
            if (temp.equals(sku.getProperties())) {
                return sku;
            }
        }
        return null;
    }

    public String getSpecInfo() {
        StringBuilder sb = new StringBuilder();
        // Either lists the names of unselected specs, or quotes every chosen value's name in
        // selectedSpecMap order.
        if (specList.size() > selectedSpecMap.size()) {
            sb.append("请选择 ");
            for (int i = 0; i < unSelectedSpecList.size(); i++) {
                sb.append(unSelectedSpecList.get(i).getName()).append(" ");
            }
        } else {
            sb.append("已选择 ");
            for (Map.Entry<Integer, SpecValue> entry : selectedSpecMap.entrySet()) {
                sb.append("\"").append(entry.getValue().getName()).append("\"").append(" ");
            }
        }
        return sb.toString();
    }

    public interface Listenner {
        void specSelected(int specIndex, int valueIndex);

        void updateSpecInfo();
    }
}
