/*
 * Shows the result of a bank-card scan in a full-screen portrait activity, driven entirely by the
 * launching intent. onCreate reads the extras and calls layoutForMode, which looks up and sizes
 * every view for the mode in "Success": mode 2 shows a card number split over up to five fields
 * with a 400x80 pixel strip, and mode 3 shows a cropped card photo with one editable field.
 * fillCardNumbers puts the number groups into the edit fields. refreshResult reads those fields
 * back, passes the joined number to BankCardRecognizer.checkLicense and writes the returned
 * details into the info views. Enter or Back runs refreshResult again, so edits update the
 * details, and the OK button frees the card bitmap and goes back to MainActivity.
 */
package com.kernal.smartvision_bankCard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kernal.bankcard.BankCardRecognizer;
import com.kernal.passport.sdk.utils.SdkManager;
import com.peltero.cp.R;

import java.util.Arrays;

/**
 * All state lives in fields set by onCreate and layoutForMode, and refreshResult, fillCardNumbers
 * and the key handler rely on layoutForMode having already found every view.
 */
public class ShowResult extends Activity
{
    /**
     * Order matters here: requestWindowFeature has to come before setContentView, and
     * layoutForMode has to run before fillCardNumbers, refreshResult and the button layouts. It
     * looks up the views they touch and sets screenWidth, screenHeight and textBaseSize.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.bankcard_result);
        Intent intent = this.getIntent();
        picNumbers = intent.getIntArrayExtra("PicNum");
        // picFullPath is read before layoutForMode because that method picks the image size and
        // edit-row offset by whether it is null.
        picFullPath = intent.getStringExtra("PicFull");
        String cardNumExtra = intent.getStringExtra("CardNum");
        cardDate = intent.getStringExtra("CardDate");
        // A missing Success extra gives 0, which gets only the shared layout from layoutForMode;
        // neither branch below runs for it.
        resultType = intent.getIntExtra("Success", 0);
        // getStringExtra returns null when the extra is absent, so this replaces the empty default
        // with null in that case.
        devCode = intent.getStringExtra("devcode");
        layoutForMode(resultType);
        SdkManager.getInstance().onResultShown();
        if (resultType == 2)
        {
            // Without a CardNum extra the edit fields stay empty and no details are looked up.
            if (cardNumExtra != null)
            {
                // With one space-free group, fillCardNumbers regroups it by four. With two to
                // five groups, each group fills one field. With more than five, the extra groups
                // are not shown but are still added to numResult.
                String[] arrNums = cardNumExtra.split(" ");
                fillCardNumbers(arrNums.length, arrNums);
                // refreshResult must come after fillCardNumbers, since it rebuilds the number from
                // the edit fields rather than from cardNumExtra.
                refreshResult();
                // The OK button goes directly under the date line, the last view in the details
                // chain.
                layoutOkButtonBelowView(screenWidth, cardDateView);
            }

            if (picNumbers != null)
            {
                // The array holds ARGB pixels of a 400x80 image, so it needs at least 32000
                // entries or Bitmap.createBitmap throws IllegalArgumentException, which nothing
                // here catches. Its 5:1 shape matches the full-width image view, one fifth as
                // high, that layoutForMode sets when PicFull is absent.
                Bitmap bmp = Bitmap.createBitmap(picNumbers, 400, 80, Bitmap.Config.ARGB_8888);
                bitmapImage.setImageBitmap(bmp);
            }
        } else if (resultType == 3)
        {
            // In mode 3 the Path extra names an image file and l, t, w and h give the card's
            // rectangle inside it, each defaulting to -1.
            picPath = intent.getStringExtra("Path");
            int rcleft = intent.getIntExtra("l", -1); // 获取银行卡的区域截取的原图;
            int rctop = intent.getIntExtra("t", -1);
            int rcwidth = intent.getIntExtra("w", -1);
            int rcheight = intent.getIntExtra("h", -1);
            // cropRect keeps the rectangle in the order left, top, width, height.
            cropRect[0] = rcleft;
            cropRect[1] = rctop;
            cropRect[2] = rcwidth;
            cropRect[3] = rcheight;
            // 剪裁银行卡部分
            try
            {
                // decodeFile returns null for an unreadable file, and the crop then throws. A
                // rectangle with negative values, such as the -1 defaults, or one that runs past
                // the image also throws. Both are caught below. If decoding worked and only the
                // crop failed, cardBitmap still holds the whole uncropped image, and that is what
                // gets shown.
                cardBitmap = BitmapFactory.decodeFile(picPath);
                cardBitmap = Bitmap.createBitmap(cardBitmap, rcleft, rctop, rcwidth, rcheight);
            }
            catch (Exception e)
            {
                e.printStackTrace();// 当图片读入失败时测试
            }
            // Null only when decoding failed, which leaves the image view without a bitmap.
            if (cardBitmap != null)
            {
                bitmapImage.setImageBitmap(cardBitmap);
            }

            // Mode 3 places the button a fixed gap under the edit row and does not call
            // refreshResult, so the detail lines stay empty until Enter or Back is pressed.
            layoutOkButtonBelowEdit(screenWidth, screenHeight);
        }
    }

    /**
     * fillCardNumbers appends each group here with no separators; nothing in this class resets it,
     * so every call adds to what is already there.
     */
    private String numResult = "";
    /**
     * The raw CardDate extra, shown after the card_date label only when checkLicense returns bank
     * details; it may be null.
     */
    private String cardDate;
    /**
     * Filled only in mode 3 and left at zeros otherwise.
     */
    private int cropRect[] = new int[4];

