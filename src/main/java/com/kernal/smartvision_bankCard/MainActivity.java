/*
 * Main screen of a bank card scanning demo. onCreate sets up a full-screen portrait layout, places
 * the two buttons and initializes the SDK, and onStart creates the BankCardRecognizer. Tapping the
 * scan button checks runtime permissions on API 23 and above, then either starts the permission
 * request screen or launches CameraActivityB for a result under request code 1802, whose JSON
 * result is logged in onActivityResult. Tapping the activation button opens a serial-number
 * dialog. Its confirm handler uses the recognizer created in onStart to bind the auth service when
 * a network is available.
 */
package com.kernal.smartvision_bankCard;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kernal.bankcard.BankCardRecognizer;
import com.kernal.passport.sdk.utils.DevcodeConfig;
import com.kernal.passport.sdk.utils.PermissionActivity;
import com.kernal.passport.sdk.utils.PermissionsChecker;
import com.kernal.passport.sdk.utils.SdkInitializer;
import com.kernal.passportreader.sdk.CameraActivityB;
import com.peltero.cp.AppResources;

import java.util.Timer;

public class MainActivity extends Activity implements View.OnClickListener{

	/**
	 * Public and static, so the value outlives any single activity instance. It stays -1 until the
	 * serial dialog is first shown, which sets it to 1.
	 */
	public static int activationState = -1;// 激活状态
	private Button takePicButton;
	private Button activationButton;//在线激活
	private BankCardRecognizer cardRecognizer;
	private AlertDialog serialDialog;
	private EditText serialEditText;
	private String serialNumber = "";
	/**
	 * Checked before the camera is launched on API 23 and above, and passed to PermissionActivity
	 * when any of them is missing.
	 */
	public static final String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA,Manifest.permission.VIBRATE};
	/**
	 * Read from DevcodeConfig when the activity is constructed. It is sent as the "devcode" extra
	 * to the camera screen and also given to the permission request.
	 */
	private String devCode = DevcodeConfig.devCode;
	private boolean isInitialized = false;
	private Timer timer = new Timer();

	/**
	 * Display metrics are read only for logging. The layout params set here replace those from the
	 * layout file: the scan button is centred on both axes, and the activation button is centred
	 * horizontally and stacked above it. Both buttons send clicks to this activity's onClick.
	 */
	private void initViews() {
		//获得屏幕分辨率 ，设置按钮大小
		DisplayMetrics displayMetrics = new DisplayMetrics();

		// 获得屏幕分辨率
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// 获取屏幕的宽
		int width = displayMetrics.widthPixels;

		// 获取屏幕的高
		int height = displayMetrics.heightPixels;

		Log.e("displayMetrics", "width" + width);
		Log.e("displayMetrics", "height" + height);

		activationButton = (Button) findViewById(AppResources.Id.ActivationProgram);
		takePicButton = (Button) findViewById(AppResources.Id.tackPic_btn_main);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		takePicButton.setLayoutParams(params);
		takePicButton.setOnClickListener(this);

		RelativeLayout.LayoutParams params1= new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// The ABOVE rule anchors on the scan button's id, so both buttons must sit in the same
		// RelativeLayout for the rule to take effect.
		params1.addRule(RelativeLayout.ABOVE, AppResources.Id.tackPic_btn_main);
		activationButton.setLayoutParams(params1);
		activationButton.setOnClickListener(this);

	}

	private void showSerialDialog(){
		// Set as soon as the dialog opens, whether or not activation later succeeds.
		activationState = 1;
		// Inflated with a null parent because the AlertDialog hosts the view.
		View serialSetting = getLayoutInflater().inflate(AppResources.Layout.serialdialog, null);
		serialEditText = (EditText) serialSetting.findViewById(AppResources.Id.serialdialogEdittext);
		serialDialog = new AlertDialog.Builder(this)
				.setView(serialSetting)
				.setPositiveButton(getString(AppResources.StringRes2.online_activation), new DialogInterface.OnClickListener() {

					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int which) {//在线激活的实现
						VdsAgent.onClick(this, dialog, which);
						//隐藏键盘
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						if(imm.isActive()){
							// toggleSoftInput flips the keyboard state, so a keyboard that is
							// showing is hidden here.
							imm.toggleSoftInput( InputMethodManager.SHOW_IMPLICIT , InputMethodManager.HIDE_NOT_ALWAYS);
						}
						// The entry is uppercased before being stored, so "ab12" is sent as
						// "AB12". serialNumber keeps the last value across dialog openings.
						String string = serialEditText.getText().toString().toUpperCase();
						if (null != string) {
							serialNumber = string;
						}
						// Two checks in order: first an active network must exist and be
						// available, then Wi-Fi or mobile must be available. If an active network
						// exists but neither of those types is available, the network_unused toast
						// is shown instead of binding.
						if (isNetworkAvailable(MainActivity.this)) {// 判断网络
							if(isWifiAvailable(MainActivity.this) || isMobileNetworkAvailable(MainActivity.this)){
								// Relies on cardRecognizer having been set in onStart. The
								// explicit dismiss happens only on this path.
								cardRecognizer.bindAuthService(serialNumber);//在线激活
								dialog.dismiss();
							}else{
								if(!isWifiAvailable(MainActivity.this) && !isMobileNetworkAvailable(MainActivity.this)){
									Toast toast = Toast.makeText(getApplicationContext(), getString(AppResources.StringRes2.network_unused), Toast.LENGTH_SHORT);
									toast.show();
									VdsAgent.showToast(toast);
								}
							}
						} else {
							Toast toast = Toast.makeText(getApplicationContext(), getString(AppResources.StringRes2.please_connect_network), Toast.LENGTH_SHORT);
							toast.show();
							VdsAgent.showToast(toast);
						}
					}

				})
				.setNegativeButton(getString(AppResources.StringRes2.cancel), new DialogInterface.OnClickListener() {

					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int which) {
						VdsAgent.onClick(this, dialog, which);
						dialog.dismiss();
					}

				})
				.create();
		serialDialog.show();
		VdsAgent.showDialog((Dialog) serialDialog);
	}

	//检测网络
	public boolean isNetworkAvailable(Context context){
		// Returns false for a null context or when there is no active network; otherwise it
		// returns the active network's isAvailable flag.
		boolean result = false;
		if(context != null){
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if(info != null){
				result = info.isAvailable();
			}
		}
		return result;
	}
	//检测wifi
	public boolean isWifiAvailable(Context context){
		// Same pattern as isNetworkAvailable, but it queries the Wi-Fi network info.
		boolean result = false;
		if(context != null){
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo actNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if(actNetInfo != null){
				result = actNetInfo.isAvailable();
			}
		}
		return result;
	}
	//检测移动网络
	public boolean isMobileNetworkAvailable(Context context) {
		// Same pattern again, but it queries the mobile network info.
		boolean result = false;
		if(context != null){
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo actNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if(actNetInfo != null){
				result = actNetInfo.isAvailable();
			}
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1802, the camera launch, is handled here. The "bankcardJson" extra is
		// logged only on RESULT_OK and when it is non-null. super runs for every request code.
		switch (requestCode) {
			case 1802:
				if (resultCode == RESULT_OK) {
					String bankcardJson = data.getStringExtra("bankcardJson");
					if(bankcardJson != null){
						Log.i(getClass().getSimpleName(), "bankcardJson: "+data.getStringExtra("bankcardJson"));
					}
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; calling it afterwards raises a
		// runtime error.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(AppResources.Layout.bankcard_main);
		System.gc();
		initViews();
		SdkInitializer.getInstance().initialize();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs every time the activity becomes visible again, for example after returning from the
		// camera, so a fresh recognizer replaces the previous one.
		cardRecognizer = new BankCardRecognizer(getApplicationContext());
	}

	/**
	 * 主界面按钮点击事件：
	 */
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// The clicked view is matched by reference against the two stored buttons.
		if (v == takePicButton) {
			Intent intent= new Intent(this, CameraActivityB.class);
			if (Build.VERSION.SDK_INT >= 23) {
				PermissionsChecker permissionsChecker = new PermissionsChecker(this);
				// If any permission is missing, this branch starts PermissionActivity and does not
				// start the camera from here.
				if (permissionsChecker.lacksPermissions(requiredPermissions)) {
					PermissionActivity.startPermissionRequest(this, 0, 0, devCode, 0, 0, 0, requiredPermissions);
				}else{
					intent.putExtra("devcode", devCode);
					intent.putExtra("CopyrightInfo","");
					// This request code must match the case in onActivityResult, or the result is
					// ignored.
					startActivityForResult(intent,1802);
				}
			}else{
				intent.putExtra("devcode", devCode);
				intent.putExtra("CopyrightInfo","");
				startActivityForResult(intent,  1802);
			}
		}else if (v == activationButton) {
			showSerialDialog();
		}
	}
}
