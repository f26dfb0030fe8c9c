/*
 * Shows a custom numeric keypad at the bottom of the activity's content view in place of the
 * system keyboard, for typing an amount into one EditText. configureInput suppresses the soft
 * keyboard and opens the keypad on click or focus. Each key press goes through KeypadPresenter,
 * which edits the text at the cursor within length and decimal limits, then calls formatAmount to
 * re-place the single thousands separator. The hasDecimal flag, the cursor position and the shown
 * flag are shared across these methods. OK or close hides the keypad and passes the amount, with
 * commas stripped, to the listener.
 */
package com.peltero.cp.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.databinding.ShopKeyboardAmountBinding;
import com.peltero.cp.utils.LogUtil;

import java.lang.reflect.Method;

public class AmountKeyboard {
	/**
	 * True while the text holds a decimal point; onKeyClick recomputes it from the text before
	 * each key, and the delete paths clear it when they remove the point.
	 */
	private boolean hasDecimal = false;
	final String thousandsSeparator = ",";
	final String decimalSeparator = ".";

	private final ShopKeyboardAmountBinding binding;
	private EditText amountInput;
	private Activity activity;
	private View rootView;
	private AmountConfirmListener listener;

	/**
	 * configureInput runs before the keypad view is inflated; its listeners only reach rootView
	 * later, through show and hide.
	 */
	public AmountKeyboard(Activity activity, EditText amountInput,
                          AmountConfirmListener listener) {
		super();
		this.activity = activity;
		this.amountInput = amountInput;
		this.listener = listener;
		configureInput();

		binding = DataBindingUtil.inflate(this.activity.getLayoutInflater(),
				AppResources.Layout.shop_keyboard_amount, null, false);
		rootView = binding.getRoot();
		binding.setPresenter(new KeypadPresenter());
		// Repeats deletion while the delete key is held down
		binding.btnDel.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_UP clears the flag before the check below, so releasing the key deletes
				// nothing further.
				if (MotionEvent.ACTION_UP == event.getAction()) {
					deleteHeld = false;
				}
				// Deletion runs only when a touch event arrives after onDelLongClick has set
				// deleteHeld, and at most once per 100 ms.
				if (deleteHeld
						&& amountInput.getText().length() > 0
						&& (System.currentTimeMillis() - lastDeleteTime) >= 100) {
					lastDeleteTime = System.currentTimeMillis();
					int cursor_start = amountInput.getSelectionStart();
					int cursor_end = amountInput.getSelectionEnd();
					// With no selection, the one character left of the cursor is removed; with a
					// selection the whole range goes, and removing the point clears hasDecimal.
					if (cursor_start == cursor_end) {
						if (cursor_start > 0) {
							if ('.' == amountInput.getText().charAt(
									cursor_start - 1)) {
								hasDecimal = false;
							}
							amountInput.getText().delete(cursor_start - 1,
									cursor_start);
						}
					} else {
						if (amountInput.getText().toString()
								.substring(cursor_start, cursor_end)
								.contains(".")) {
							hasDecimal = false;
						}
						amountInput.getText().delete(cursor_start, cursor_end);
					}
					formatAmount();
				}

				// Returning false lets the button still get its click and long click, and the long
				// click is what sets deleteHeld.
				return false;
			}
		});
	}

	private void configureInput() {
		// Keeps the system soft keyboard from appearing when the input gains focus
		final String methodName;
		if (Build.VERSION.SDK_INT >= 16) {
			methodName = "setShowSoftInputOnFocus";
		} else if (Build.VERSION.SDK_INT >= 14) {
			methodName = "setSoftInputShownOnFocus";
		} else {
			methodName = null;
		}

		// Below API 14 neither method name is set, so the field falls back to TYPE_NULL.
		if (methodName == null) {
			amountInput.setInputType(EditorInfo.TYPE_NULL);
		} else {
			Method method;
			try {
				// If the reflective call fails, the exception is only printed and the field's
				// soft-input behaviour is left unchanged.
				method = EditText.class.getMethod(methodName, boolean.class);
				method.setAccessible(true);
				method.invoke(amountInput, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		amountInput.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The shown check keeps a second click from adding the keypad again.
				if (!shown && amountInput.isEnabled()) {
					show();
				}
			}
		});
		amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			@Instrumented
			public void onFocusChange(View v, boolean hasFocus) {
				VdsAgent.onFocusChange(this, v, hasFocus);
				if (hasFocus) {
					// Hiding the system keyboard is posted, so it runs after the focus change has
					// been handled.
					amountInput.post(new Runnable() {
						@Override
						public void run() {
							InputMethodManager ims = (InputMethodManager) activity
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							if (ims.isActive()) {
								ims.hideSoftInputFromWindow(
										amountInput.getWindowToken(),
										InputMethodManager.HIDE_NOT_ALWAYS);
							}
						}
					});
					if (!shown && amountInput.isEnabled()) {
						show();
					}
				} else if (shown) {
					hide();
				}
			}
		});
	}

	/**
	 * Set by a long press on delete and cleared on ACTION_UP; lastDeleteTime keeps repeated
	 * deletions at least 100 ms apart.
	 */
	private boolean deleteHeld = false;
	private long lastDeleteTime = 0;

	public class KeypadPresenter {
		@Instrumented
		public void onKeyClick(View view) {
			VdsAgent.onClick(this, view);
			// Re-reads the point from the text, so edits made outside the keypad are seen.
			hasDecimal = amountInput.getText().toString().contains(".");
			if (view.getId() == AppResources.Id.btn_00 || view.getId() == AppResources.Id.btn_01
					|| view.getId() == AppResources.Id.btn_02
					|| view.getId() == AppResources.Id.btn_03
					|| view.getId() == AppResources.Id.btn_04
					|| view.getId() == AppResources.Id.btn_05
					|| view.getId() == AppResources.Id.btn_06
					|| view.getId() == AppResources.Id.btn_07
					|| view.getId() == AppResources.Id.btn_08
					|| view.getId() == AppResources.Id.btn_09) {

				String str = amountInput.getText().toString();
				try {
					// Without a point, a value that parses to zero or less blocks further digits,
					// so "0" cannot become "05". Empty text fails to parse, the exception is only
					// printed, and the digit is accepted.
					if (!hasDecimal
							&& Double.parseDouble(str.replace(",", "")) <= 0) {
						return;
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				if (hasDecimal) {
					// decimalCount counts the point too, so 3 means two fraction digits: for
					// "12.34" it is 5 - 2 = 3, and a digit typed after the point is refused.
					int decimalCount = str.length() - str.indexOf(".");
					int dot = str.indexOf(".");
					if ((decimalCount >= 3 && amountInput.getSelectionStart() > dot)
							|| str.length() > 8) {
						return;
					}
					// A digit goes in only while the point sits before index 6 or the cursor lies
					// past index 6.
					if (dot < 6 || amountInput.getSelectionStart() > 6) {
						int cursor_start = amountInput.getSelectionStart();
						amountInput.getText().insert(cursor_start,
								((Button) view).getText());
						formatAmount();
					}
				} else {
					// The length includes the comma. "1,234" (5) still takes a digit and formats
					// to "12,345", while "12,345" (6) takes no more, so the integer part is capped
					// at six digits.
					if (str.length() <= 5) {
						int cursor_start = amountInput.getSelectionStart();
						amountInput.getText().insert(cursor_start,
								((Button) view).getText());
						formatAmount();
					}
				}
			} else if (view.getId() == AppResources.Id.btn_dot) {
				if (!hasDecimal) {
					int cursor_start = amountInput.getSelectionStart();
					// The point is accepted only with at most two characters after the cursor, so
					// it never creates more than two fraction digits.
					if ((amountInput.getText().length() - cursor_start) <= 2) {
						amountInput.getText().insert(cursor_start,
								((Button) view).getText());
						hasDecimal = true;
						formatAmount();
					}
				}
			} else if (view.getId() == AppResources.Id.btn_del) {
				if (amountInput.getText().length() > 0) {
					int cursor_start = amountInput.getSelectionStart();
					int cursor_end = amountInput.getSelectionEnd();
					LogUtil.i("cursor_start " + cursor_start + " cursor_end"
							+ cursor_end);
					if (cursor_start == cursor_end) {
						if (cursor_start > 0) {
							if ('.' == amountInput.getText().charAt(
									cursor_start - 1)) {
								hasDecimal = false;
							}
							amountInput.getText().delete(cursor_start - 1,
									cursor_start);
						}
					} else {
						if (amountInput.getText().toString()
								.substring(cursor_start, cursor_end)
								.contains(".")) {
							hasDecimal = false;
						}
						amountInput.getText().delete(cursor_start, cursor_end);
					}
					formatAmount();
				}
			} else if (view.getId() == AppResources.Id.btn_close) {
				hide();
				listener.confirm(getRawAmount());
			} else if (view.getId() == AppResources.Id.btn_ok) {
				hide();
				listener.confirm(getRawAmount());
			}

		}

		/**
		 * Consumes the long press and arms the repeat in the delete touch listener.
		 */
		public boolean onDelLongClick(View view) {
			deleteHeld = true;
			return true;
		}
	}

	// Re-places the thousands separator in the integer part and keeps the cursor in step
	private void formatAmount() {
		// Handles exactly one separator, which the six-digit integer cap makes enough; start moves
		// by one whenever a comma is added or dropped.
		String str = amountInput.getText().toString();
		StringBuilder sb = new StringBuilder(str);
		int start = amountInput.getSelectionStart();

		if (str.contains(thousandsSeparator)) {
			LogUtil.i("contains(DOU) ");

			int index_dou = str.indexOf(thousandsSeparator);
			if (hasDecimal) {
				int index_dot = str.indexOf(decimalSeparator);
				// An integer part under five characters, comma included, needs no separator:
				// "1,34.5" becomes "134.5".
				if (index_dot < 5) {
					str = sb.delete(index_dou, index_dou + 1).toString();
					start--;
				} else {
					// Otherwise the comma moves to three places before the point: "1,2346.5"
					// becomes "12346.5", then "12,346.5".
					index_dou = sb.indexOf(thousandsSeparator);
					sb.delete(index_dou, index_dou + 1);
					index_dot = sb.indexOf(decimalSeparator);
					str = sb.insert(index_dot - 3, thousandsSeparator)
							.toString();
				}
			} else {
				// "1,23" (length 4) drops its comma to "123"; longer text has the comma moved to
				// three places from the end.
				if (str.length() < 5) {
					str = sb.delete(index_dou, index_dou + 1).toString();
					start--;
				} else {
					index_dou = sb.indexOf(thousandsSeparator);
					sb.delete(index_dou, index_dou + 1);
					str = sb.insert(sb.length() - 3, thousandsSeparator)
							.toString();
				}
			}

		} else {
			if (hasDecimal) {
				int index_dot = str.indexOf(decimalSeparator);
				// A point at index 4 or more means at least four integer digits: "1234.5" becomes
				// "1,234.5".
				if (index_dot > 3) {
					str = sb.insert(index_dot - 3, thousandsSeparator)
							.toString();
					start++;
				}
			} else {
				// "1234" becomes "1,234".
				if (str.length() > 3) {
					str = sb.insert(str.length() - 3, thousandsSeparator)
							.toString();
					start++;
				}
			}
		}

		// setText resets the selection, so the adjusted position is applied afterwards.
		amountInput.setText(str);
		amountInput.setSelection(start);
	}

	/**
	 * Strips every comma, so "12,345.6" is reported as "12345.6".
	 */
	private String getRawAmount() {
		String str = amountInput.getText().toString();
		str = str.replace(",", "");
		return str;
	}

	public boolean isShown() {
		return shown;
	}

	private boolean shown;

	public void show() {
		// Opening moves the cursor to the end of the text.
		amountInput.setSelection(amountInput.length());

		shown = true;
		FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView()
				.findViewById(android.R.id.content);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		layoutParams.gravity = Gravity.BOTTOM;

		// A view that already has a parent cannot be added again, so the old parent is emptied
		// first; this removes all of its children, not only the keypad.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if(null!=parent){
			parent.removeAllViews();
		}

		rootView.setAnimation(AnimationUtils.loadAnimation(activity,
				AppResources.Anim.push_to_up));

		// The keypad is laid over the content, full width, at the bottom.
		decor.addView(rootView, layoutParams);
	}

	public void hide() {

		shown = false;
		FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView()
				.findViewById(android.R.id.content);
		rootView.setAnimation(null);
		decor.removeView(rootView);
	}

	/**
	 * Receives the comma-free amount when OK or close is pressed.
	 */
	public interface AmountConfirmListener {
		void confirm(String amount);
	}

}
