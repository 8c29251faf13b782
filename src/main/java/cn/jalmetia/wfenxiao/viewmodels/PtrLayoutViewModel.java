/*
 * Holds pull-to-refresh state for view models: refreshComplete flips the observable flag rather
 * than setting it true, so every call is a change that bound views see, while isLoading and
 * hasLoadedAllItems are plain fields.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.ObservableBoolean;

public class PtrLayoutViewModel extends BaseViewModel{

	public final ObservableBoolean refreshComplate=new ObservableBoolean(false);
	protected boolean isLoading;
	protected boolean hasLoadedAllItems;
	protected void refreshComplete() {
		refreshComplate.set(!refreshComplate.get());
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	public boolean isHasLoadedAllItems() {
		return hasLoadedAllItems;
	}

	public void setHasLoadedAllItems(boolean hasLoadedAllItems) {
		this.hasLoadedAllItems = hasLoadedAllItems;
	}
}