    /**
     * The mode 3 card image. The OK handler recycles it and nulls it before leaving, so it must
     * not be drawn or used after that.
     */
    Bitmap cardBitmap = null;

    /**
     * Joins the text of all five edit fields, hidden ones included, strips spaces and looks the
     * result up with checkLicense. results[0] picks the case: a single space shows the
     * unknow_card_type text, "-1" toasts results[1], and anything else is used as the bank name,
     * with indices 1 to 3 giving the other details. For example, fields "6222", "0202", "0011",
     * "2233" and "445" give chName "6222020200112233445".
     */
    private void refreshResult()
    {

        String bankName = null;
        String bankCode = null;
        String cardName = null;
        String cardType = null;
        String cardDateText = null;
        String chName = null;
        StringBuffer sbBuffer = new StringBuffer("");
        sbBuffer.append(numEdit1.getText() + "");
        sbBuffer.append(numEdit2.getText() + "");
        sbBuffer.append(numEdit3.getText() + "");
        sbBuffer.append(numEdit4.getText() + "");
        sbBuffer.append(numEdit5.getText() + "");
        // chName is only assigned inside this loop, so when all five fields are empty it stays
        // null and the else branch at the end clears the details.
        for (int i = 0; i < sbBuffer.length(); i++)
        {
            if (sbBuffer.charAt(i) == ' ')
            {
                sbBuffer.deleteCharAt(i);
            }
            chName = sbBuffer.toString();
        }

        if (chName != null)
        {
            // chName can be empty when the fields held only a space; then nothing is looked up and
            // every view keeps its current text.
            if (chName != null && !chName.equals(""))
            {
                String results[];
                // A new recognizer is built on each refresh, and devCode goes to checkLicense
                // together with the joined number.
                BankCardRecognizer bankRecognizer = new BankCardRecognizer(
                        ShowResult.this);
                results = bankRecognizer.checkLicense(devCode, chName);
                for (int i = 0; i < results.length; i++)
                {
                    System.out.println("results:" + results[i]);
                }

                // In this case only bankName gets a value; the other detail variables stay null
                // and are cleared by the setText calls below.
                if (" ".equals(results[0]))
                {
                    bankName = getResources().getString(R.string.unknow_card_type); // "未知卡类型";
                    // Moves the bank name to a centered spot under the edit row, replacing the
                    // left-margin layout from layoutForMode. Nothing puts the old layout back, so
                    // later successful lookups in this activity also show it centered.
                    RelativeLayout.LayoutParams lpTvBankName = new RelativeLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    lpTvBankName.addRule(RelativeLayout.BELOW, R.id.lin_edit);
                    lpTvBankName.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                    bankNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            (int) (textBaseSize * 0.65));
                    bankNameView.setLayoutParams(lpTvBankName);
                    if (resultType == 3)
                    {// 如果是预览，那么dateView则应该不显示。因为dateview用来放next的按钮
                        cardDateView.setVisibility(View.GONE);
                    }
                } else if ("-1".equals(results[0]))
                {
                    // Every detail variable stays null in this case, so all five lines are cleared
                    // below and only the toast carries the message.
                    Toast toast = Toast.makeText(this, results[1], Toast.LENGTH_LONG);
                    toast.show();
                } 
				else {
                    // The indices are used out of order: 0 is the bank name, 2 the bank code, 1
                    // the card name and 3 the card type. checkLicense must therefore return at
                    // least four entries on this path.
                    bankName =  getResources().getString(R.string.bank_name)
                            + " " + results[0]; // "银行名称 ";
                    bankCode =  getResources().getString(R.string.bank_code)
                            + " " + results[2]; // "银行代码 ";
                    cardName =  getResources().getString(R.string.card_name)
                            + " " + results[1]; // "卡名称 ";
                    cardType =  getResources().getString(R.string.card_type)
                            + " " + results[3]; // "卡类型 ";
                    cardDateText = getResources().getString(R.string.card_date)
                            + " " + cardDate;
                }
                Log.i("TAG", Arrays.toString(results));
                // All five views are set even when their value is null, which wipes text left from
                // an earlier refresh.
                bankCodeView.setText(bankCode);
                this.bankNameView.setText(bankName);
                cardNameView.setText(cardName);
                cardTypeView.setText(cardType);
                cardDateView.setText(cardDateText);
            }
        } else
        {
            // Reached only when all five fields were empty; cardDateView is not cleared here,
            // unlike the other four.
            this.bankNameView.setText("");
            bankCodeView.setText("");
            cardNameView.setText("");
            cardTypeView.setText("");
        }
    }

    /**
     * Only whether this is null is used, to choose the image size and, in mode 2, the edit row's
     * offset.
     */
    private String picFullPath;
    private String picPath;
    /**
     * Pixel size of the display, set by layoutForMode and passed to the OK button layouts.
     */
    private int screenWidth, screenHeight;
    /**
     * 2 and 3 select the two layouts; any other value gets only the shared part of layoutForMode.
     */
    private int resultType;
    /**
     * Half of word_h_main in pixels. Number fields use it directly, detail lines use 0.65 of it
     * and the remaining-count text 2/3.
     */
    private int textBaseSize;
    /**
     * Up to five number groups, one per field; mode 3 shows only numEdit1, for typed input.
     */
    private EditText numEdit1, numEdit2, numEdit3, numEdit4, numEdit5;
    private ImageView wordImage, bitmapImage;
    private TextView bankNameView, bankCodeView, cardNameView,
            cardTypeView, cardDateView, surplusTimesView;// 剩余识别次数
    private Button okButton;
    private LinearLayout editLayout;
    /**
     * ARGB pixels of the 400x80 number strip from the PicNum extra, or null.
     */
    private int picNumbers[];

    /**
     * Looks up every view the class uses and sizes each one as a fraction of the screen's pixel
     * width or height, so the layout scales with the device. Modes 2 and 3 differ in the label
     * image, the card image size and the edit row. The detail lines, the remaining-count text and
     * the OK click handler are set up the same way in every mode.
     */
    private void layoutForMode(int type)
    {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        boolean isold = false;
        // An exact integer 4:3 test; for example, 768 wide by 1024 high gives 1024*3 = 768*4 =
        // 3072. The flag only moves the edit row in mode 2.
        if (screenHeight * 3 == screenWidth * 4)
        {
            isold = true;
        }
        RelativeLayout.LayoutParams lp;
        wordImage = (ImageView) findViewById(R.id.word_show);
        bitmapImage = (ImageView) findViewById(R.id.showbitmap); // //////
        numEdit1 = (EditText) findViewById(R.id.num1_show);
        // The watcher is attached before any text is set, so the text fillCardNumbers later puts
        // into numEdit1 also passes through it.
        CardNumberTextWatcher mTextWatcher = new CardNumberTextWatcher(
                (EditText) numEdit1);
        ((EditText) numEdit1).addTextChangedListener(mTextWatcher);
        numEdit2 = (EditText) findViewById(R.id.num2_show);
        numEdit3 = (EditText) findViewById(R.id.num3_show);
        numEdit4 = (EditText) findViewById(R.id.num4_show);
        numEdit5 = (EditText) findViewById(R.id.num5_show);
        editLayout = (LinearLayout) findViewById(R.id.lin_edit);
        surplusTimesView = (TextView) findViewById(R.id.surplusTimes);
        bankNameView = (TextView) findViewById(R.id.bank_name_view);
        bankCodeView = (TextView) findViewById(R.id.bank_code_view);
        cardNameView = (TextView) findViewById(R.id.card_name_view);
        cardTypeView = (TextView) findViewById(R.id.card_type_view);
        cardDateView = (TextView) findViewById(R.id.card_date_view);
        okButton = (Button) findViewById(R.id.OK_show);

        // Example: a 1280-pixel-high screen gives word_w_main and word_h_main of 85 and a
        // textBaseSize of 42.
        int word_w_main = (int) (0.066796875 * screenHeight);
        int word_h_main = 1 * word_w_main;
        lp = new RelativeLayout.LayoutParams(word_w_main, word_h_main);
        textBaseSize = word_h_main / 2;// 数字TextView的基本大小

        if (type == 2)
        {
            // Example at 1280 high: 383 by 31 pixels, placed 246 from the top and 60 from the
            // left.
            int infoWithpx = (int) (0.299609375 * screenHeight);
            lp = new RelativeLayout.LayoutParams(infoWithpx,
                    (int) (infoWithpx * 0.08213820078226858));
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            lp.topMargin = (int) (0.1921875 * screenHeight);
            lp.leftMargin = (int) (0.047265625 * screenHeight);
            wordImage.setLayoutParams(lp);
        } else if (type == 3)
        {
            wordImage.setBackgroundResource(R.drawable.please_word);
            // Example at 1280 high: 223 by 31 pixels, with the same margins as mode 2.
            int infoWithpx = (int) (0.17421875 * screenHeight);
            lp = new RelativeLayout.LayoutParams(infoWithpx,
                    (int) (infoWithpx * 0.1412556053811659));
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            lp.topMargin = (int) (0.1921875 * screenHeight);
            lp.leftMargin = (int) (0.047265625 * screenHeight);
            wordImage.setLayoutParams(lp);
            // Gives mode 3's single field the same bordered, black-text style that fillCardNumbers
            // gives the mode 2 fields.
            numEdit1.setBackgroundResource(R.drawable.edit_bg);
            numEdit1.setTextColor(Color.BLACK);
        }
        if (type == 2)
        {
            // A full-width strip one fifth as high, e.g. 720 by 144, which fits the 5:1 pixel
            // strip from PicNum.
            if (picFullPath == null)
            {
                lp = new RelativeLayout.LayoutParams(screenWidth * 1,
                        (int) (0.2 * screenWidth * 1));
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                lp.topMargin = (int) (0.23828125 * screenHeight);
                bitmapImage.setLayoutParams(lp);

            } else
            {
                // Example at 800 wide: 671 by 423 pixels, centered.
                lp = new RelativeLayout.LayoutParams((int) (0.8388888888888889 * screenWidth),
                        (int) ((int) (0.8388888888888889 * screenWidth) / 1.58577));
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                lp.topMargin = (int) (0.23984375 * screenHeight);
                bitmapImage.setLayoutParams(lp);
            }
        } else if (type == 3 || picFullPath != null)
        {

            // At this point type is not 2, so a PicFull path alone also gives this card-sized
            // image in any other mode.
            lp = new RelativeLayout.LayoutParams((int) (0.8388888888888889 * screenWidth),
                    (int) ((int) (0.8388888888888889 * screenWidth) / 1.58577));
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);

            lp.topMargin = (int) (0.23984375 * screenHeight);
            bitmapImage.setLayoutParams(lp);
        }

        if (type == 2)
        {
            lp = new RelativeLayout.LayoutParams(1 * screenWidth,
                    LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            // Example at 1280 high: 624 pixels down on an exact 4:3 screen and 496 otherwise; 713
            // when PicFull is set, which overrides both.
            if (isold)
            {
                lp.topMargin = (int) (0.4875 * screenHeight);
            } else
            {
                lp.topMargin = (int) (0.3875 * screenHeight);
            }
            if (picFullPath != null)
            {
                lp.topMargin = (int) (0.5575 * screenHeight);
            }
            editLayout.setLayoutParams(lp);
        } else if (type == 3)
        {
            lp = new RelativeLayout.LayoutParams(
                    (int) (0.8388888888888889 * screenWidth),
                    LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            lp.addRule(RelativeLayout.BELOW, R.id.showbitmap);
            lp.topMargin = (int) (0.0234375 * screenHeight);
            editLayout.setLayoutParams(lp);
            // The hidden fields are still read by refreshResult; here they are simply empty.
            numEdit2.setVisibility(View.GONE);
            numEdit3.setVisibility(View.GONE);
            numEdit4.setVisibility(View.GONE);
            numEdit5.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    (int) (0.8388888888888889 * screenWidth),
                    LayoutParams.WRAP_CONTENT);
            // Typed input is capped at 23 characters. The key listener has no sign and has its
            // decimal flag on, so it accepts digits and a decimal point.
            numEdit1.setFilters(new InputFilter[]
                    {new InputFilter.LengthFilter(23)});
            numEdit1.setGravity(Gravity.CENTER);
            DigitsKeyListener keyListener = new DigitsKeyListener(false, true);
            numEdit1.setKeyListener(keyListener);
            numEdit1.setHint(R.string.card_num_hint);
            numEdit1.setLayoutParams(lp2);
        }
        // The remaining-count text sits under the OK button. Example: a textBaseSize of 42 gives a
        // 14-pixel gap and 28-pixel text.
        lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        lp.addRule(RelativeLayout.BELOW, R.id.OK_show);
        lp.topMargin = textBaseSize / 3;
        surplusTimesView.setLayoutParams(lp);
        surplusTimesView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize * 2
                / 3);

        // The five detail lines form a chain. The bank name sits under the edit row, 30% of the
        // width from the left, and each following line sits under the one before it and lines up
        // with it on the left. Text is 0.65 of textBaseSize, e.g. 27 pixels for 42.
        lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, R.id.lin_edit);
        lp.leftMargin = (int) (0.3 * screenWidth);
        bankNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (textBaseSize * 0.65));
        bankNameView.setLayoutParams(lp);
        lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.bank_name_view);
        lp.addRule(RelativeLayout.BELOW, R.id.bank_name_view);
        bankCodeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (textBaseSize * 0.65));
        bankCodeView.setLayoutParams(lp);
        lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.bank_name_view);
        lp.addRule(RelativeLayout.BELOW, R.id.bank_code_view);
        cardNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (textBaseSize * 0.65));
        cardNameView.setLayoutParams(lp);
        lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.bank_name_view);
        lp.addRule(RelativeLayout.BELOW, R.id.card_name_view);
        cardTypeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (textBaseSize * 0.65));
        cardTypeView.setLayoutParams(lp);
        lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.card_type_view);
        lp.addRule(RelativeLayout.BELOW, R.id.card_type_view);
        cardDateView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (textBaseSize * 0.65));
        cardDateView.setLayoutParams(lp);
        // The bitmap is recycled to free its pixels before leaving and nulled so the recycled
        // object is not touched again. A fresh MainActivity is then started and this one finished.
        okButton.setOnClickListener(new View.OnClickListener()
        {
            // 直接重新拍照
            @Override
            public void onClick(View arg0)
            {
                if (cardBitmap != null && !cardBitmap.isRecycled())
                {
                    cardBitmap.recycle();
                    cardBitmap = null;
                }
                Intent intent = new Intent(ShowResult.this,
                        MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Used in mode 3. The button is 0.81 of the screen width and 0.1534 of that high, centered
     * under the edit row with a gap of 0.09375 of the screen height. Example at 720 by 1280: 583
     * by 89 pixels, 120 pixels down.
     */
    private void layoutOkButtonBelowEdit(int screenWidth, int screenHeight)
    {
        int lp_okButton_left = (int) (0.8104166666666667 * screenWidth);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                lp_okButton_left, (int) (0.1533847472150814 * lp_okButton_left));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        lp.addRule(RelativeLayout.BELOW, R.id.lin_edit);
        lp.topMargin = (int) (screenHeight * 0.09375);
        okButton.setLayoutParams(lp);
    }

    /**
     * Same size as layoutOkButtonBelowEdit, but placed directly under the given view with no gap.
     * The view must have an id, since the rule refers to it by id.
     */
    private void layoutOkButtonBelowView(int screenWidth, View v)
    {
        int lp_okButton_left = (int) (0.8104166666666667 * screenWidth);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                lp_okButton_left, (int) (0.1533847472150814 * lp_okButton_left));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        lp.addRule(RelativeLayout.BELOW, v.getId());
        okButton.setLayoutParams(lp);
    }

    /**
     * Puts each group into its own field in bold at textBaseSize with the bordered background,
     * limits each field to its group's length and hides the fields not needed. length is expected
     * to match arrNums.length. Case 1 regroups and calls itself, and the default branch fills all
     * five fields from the first five groups.
     */
    private void fillCardNumbers(int length, String[] arrNums)
    {
        switch (length)
        {

            case 1:
                // 整串卡号按4位分组后重新填充
                // Regrouping by four: "6222020200112233445" becomes "6222 0202 0011 2233 445",
                // five groups sent back through the 5-group branch, and a 16-digit number four.
                // A number of four characters or fewer is one group and is not shown.
                String strBankNumber = arrNums[0].replaceAll("(.{4})(?=.)", "$1 ");

                String arr[] = strBankNumber.split(" ");

                // Recurses only when regrouping produced two or more groups, so the inner call
                // never lands in case 1 again.
                if (arr.length > 1) fillCardNumbers(arr.length, arr);
                break;
            case 2:
                numEdit1.setText(arrNums[0]);
                numEdit2.setText(arrNums[1]);
                numEdit1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit1.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit2.setTypeface(Typeface.DEFAULT_BOLD);
                // Each field accepts no more characters than its group had; a four-digit group
                // allows only four.
                numEdit1.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[0].length())});
                numEdit2.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[1].length())});
                numEdit1.setTextColor(Color.BLACK);
                numEdit2.setTextColor(Color.BLACK);
                numEdit1.setBackgroundResource(R.drawable.edit_bg);
                numEdit2.setBackgroundResource(R.drawable.edit_bg);
                numEdit3.setVisibility(View.GONE);
                numEdit4.setVisibility(View.GONE);
                numEdit5.setVisibility(View.GONE);
                break;
            case 3:
                numEdit1.setText(arrNums[0]);
                numEdit2.setText(arrNums[1]);
                numEdit3.setText(arrNums[2]);
                numEdit1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit1.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit2.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit3.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit1.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[0].length())});
                numEdit2.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[1].length())});
                numEdit3.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[2].length())});
                numEdit1.setTextColor(Color.BLACK);
                numEdit2.setTextColor(Color.BLACK);
                numEdit3.setTextColor(Color.BLACK);
                numEdit1.setBackgroundResource(R.drawable.edit_bg);
                numEdit2.setBackgroundResource(R.drawable.edit_bg);
                numEdit3.setBackgroundResource(R.drawable.edit_bg);
                numEdit4.setVisibility(View.GONE);
                numEdit5.setVisibility(View.GONE);
                break;
            case 4:
                numEdit1.setText(arrNums[0]);
                numEdit2.setText(arrNums[1]);
                numEdit3.setText(arrNums[2]);
                numEdit4.setText(arrNums[3]);
                numEdit1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit4.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit1.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit2.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit3.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit4.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit1.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[0].length())});
                numEdit2.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[1].length())});
                numEdit3.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[2].length())});
                numEdit4.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[3].length())});
                numEdit1.setTextColor(Color.BLACK);
                numEdit2.setTextColor(Color.BLACK);
                numEdit3.setTextColor(Color.BLACK);
                numEdit4.setTextColor(Color.BLACK);
                numEdit1.setBackgroundResource(R.drawable.edit_bg);
                numEdit2.setBackgroundResource(R.drawable.edit_bg);
                numEdit3.setBackgroundResource(R.drawable.edit_bg);
                numEdit4.setBackgroundResource(R.drawable.edit_bg);
                numEdit5.setVisibility(View.GONE);
                break;
            // Covers five groups and more; groups past the fifth get no field.
            default:
                numEdit1.setText(arrNums[0]);
                numEdit2.setText(arrNums[1]);
                numEdit3.setText(arrNums[2]);
                numEdit4.setText(arrNums[3]);
                numEdit5.setText(arrNums[4]);
                numEdit1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit4.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit5.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBaseSize);
                numEdit1.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit2.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit3.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit4.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit5.setTypeface(Typeface.DEFAULT_BOLD);
                numEdit1.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[0].length())});
                numEdit2.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[1].length())});
                numEdit3.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[2].length())});
                numEdit4.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[3].length())});
                numEdit5.setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(arrNums[4].length())});
                numEdit1.setTextColor(Color.BLACK);
                numEdit2.setTextColor(Color.BLACK);
                numEdit3.setTextColor(Color.BLACK);
                numEdit4.setTextColor(Color.BLACK);
                numEdit5.setTextColor(Color.BLACK);
                numEdit1.setBackgroundResource(R.drawable.edit_bg);
                numEdit2.setBackgroundResource(R.drawable.edit_bg);
                numEdit3.setBackgroundResource(R.drawable.edit_bg);
                numEdit4.setBackgroundResource(R.drawable.edit_bg);
                numEdit5.setBackgroundResource(R.drawable.edit_bg);
                break;
        }
        // Runs after the switch, so in case 1 it runs once in the inner call and once more here.
        for (int i = 0; i < arrNums.length; i++)
        {
            numResult = numResult + arrNums[i];
        }
    }

    private String devCode = "";
    String spareText = null;

    /**
     * Runs on every Enter or Back key event, and the activity receives a separate event for the
     * press and for the release, so the refresh can run twice per key. After the fields are read
     * again, the OK button is moved under the date line and the keyboard is hidden. The event is
     * still handed to super, so Back goes on to its usual handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // 当输入框处于编辑状态并回车的时候隐藏键盘
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            refreshResult();
            // This also moves the button in mode 3, where onCreate had placed it below the edit
            // row instead.
            layoutOkButtonBelowView(screenWidth, cardDateView);
            editLayout.clearFocus();
            InputMethodManager manager = (InputMethodManager) this
                    .getSystemService(INPUT_METHOD_SERVICE);
            // Uses the edit row's window token, so the keyboard is hidden whichever field had
            // focus.
            manager.hideSoftInputFromWindow(editLayout.getWindowToken(), 0);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Adds nothing to the platform's own teardown; cardBitmap is freed only by the OK handler.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
