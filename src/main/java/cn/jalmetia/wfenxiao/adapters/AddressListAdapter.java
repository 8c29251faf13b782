/*
 * Binds each Address to an AddressListBinding row and routes taps to a ToogleListenner. In edit
 * mode both the edit control and a row tap call toogle; otherwise a row tap calls clickItem. Every
 * row receives the same ObservableBoolean isEdit, so setIsEdit flips the edit state for all bound
 * rows at once. The selected state of each row's edit control is read back from the listener
 * through isItemChecked.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.AddressListBinding;
import cn.jalmetia.wfenxiao.models.Address;

public class AddressListAdapter extends ArrayAdapter<Address> {

    /**
     * Optional; every callback path checks it for null, so with no listener taps do nothing and
     * selection is left untouched.
     */
    public ToogleListenner listenner;
    public ObservableBoolean isEdit = new ObservableBoolean();

    public AddressListAdapter(Context context) {
        // The -1 resource id is never inflated, because getView is overridden and builds rows from
        // the binding itself.
        super(context, -1);
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit.set(isEdit);
    }

    public void setListenner(ToogleListenner listenner) {
        this.listenner = listenner;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            AddressListBinding binding = AddressListBinding.inflate(LayoutInflater.from(getContext()));
            convertView = binding.getRoot();
            // The binding is kept as the row's tag so a recycled convertView reuses it instead of
            // inflating again.
            convertView.setTag(binding);
        }

        AddressListBinding binding = (AddressListBinding) convertView.getTag();

        binding.setAddress(getItem(position));
        binding.setIsEdit(isEdit);

        // Listeners are set again on every bind because a recycled row must report its new
        // position, not the one captured when it was first shown.
        binding.editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenner != null) {

                    listenner.toogle(position);
                }
            }
        });

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isEdit.get()) {

                    if (listenner != null) {
                        listenner.toogle(position);
                    }

                } else {

                    if (listenner != null) {
                        listenner.clickItem(position);
                    }
                }
            }
        });

        // The selected state is refreshed on every bind so a recycled row does not keep the
        // checked look of the item it showed before.
        updateBackground(position, binding.editAddress);


        return convertView;
    }

    /**
     * Sets the view selected exactly when the listener reports the position as checked; with no
     * listener, the view keeps whatever state it already had.
     */
    public void updateBackground(int position, View view) {

        // Mark the edit view as selected when the item is checked
        if (listenner != null) {

            if (listenner.isItemChecked(position)) {

                view.setSelected(true);

            } else {

                view.setSelected(false);
            }
        }
    }


    /**
     * Implemented by the host: toogle flips an item's checked state, clickItem handles a normal
     * tap, and isItemChecked tells the adapter what to show.
     */
    public interface ToogleListenner {

        void toogle(int position);

        void clickItem(int position);

        boolean isItemChecked(int position);
    }
}
