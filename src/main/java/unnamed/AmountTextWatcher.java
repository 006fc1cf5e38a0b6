/*
 * Keeps GetCashActivity's amount field within limits while the user types. onTextChanged clamps
 * the value to the activity's maximum amount and cuts it to two decimal places. afterTextChanged
 * caps the part before the dot at four digits and shows a toast. Each correction rewrites the
 * field through GetCashActivity.getAmountEdit and moves the cursor to the end, which triggers this
 * watcher again on the rewritten text.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import dy.dz.GetCashActivity;

/**
 * 金额编辑监听
 * 
 * 
 */
public class AmountTextWatcher implements TextWatcher {
	
	final GetCashActivity activity;
	
	public AmountTextWatcher(GetCashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if(s!=null&&!TextUtils.equals(s, "")){
			String temp = s.toString();
			if (temp.startsWith(".")) {// 以.开头，在前面补个0
				temp = "0" + temp;
			}
			// A typed value above getMaxAmount is replaced by the maximum written as text, with
			// the cursor placed after its last character.
			if(Double.valueOf(temp)>GetCashActivity.getMaxAmount(this.activity)){
				GetCashActivity.getAmountEdit(this.activity).setText(""
						+ GetCashActivity.getMaxAmount(this.activity));
				Selection.setSelection(GetCashActivity.getAmountEdit(this.activity).getText(),
						GetCashActivity.getAmountEdit(this.activity).getText().length());
			}
			if (temp.contains(".")) {// 存在小数点
				// This counts the digits after the dot: "12.345" gives 6 - 1 - 2 = 3, so the text
				// is cut to substring(0, 2 + 3), which is "12.34".
				if (temp.length() - 1 - temp.indexOf(".") > 2) {// 小数点后大于2位
					String amount = temp.substring(0, temp.indexOf(".") + 3);
					GetCashActivity.getAmountEdit(this.activity).setText(amount);
					GetCashActivity.getAmountEdit(this.activity).setSelection(amount.length());
				}

			}
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
		String temp = s.toString();
		if (temp.startsWith(".")) {// 以.开头，在前面补个0
			temp = "0" + temp;
		}
		//限制四位数
		Log.i("aab", "temp = " + temp);
		// The isEmpty check keeps Double.valueOf away from "". Values of 10000 or more keep only
		// the first four characters before the dot. "12345.6" splits into "12345" and ".6" and
		// becomes "1234.6". Without a dot, "12345" becomes "1234".
		if (!temp.isEmpty()&&Double.valueOf(temp)>=10000) {
			Toast.makeText(this.activity, "最多充值四位数金额",
					Toast.LENGTH_SHORT).show();
			if(temp.contains(".")){
				String amount1 = temp.substring(0, temp.indexOf("."));//小数点前面的数字
				String amount2 = temp.substring(temp.indexOf("."), temp.length());//小数点后面的数字
				String amount3=amount1.substring(0,4);
				amount3=amount3+amount2;
				GetCashActivity.getAmountEdit(this.activity).setText(amount3);
				try{
					GetCashActivity.getAmountEdit(this.activity).setSelection(amount1.substring(0,4).length());
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				String amount1 = temp.substring(0,4);
				GetCashActivity.getAmountEdit(this.activity).setText(amount1);
				try{
					GetCashActivity.getAmountEdit(this.activity).setSelection(amount1.length());
				}catch(Exception e){
					e.printStackTrace();
				}
				
			}
			
		}
	}

}
