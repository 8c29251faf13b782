/*
 * Drives an editable address list: it loads addresses into the adapter, updates or appends single
 * entries, and batch-deletes the entries checked in edit mode. The listener holds the checked
 * state. The toggle handler wired into the adapter copies it into ids, and deleteNum counts those
 * ids for the bound view. deleteAddressByIds joins ids into a comma list and sends it. On success
 * it removes the returned addresses from the adapter, clears ids and leaves edit mode once the
 * list is empty.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.adapters.AddressListAdapter;
import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

public class AddressListViewModel extends BaseViewModel {
    public AddressListAdapter adapter;
    private ApiClient client;
    /**
     * Bound edit-mode flag; change it through setIsEdit so the adapter follows.
     */
    public ObservableBoolean isEdit = new ObservableBoolean();
    /**
     * Ids of checked addresses, in the order they were checked; the delete request is built from
     * these.
     */
    public List<Integer> ids = new ArrayList<>();
    private String addressIds;
    public int deleteNum;
    private AddressListListenner listenner;

    public AddressListViewModel(final AddressListListenner listenner) {
        this.listenner = listenner;
        this.adapter = new AddressListAdapter(listenner.getContext());
        // After the listener flips a row's checked state, the row's id is added to or removed from
        // ids so the two stay in step, and deleteNum is refreshed.
        adapter.setListenner(new AddressListAdapter.ToogleListenner() {
            @Override
            public void toogle(int position) {
                listenner.toogle(position);
                if(listenner.isItemChecked(position)){
                    ids.add(adapter.getItem(position).getId());
                    setDeleteNum(ids.size());
                }else{
                    if(ids.contains(adapter.getItem(position).getId())){
                        // Integer.valueOf makes this remove the matching id value, not the element
                        // at index id.
                        ids.remove(Integer.valueOf(adapter.getItem(position).getId()));
                    }
                    setDeleteNum(ids.size());
                }
            }

            @Override
            public boolean isItemChecked(int position) {
                return listenner.isItemChecked(position);
            }

            @Override
            public void clickItem(int position) {
                AddressListViewModel.this.listenner.clickItem(position);
            }
        });
        client = new ApiClient(listenner.getToken());
    }

    @Bindable
    public int getDeleteNum() {
        return deleteNum;
    }

    /**
     * Notifying BR.deleteNum refreshes the bound count.
     */
    public void setDeleteNum(int deleteNum) {
        this.deleteNum = deleteNum;
        notifyPropertyChanged(BR.deleteNum);
    }

    /**
     * Replaces all rows with the given list, and setAdapter recomputes the show state.
     */
    public void setAddresses(List<Address> addresses) {
        adapter.clear();
        adapter.addAll(addresses);
        setAdapter(adapter);
    }

    @Bindable
    public AddressListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AddressListAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
        // Show state is 1 for an empty list and 2 otherwise.
        setShowState(adapter.getCount() <= 0 ? 1 : 2);

    }


    /**
     * The swipe refresh is ended on both outcomes; on failure the current rows stay.
     */
    public void getAddress() {
        client.logisticsApi().getAddressList(new ApiCallback<List<Address>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.setSwipeRefreshComplate();
            }

            @Override
            public void success(List<Address> addresses, Response response) {
                listenner.setSwipeRefreshComplate();
                setAddresses(addresses);
            }
        });
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit.set(isEdit);
        adapter.setIsEdit(isEdit);
    }

    /**
     * Copies the edited fields onto the row with the same id, leaving the id and any other fields
     * as they were. If no row matches, the list is only redrawn.
     */
    public void changeAddress(Address address) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (address.getId() == adapter.getItem(i).getId()) {
                adapter.getItem(i).setArea(address.getArea());
                adapter.getItem(i).setCellphone(address.getCellphone());
                adapter.getItem(i).setCity(address.getCity());
                adapter.getItem(i).setDefault(address.isDefault());
                adapter.getItem(i).setDetail(address.getDetail());
                adapter.getItem(i).setName(address.getName());
                adapter.getItem(i).setProvince(address.getProvince());
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the address and recomputes the show state, so adding to an empty list switches it
     * from 1 to 2.
     */
    public void addAddress(Address address) {
        adapter.add(address);
        adapter.notifyDataSetChanged();
        setShowState(adapter.getCount() > 0 ? 2 : 1);
    }


    /**
     * Does nothing when no address is checked, because getAddressIds then returns an empty string.
     */
    public void deleteAddressByIds() {
        final String ids = getAddressIds();
        if (!TextUtils.isEmpty(ids)) {
            listenner.showLoadingDialog();
            client.logisticsApi().deleteAddressBatch(ids, new ApiCallback<List<Address>>() {
                @Override
                public void failure(ApiError apiError) {
                    ErrorEnums e = ErrorEnums.getError(apiError.getError());
                    listenner.showToast(e.getErrorMessage());
                    listenner.dismissLoadingDialog();
                }

                @Override
                public void success(List<Address> addressList, Response response) {
                    listenner.dismissLoadingDialog();
                    listenner.showToast("删除地址成功");
                    // Only addresses the server returns are removed. Each match is first flipped
                    // through the listener's toogle so its checked state changes before the row
                    // goes. The break stops the search once that address is found.
                    for (Address address : addressList) {
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (address.getId() == adapter.getItem(i).getId()) {
                                listenner.toogle(i);
                                adapter.remove(adapter.getItem(i));
                                break;
                            }
                        }
                    }
                    // The qualified access reaches the ids field, because the local string
                    // declared above has the same name.
                    AddressListViewModel.this.ids.clear();
                    setDeleteNum(AddressListViewModel.this.ids.size());

                    // When no rows are left, edit mode ends and the menu is asked to refresh.
                    if (adapter.getCount() == 0) {
                        setIsEdit(false);
                        listenner.notifyMenuChange();
                    }
                    setShowState(adapter.getCount() > 0 ? 2 : 1);
                    listenner.sendMessage(addressList);
                }
            });
        }
    }

    /**
     * Joins ids with commas and drops the trailing comma: ids [3, 12] build "3,12," and return
     * "3,12". With no ids the result is an empty string.
     */
    public String getAddressIds() {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(id + ",");
        }
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Adds selection state and delete notifications on top of the list callbacks.
     */
    public interface AddressListListenner extends BaseListViewListenner {
        boolean isItemChecked(int position);
        void toogle(int position);
        void sendMessage(List<Address> addressList);
        void notifyMenuChange();
    }
}
