/*
 * Edits a shop's contact details through two-way bound text fields and sends them, with an
 * optional picture, to the shop update API. The constructor copies the given shop into the five
 * BindableString fields. updateShop copies them back into that same Shop object, validates it, and
 * on success hands the server's Shop to the listener. setPic must be called before updateShop for
 * the image to be attached. The listener supplies the token, the loading dialog and the toasts.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;

import java.io.File;

import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class EditShopViewModel{
	EditShopListenner listenner;
	public BindableString name=new BindableString();
	public BindableString contact=new BindableString();
	public BindableString cellphone=new BindableString();
	public BindableString weixin=new BindableString();
	public BindableString qq=new BindableString();

	ApiClient apiClient;
	/**
	 * The Shop passed to the constructor must be non-null there, and updateShop writes the edited
	 * values straight into this object.
	 */
	Shop formShop;
	File pic;
	/**
	 * Stays null until updateShop runs with a picture set; it is passed to the update call as it
	 * is.
	 */
	TypedFile typedFile;
	public EditShopViewModel(EditShopListenner listenner,Shop shop) {
		this.listenner=listenner;
		apiClient=new ApiClient(listenner.getToken());
		formShop=shop;
		name.set(formShop.getName());
		contact.set(formShop.getContact());
		cellphone.set(formShop.getCellphone());
		weixin.set(formShop.getWeixin());
		qq.set(formShop.getQq());
	}
	public Shop getFormShop() {
		return formShop;
	}
	public void setFormShop(Shop formShop) {
		this.formShop = formShop;
	}

	public void updateShop() {
		formShop.setName(name.get());
		formShop.setContact(contact.get());
		formShop.setCellphone(cellphone.get());
		formShop.setWeixin(weixin.get());
		formShop.setQq(qq.get());

		// When validation fails, the shop's own error message is shown and no request is sent.
		if(formShop.validate()){
			listenner.showLoadingDialog();
			if(pic!=null){
				typedFile=new TypedFile("image/png", pic);
			}
			apiClient.shopApi().update(formShop.getShopId(),formShop.getName(),formShop.getContact(),formShop.getCellphone(),
					formShop.getWeixin(),formShop.getQq(),typedFile,new ApiCallback<Shop>() {
				@Override
				public void failure(ApiError apiError) {
					ErrorEnums e = ErrorEnums.getError(apiError.getError());
					listenner.showToast(e.getErrorMessage());
					listenner.dismissLoadingDialog();
				}

				@Override
				public void success(Shop shop, Response response) {
					listenner.dismissLoadingDialog();
					listenner.showToast("店铺信息已更新");
					listenner.setShop(shop);
				}
			});

		}else{
			listenner.showToast(formShop.errorMessage());
		}
	}
	public Runnable imageClick=new Runnable() {
		@Override
		public void run() {
			listenner.showMenuPop();
		}
	};
	public interface EditShopListenner extends BaseView{
		void showMenuPop();
		void setShop(Shop shop);
	}
	public void setPic(File pic) {
		this.pic = pic;
	}
}
