package com.dallanex.quickpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

public class MakeOrderActivity extends Activity
{
	protected static final String TAG = "MakeOrderActivity";

	public static final String RET_CODE_SUCCESS = "0000";
	/*UI控件
	 * orderView：业务主页面的View
	 * tradeNoEt：订单号的输入框
	 * isEaditbale：是否屏蔽身份证
	 * idNumLy：身份证号码
	 * nameLy：注册用户名
	 * cardNoEt：银行卡号
	 * phoneNo_edt：手机号
	 * make_order_btn：下单按钮
	 */

	private View orderView;
	private RadioGroup rg;
	private EditText  tradeNoEt,merCustEt;
	private Spinner spinner;
    //用户身份证号码、注册名
	private String identityCode;
	private String cardName;
	private String isEaditbale;
	public String merCustId;
	private final static int REQUESTCODE = 10000;
	private Button make_order_btn;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		orderView = View.inflate(this, R.layout.order, null);
		setContentView(orderView);

		spinner = (Spinner) findViewById(R.id.spinner1);
		merCustEt = (EditText) findViewById(R.id.merCustEtId);

		init();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

	}

	private void init()
	{
		tradeNoEt = (EditText) findViewById(R.id.tradeNo_edt);
		make_order_btn = (Button) findViewById(R.id.make_order_btn);
		final EditText isEditEt = (EditText) findViewById(R.id.isEditLy);
		final EditText idNumEt = (EditText) findViewById(R.id.idNumLy);
		final EditText nameEt = (EditText) findViewById(R.id.nameLy);
		final EditText cardNoEt = (EditText) findViewById(R.id.cardNoEt);
		final EditText gateIdEt = (EditText) findViewById(R.id.gateIdLy);
		final EditText cadeTypeEt = (EditText) findViewById(R.id.cardTypeLy);
		final EditText phoneNoEt = (EditText) findViewById(R.id.phoneNo_edt);
		final EditText merIdEt = (EditText) findViewById(R.id.merId_edt);

		make_order_btn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				//支付方式
				String payway = (String) spinner.getSelectedItem();
                //UMPAY绑卡请求需要signature字段
				String signature = "";
				merCustId = merCustEt.getText().toString();
                isEaditbale = isEditEt.getText().toString();
				identityCode = idNumEt.getText().toString();
                cardName = nameEt.getText().toString();
				String bankCode =  gateIdEt.getText().toString();
				String cardtype = cadeTypeEt.getText().toString();

				Log.i("", "选择方式：" + payway);
				//选择的订单类型为：签约不支付
				if("签约不支付".equals(payway))
				{
					// 进行签名参数拼装
					String partnerParm  = "merCustId="+merCustId+"&"+"merId="+merIdEt.getText().toString();
					//调用工具类对签名参数进行签名加密
					signature = SignEncodeUtil.Sign2(partnerParm , MakeOrderActivity.this);
					UmpPayInfoBean payInfo = new UmpPayInfoBean();
					payInfo.setCardHolder(cardName);
					payInfo.setEditFlag(isEaditbale);
					payInfo.setIdentityCode(identityCode);
					payInfo.setCardNo(cardNoEt.getText().toString());
					payInfo.setMobileId(phoneNoEt.getText().toString());
					//UMP绑卡接口调用
					DallanexQuickPay.requestSign(MakeOrderActivity.this,
							merIdEt.getText().toString(), //商户号
							merCustId,   //用户标识
							cardtype,   //信用卡、借记卡
							bankCode,   //银行缩写
							signature,   //签名
							payInfo,
							REQUESTCODE);
				}

				//订单类型为签约并支付
				else
				{
					// 直接进行调取ump 下单、签约、支付接口
					// 获取订单号
                     findViewById(R.id.merId_edt);

					//输入信息组装成bean对象
					UmpPayInfoBean info = new UmpPayInfoBean();
					info.setCardHolder(cardName);
					info.setEditFlag(isEaditbale);
					info.setCardNo(cardNoEt.getText().toString());
					info.setMobileId(phoneNoEt.getText().toString());
					info.setIdentityCode(identityCode);

					//签约支付接口调用
					DallanexQuickPay.requestPayWithBind(MakeOrderActivity.this,
							tradeNoEt.getText().toString(),
							merCustId, cardtype, bankCode, info, REQUESTCODE);
					Log.i("", "传入SDK参数tradeNo:" + tradeNoEt.getText().toString()
    							+ "\nbankCode:"
    							+ cardtype+ "\nisEtd:" + isEaditbale);
				}
			}
		 });
   }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //界面跳出是否返回成功
		if (requestCode == REQUESTCODE) {
			String resultString = data.getStringExtra("umpResultMessage");
			String umpResultCode = data.getStringExtra("umpResultCode");
			String orderId = data.getStringExtra("orderId");
			Toast.makeText(this,
					resultCode+" umpResultMessage:"+resultString+"\n umpResultCode:"+umpResultCode+"\n orderId:"+orderId, Toast.LENGTH_LONG).show();
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
